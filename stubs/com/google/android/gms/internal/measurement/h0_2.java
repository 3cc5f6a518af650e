// Stand-in for play-services' main-thread Handler subclass (obfuscated measurement.h0_2).
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class h0_2 extends Handler {
    public h0_2(Looper looper) {
        super(looper);
    }
}
