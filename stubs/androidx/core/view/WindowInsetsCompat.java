// Stand-in for androidx.core.view.WindowInsetsCompat: reads insets by type mask (viewcompat.InsetsImpl maps the types).
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import graphics.InsetValues;
import viewcompat.InsetsImpl;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    /**
     * Public here; the library builds these through toWindowInsetsCompat.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        InsetValues values = new InsetsImpl(insets).getInsets(typeMask);
        return new Insets(values.left, values.top, values.right, values.bottom);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
