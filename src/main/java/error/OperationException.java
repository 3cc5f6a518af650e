package error;

import com.jaltetec.didgah.common.async.ServerError;

import exception.RequestException;

/**
 * The failure of an operation (a sign-in): code 2000 means a sign-in is already running.
 */
public class OperationException extends RequestException {
    public OperationException(int code, ServerError serverError, String message) {
        super(code, serverError, message);
    }

    public OperationException(Exception cause) {
        super(cause);
    }
}
