// Stand-in for androidx.viewpager2.widget.n_2 (a RecyclerView subclass R8 merged with other roles; kind 1 is EmptyRecyclerView's list, which keeps its owner's empty state in step with the adapter).
package androidx.viewpager2.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.customrecyclerview.emptyrecyclerview.EmptyRecyclerView;

public class n_2 extends RecyclerView {
    private final EmptyRecyclerView owner;

    public n_2(EmptyRecyclerView owner, Context context, int kind) {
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
