/*
 * Callers share one lazily created instance. post and get build a Request, and add runs it on a
 * daemon thread pool. There perform opens the connection, attaches the session header when asked,
 * and either parses a 2xx body or turns the error body into an exception through toException.
 * Either outcome is wrapped as a Response and handed over for main-looper delivery.
 */
package network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.view.wrap.TypedViewWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.jaltetec.didgah.common.async.ServerError;

import exception.RequestException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.Request;

import response.Response;

/**
 * Sends requests over HTTP on background threads, parses each answer with Gson into the type the
 * caller names and delivers it on the main looper. A failed answer becomes a RequestException
 * with the HTTP status (or the server's "Code") and the server's error, when it sent one.
 */
public class RequestManager {
    public static final String SESSION_HEADER = "Session";
    public static String deviceModel = Build.MODEL;
    /** The session the sign-in handed out; sent with the application server's requests. */
    public static volatile String session;
    /**
     * A cached pool gives each request an idle or new thread, so slow requests do not wait behind
     * each other; daemon threads do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "network");
        thread.setDaemon(true);
        return thread;
    });
    private static RequestManager instance;

    public final Context context;
    private final Gson gson = new Gson();

    protected RequestManager(Context context) {
        // Keeps the application context when there is one, so the shared instance does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so two first callers cannot create two instances; the context passed on later
     * calls is ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    /** Posts body as JSON (a String body is sent as a JSON string). */
    public Request post(String url, Object body, Class type, Response.Listener listener, Response.ErrorListener errorListener) {
        // Gson writes a String body as a quoted JSON string, so hello is sent as "hello"; every
        // POST uses a 15000 ms timeout and asks for the session.
        return add(new Request(Request.POST, url, gson.toJson(body), type, 15000, true, listener, errorListener));
    }

    /** withSession: whether the application server's session goes with the request. */
    public Request get(String url, Class type, Response.Listener listener, Response.ErrorListener errorListener, boolean withSession, int timeoutMs) {
        return add(new Request(Request.GET, url, null, type, timeoutMs, withSession, listener, errorListener));
    }

    public Request add(Request request) {
        request.addMarker("add-to-queue");
        // Any exception from perform, such as a timeout or a parse failure, becomes an error
        // Response instead of escaping the pool thread.
        EXECUTOR.execute(() -> {
            Response response;
            try {
                response = Response.success(perform(request));
            } catch (Exception e) {
                response = Response.error(e);
            }
            // The response goes to a wrapper around a Handler on the main looper for delivery to
            // the request's listeners.
            new TypedViewWrapper(new Handler(Looper.getMainLooper())).enqueueResponse(request, response, null);
        });
        return request;
    }

    private Object perform(Request request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(request.timeoutMs);
            connection.setReadTimeout(request.timeoutMs);
            connection.setRequestProperty("Accept", "application/json");
            // Read once into a local, so a session cleared by another thread between the check and
            // the header cannot be sent as null.
            String currentSession = session;
            if (request.withSession && currentSession != null) {
                connection.setRequestProperty(SESSION_HEADER, currentSession);
            }
            if (request.method == Request.POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The body is encoded as UTF-8 to match the Content-Type charset;
                // try-with-resources closes the output stream before the response code is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Blocks until the status line arrives or the read timeout expires.
            int status = connection.getResponseCode();
            request.addMarker("network-http-complete");
            // Any 2xx status counts as success; an empty body, as with 204, yields null without
            // calling Gson.
            if (status >= 200 && status < 300) {
                String text = read(connection.getInputStream());
                return text.isEmpty() ? null : gson.fromJson(text, request.type);
            }
            // On a non-2xx status the error stream can be null, which read turns into an empty
            // string.
            throw toException(status, read(connection.getErrorStream()));
        } finally {
            // Runs on both success and failure, so the connection is released either way.
            connection.disconnect();
        }
    }

    /**
     * Starts from the HTTP status and the text HTTP <status>; a JSON object body can replace the
     * message with Message and the code with Code. For example, status 401 with {"Code":5} gives
     * code 5, so NetworkTask's check for code 401 does not match.
     */
    private static RequestException toException(int status, String text) {
        int code = status;
        String message = "HTTP " + status;
        ServerError serverError = null;
        try {
            // Any RuntimeException while parsing, as for a non-JSON body or a Code that is not a
            // number, keeps whatever was already taken from the body.
            JsonElement element = text.isEmpty() ? null : JsonParser.parseString(text);
            if (element != null && element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("Message")) {
                    message = object.get("Message").getAsString();
                }
                if (object.has("Code")) {
                    code = object.get("Code").getAsInt();
                }
                // A ServerError is built only when ReferenceSoftwareGuid is present; ReferenceCode
                // defaults to 0, and the message is the one chosen above.
                if (object.has("ReferenceSoftwareGuid")) {
                    serverError = new ServerError(object.get("ReferenceSoftwareGuid").getAsString(),
                            object.has("ReferenceCode") ? object.get("ReferenceCode").getAsInt() : 0, message);
                }
            }
        } catch (RuntimeException notJson) {
            // The answer is not JSON: the status alone tells the failure.
        }
        return new RequestException(code, serverError, message);
    }

    /**
     * Returns an empty string for a null stream; otherwise it reads to the end in 8192-byte
     * chunks, closes the stream and decodes all bytes at once, so a multibyte character split
     * across chunks still decodes correctly.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
