// Stand-in for androidx.core.content.ContextCompat: drawable lookup for a context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
