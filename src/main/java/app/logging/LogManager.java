package app.logging;

import android.util.Log;

/**
 * The app's logger: messages go to Android's log at or above the minimum level.
 */
public class LogManager {
    private static LogManager logger = new LogManager(Log.DEBUG);

    private final int minimumLevel;

    public LogManager(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public static synchronized LogManager getLogger() {
        return logger;
    }

    public void info(String tag, String message) {
        if (minimumLevel <= Log.INFO)
            Log.i(tag, message);
    }
}
