// Stand-in for the company's application server (servers, credentials, sign-in), with the update and configuration endpoints; JDK HttpServer on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers from stubs/stubserver/servers.json. POST /Server/Server/GetServers (a JSON string) lists
 * the servers whose title, address or customer name contain it; POST /Server/Server/GetPassword
 * ({ServerId, PasswordType}) answers that server's credentials, or 404 for an unknown id. Both need
 * the "Session" header that POST /Account/Account/SignIn ({AccountName}) hands out to any
 * account; without a valid session they answer 401. Tests may expire the sessions and make the
 * next sign-in answer a server error with a given reference code (2000: a sign-in is running).
 */
public final class StandInServer {
    public static final String ZERO_GUID = "00000000-0000-0000-0000-000000000000";

    private final Gson gson = new Gson();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private volatile JsonArray servers;
    private volatile Integer nextSignInError;
    private HttpServer server;

    public synchronized void start() throws IOException {
        servers = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/stubserver/servers.json")),
                StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Server/Server/GetServers", exchange -> answer(exchange, getServers(exchange)));
        server.createContext("/Server/Server/GetPassword", exchange -> answer(exchange, getPassword(exchange)));
        server.createContext("/Account/Account/SignIn", exchange -> answer(exchange, signIn(exchange)));
        server.createContext("/wp-content/apps/api/android/v2/versions", new UpdateHandler());
        server.createContext("/Configuration/", new ConfigurationHandler());
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Every session handed out so far stops being valid. */
    public void expireSession() {
        sessions.clear();
    }

    /** The next sign-in answers a server error with this reference code (2000: sign-in running). */
    public void answerServerError(int referenceCode) {
        nextSignInError = referenceCode;
    }

    private Object[] getServers(HttpExchange exchange) throws IOException {
        if (!hasSession(exchange)) {
            return error(401, "The session is missing or expired.");
        }
        String text = gson.fromJson(read(exchange), String.class);
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        JsonArray matches = new JsonArray();
        for (JsonElement element : servers) {
            JsonObject found = element.getAsJsonObject();
            if (contains(found, "Title", needle) || contains(found, "Address", needle) || contains(found, "CustomerName", needle)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"Id", "Title", "Address", "CustomerName"}) {
                    row.add(key, found.get(key));
                }
                matches.add(row);
            }
        }
        return new Object[]{200, matches};
    }

    private Object[] getPassword(HttpExchange exchange) throws IOException {
        if (!hasSession(exchange)) {
            return error(401, "The session is missing or expired.");
        }
        JsonObject request = JsonParser.parseString(read(exchange)).getAsJsonObject();
        int id = request.get("ServerId").getAsInt();
        for (JsonElement element : servers) {
            JsonObject found = element.getAsJsonObject();
            if (found.get("Id").getAsInt() == id) {
                JsonObject credentials = new JsonObject();
                for (String key : new String[]{"WindowsUsername", "WindowsPassword", "DidgahPassword"}) {
                    credentials.add(key, found.get(key));
                }
                return new Object[]{200, credentials};
            }
        }
        return error(404, "Unknown server " + id + ".");
    }

    private Object[] signIn(HttpExchange exchange) throws IOException {
        JsonElement account = JsonParser.parseString(read(exchange)).getAsJsonObject().get("AccountName");
        Integer referenceCode = nextSignInError;
        nextSignInError = null;
        if (referenceCode != null) {
            Object[] answer = error(500, "Server error " + referenceCode + ".");
            JsonObject body = (JsonObject) answer[1];
            if (referenceCode == 2000) {
                body.addProperty("Code", 2000);
            } else {
                body.addProperty("ReferenceSoftwareGuid", ZERO_GUID);
                body.addProperty("ReferenceCode", referenceCode);
            }
            return answer;
        }
        if (account == null || account.getAsString().isEmpty()) {
            return error(403, "No account to sign in with.");
        }
        String session = UUID.randomUUID().toString();
        sessions.add(session);
        JsonObject body = new JsonObject();
        body.addProperty("SessionId", session);
        return new Object[]{200, body};
    }

    private boolean hasSession(HttpExchange exchange) {
        String session = exchange.getRequestHeaders().getFirst("Session");
        return session != null && sessions.contains(session);
    }

    private static boolean contains(JsonObject server, String key, String needle) {
        return server.get(key).getAsString().toLowerCase(Locale.ROOT).contains(needle);
    }

    private static Object[] error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Message", message);
        return new Object[]{status, body};
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void answer(HttpExchange exchange, Object[] answer) throws IOException {
        byte[] bytes = gson.toJson((JsonElement) answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
