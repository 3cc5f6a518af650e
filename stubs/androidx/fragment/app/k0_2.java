// Stand-in for androidx.fragment.app.FragmentManager: adds fragments to their containers, runs their lifecycle, keeps a back stack.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import java.util.ArrayList;

public class k0_2 {
    public final w_2 host;
    public final ArrayList<Fragment> added = new ArrayList<>();
    public final ArrayList<a_2> backStack = new ArrayList<>();

    public k0_2(FragmentActivity activity) {
        host = new w_2(activity);
    }

    public a_2 beginTransaction() {
        return new a_2((l0) this);
    }

    /** findFragmentByTag. */
    public Fragment D(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).mTag)) return added.get(i);
        }
        return null;
    }

    /** enqueueAction: runs the action now. */
    public void x(j0_2 action, boolean allowStateLoss) {
        action.a();
    }

    /** popBackStack: undoes the last transaction that was added to the back stack. */
    public boolean popBackStack() {
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).undo();
        return true;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    void addFragment(Fragment fragment, int containerId, String tag) {
        fragment.mTag = tag;
        fragment.mContainerId = containerId;
        fragment.mFragmentManager = this;
        ViewGroup container = null;
        if (containerId != 0) {
            container = host.x.findViewById(containerId);
            if (container == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + fragment);
        }
        added.add(fragment);
        fragment.performCreate(host, container);
    }

    void removeFragment(Fragment fragment) {
        if (added.remove(fragment)) fragment.performDestroy();
        host.x.invalidateOptionsMenu();
    }

    void destroyAll() {
        for (Fragment fragment : new ArrayList<>(added)) removeFragment(fragment);
    }

    void createOptionsMenu(Menu menu) {
        for (Fragment fragment : added) {
            if (fragment.mHasMenu) fragment.onCreateOptionsMenu(menu, host.x.getMenuInflater());
        }
    }

    boolean optionsItemSelected(MenuItem item) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.mHasMenu && fragment.F(item)) return true;
        }
        return false;
    }

    void saveState(Bundle outState) {
        for (Fragment fragment : added) fragment.G(outState);
    }
}
