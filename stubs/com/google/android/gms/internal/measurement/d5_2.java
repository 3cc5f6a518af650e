// Stand-in for androidx.appcompat.app.ActionBar (as the obfuscated code names it): hands on to the framework ActionBar.
package com.google.android.gms.internal.measurement;

import android.app.ActionBar;

public final class d5_2 {
    public final ActionBar actionBar;

    public d5_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void e0(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setHomeAsUpIndicator. */
    public void f0(int resId) {
        actionBar.setHomeAsUpIndicator(resId);
    }

    /** setTitle. */
    public void h0(int resId) {
        actionBar.setTitle(resId);
    }
}
