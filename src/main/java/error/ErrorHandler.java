package error;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import exception.RequestException;

/**
 * Tells the user about a failed operation (a toast with the server's or the failure's message)
 * and logs it under the given tag.
 */
public final class ErrorHandler {
    public void handle(Context context, Exception exception, String tag) {
        String message = exception instanceof RequestException && ((RequestException) exception).serverError != null
                ? ((RequestException) exception).serverError.message : exception.getMessage();
        Log.e(tag, String.valueOf(message), exception);
        if (context != null) {
            Toast.makeText(context, context.getString(com.jaltetec.didgah.saferemotetool.R.string.error_request_failed, message), Toast.LENGTH_LONG).show();
        }
    }
}
