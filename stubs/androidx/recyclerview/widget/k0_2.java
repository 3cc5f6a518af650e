// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (obfuscated name): item count, view types, holder creation and binding, change notifications.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class k0_2 {
    private final ArrayList<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();

    /** getItemCount */
    public abstract int b();

    /** getItemViewType */
    public int d(int position) {
        return 0;
    }

    /** onBindViewHolder */
    public abstract void g(o1_2 holder, int position);

    /** onCreateViewHolder */
    public abstract o1_2 h(ViewGroup parent, int viewType);

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        observers.remove(observer);
    }

    /** notifyDataSetChanged */
    public final void e() {
        notifyDataSetChanged();
    }

    public final void notifyDataSetChanged() {
        for (RecyclerView.AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }
}
