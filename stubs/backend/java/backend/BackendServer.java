// Stand-in for the app's on-premise backend server (wound/api/v1/..., oauth/token, documents/...):
// an HTTP server on 127.0.0.1 with in-memory state, seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;

    private BackendServer(int port, JsonObject seed) throws IOException {
        store = new Store(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on port (0 = a free one); seed null = stubs/backend/seed.json, else classpath /seed.json. */
    public static BackendServer start(int port, Path seed) throws IOException {
        return new BackendServer(port, loadSeed(seed));
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    static JsonObject loadSeed(Path seed) throws IOException {
        Path p = seed != null ? seed : Paths.get("stubs/backend/seed.json");
        if (Files.exists(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
        try (InputStream in = seed == null ? BackendServer.class.getResourceAsStream("/seed.json") : null) {
            if (in == null) throw new FileNotFoundException(p.toString());
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL to enter in the app's General settings. */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        Store.Reply r;
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            r = store.handle(ex.getRequestMethod(), path, Store.form(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), body);
        } catch (Exception e) {
            r = Store.Reply.error(500, "server_error", String.valueOf(e));
        }
        r.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body());
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("backend listening on " + s.url());
    }
}
