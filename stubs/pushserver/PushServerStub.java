// Stand-in for the app's push server (its registration address, /push_new/regist.php of
// FCMSettings, cannot be had here): a small HTTP server on this machine's loopback that takes a
// POSTed regId and keeps it, so a caller can read back what was registered. A POST without an id
// is refused with 400.
package pushserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PushServerStub {
    public static final String REGIST_PATH = "/push_new/regist.php";

    private final HttpServer server;
    private final List<String> registeredIds = new ArrayList<>();

    /** Starts on a free loopback port. */
    public PushServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(REGIST_PATH, exchange -> {
            String id = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                        if (pair.startsWith("regId=") && pair.length() > "regId=".length()) {
                            id = URLDecoder.decode(pair.substring("regId=".length()), StandardCharsets.UTF_8);
                        }
                    }
                }
            }
            if (id != null) {
                synchronized (registeredIds) {
                    registeredIds.add(id);
                }
            }
            exchange.sendResponseHeaders(id != null ? 200 : 400, -1);
            exchange.close();
        });
        server.start();
    }

    /** The address to put in FCMSettings.SERVER_URL_REGIST. */
    public String registUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + REGIST_PATH;
    }

    public List<String> registeredIds() {
        synchronized (registeredIds) {
            return new ArrayList<>(registeredIds);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
