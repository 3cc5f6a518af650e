// Stand-in for the sticky-header state StickyLayoutManager fills: a position (-1 none) and the list.
package com.jaltetec.didgah.customrecyclerview.sticky;

import android.view.View;

public final class StickyState {
    public int position;
    public View list;
}
