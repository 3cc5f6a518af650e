package support;

import android.content.Context;

import error.ErrorHandler;
import error.RequestError;

/**
 * Reports a failed request to the user and to the log, under the caller's tag.
 */
public final class ErrorReporter {
    public void report(Context context, RequestError requestError, String tag) {
        new ErrorHandler().handle(context, requestError, tag);
    }
}
