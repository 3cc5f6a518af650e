// Stand-in for WindowInsetsCompat.Impl (obfuscated r0.w1_2): f reads insets by type mask (viewcompat.InsetsImpl maps the types).
package r0;

import android.view.WindowInsets;

import graphics.InsetValues;
import viewcompat.InsetsImpl;

public final class w1_2 {
    public final WindowInsets insets;

    public w1_2(WindowInsets insets) {
        this.insets = insets;
    }

    public i0.c_2 f(int typeMask) {
        InsetValues values = new InsetsImpl(insets).getInsets(typeMask);
        return new i0.c_2(values.left, values.top, values.right, values.bottom);
    }
}
