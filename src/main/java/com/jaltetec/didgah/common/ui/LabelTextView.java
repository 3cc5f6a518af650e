/*
 * Text view that sets its own size and color at construction and marks all non-empty text as
 * left-to-right. The size comes from the textSize attribute or a default dimension; the color
 * comes from textColor if given, else from the theme's textColorSecondary.
 */
package com.jaltetec.didgah.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import resources.DimenResources;

import utils.UiUtils;

public class LabelTextView extends AppCompatTextView {

    public LabelTextView(Context context) {
        super(context);
        // With no attribute set, only the default size and theme color can apply.
        applyTextAttributes(null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextAttributes(attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTextAttributes(attrs);
    }

    public final void applyTextAttributes(AttributeSet attrs) {
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        int defaultTextSize = getContext().getResources().getDimensionPixelOffset(DimenResources.content_text_view_default_text_size);
        int textSize;

        int[] textSizeAttr = new int[]{android.R.attr.textSize};
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, textSizeAttr);
        textSize = typedArray.getDimensionPixelSize(0, defaultTextSize);
        typedArray.recycle();

        int[] textColorAttr = new int[]{android.R.attr.textColor};
        typedArray = getContext().obtainStyledAttributes(attrs, textColorAttr);
        // The color array is opened once to test for a value and again to read it.
        boolean hasTextColor = typedArray.hasValue(0);
        typedArray.recycle();
        if (hasTextColor) {
            typedArray = getContext().obtainStyledAttributes(attrs, textColorAttr);
            // The white fallback is used only if the present value cannot be read as a color.
            @ColorInt int textColor = typedArray.getColor(0, Color.WHITE);
            typedArray.recycle();
            setTextColor(textColor);
        } else {
            ColorStateList textColorStateList = UiUtils.getThemeColorStateList(getContext(), android.R.attr.textColorSecondary);
            // If the theme gives no secondary text color, the color set by the superclass
            // constructor stays.
            if (textColorStateList != null) {
                setTextColor(textColorStateList);
            }
        }

        // Pixel units, because textSize is already converted to pixels and must not be scaled
        // again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void setHeight(int height) {
        // Writes the height into the layout params instead of TextView's own minimum and maximum
        // height, so it takes effect on the next layout pass.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            // Appends a left-to-right mark, so getText() returns the text one character longer;
            // null or empty text passes through unchanged.
            text = text + "\u200e";
        }
        super.setText(text, type);
    }
}
