/*
 * Stand-in for the promo-feed server that Welcome and HomeScreenAudio read
 * (http://HOST/Adminpanel/CategoryJson.php?adz and http://HOST/Adminpanel/image/NAME):
 * a small local HTTP server. The feed is the file feed.json of the folder it is given, the
 * image NAME the file NAME there. The JVM's http.proxyHost/http.proxyPort settings point the
 * screens' hosts at it, so their URLs stay as written. stubs/promofeed/sample is a sample feed.
 */
package promofeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class PromoFeedServer {
    private final HttpServer server;

    public PromoFeedServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Adminpanel/CategoryJson.php", exchange -> send(exchange,
                "adz".equals(exchange.getRequestURI().getQuery()) ? new File(folder, "feed.json") : null,
                "application/json"));
        server.createContext("/Adminpanel/image/", exchange -> send(exchange,
                new File(folder, new File(exchange.getRequestURI().getPath()).getName()), "image/png"));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, File file, String type) throws IOException {
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
