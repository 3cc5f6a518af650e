/*
 * Translates the class's own bit mask of inset types into the platform's WindowInsets.Type mask
 * one bit at a time. It then reads the combined insets from the wrapped WindowInsets and returns
 * their four edges as InsetValues.
 */
package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

/**
 * Reads insets by type mask (1 status bars, 2 navigation bars, 4 caption bar, 8 IME, 16 system
 * gestures, 32 mandatory gestures, 64 tappable element, 128 display cutout) from the platform.
 */
public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        int platformMask = 0;
        // Walks the eight single bits 1, 2, 4, …, 128, so bits above 128 are ignored. For example,
        // typeMask 3 becomes statusBars() | navigationBars(), and typeMask 9 becomes statusBars()
        // | ime().
        for (int type = 1; type <= 128; type <<= 1) {
            if ((typeMask & type) != 0) {
                platformMask |= platformType(type);
            }
        }
        Insets values = insets.getInsets(platformMask);
        return new InsetValues(values.left, values.top, values.right, values.bottom);
    }

    private static int platformType(int type) {
        switch (type) {
            case 1:
                return WindowInsets.Type.statusBars();
            case 2:
                return WindowInsets.Type.navigationBars();
            case 4:
                return WindowInsets.Type.captionBar();
            case 8:
                return WindowInsets.Type.ime();
            case 16:
                return WindowInsets.Type.systemGestures();
            case 32:
                return WindowInsets.Type.mandatorySystemGestures();
            case 64:
                return WindowInsets.Type.tappableElement();
            // Only bit 128 reaches here, because the loop passes nothing but single bits up to
            // 128.
            default:
                return WindowInsets.Type.displayCutout();
        }
    }
}
