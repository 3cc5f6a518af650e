// Stand-in for com.google.android.material.internal.m0 (ViewUtils.OnApplyWindowInsetsListener): applies insets to a view, given its initial padding.
package com.google.android.material.internal;

import android.view.View;

import viewcompat.WindowInsetsWrapper;

public interface m0_2 {
    WindowInsetsWrapper e(View view, WindowInsetsWrapper insets, n0_2 initialPadding);
}
