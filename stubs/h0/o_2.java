// Stand-in for androidx.core's ResourcesCompat font loading (obfuscated h0.o_2): b loads a font resource.
package h0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class o_2 {
    /** A TypedValue per thread, reused for lookups. */
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private o_2() {
    }

    /** Loads the font resource id, in the given style when style is not 0; callback is not used here. */
    public static Typeface b(Context context, int id, TypedValue value, int style, Object callback, boolean isRequestFromFont, boolean isCachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        Typeface typeface = resources.getFont(id);
        return style == 0 ? typeface : Typeface.create(typeface, style);
    }
}
