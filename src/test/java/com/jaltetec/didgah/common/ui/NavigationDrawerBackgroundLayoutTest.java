/*
 * Builds NavigationDrawerBackgroundLayout under the app theme and checks its gradient background
 * and status-bar padding. The gradient colours depend on night mode and layout direction, which
 * each test sets through Robolectric qualifiers.
 */
package com.jaltetec.didgah.common.ui;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.WindowInsets;

import com.jaltetec.didgah.saferemotetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerBackgroundLayoutTest {
    /**
     * Expected gradient colours as ARGB ints, compared against GradientDrawable.getColors.
     */
    private static final int ACCENT = 0xFFFF6F00, PRIMARY = 0xFF1565C0, DARK = 0xFF0D47A1;

    private static NavigationDrawerBackgroundLayout layout() {
        // AppTheme must be applied for the layout to resolve its colours.
        return new NavigationDrawerBackgroundLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void dayGradientAndTopPaddingFromStatusBar() {
        NavigationDrawerBackgroundLayout layout = layout();
        assertArrayEquals(new int[]{ACCENT, PRIMARY, DARK}, ((GradientDrawable) layout.getBackground()).getColors());
        // A 63 px status-bar inset at the top is dispatched twice. The top padding must end at 79,
        // so the repeated dispatch does not stack the inset again.
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 63, 0, 0)).build();
        layout.dispatchApplyWindowInsets(insets);
        layout.dispatchApplyWindowInsets(insets);
        assertEquals(79, layout.getPaddingTop());
    }

    @Test
    @Config(qualifiers = "night")
    public void nightGradientHasTwoColours() {
        // Night mode drops the middle colour.
        assertArrayEquals(new int[]{ACCENT, DARK}, ((GradientDrawable) layout().getBackground()).getColors());
    }

    @Test
    @Config(qualifiers = "fa-ldrtl")
    public void rightToLeftMirrorsTheGradient() {
        // Right-to-left layout reverses the day colour order.
        assertArrayEquals(new int[]{DARK, PRIMARY, ACCENT}, ((GradientDrawable) layout().getBackground()).getColors());
    }
}
