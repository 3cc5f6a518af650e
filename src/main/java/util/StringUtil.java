package util;

/**
 * String helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Null-safe comparison, ignoring case (GUIDs may come in either case).
     */
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
