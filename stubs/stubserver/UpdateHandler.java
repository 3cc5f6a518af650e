// Stand-in for the vendor's update server: answers GET .../versions?CurrentVersionNumber=N with the releases newer than N.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Reads stubs/stubserver/releases.json; links in it are relative to the host asked. */
public class UpdateHandler implements HttpHandler {
    private final JsonArray releases;

    public UpdateHandler() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/stubserver/releases.json")), StandardCharsets.UTF_8);
        this.releases = JsonParser.parseString(json).getAsJsonArray();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        int current = 0;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("CurrentVersionNumber=")) {
                    try {
                        current = Integer.parseInt(part.substring("CurrentVersionNumber=".length()));
                    } catch (NumberFormatException e) {
                        send(exchange, 400, "{}");
                        return;
                    }
                }
            }
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        List<JsonObject> newer = new ArrayList<>();
        for (JsonElement element : releases) {
            JsonObject release = element.getAsJsonObject().deepCopy();
            if (release.get("versionCode").getAsInt() > current) {
                release.addProperty("downloadLink", host + release.get("downloadLink").getAsString());
                newer.add(release);
            }
        }
        newer.sort((a, b) -> b.get("versionCode").getAsInt() - a.get("versionCode").getAsInt());
        JsonArray versions = new JsonArray();
        newer.forEach(versions::add);
        JsonObject answer = new JsonObject();
        answer.add("versions", versions);
        send(exchange, 200, answer.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
