// Stand-in for SupportSQLiteOpenHelper.Configuration (obfuscated internal.a_2): d the database name, e its callback.
package com.google.android.material.internal;

public final class a_2 {
    public final Object d;
    public final Object e;

    public a_2(Object name, Object callback) {
        this.d = name;
        this.e = callback;
    }
}
