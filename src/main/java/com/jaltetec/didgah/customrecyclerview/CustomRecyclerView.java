/*
 * Builds a self-contained list widget in the constructor. An EmptyRecyclerView fills the frame,
 * and its inner RecyclerView gets both the sticky layout manager and the ItemAdapter, with the
 * layout manager reading sticky types from that same adapter. Items reach the adapter only through
 * clearItems and addItems. Swipe handling and the tap-to-close listener are attached last, once
 * the adapter is in place.
 */
package com.jaltetec.didgah.customrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.ActionClickListener;
import app.ui.support.AdapterListener;
import app.ui.support.ItemAdapter;
import app.ui.support.SwipeCallback;

import com.jaltetec.didgah.customrecyclerview.emptyrecyclerview.EmptyRecyclerView;
import com.jaltetec.didgah.customrecyclerview.sticky.StickyLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of typed items (ItemAdapter) in an EmptyRecyclerView, laid out by a StickyLayoutManager
 * that keeps type 1 items as sticky headers. Rows can be swiped open (SwipeCallback); a tap on the
 * list closes the open row.
 */
public class CustomRecyclerView extends FrameLayout {
    public final EmptyRecyclerView emptyRecyclerView;
    public final RecyclerView recyclerView;
    public final ItemAdapter mAdapter;
    public final SwipeCallback swipeCallback;
    public boolean mLocked;
    public boolean swipeToRefreshEnabled = true;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same attrs are passed to the inner view, so XML attributes reach it as well.
        emptyRecyclerView = new EmptyRecyclerView(context, attrs);
        addView(emptyRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This is the list EmptyRecyclerView already owns; no second RecyclerView is created.
        recyclerView = emptyRecyclerView.getRecyclerView();
        mAdapter = new ItemAdapter(this);

        StickyLayoutManager layoutManager = new StickyLayoutManager(LinearLayoutManager.VERTICAL, false);
        layoutManager.stickyPositions = new ArrayList();
        // The layout manager must use the list's own adapter, or it would take headers from items
        // that are not displayed.
        layoutManager.stickyAdapter = mAdapter;
        layoutManager.initialOffset = -1;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        swipeCallback = new SwipeCallback(this);
        // ItemTouchHelper delivers swipe gestures to swipeCallback, which receives this view to
        // reach its rows.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
        recyclerView.setOnClickListener(new ActionClickListener(0, this));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public AdapterListener getCustomRecyclerViewListener() {
        return mAdapter.mListener;
    }

    public void setCustomRecyclerViewListener(AdapterListener listener) {
        mAdapter.mListener = listener;
        // Rebinds every row so rows already on screen also use the new listener.
        mAdapter.notifyDataSetChanged();
    }

    public void setSwipeToRefreshEnabled(boolean enabled) {
        swipeToRefreshEnabled = enabled;
    }

    public void clearItems() {
        mAdapter.clearItems();
    }

    /** Ends the loading state and appends the items (null adds none). */
    public void addItems(List items) {
        // The progress bar is hidden before the items are added, even when items is null or empty,
        // so loading ends whatever the answer holds.
        emptyRecyclerView.progressBar.setVisibility(INVISIBLE);
        mAdapter.addItems(items);
    }
}
