// Stand-in for androidx.recyclerview.widget.RecyclerView: creates and binds one holder per item, rebinds on notify, and lets its layout manager place and scroll the rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {

    /** Stand-in for RecyclerView.Adapter: item count, view types, holder creation and binding, change notifications. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A second registration of the same observer is silently skipped here, while the
            // library throws IllegalStateException for it.
            if (!observers.contains(observer)) observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // Removing an observer that was never registered does nothing here; the library throws
            // IllegalStateException.
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
        }
    }

    /** Stand-in for RecyclerView.ViewHolder: a row's view and its position. */
    public static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The adapter position this holder was last bound to, -1 when unbound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Stand-in for RecyclerView.LayoutManager: places the list's rows and scrolls them. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void onAttachedToWindow(RecyclerView view) {
        }

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        /** Returns the distance moved. */
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        /** Returns the distance moved. */
        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        public final int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public final View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        /** The adapter position of a row view, -1 if it is no row. */
        public int getPosition(View view) {
            if (!(view.getParent() instanceof RecyclerView)) return -1;
            ViewHolder holder = ((RecyclerView) view.getParent()).holderOf(view);
            return holder == null ? -1 : holder.getAdapterPosition();
        }
    }

    /** Stand-in for RecyclerView.Recycler: the list's holders, in position order. */
    public final class Recycler {
        final ArrayList<ViewHolder> holders = new ArrayList<>();
    }

    /** Stand-in for RecyclerView.State: the item count of the current layout. */
    public static class State {
        int itemCount;
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    final Recycler recycler = new Recycler();
    final State state = new State();
    private LayoutManager layoutManager;
    private Adapter adapter;
    private int pendingScrollPosition = -1;
    private float lastTouchX, lastTouchY;
    ItemTouchHelper itemTouchHelper;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindAll();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == layoutManager) return;
        if (layoutManager != null) layoutManager.recyclerView = null;
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
            if (isAttachedToWindow()) layout.onAttachedToWindow(this);
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
        adapter = newAdapter;
        recycler.holders.clear();
        removeAllViews();
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Makes a holder per item (reusing the one already at a position when its view type matches) and binds each. */
    @SuppressWarnings("unchecked")
    private void bindAll() {
        // Unlike the library, this builds and binds a holder for every item and adds every view at
        // once, as soon as setAdapter or notifyDataSetChanged runs, with no wait for the next
        // layout pass.
        int count = adapter == null ? 0 : adapter.getItemCount();
        state.itemCount = count;
        ArrayList<ViewHolder> holders = recycler.holders;
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.viewType != type) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (position < holders.size()) holders.set(position, holder);
                else holders.add(holder);
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
        while (holders.size() > count) holders.remove(holders.size() - 1).position = -1;
        removeAllViews();
        for (ViewHolder holder : holders) {
            if (holder.itemView.getParent() instanceof ViewGroup) ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            addView(holder.itemView);
        }
    }

    ViewHolder holderOf(View child) {
        int index = indexOfChild(child);
        return index < 0 || index >= recycler.holders.size() ? null : recycler.holders.get(index);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < recycler.holders.size() ? recycler.holders.get(position) : null;
    }

    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        if (isLaidOut() && !isLayoutRequested()) applyPendingScroll();
        else requestLayout();
    }

    private void applyPendingScroll() {
        // Only a LinearLayoutManager is asked to scroll here; the library hands any layout manager
        // the position through its scrollToPosition.
        if (pendingScrollPosition >= 0 && layoutManager instanceof LinearLayoutManager)
            ((LinearLayoutManager) layoutManager).scrollToPosition(pendingScrollPosition);
        pendingScrollPosition = -1;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (layoutManager == null) return;
        if (x != 0) layoutManager.scrollHorizontallyBy(x, recycler, state);
        if (y != 0) layoutManager.scrollVerticallyBy(y, recycler, state);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutManager != null) layoutManager.onAttachedToWindow(this);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = !(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int cw = getChildMeasureSpec(vertical ? widthSpec : unbounded, getPaddingLeft() + getPaddingRight(), lp.width);
            int ch = getChildMeasureSpec(vertical ? unbounded : heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(cw, ch);
            w = vertical ? Math.max(w, child.getMeasuredWidth()) : w + child.getMeasuredWidth();
            h = vertical ? h + child.getMeasuredHeight() : Math.max(h, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager == null) return;
        layoutManager.onLayoutChildren(recycler, state);
        applyPendingScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return itemTouchHelper != null && itemTouchHelper.onTouch(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onInterceptTouchEvent(event)) return true;
        // Each move scrolls straight by the finger's distance since the last event, with no touch
        // slop and no fling after the finger lifts, unlike the library.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
            scrollBy((int) (lastTouchX - event.getX()), (int) (lastTouchY - event.getY()));
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // The library instead asks the layout manager for RecyclerView.LayoutParams, and
        // LinearLayoutManager gives wrap-content in both directions, not match-parent width.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
