package stickyheader;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Keeps the header row (a position in headerPositions) of the first visible row pinned at the top
 * of the list, in a copy of the header's row added to the list's parent; the next header pushes it
 * up as it arrives.
 */
public class StickyHelper {
    public final RecyclerView recyclerView;
    public boolean enabled = true;
    public View stickyView;
    public List headerPositions;
    public int currentHeaderPosition = -1;
    public boolean updatePending;
    public int orientation;
    /** Extra distance from the top for the pinned header; -1 for none. */
    public int scrollOffset = -1;
    public float lastScrollY = -1.0F;

    private RecyclerView.ViewHolder stickyHolder;
    private int stickyType;
    private int lastFirstVisible = -1;
    private Map lastStickyViews;

    public StickyHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public View getView() {
        return recyclerView;
    }

    /** The last header position at or before the position, -1 when there is none. */
    public int findHeaderPosition(int position, List positions) {
        List list = positions != null ? positions : headerPositions;
        int found = -1;
        if (list != null)
            for (Object header : list)
                if ((Integer) header <= position && (Integer) header > found) found = (Integer) header;
        return found;
    }

    /** Pins the header of firstVisible; stickyViews maps the header rows on screen to their views. */
    public void adjustStickyViews(int firstVisible, Map stickyViews, Object state) {
        lastFirstVisible = firstVisible;
        lastStickyViews = stickyViews;
        int header = findHeaderPosition(firstVisible, null);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!enabled || header == -1 || adapter == null || !(recyclerView.getParent() instanceof ViewGroup)) {
            if (stickyView != null) stickyView.setVisibility(View.INVISIBLE);
            currentHeaderPosition = -1;
            return;
        }
        if (stickyHolder == null || stickyType != adapter.getItemViewType(header)) {
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            if (stickyView != null) parent.removeView(stickyView);
            stickyType = adapter.getItemViewType(header);
            stickyHolder = adapter.onCreateViewHolder(parent, stickyType);
            stickyView = stickyHolder.itemView;
            if (parent.getBackground() instanceof ColorDrawable)
                stickyView.setBackgroundColor(((ColorDrawable) parent.getBackground()).getColor());
            parent.addView(stickyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // Added during the list's layout, so it is measured and laid out here to show at once.
            stickyView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            stickyView.layout(0, 0, stickyView.getMeasuredWidth(), stickyView.getMeasuredHeight());
        }
        if (header != currentHeaderPosition) {
            adapter.onBindViewHolder(stickyHolder, header);
            currentHeaderPosition = header;
        }
        stickyView.setVisibility(View.VISIBLE);
        float top = Math.max(scrollOffset, 0);
        for (Object entry : stickyViews.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if ((Integer) e.getKey() > header) {
                float limit = ((View) e.getValue()).getTop() - stickyView.getHeight();
                if (limit < top) top = limit;
                break;
            }
        }
        stickyView.setTranslationY(top);
    }

    /** Called once the list has laid out after a header change: pins the header again. */
    public void onLayoutDone() {
        updatePending = false;
        if (lastStickyViews != null) adjustStickyViews(lastFirstVisible, lastStickyViews, null);
    }
}
