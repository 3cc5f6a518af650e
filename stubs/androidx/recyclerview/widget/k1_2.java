// Stand-in for androidx.recyclerview.widget.RecyclerView.State (obfuscated name): the item count of the current layout.
package androidx.recyclerview.widget;

public final class k1_2 {
    int itemCount;
}
