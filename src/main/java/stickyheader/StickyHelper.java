package stickyheader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The sticky-header helper under the name StickyLayoutManager uses; e4.StickyHelper does the work.
 */
public class StickyHelper extends e4.StickyHelper {
    public StickyHelper(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
