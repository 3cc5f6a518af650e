// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (obfuscated name): a row's view and its position.
package androidx.recyclerview.widget;

import android.view.View;

public class o1_2 {
    /** The row's view (itemView). */
    public final View a;
    int position = -1;
    int viewType;

    public o1_2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        a = itemView;
    }

    /** The adapter position this holder was last bound to, -1 when unbound. */
    public final int c() {
        return position;
    }
}
