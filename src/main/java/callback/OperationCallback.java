package callback;

import error.OperationException;

/**
 * Outcome of an operation such as a sign-in.
 */
public interface OperationCallback {
    void onSuccess();

    void onExceptionOccurred(OperationException exception);
}
