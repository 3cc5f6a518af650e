package com.jaltetec.didgah.customrecyclerview.sticky;

import android.view.ViewTreeObserver;

import stickyheader.StickyHelper;

/** The sticky header's layout listener: once the list has laid out, the sticky helper pins its header again. */
public final class HeaderRepinListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final StickyHelper helper;

    public HeaderRepinListener(StickyHelper helper) {
        this.helper = helper;
    }

    /** Runs once: removes itself, then hands on to the helper. */
    @Override
    public void onGlobalLayout() {
        helper.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        helper.onLayoutDone();
    }
}
