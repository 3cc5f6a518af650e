// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: stacks the rows in one column (or row) and scrolls them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int mOrientation;
    int offset;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    /**
     * Unlike the library, which fills rows from the end when reverseLayout is true, this stub
     * ignores reverseLayout and always stacks rows from the start.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    /**
     * Every row the list holds stays a child and gets laid out here, even off screen; the
     * library's manager lays out only the rows that fit and recycles the rest.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        RecyclerView rv = recyclerView;
        offset = Math.max(0, Math.min(offset, range()));
        int pos = (mOrientation == VERTICAL ? rv.getPaddingTop() : rv.getPaddingLeft()) - offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mOrientation == VERTICAL) {
                child.layout(rv.getPaddingLeft(), pos, rv.getPaddingLeft() + child.getMeasuredWidth(), pos + child.getMeasuredHeight());
                pos += child.getMeasuredHeight();
            } else {
                child.layout(pos, rv.getPaddingTop(), pos + child.getMeasuredWidth(), rv.getPaddingTop() + child.getMeasuredHeight());
                pos += child.getMeasuredWidth();
            }
        }
    }

    /** How far the content can scroll: its length beyond the visible length. */
    int range() {
        RecyclerView rv = recyclerView;
        int content = 0;
        for (int i = 0; i < getChildCount(); i++)
            content += mOrientation == VERTICAL ? getChildAt(i).getMeasuredHeight() : getChildAt(i).getMeasuredWidth();
        int visible = mOrientation == VERTICAL ? rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()
                : rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
        return Math.max(0, content - visible);
    }

    private int scrollBy(int delta) {
        int target = Math.max(0, Math.min(offset + delta, range()));
        int moved = target - offset;
        offset = target;
        for (int i = 0; i < getChildCount(); i++) {
            if (mOrientation == VERTICAL) getChildAt(i).offsetTopAndBottom(-moved);
            else getChildAt(i).offsetLeftAndRight(-moved);
        }
        return moved;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy) : 0;
    }

    public int getOrientation() {
        return mOrientation;
    }

    /** -1 when no row shows. */
    public final int findFirstVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shows = mOrientation == VERTICAL ? child.getBottom() > rv.getPaddingTop() : child.getRight() > rv.getPaddingLeft();
            if (shows) return getPosition(child);
        }
        return -1;
    }

    /** Scrolls so the row at the position starts at the list's start. */
    void scrollToPosition(int position) {
        if (position < 0 || position >= getChildCount()) return;
        View child = getChildAt(position);
        int start = mOrientation == VERTICAL ? child.getTop() - recyclerView.getPaddingTop() : child.getLeft() - recyclerView.getPaddingLeft();
        if (mOrientation == VERTICAL) scrollVerticallyBy(start, recyclerView.recycler, recyclerView.state);
        else scrollHorizontallyBy(start, recyclerView.recycler, recyclerView.state);
    }
}
