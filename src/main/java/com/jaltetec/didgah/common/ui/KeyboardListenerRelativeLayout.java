/*
 * Relative layout that keeps a running total of the height the soft keyboard takes and hands each
 * new total to its listener whenever a measure pass offers a height different from the current
 * one.
 */
package com.jaltetec.didgah.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import listeners.KeyboardHeightListener;

public class KeyboardListenerRelativeLayout extends RelativeLayout {
    private KeyboardHeightListener listener;
    /**
     * Running total of height lost since the layout last had its full height; only changes while a
     * listener is set.
     */
    private int keyboardHeight;

    public KeyboardListenerRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Final so subclasses cannot replace measuring. The keyboard's height is what the layout
     * lost to it since it last had its full height.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec), actualHeight = getHeight();
        if (listener != null && actualHeight != 0 && proposedHeight != actualHeight) {
            // Example: full height 1800 offered 1100 gives 0 + 1800 - 1100 = 700; returning to
            // 1800 gives 700 + 1100 - 1800 = 0. Growing past the starting height is clamped to 0
            // rather than going negative.
            keyboardHeight = Math.max(0, keyboardHeight + actualHeight - proposedHeight);
            listener.onKeyboardHeightChanged(keyboardHeight);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnKeyboardVisibilityChangeListener(KeyboardHeightListener keyboardVisibilityChangeListener) {
        listener = keyboardVisibilityChangeListener;
    }
}
