/*
 * A LinearLayoutManager that feeds header information to StickyHelper after each layout pass and
 * after every scroll that actually moved content. Each time, it rebuilds the list of adapter
 * positions whose item type is 1, maps the attached children at those positions to their views,
 * and passes these with the first visible position. stickyPositions and stickyAdapter must be
 * assigned from outside before layout runs. stickyState and stickyHelper are created only in
 * onAttachedToWindow. Missing state makes onLayoutChildren swallow the resulting exception, but it
 * propagates from the scroll methods.
 */
package com.jaltetec.didgah.customrecyclerview.sticky;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.ItemAdapter;
import app.ui.support.ListItem;

import stickyheader.StickyHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class StickyLayoutManager extends LinearLayoutManager {

    public StickyState stickyState;
    public StickyHelper stickyHelper;
    public ArrayList stickyPositions;
    /**
     * A value of -1 means no stored offset. The field defaults to 0, so an unassigned manager
     * passes offset 0 to the helper.
     */
    public int initialOffset;
    public ItemAdapter stickyAdapter;

    public StickyLayoutManager(int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        // instanceof also accepts subclasses of either layout. Any other parent makes attachment
        // throw.
        if (!(view.getParent() instanceof FrameLayout || view.getParent() instanceof CoordinatorLayout))
            throw new IllegalArgumentException("RecyclerView parent must be either a FrameLayout or CoordinatorLayout");

        stickyState = new StickyState();
        stickyState.list = view;
        stickyState.position = -1;

        stickyHelper = new StickyHelper(view);
        // A real offset is handed straight to the helper. With -1, both the last scroll position
        // and the offset are marked unset with -1.
        if (initialOffset != -1)
            stickyHelper.scrollOffset = initialOffset;
        else {
            stickyHelper.lastScrollY = -1.0F;
            stickyHelper.scrollOffset = -1;
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        try {
            // Positions are rebuilt on every layout pass, so changes to the adapter's items are
            // picked up here.
            updateStickyPositions();
            int firstVisiblePosition = findFirstVisibleItemPosition();
            stickyHelper.orientation = getOrientation();
            // When the header for the first visible item differs from the pinned one, an update is
            // flagged, a HeaderRepinListener waits for the next global layout, and the current
            // header is reset to -1.
            if (stickyHelper.findHeaderPosition(firstVisiblePosition, null) != stickyHelper.currentHeaderPosition) {
                stickyHelper.updatePending = true;
                stickyHelper.getView().getViewTreeObserver().addOnGlobalLayoutListener(new HeaderRepinListener(stickyHelper));
                stickyHelper.currentHeaderPosition = -1;
            }
            stickyHelper.adjustStickyViews(findFirstVisibleItemPosition(), getStickyViews(), stickyState);
        } catch (Exception e) {
            // failures while laying out the sticky headers are ignored
        }
    }

    public final void updateStickyPositions() {
        // The helper receives this same list object, so clearing and refilling it here also
        // changes the helper's view of the headers. Example: item types [1,0,0,1,0] give [0,3].
        // When items is null, the list stays empty.
        stickyPositions.clear();
        if (stickyAdapter.items != null) {
            for (int i = 0; i < stickyAdapter.items.size(); i++)
                if (((ListItem) stickyAdapter.items.get(i)).getType() == 1)
                    stickyPositions.add(i);
        }
        stickyHelper.headerPositions = stickyPositions;
    }

    public final LinkedHashMap getStickyViews() {
        LinkedHashMap stickyViews = new LinkedHashMap();
        // Only attached children are visited, so headers scrolled out of view are absent. The
        // LinkedHashMap keeps the children in their layout order.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                int position = getPosition(view);
                if (stickyPositions.contains(position))
                    stickyViews.put(position, view);
            }
        }
        return stickyViews;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // When nothing moved, for instance at either end of the content, scrolled is 0 and the
        // headers are left as they are.
        if (Math.abs(scrolled) > 0)
            stickyHelper.adjustStickyViews(findFirstVisibleItemPosition(), getStickyViews(), stickyState);
        return scrolled;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (Math.abs(scrolled) > 0)
            stickyHelper.adjustStickyViews(findFirstVisibleItemPosition(), getStickyViews(), stickyState);
        return scrolled;
    }

}
