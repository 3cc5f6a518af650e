// Stand-in for androidx.core's WindowInsetsCompat (obfuscated r0.y1_2).
package r0;

import android.view.WindowInsets;

public final class y1_2 {
    public final w1_2 a;

    public y1_2(WindowInsets insets) {
        a = new w1_2(insets);
    }

    public WindowInsets toWindowInsets() {
        return a.insets;
    }
}
