// Stand-in for the kit server: on 127.0.0.1 it lists the kit archives (kit<id>.zip) of a folder as kits.json, and serves the archives and their thumbnails.
package kitserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class KitServer {
    private final HttpServer server;
    private final File folder;

    /** Serves the folder on a free loopback port. */
    public KitServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address that the app's kit-server setting takes. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        try {
            body = name.equals("kits.json") ? list().toString().getBytes("UTF-8") : Files.readAllBytes(new File(folder, name).toPath());
        } catch (Exception e) {
            body = null;
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** One entry a kit: the id and name from the archive's kit.json, the archive and its thumbnail (kit<id>.png). */
    private JSONArray list() throws Exception {
        JSONArray kits = new JSONArray();
        File[] files = folder.listFiles((dir, file) -> file.startsWith("kit") && file.endsWith(".zip"));
        if (files != null) Arrays.sort(files);
        for (File file : files == null ? new File[0] : files) {
            try (ZipFile zip = new ZipFile(file)) {
                ZipEntry entry = zip.getEntry("kit.json");
                if (entry == null) continue;
                JSONObject kit = new JSONObject(read(zip.getInputStream(entry)));
                String base = file.getName().substring(0, file.getName().length() - 4);
                kits.put(new JSONObject().put("id", kit.getInt("id")).put("name", kit.optString("name"))
                        .put("archive", file.getName()).put("thumbnail", base + ".png"));
            }
        }
        return kits;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        return out.toString("UTF-8");
    }
}
