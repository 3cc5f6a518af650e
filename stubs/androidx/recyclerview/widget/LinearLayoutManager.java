// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: stacks the rows in one column (or row) and scrolls them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends w0_2 {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Orientation. */
    public int p;
    int offset;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        p = orientation;
    }

    @Override
    public void e0(d1_2 recycler, k1_2 state) {
        RecyclerView rv = recyclerView;
        offset = Math.max(0, Math.min(offset, range()));
        int pos = (p == VERTICAL ? rv.getPaddingTop() : rv.getPaddingLeft()) - offset;
        for (int i = 0; i < w(); i++) {
            View child = v(i);
            if (p == VERTICAL) {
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
        for (int i = 0; i < w(); i++)
            content += p == VERTICAL ? v(i).getMeasuredHeight() : v(i).getMeasuredWidth();
        int visible = p == VERTICAL ? rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()
                : rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
        return Math.max(0, content - visible);
    }

    private int scrollBy(int d) {
        int target = Math.max(0, Math.min(offset + d, range()));
        int moved = target - offset;
        offset = target;
        for (int i = 0; i < w(); i++) {
            if (p == VERTICAL) v(i).offsetTopAndBottom(-moved);
            else v(i).offsetLeftAndRight(-moved);
        }
        return moved;
    }

    @Override
    public int r0(int dx, d1_2 recycler, k1_2 state) {
        return p == HORIZONTAL ? scrollBy(dx) : 0;
    }

    @Override
    public int t0(int dy, d1_2 recycler, k1_2 state) {
        return p == VERTICAL ? scrollBy(dy) : 0;
    }

    /** findFirstVisibleItemPosition: -1 when no row shows. */
    public final int P0() {
        RecyclerView rv = recyclerView;
        for (int i = 0; i < w(); i++) {
            View child = v(i);
            boolean shows = p == VERTICAL ? child.getBottom() > rv.getPaddingTop() : child.getRight() > rv.getPaddingLeft();
            if (shows) return H(child);
        }
        return -1;
    }

    /** Scrolls so the row at the position starts at the list's start. */
    void scrollToPosition(int position) {
        if (position < 0 || position >= w()) return;
        View child = v(position);
        int start = p == VERTICAL ? child.getTop() - recyclerView.getPaddingTop() : child.getLeft() - recyclerView.getPaddingLeft();
        if (p == VERTICAL) t0(start, recyclerView.recycler, recyclerView.state);
        else r0(start, recyclerView.recycler, recyclerView.state);
    }
}
