/*
 * Frame layout that reports the soft keyboard showing or hiding by comparing, on each measure
 * pass, the height the parent now offers with the height the layout currently has, then telling
 * the registered listener true or false.
 */
package com.jaltetec.didgah.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import listeners.KeyboardVisibilityListener;

public class KeyboardListenerFrameLayout extends FrameLayout {
    /**
     * Null until setOnKeyboardVisibilityChangeListener is called; with no listener, measuring
     * behaves like a plain FrameLayout.
     */
    private KeyboardVisibilityListener listener;

    public KeyboardListenerFrameLayout(Context context) {
        super(context);
    }

    public KeyboardListenerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Final so subclasses cannot replace measuring. A shrinking height means the keyboard
     * showed, a growing one that it hid.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec), actualHeight = getHeight();
        // A height of 0 means the layout has never been laid out, so the first pass reports
        // nothing; unchanged heights also report nothing. Example: 1800 offered as 1100 calls the
        // listener with true.
        if (listener != null && actualHeight != 0 && proposedHeight != actualHeight)
            listener.onKeyboardVisibilityChanged(proposedHeight < actualHeight);
        // The listener runs before the real measure, so getHeight() inside it still returns the
        // old height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnKeyboardVisibilityChangeListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }
}
