package com.jaltetec.didgah.customrecyclerview.emptyrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** EmptyRecyclerView's list: a RecyclerView that keeps its owner's empty state in step with the adapter. */
public class EmptyStateRecyclerView extends RecyclerView {
    private final EmptyRecyclerView owner;

    public EmptyStateRecyclerView(EmptyRecyclerView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    /** Moves the owner's data observer to the new adapter, then updates the owner's empty state. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(owner.dataObserver);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(owner.dataObserver);
        EmptyRecyclerView.updateEmptyState(owner);
    }
}
