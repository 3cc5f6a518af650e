// Stand-in for com.google.android.material.navigationrail.NavigationRailView: a rail that pads itself by the window insets (TypedViewWrapper onApplyWindowInsets).
package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.view.wrap.TypedViewWrapper;

import com.google.android.material.internal.ViewUtils;

public class NavigationRailView extends FrameLayout {
    /** Pad top, bottom, start by the system insets; null follows fitsSystemWindows. */
    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;
    public Boolean paddingStartSystemWindowInsets;

    public NavigationRailView(Context context) {
        this(context, null);
    }

    public NavigationRailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.doOnApplyWindowInsets(this, new TypedViewWrapper(31, this));
    }
}
