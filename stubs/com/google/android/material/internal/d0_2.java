// Stand-in for material's ViewUtils insets listener (obfuscated internal.d0_2).
package com.google.android.material.internal;

import android.view.View;

import r0.y1_2;

public interface d0_2 {
    y1_2 g(View view, y1_2 insets);
}
