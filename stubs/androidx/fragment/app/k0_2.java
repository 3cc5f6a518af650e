// Stand-in for androidx.fragment.app.FragmentManager: adds fragments to their containers, runs their lifecycle, keeps a back stack.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import java.util.ArrayList;

public class k0_2 {
    private static final String STATE_KEY = "android:support:fragments";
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

    void addFragment(Fragment fragment, int containerId, String tag) {
        addFragment(fragment, containerId, tag, null);
    }

    void addFragment(Fragment fragment, int containerId, String tag, Bundle savedInstanceState) {
        fragment.mTag = tag;
        fragment.mContainerId = containerId;
        fragment.mFragmentManager = this;
        ViewGroup container = null;
        if (containerId != 0) {
            container = host.x.findViewById(containerId);
            if (container == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + fragment);
        }
        added.add(fragment);
        fragment.performCreate(host, container, savedInstanceState);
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

    /** Saves each fragment's state and what is needed to add it again after recreation. */
    void saveState(Bundle outState) {
        ArrayList<Bundle> records = new ArrayList<>();
        for (Fragment fragment : added) {
            fragment.G(outState);
            Bundle record = new Bundle();
            record.putString("class", fragment.getClass().getName());
            record.putInt("container", fragment.mContainerId);
            record.putString("tag", fragment.mTag);
            record.putBundle("arguments", fragment.t);
            records.add(record);
        }
        outState.putParcelableArrayList(STATE_KEY, records);
    }

    ArrayList<Fragment> retainedFragments() {
        ArrayList<Fragment> retained = new ArrayList<>();
        for (Fragment fragment : added) if (fragment.mRetainInstance) retained.add(fragment);
        return retained;
    }

    /** Adds the saved fragments again: retained instances as they are, others newly made. */
    void restoreState(Bundle savedInstanceState, ArrayList<Fragment> retained) {
        ArrayList<Bundle> records = savedInstanceState == null ? null : savedInstanceState.getParcelableArrayList(STATE_KEY);
        if (records == null) return;
        for (Bundle record : records) {
            Fragment fragment = null;
            for (Fragment old : retained == null ? new ArrayList<Fragment>() : retained) {
                if (old.getClass().getName().equals(record.getString("class")) && old.mContainerId == record.getInt("container")) fragment = old;
            }
            try {
                if (fragment == null) fragment = (Fragment) Class.forName(record.getString("class")).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + record.getString("class"), e);
            }
            if (retained != null) retained.remove(fragment);
            fragment.t = record.getBundle("arguments");
            addFragment(fragment, record.getInt("container"), record.getString("tag"), savedInstanceState);
            if (fragment instanceof DialogFragment) ((DialogFragment) fragment).showDialog();
        }
    }
}
