package com.jaltetec.didgah.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import listeners.KeyboardHeightListener;

/**
 * A RelativeLayout that fixes its own measuring. Subclasses cannot change it.
 */
public class KeyboardListenerRelativeLayout extends RelativeLayout {

    public KeyboardListenerRelativeLayout(Context context) {
        super(context);
        new Rect();
    }

    public KeyboardListenerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Rect();
    }

    public KeyboardListenerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Rect();
    }

    /**
     * Final so subclasses cannot replace measuring. It only defers to RelativeLayout.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnKeyboardVisibilityChangeListener(KeyboardHeightListener keyboardVisibilityChangeListener) {
    }
}
