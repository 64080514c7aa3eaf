/*
 * Runs the whole app against the local device-info server on port 18080, which is fed from the two
 * text files. The test starts the service that main asked for and waits for the country to arrive.
 * It then lets three seconds of looper time pass and prints the saved settings and the strip's
 * scroll position.
 */
package com.zalnolix.animalsoundsAR;

import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.DeviceInfoServer;

/** The README's start: the app in its host with the stand-in server, its log on the console. */
public class AppStart extends AppTestBase {
    @Test
    public void run() throws Exception {
        // Routes every Robolectric log line, including the app's B4A tag, to standard output.
        ShadowLog.stream = System.out;
        HttpServer server = DeviceInfoServer.start(18080, Path.of("stubs/server/countries.txt"),
                Path.of("stubs/server/admode.txt"));
        try {
            main m = start();
            // Robolectric only records a request to start a service. Taking the next started
            // intent and building the service from it stands in for the host.
            Robolectric.buildService(http.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                    .create().startCommand(0, 1);
            // await gives up after about 500 rounds without failing, so the line below still
            // prints if no country ever arrives.
            await(() -> !main._country.isEmpty());
            idle(3000);
            System.out.println("country " + main._country + ", ad mode " + main._addisplay + ", opens "
                    + main._totalopengame + ", strip at " + m._hscrollview.getScrollPosition() + " px");
        } finally {
            // Stopping the server in finally frees port 18080 even when the run throws.
            server.stop(0);
        }
    }
}
