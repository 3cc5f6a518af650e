// Stand-in for com.google.android.material.internal.ViewUtils: layout direction and insets listeners that start from the view's initial padding.
package com.google.android.material.internal;

import android.view.View;

import viewcompat.WindowInsetsWrapper;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Each dispatch hands the listener a fresh copy of the padding the view had here. */
    public static void doOnApplyWindowInsets(View view, OnApplyWindowInsetsListener listener) {
        RelativePadding initialPadding = new RelativePadding(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(),
                view.getPaddingBottom());
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsWrapper(insets), new RelativePadding(initialPadding)).toWindowInsets());
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }

    /** Applies insets to a view, given its initial padding. */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets, RelativePadding initialPadding);
    }

    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public RelativePadding(RelativePadding other) {
            this(other.start, other.top, other.end, other.bottom);
        }
    }
}
