// Stand-in for com.google.android.material.floatingtoolbar.FloatingToolbarLayout: a toolbar whose margins grow by the window insets (TypedViewWrapper applyInsets).
package com.google.android.material.floatingtoolbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.view.wrap.TypedViewWrapper;

import viewcompat.WindowInsetsWrapper;

public class FloatingToolbarLayout extends FrameLayout {
    public boolean marginLeftSystemWindowInsets = true;
    public boolean marginTopSystemWindowInsets = true;
    public boolean marginRightSystemWindowInsets = true;
    public boolean marginBottomSystemWindowInsets = true;
    public int bottomInset;
    public int topInset;
    public int leftInset;
    public int rightInset;
    private Rect originalMargins;

    public FloatingToolbarLayout(Context context) {
        this(context, null);
    }

    public FloatingToolbarLayout(Context context, AttributeSet attrs) {
        // The library class reads the four margin…SystemWindowInsets flags from its XML
        // attributes; this stub reads none, so they start true and change only when assigned.
        super(context, attrs);
        TypedViewWrapper listener = new TypedViewWrapper(32, this);
        setOnApplyWindowInsetsListener((view, insets) ->
                listener.applyInsets(view, new WindowInsetsWrapper(insets)).toWindowInsets());
    }

    /** The margins the layout first had, plus the stored insets of the flagged edges. */
    public void updateMargins() {
        if (!(getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (originalMargins == null) {
            originalMargins = new Rect(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        }
        lp.leftMargin = originalMargins.left + (marginLeftSystemWindowInsets ? leftInset : 0);
        lp.topMargin = originalMargins.top + (marginTopSystemWindowInsets ? topInset : 0);
        lp.rightMargin = originalMargins.right + (marginRightSystemWindowInsets ? rightInset : 0);
        lp.bottomMargin = originalMargins.bottom + (marginBottomSystemWindowInsets ? bottomInset : 0);
        setLayoutParams(lp);
    }
}
