/*
 * Shows or hides the status and navigation bars of one view by clearing or setting the matching
 * system UI visibility flags, leaving every other flag as it was.
 */
package insets;

import android.view.View;

/** Before API 30: shows and hides status (1) and navigation (2) bars through system UI flags. */
public final class LegacyInsetsController {
    public final View view;

    public LegacyInsetsController(View view) {
        this.view = view;
    }

    /**
     * Maps the type bits to flags: types 3 gives both flags and 0 gives none, so show(0) and
     * hide(0) change nothing.
     */
    private static int flags(int types) {
        return ((types & 1) != 0 ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0)
                | ((types & 2) != 0 ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
    }

    public void show(int types) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~flags(types));
    }

    public void hide(int types) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() | flags(types));
    }
}
