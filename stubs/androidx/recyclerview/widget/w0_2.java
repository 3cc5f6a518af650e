// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager (obfuscated name): places the list's rows and scrolls them.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class w0_2 {
    RecyclerView recyclerView;

    /** onAttachedToWindow */
    public void S(RecyclerView view) {
    }

    /** onLayoutChildren */
    public void e0(d1_2 recycler, k1_2 state) {
    }

    /** scrollHorizontallyBy: returns the distance moved. */
    public int r0(int dx, d1_2 recycler, k1_2 state) {
        return 0;
    }

    /** scrollVerticallyBy: returns the distance moved. */
    public int t0(int dy, d1_2 recycler, k1_2 state) {
        return 0;
    }

    /** getChildCount */
    public final int w() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    /** getChildAt */
    public final View v(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    /** getPosition: the adapter position of a row view, -1 if it is no row. */
    public static int H(View view) {
        if (!(view.getParent() instanceof RecyclerView)) return -1;
        RecyclerView.ViewHolder holder = ((RecyclerView) view.getParent()).holderOf(view);
        return holder == null ? -1 : holder.getAdapterPosition();
    }
}
