// Stand-in for com.google.android.material.internal.k0 (ViewUtils): layout direction and insets listeners that start from the view's initial padding.
package com.google.android.material.internal;

import android.view.View;

import viewcompat.WindowInsetsWrapper;

public final class k0_2 {
    private k0_2() {
    }

    /** isLayoutRtl */
    public static boolean j(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** doOnApplyWindowInsets: each dispatch hands the listener a fresh copy of the padding the view had here. */
    public static void b(View view, m0_2 listener) {
        n0_2 initialPadding = new n0_2(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(),
                view.getPaddingBottom());
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.e(v, new WindowInsetsWrapper(insets), new n0_2(initialPadding)).toWindowInsets());
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }
}
