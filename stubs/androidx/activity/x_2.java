// Stand-in for androidx.activity.OnBackPressedDispatcher: the last callback whose view is alive handles back.
package androidx.activity;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;

public final class x_2 {
    private final ArrayList<Object[]> callbacks = new ArrayList<>();

    /** addCallback(owner, callback). */
    public void a(FragmentViewLifecycleOwner owner, c0_2 callback) {
        callbacks.add(new Object[]{owner, callback});
    }

    /** Dispatches a back press; false when no callback took it. */
    public boolean b() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            FragmentViewLifecycleOwner owner = (FragmentViewLifecycleOwner) callbacks.get(i)[0];
            if (owner.destroyed) {
                callbacks.remove(i);
                continue;
            }
            ((c0_2) callbacks.get(i)[1]).a();
            return true;
        }
        return false;
    }
}
