/*
 * Vertical linear layout that paints itself with a navigation drawer background chosen when it is
 * built. Tablets get a drawable resource, except under the package named in the condition; other
 * devices get a linear gradient built from the theme's primary, primary dark and accent colors.
 * Its direction flips for right-to-left locales, and night mode leaves out the primary color. On
 * phones it also installs a window insets listener.
 */
package com.jaltetec.didgah.common.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.ui.support.CallbackDispatcher;

import resources.AttrResources;
import resources.BoolResources;
import resources.DrawableResources;

public class NavigationDrawerBackgroundLayout extends LinearLayout {

    /**
     * Public and checked for null, so a drawable already held is reused rather than rebuilt.
     */
    public Drawable backgroundDrawable;
    /**
     * As a color int, 0 is fully transparent, so a theme missing one of the colors gives a clear
     * band in the gradient.
     */
    public static final int DEFAULT_VALUE = 0;

    public NavigationDrawerBackgroundLayout(Context context) {
        super(context);
        applyBackground();
    }

    public NavigationDrawerBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    public NavigationDrawerBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackground();
    }

    /**
     * Called from each constructor; calling it again keeps the same drawable but installs a new
     * insets listener in place of the old one.
     */
    public final void applyBackground() {
        // The attributes resolve against the context's theme alone.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{
                AttrResources.colorPrimary,
                AttrResources.colorPrimaryDark,
                AttrResources.colorAccent
        });

        @ColorInt
        int colorPrimary = typedArray.getColor(0, DEFAULT_VALUE);
        @ColorInt
        int colorPrimaryDark = typedArray.getColor(1, DEFAULT_VALUE);
        @ColorInt
        int colorAccent = typedArray.getColor(2, DEFAULT_VALUE);

        typedArray.recycle();

        if (backgroundDrawable == null) {
            // Read before the branch but used only by the gradient cases.
            boolean isRtl = getResources().getBoolean(BoolResources.locale_is_rtl);

            // The package check compares the running app's package name with a fixed string, so
            // one build on tablets falls through to the gradient.
            if (getResources().getBoolean(BoolResources.device_is_tablet) &&
                !"com.jaltetec.didgah.saferemotetool".equals(getContext().getPackageName())) {
                backgroundDrawable = ContextCompat.getDrawable(getContext(), DrawableResources.background_navigation_drawer_header);
            } else {
                // Masking uiMode keeps only the night bits, so other mode flags do not affect the
                // choice.
                int nightModeFlags =
                        getContext().getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;


                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    // Night mode: two-color gradient
                    backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, isRtl ? new int[]{
                            colorPrimaryDark,
                            colorAccent
                    } : new int[]{
                            colorAccent,
                            colorPrimaryDark});
                } else {
                    // Day mode: three-color gradient
                    backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, isRtl ? new int[]{
                            colorPrimaryDark,
                            colorPrimary,
                            colorAccent} : new int[]{
                            colorAccent,
                            colorPrimary,
                            colorPrimaryDark});
                }

                // mutate() gives the drawable its own state before its type and shape are changed.
                backgroundDrawable.mutate();
                ((GradientDrawable) backgroundDrawable).setGradientType(GradientDrawable.LINEAR_GRADIENT);
                ((GradientDrawable) backgroundDrawable).setShape(GradientDrawable.RECTANGLE);
            }
        }
        setBackground(backgroundDrawable);

        if (!getResources().getBoolean(BoolResources.device_is_tablet)) { // Window insets listener only on phones
            // The dispatcher, built with code 10 and this view, handles the insets;
            // setOnApplyWindowInsetsListener replaces any listener set earlier.
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(10, this);
            ViewCompat.setOnApplyWindowInsetsListener(this, callbackDispatcher);
        }
    }
}
