// Stand-in for a material internal insets listener: pads the view by the system bars, cutout and keyboard; the insets pass on unconsumed.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets values = insets.getInsets(143);
        view.setPadding(values.left, values.top, values.right, values.bottom);
        return insets;
    }
}
