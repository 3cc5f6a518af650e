// Stand-in for androidx.activity.OnBackPressedDispatcher: the last callback whose view is alive handles back.
package androidx.activity;

import androidx.fragment.app.FragmentBackPressedCallback;
import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final ArrayList<Object[]> callbacks = new ArrayList<>();

    public void addCallback(FragmentViewLifecycleOwner owner, FragmentBackPressedCallback callback) {
        callbacks.add(new Object[]{owner, callback});
    }

    /** Dispatches a back press; false when no callback took it. */
    public boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            FragmentViewLifecycleOwner owner = (FragmentViewLifecycleOwner) callbacks.get(i)[0];
            if (owner.destroyed) {
                callbacks.remove(i);
                continue;
            }
            ((FragmentBackPressedCallback) callbacks.get(i)[1]).handleOnBackPressed();
            return true;
        }
        return false;
    }
}
