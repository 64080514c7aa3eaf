// Stand-in for HttpUtils2: a job sends one request on a background thread, then raises
// JobDone(job) on the main thread in the module whose BA it was given.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public boolean _success;
    public String _jobname = "";
    private BA ba;
    private String reply;

    public String _initialize(BA ba, String name, Object target) {
        // The target argument is ignored in this stub, and JobDone is raised through the given BA,
        // while HttpUtils2 raises it in the target module.
        this.ba = ba;
        _jobname = name;
        return "";
    }

    public String _download(String link) {
        send(link, null);
        return "";
    }

    public String _poststring(String link, String text) {
        send(link, text);
        return "";
    }

    /** The reply is handed over on the main thread, so a _release called right after sending frees nothing. */
    private void send(final String link, final String post) {
        httputils2service.requests.execute(() -> {
            String body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                if (post != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(post.getBytes(StandardCharsets.UTF_8));
                    }
                }
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                body = null;
            }
            final String result = body;
            BA.handler.post(() -> {
                _success = result != null;
                reply = result;
                ba.raiseEvent(this, "jobdone", this);
            });
        });
    }

    public String _getstring() {
        return reply;
    }

    public String _release() {
        reply = null;
        return "";
    }
}
