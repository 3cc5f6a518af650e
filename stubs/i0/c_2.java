// Stand-in for androidx.core's Insets (obfuscated i0.c_2): a left, b top, c right, d bottom.
package i0;

public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
