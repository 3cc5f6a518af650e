// Stand-in for androidx.recyclerview.widget.GridLayoutManager: lays the rows out as a table of columns, each item as wide as the columns its span-size lookup gives, and scrolls it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;
    SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    /** Stand-in for GridLayoutManager.SpanSizeLookup: how many columns the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.max(0, Math.min(offset, range()));
        rows(true, recyclerView.getPaddingTop() - offset);
    }

    @Override
    int range() {
        RecyclerView rv = recyclerView;
        return Math.max(0, rows(false, 0) - (rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()));
    }

    /** Fills rows left to right with cells measured to their columns' width, each row as tall as its tallest cell; places them from top when asked and returns the rows' height. */
    private int rows(boolean place, int top) {
        RecyclerView rv = recyclerView;
        int width = rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
        int y = top;
        for (int first = 0, end; first < getChildCount(); first = end) {
            int spans = 0, height = 0;
            for (end = first; end < getChildCount(); end++) {
                int span = spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(end);
                if (end > first && spans + span > spanCount) break;
                View child = getChildAt(end);
                child.measure(MeasureSpec.makeMeasureSpec(width * (spans + span) / spanCount - width * spans / spanCount, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                spans += span;
                height = Math.max(height, child.getMeasuredHeight());
            }
            for (int i = first, x = rv.getPaddingLeft(); place && i < end; i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                child.layout(x, y, x + child.getMeasuredWidth(), y + height);
                x += child.getMeasuredWidth();
            }
            y += height;
        }
        return y - top;
    }
}
