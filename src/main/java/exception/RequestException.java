package exception;

import com.jaltetec.didgah.common.async.ServerError;

/**
 * A failed request: its code (the HTTP status or the server's code, 0 when none) and the server's
 * error when it sent one.
 */
public class RequestException extends Exception {
    public int code;
    public ServerError serverError;

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestException(Throwable cause) {
        super(cause instanceof RequestException ? cause.getMessage() : String.valueOf(cause), cause);
        if (cause instanceof RequestException) {
            this.code = ((RequestException) cause).code;
            this.serverError = ((RequestException) cause).serverError;
        }
    }

    public RequestException(int code, ServerError serverError, String message) {
        super(message);
        this.code = code;
        this.serverError = serverError;
    }
}
