// Stand-in for com.google.android.material.internal.n0 (ViewUtils.RelativePadding): a start, b top, c end, d bottom.
package com.google.android.material.internal;

public class n0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public n0_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }

    public n0_2(n0_2 other) {
        this(other.a, other.b, other.c, other.d);
    }
}
