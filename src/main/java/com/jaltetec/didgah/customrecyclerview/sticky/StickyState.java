package com.jaltetec.didgah.customrecyclerview.sticky;

import android.view.View;

/** The sticky-header state StickyLayoutManager fills: a position (-1 none) and the list. */
public final class StickyState {
    public int position;
    public View list;
}
