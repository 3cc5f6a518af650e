package logging;

import android.util.Log;

/**
 * The app's logger: one shared instance writing to the Android log.
 */
public final class PageHeaderBinding {
    private static final PageHeaderBinding INSTANCE = new PageHeaderBinding();

    public static PageHeaderBinding getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
