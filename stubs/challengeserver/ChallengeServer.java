// Stand-in for the security challenge server: on 127.0.0.1, GET /challenge?app=<package> answers {"challenge": n}, a fresh random number, for the apps it serves and 403 for any other.
package challengeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

public final class ChallengeServer implements AutoCloseable {
    private final HttpServer server;
    private final List<String> apps;
    private final SecureRandom random = new SecureRandom();
    /** The challenge handed out last. */
    public volatile int lastChallenge;

    /** Listens on 127.0.0.1 at the port (0: a free one) and serves challenges to the given app packages. */
    public ChallengeServer(int port, String... apps) throws IOException {
        this.apps = Arrays.asList(apps);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/challenge", this::answer);
        server.start();
    }

    /** The address to put in the app's challenge server setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String app = query != null && query.startsWith("app=") ? query.substring(4) : "";
        if (apps.contains(app)) lastChallenge = random.nextInt(Integer.MAX_VALUE);
        byte[] body = apps.contains(app)
                ? ("{\"challenge\": " + lastChallenge + "}").getBytes(StandardCharsets.UTF_8)
                : "{\"error\": \"unknown app\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(apps.contains(app) ? 200 : 403, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
