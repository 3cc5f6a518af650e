// Stand-in for androidx.recyclerview.widget.RecyclerView.Recycler (obfuscated name): the list's holders, in position order.
package androidx.recyclerview.widget;

import java.util.ArrayList;

public final class d1_2 {
    final ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
}
