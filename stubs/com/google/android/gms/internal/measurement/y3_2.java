// Stand-in for play-services' obfuscated helper y3_2: O computes a value from a holder through a transform.
package com.google.android.gms.internal.measurement;

import a3.q_2;
import b2.y_2;

public final class y3_2 {
    private y3_2() {
    }

    /** Applies the transform to the holder's current value; with acceptNull false a null result throws. */
    public static Object O(y_2 source, boolean acceptNull, q_2 transform) {
        Object result = transform.invoke(source.a);
        if (result == null && !acceptNull)
            throw new NullPointerException("transform returned null");
        return result;
    }
}
