// Stand-in for the application server's configuration endpoints (staff groups, access codes, trial registration, standard-version request), answering from ConfigurationHandler.json.
package stubserver;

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

/** registerUserTrial (a licence check) always refuses; standardVersionRequest (a purchase) is never paid. */
public final class ConfigurationHandler implements HttpHandler {
    private static final String PATH = "/Configuration/Configuration/";
    private final JsonObject data;

    public ConfigurationHandler() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/stubserver/ConfigurationHandler.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(PATH) ? path.substring(PATH.length()) : "";
        String query = exchange.getRequestURI().getQuery();
        String module = query != null && query.startsWith("module=") ? query.substring("module=".length()) : "";
        JsonObject answer = new JsonObject();
        int status = 200;
        JsonElement body = answer;
        switch (name) {
            case "staffGroups":
                body = data.get("staffGroups");
                break;
            case "mobileCommands":
            case "accessCodes":
                body = data.getAsJsonObject(name).get(module);
                if (body == null) {
                    status = 404;
                    answer.addProperty("Message", "Unknown module " + module + ".");
                    body = answer;
                }
                break;
            case "registerUserTrial":
                answer.addProperty("Successful", false);
                answer.addProperty("Message", "The trial registration was refused.");
                break;
            case "standardVersionRequest":
                status = 402;
                answer.addProperty("Message", "The standard version is not paid.");
                break;
            default:
                status = 404;
                answer.addProperty("Message", "Unknown configuration call " + name + ".");
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
