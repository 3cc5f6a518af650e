package response;

/**
 * The outcome of a request: the parsed result, or the error that ended it.
 */
public final class Response {
    public final Object result;
    public final Exception error;

    private Response(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static Response success(Object result) {
        return new Response(result, null);
    }

    public static Response error(Exception error) {
        return new Response(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    /** Receives a request's parsed answer on the main thread. */
    public interface Listener {
        void onResponse(Object response);
    }

    /** Receives a request's failure on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }
}
