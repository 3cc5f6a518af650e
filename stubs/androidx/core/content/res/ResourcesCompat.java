// Stand-in for androidx.core.content.res.ResourcesCompat's font loading.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    /** Loads the font resource id, in the given style unless NORMAL; callback is not used here. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback, boolean isRequestFromFont, boolean isCachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        Typeface typeface = resources.getFont(id);
        return style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
    }
}
