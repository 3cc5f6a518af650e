// Stand-in for ViewCompat's API 21 helpers (obfuscated r0.h0_2): u sets a view's insets listener.
package r0;

import android.view.View;

public final class h0_2 {
    private h0_2() {
    }

    /** Sets the listener (null clears it); it gets the insets wrapped and hands back what is left. */
    public static void u(View view, final r_2 listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.g(v, new y1_2(insets)).toWindowInsets());
    }
}
