// Stand-in for androidx.fragment.app.FragmentManager: adds fragments to their containers, runs their lifecycle, keeps a back stack.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentManager {
    private static final String STATE_KEY = "android:support:fragments";
    public final FragmentHostCallback host;
    public final ArrayList<Fragment> added = new ArrayList<>();
    public final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    /** The fragments' view-model stores by who; the activity keeps them across a configuration change. */
    final HashMap<String, HashMap<String, Object>> viewModelStores = new HashMap<>();

    public FragmentManager(FragmentActivity activity) {
        host = new FragmentHostCallback(activity);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).mTag)) return added.get(i);
        }
        return null;
    }

    /** Undoes the last transaction that was added to the back stack. */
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
            container = host.mActivity.findViewById(containerId);
            if (container == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + fragment);
        }
        added.add(fragment);
        fragment.performCreate(host, container, savedInstanceState);
    }

    void removeFragment(Fragment fragment) {
        removeFragment(fragment, false);
    }

    /** Destroys the fragment's view and, unless it comes back (back stack, configuration change), the fragment with its view models. */
    void removeFragment(Fragment fragment, boolean comesBack) {
        if (added.remove(fragment)) fragment.performDestroy();
        if (!comesBack) {
            fragment.onDestroy();
            clearViewModels(fragment.mWho);
        }
        host.mActivity.invalidateOptionsMenu();
    }

    void destroyAll() {
        for (Fragment fragment : new ArrayList<>(added)) {
            removeFragment(fragment, true);
            // A retained fragment lives on across a configuration change.
            if (!fragment.mRetainInstance || !host.mActivity.isChangingConfigurations()) fragment.onDestroy();
        }
        if (!host.mActivity.isChangingConfigurations()) clearViewModels(null);
    }

    /** Clears the view models of the fragment with this who (of every fragment for null). */
    void clearViewModels(String who) {
        for (String key : new ArrayList<>(viewModelStores.keySet()))
            if (who == null || who.equals(key)) for (Object model : viewModelStores.remove(key).values()) ((ViewModel) model).onCleared();
    }

    void createOptionsMenu(Menu menu) {
        for (Fragment fragment : added) {
            if (fragment.mHasMenu) fragment.onCreateOptionsMenu(menu, host.mActivity.getMenuInflater());
        }
    }

    boolean optionsItemSelected(MenuItem item) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.mHasMenu && fragment.onOptionsItemSelected(item)) return true;
        }
        return false;
    }

    /** Saves each fragment's state and what is needed to add it again after recreation, with the back-stack entry that added it. */
    void saveState(Bundle outState) {
        ArrayList<Bundle> records = new ArrayList<>();
        for (Fragment fragment : added) {
            fragment.onSaveInstanceState(outState);
            Bundle record = new Bundle();
            record.putString("class", fragment.getClass().getName());
            record.putInt("container", fragment.mContainerId);
            record.putString("tag", fragment.mTag);
            record.putString("who", fragment.mWho);
            for (int i = 0; i < backStack.size(); i++) if (backStack.get(i).addedHere.contains(fragment)) record.putInt("backStackEntry", i);
            record.putBundle("arguments", fragment.mArguments);
            records.add(record);
        }
        outState.putParcelableArrayList(STATE_KEY, records);
    }

    /** What the activity keeps across a configuration change: the retained fragments and the view-model stores. */
    Object[] retainedState() {
        ArrayList<Fragment> retained = new ArrayList<>();
        for (Fragment fragment : added) if (fragment.mRetainInstance) retained.add(fragment);
        return new Object[]{retained, viewModelStores};
    }

    /** Adds the saved fragments again: retained instances as they are, others newly made, each with its view-model store and back-stack entry. */
    @SuppressWarnings("unchecked")
    void restoreState(Bundle savedInstanceState, Object[] retainedState) {
        if (retainedState != null) viewModelStores.putAll((HashMap<String, HashMap<String, Object>>) retainedState[1]);
        ArrayList<Fragment> retained = retainedState == null ? null : (ArrayList<Fragment>) retainedState[0];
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
            fragment.mArguments = record.getBundle("arguments");
            fragment.mWho = record.getString("who");
            addFragment(fragment, record.getInt("container"), record.getString("tag"), savedInstanceState);
            int entry = record.getInt("backStackEntry", -1);
            while (backStack.size() <= entry) backStack.add(new FragmentTransaction(this));
            if (entry >= 0) backStack.get(entry).addedHere.add(fragment);
            if (fragment instanceof DialogFragment) ((DialogFragment) fragment).showDialog();
        }
    }
}
