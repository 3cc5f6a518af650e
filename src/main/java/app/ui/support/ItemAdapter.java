/*
 * Feeds a CustomRecyclerView from a raw list of ListItem objects, taking each row's view type from
 * its item's getType(). Row creation and binding go to the AdapterListener, with a plain TextView
 * row as fallback. A trailing progress row is appended while load-more is on and the list is
 * non-empty. openItem and closeOpenItem record at most one swiped-open row and reset its slide on
 * close.
 */
package app.ui.support;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.customrecyclerview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a CustomRecyclerView: typed items whose rows the listener makes and binds, at most
 * one open (swiped) item, and a progress row at the end while load-more is enabled.
 */
public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * View type that getItemViewType returns for any position past the last item, which
     * onCreateViewHolder answers with a ProgressBar row.
     */
    static final int TYPE_PROGRESS = -1;

    public final ArrayList items = new ArrayList();
    public AdapterListener mListener;
    public CustomRecyclerView mRecyclerView;
    public boolean loadMoreEnabled = true;
    public boolean mItemOpen;
    /**
     * A value of -1 means no row is open; this field and mItemOpen always change together in
     * openItem and closeOpenItem.
     */
    public int mOpenPosition = -1;

    public ItemAdapter(CustomRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void addItems(List newItems) {
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // The open row's slide is reset first, while its holder can still be found by position,
        // before the items it points at are cleared.
        closeOpenItem();
        items.clear();
        notifyDataSetChanged();
    }

    /** Marks the item at the position open; an other open item closes first. */
    public void openItem(int position) {
        if (mItemOpen && mOpenPosition != position) closeOpenItem();
        mItemOpen = true;
        mOpenPosition = position;
    }

    /** Slides the open item's row back and forgets it. */
    public void closeOpenItem() {
        if (!mItemOpen) return;
        // With no recycler view, or with the open row not currently laid out, no holder is found
        // and only the recorded state is reset.
        RecyclerView.ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(mOpenPosition);
        if (holder != null) holder.itemView.setTranslationX(0f);
        mItemOpen = false;
        mOpenPosition = -1;
    }

    @Override
    public int getItemCount() {
        // Five items with load-more on give 6 rows, the sixth being the progress row; with
        // load-more off the count is 5, and an empty list shows no progress row.
        return items.size() + (loadMoreEnabled && !items.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? ((ListItem) items.get(position)).getType() : TYPE_PROGRESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PROGRESS) {
            ProgressViewHolder holder = new ProgressViewHolder(new ProgressBar(parent.getContext()));
            holder.progressBar = (ProgressBar) holder.itemView;
            return holder;
        }
        RecyclerView.ViewHolder holder = mListener != null ? mListener.onCreateViewHolder(parent, viewType) : null;
        // When the listener is null or returns null, the row falls back to a TextView, which
        // onBindViewHolder fills with String.valueOf(item).
        if (holder == null) holder = new ItemViewHolder(new TextView(parent.getContext()));
        // Click and long-click handlers are attached only to holders that are ItemHolder
        // instances.
        if (holder instanceof ItemHolder) {
            holder.itemView.setOnClickListener(new ItemClickListener(0, this, holder));
            holder.itemView.setOnLongClickListener(new LongClickListener(this, (ItemHolder) holder));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The progress row has no item behind it, so binding past the list stops here.
        if (position >= items.size()) return;
        ListItem item = (ListItem) items.get(position);
        if (holder instanceof ItemViewHolder) ((TextView) holder.itemView).setText(String.valueOf(item));
        else if (mListener != null) mListener.onBindViewHolder(holder, item, position);
    }
}
