// Stand-in for the app's backend (not to be had here): a small HTTP server on this machine.
// GET / serves the app config file; GET /best-server answers ConnectionModel JSON for the server
// with the lowest load in the servers file.
// Run: java -cp <gson jar> stubs/backend/BackendServer.java [data folder] [port]
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class BackendServer {
    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 0 ? args[0] : "stubs/backend");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/")) {
                answer(exchange, 200, Files.readString(data.resolve("app_config.json")));
            } else if (path.equals("/best-server")) {
                answer(exchange, 200, bestServer(Files.readString(data.resolve("servers.json"))));
            } else {
                answer(exchange, 404, "{}");
            }
        });
        server.start();
        System.out.println("backend on http://localhost:" + port + "/");
    }

    /** {"id": "<server id>", "connection": {"id", "link", "name"}} of the least loaded server. */
    static String bestServer(String serversJson) {
        JsonObject best = null;
        for (JsonElement element : new Gson().fromJson(serversJson, JsonArray.class)) {
            JsonObject candidate = element.getAsJsonObject();
            if (best == null || candidate.get("load").getAsInt() < best.get("load").getAsInt()) best = candidate;
        }
        JsonObject connection = new JsonObject();
        connection.add("id", best.get("id"));
        connection.add("link", best.get("link"));
        connection.add("name", best.get("name"));
        JsonObject answer = new JsonObject();
        answer.add("connection", connection);
        answer.addProperty("id", best.get("id").getAsString());
        return answer.toString();
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
