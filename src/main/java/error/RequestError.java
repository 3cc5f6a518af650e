package error;

import exception.RequestException;

/**
 * The failure a ResultCallback receives; it keeps the cause's code and server error.
 */
public class RequestError extends RequestException {
    public RequestError(Exception cause) {
        super(cause);
    }
}
