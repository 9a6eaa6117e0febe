// Stand-in for the app's remote config backend: a JDK HttpServer on 127.0.0.1 that answers
// POST <prefix>/api/queryConfigByKey from a JSON data file (see config.json next to it).
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigServer {

    private static final String ENDPOINT = "/api/queryConfigByKey";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataFile;

    private ConfigServer(HttpServer server, ExecutorService executor, Path dataFile) {
        this.server = server;
        this.executor = executor;
        this.dataFile = dataFile;
    }

    // Starts on 127.0.0.1:port (0 picks a free port). The data file is read on every request.
    public static ConfigServer start(int port, Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "config-server");
            t.setDaemon(true);
            return t;
        });
        ConfigServer cs = new ConfigServer(http, executor, dataFile);
        http.createContext("/", cs::handle);
        http.setExecutor(executor);
        http.start();
        return cs;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // The base URL the app should use, e.g. http://127.0.0.1:PORT/m/
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/m/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.endsWith(ENDPOINT)) {
                send(ex, 404, error("not found"));
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", "POST");
                send(ex, 405, error("method not allowed"));
                return;
            }
            Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
            JsonObject entries;
            try {
                entries = JsonParser.parseString(
                        new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                send(ex, 500, error("cannot read data file: " + e.getMessage()));
                return;
            }
            send(ex, 200, answer(entries, form.get("key")));
        } finally {
            ex.close();
        }
    }

    // A known key gives code 200 with the entry's closeAd, vacation and obj.
    private static JsonObject answer(JsonObject entries, String key) {
        JsonElement entry = key == null ? null : entries.get(key);
        if (entry == null || !entry.isJsonObject()) {
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("msg", "no config for key");
            out.addProperty("closeAd", 0);
            return out;
        }
        JsonObject e = entry.getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "success");
        out.addProperty("closeAd", e.has("closeAd") ? e.get("closeAd").getAsInt() : 0);
        out.addProperty("vacation", e.has("vacation") ? e.get("vacation").getAsInt() : 0);
        JsonObject obj = new JsonObject();
        if (e.has("obj") && e.get("obj").isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject("obj").entrySet()) {
                JsonElement v = field.getValue();
                // The app reads a string map, so every value is sent as a string.
                obj.addProperty(field.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        out.add("obj", obj);
        return out;
    }

    private static JsonObject error(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", msg);
        return out;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Args: [port] [data file]; port defaults to 0, the file to stubs/configserver/config.json.
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/configserver/config.json");
        ConfigServer cs = start(port, data);
        System.out.println(cs.baseUrl());
    }
}
