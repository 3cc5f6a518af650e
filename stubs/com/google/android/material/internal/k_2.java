// Stand-in for an obfuscated multi-kind material lambda (internal.k_2): kind 9 the splash keep-on-screen condition, which lets the splash go, kind 26 an insets listener.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import splash.SplashScreenDelegate;

public final class k_2 implements SplashScreenDelegate.KeepOnScreenCondition, OnApplyWindowInsetsListener {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    /** Kind 9: SplashActivity decides everything in onCreate, so nothing is left to wait for: the splash goes at once. */
    @Override
    public boolean shouldKeepOnScreen() {
        return false;
    }

    /** Kind 26: pads the view by the system bars, cutout and keyboard; the insets pass on unconsumed. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets values = insets.getInsets(143);
        view.setPadding(values.left, values.top, values.right, values.bottom);
        return insets;
    }
}
