// Stand-in for androidx.fragment.app.FragmentTransaction (as its BackStackRecord): runs its operations at commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private final ArrayList<Fragment> removed = new ArrayList<>();
    final ArrayList<Fragment> addedHere = new ArrayList<>();
    private boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        ops.add(new Object[]{containerId, fragment, tag});
        return this;
    }

    /** add(fragment, tag) without a container. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        ops.add(new Object[]{0, fragment, tag});
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /** Runs the operations now. */
    public int commit() {
        // The library schedules these and rejects a second commit; here they run at once each
        // time.
        for (Object[] op : ops) {
            int containerId = (Integer) op[0];
            if (containerId != 0) {
                for (Fragment old : new ArrayList<>(manager.added)) {
                    if (old.mContainerId == containerId) {
                        manager.removeFragment(old, addToBackStack);
                        removed.add(old);
                    }
                }
            }
            manager.addFragment((Fragment) op[1], containerId, (String) op[2]);
            addedHere.add((Fragment) op[1]);
        }
        if (addToBackStack) manager.backStack.add(this);
        // The library returns the back-stack entry id, or a negative number without
        // addToBackStack.
        return 0;
    }

    void undo() {
        for (Fragment fragment : addedHere) manager.removeFragment(fragment);
        for (Fragment fragment : removed) manager.addFragment(fragment, fragment.mContainerId, fragment.mTag);
    }
}
