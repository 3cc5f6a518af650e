package exception;


/**
 * A task's failure wrapped for its callback, keeping the cause's code and server error.
 */
public class WrappedException extends RequestException {
    public WrappedException(Exception cause) {
        super(cause);
    }
}
