// Stand-in for the app's two servers, which can't be had here. The app reaches it as its HTTP proxy
// (http.proxyHost and http.proxyPort). For the geo service (host ip-api.com) it looks the caller's
// address up in a table file, one "address country" a line, and answers {"country": "..."}; for the
// settings server (host a.sounds.example) it answers the ad display mode that a file holds. Both
// files are read at each request. Start: java -cp target/classes server.DeviceInfoServer PORT TABLE MODE
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class DeviceInfoServer {
    public static HttpServer start(int port, Path table, Path adMode) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String host = exchange.getRequestURI().getHost();
            String reply = null;
            if ("ip-api.com".equals(host)) {
                String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
                // ip-api.com answers with a status field and more, while this stub sends only the
                // country and a 404 for a caller not in the table.
                for (String line : Files.readAllLines(table)) {
                    String[] entry = line.trim().split("\\s+", 2);
                    if (entry.length == 2 && entry[0].equals(caller))
                        reply = "{\"country\": \"" + entry[1] + "\"}";
                }
            } else if ("a.sounds.example".equals(host)) {
                reply = Files.readString(adMode).trim();
            }
            answer(exchange, reply);
        });
        server.start();
        return server;
    }

    /** No reply is a 404. */
    private static void answer(HttpExchange exchange, String reply) throws IOException {
        byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]), Path.of(args[2]));
    }
}
