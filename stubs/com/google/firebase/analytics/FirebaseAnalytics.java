// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: one instance per app whose measurement (a) records the events it is given.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.i1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement the events go to. */
    public final i1_2 a = new i1_2();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
