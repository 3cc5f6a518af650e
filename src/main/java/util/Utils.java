package util;

import android.content.Context;
import android.util.TypedValue;

import java.util.Collection;

/** Small helpers: theme colours, empty checks and null-safe equality. */
public final class Utils {
    private Utils() {
    }

    /** The colour the theme gives the attribute, or 0 when the theme has none. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
