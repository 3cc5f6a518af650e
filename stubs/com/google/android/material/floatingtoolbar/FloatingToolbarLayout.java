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
    /** Add the inset to the left, top, right, bottom margin. */
    public boolean o = true;
    public boolean p = true;
    public boolean q = true;
    public boolean r = true;
    /** The stored bottom, top, left, right insets. */
    public int t;
    public int u;
    public int v;
    public int w;
    private Rect originalMargins;

    public FloatingToolbarLayout(Context context) {
        this(context, null);
    }

    public FloatingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedViewWrapper listener = new TypedViewWrapper(32, this);
        setOnApplyWindowInsetsListener((view, insets) ->
                listener.applyInsets(view, new WindowInsetsWrapper(insets)).toWindowInsets());
    }

    /** updateMargins: the margins the layout first had, plus the stored insets of the flagged edges. */
    public void a() {
        if (!(getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (originalMargins == null) {
            originalMargins = new Rect(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        }
        lp.leftMargin = originalMargins.left + (o ? v : 0);
        lp.topMargin = originalMargins.top + (p ? u : 0);
        lp.rightMargin = originalMargins.right + (q ? w : 0);
        lp.bottomMargin = originalMargins.bottom + (r ? t : 0);
        setLayoutParams(lp);
    }
}
