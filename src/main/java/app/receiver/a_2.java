package app.receiver;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup for a context (as ContextCompat.getDrawable). */
public final class a_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
