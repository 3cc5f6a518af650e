/*
 * Holds one request's settings and listeners and routes its outcome to them. The canceled flag is
 * read and written under lock, so a cancel made on one thread is seen by the delivery thread.
 * Markers are appended under the list's own monitor, and finish does nothing but record a marker.
 */
package request;

import java.util.ArrayList;
import java.util.List;

import network.NetworkTask;

import response.Response;

/**
 * One HTTP request: method, URL, JSON body, the type its answer is parsed into, and who hears
 * of the answer. Markers record what happened to it.
 */
public class Request {
    /**
     * Values for method; the constructor does not check that method is one of them.
     */
    public static final int GET = 0;
    public static final int POST = 1;

    public final Object lock = new Object();
    public boolean responseDelivered;
    public final int method;
    public final String url;
    public final String body;
    public final Class type;
    public final int timeoutMs;
    public final boolean withSession;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;
    /**
     * An ordered log of what happened to the request, such as "done" or "canceled-at-delivery".
     */
    public final List<String> markers = new ArrayList<>();
    private boolean canceled;

    public Request(int method, String url, String body, Class type, int timeoutMs, boolean withSession,
                   Response.Listener listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.type = type;
        this.timeoutMs = timeoutMs;
        this.withSession = withSession;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void addMarker(String marker) {
        synchronized (markers) {
            markers.add(marker);
        }
    }

    public void cancel() {
        synchronized (lock) {
            canceled = true;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public void deliverResponse(Object result) {
        // When the listener is also a NetworkTask, its progress indicator is hidden first, so it
        // is already gone when the listener handles the result.
        if (listener instanceof NetworkTask) {
            ((NetworkTask) listener).hideProgress();
        }
        listener.onResponse(result);
    }

    public void deliverError(Exception error) {
        errorListener.onErrorResponse(error);
    }

    public void finish(String marker) {
        addMarker(marker);
    }
}
