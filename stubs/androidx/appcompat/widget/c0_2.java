// Stand-in for an obfuscated state holder (appcompat c0_2) StickyLayoutManager fills: a a position (-1 none), b the list.
package androidx.appcompat.widget;

import android.view.View;

public final class c0_2 {
    public int a;
    public View b;
}
