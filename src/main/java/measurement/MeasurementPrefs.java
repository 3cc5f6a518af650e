/*
 * Keeps the analytics session values in the private preferences file named measurement, through
 * typed wrappers that each read and write one key. isSessionExpired compares a time the caller
 * passes with the stored last activity time.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** The analytics host's stored values (SharedPreferences "measurement"). */
public class MeasurementPrefs extends MeasurementComponent {
    /** A session ends after this long without activity. */
    public static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    private final SharedPreferences prefs;
    public final BooleanPref newSessionFlag = new BooleanPref("new_session");
    public final LongPref lastActivityTime = new LongPref("last_activity");
    public final LongPref sessionId = new LongPref("session_id");
    public final StringPref referrer = new StringPref("referrer");

    public MeasurementPrefs(MeasurementHost host, Context context) {
        super(host);
        prefs = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
    }

    /**
     * Expired only when strictly more than 30 minutes passed: last activity 1,000 and now
     * 1,801,001 is expired, while now 1,801,000 is not; an unset last activity reads as 0.
     */
    public boolean isSessionExpired(long now) {
        return now - lastActivityTime.get() > SESSION_TIMEOUT_MS;
    }

    /**
     * An inner class, so each wrapper reads and writes through the outer prefs field.
     */
    public final class BooleanPref {
        private final String key;

        BooleanPref(String key) {
            this.key = key;
        }

        public boolean get() {
            // A missing key reads as false.
            return prefs.getBoolean(key, false);
        }

        public void set(boolean value) {
            // apply updates the in-memory values at once and writes to disk later, so a get right
            // after returns the new value.
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public final class LongPref {
        private final String key;

        LongPref(String key) {
            this.key = key;
        }

        public long get() {
            // A missing key reads as 0.
            return prefs.getLong(key, 0L);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public final class StringPref {
        private final String key;

        StringPref(String key) {
            this.key = key;
        }

        public String get() {
            // A missing key reads as null.
            return prefs.getString(key, null);
        }

        public void set(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
