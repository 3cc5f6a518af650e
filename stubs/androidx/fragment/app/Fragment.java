// Stand-in for androidx.fragment.app.Fragment: attached, created and given its view by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class Fragment {
    /** State: -1 initializing, 0 attached, 1 created, 2 view created. */
    public int mState = -1;
    public Bundle mArguments;
    /** Host (set while attached). */
    public FragmentHostCallback mHost;
    /** View lifecycle owner, set while the fragment has a view. */
    public FragmentViewLifecycleOwner mViewLifecycleOwner;
    /** Listeners queued until the fragment is attached. */
    public final ArrayList<OnPreAttachedListener> mOnPreAttachedListeners = new ArrayList<>();
    public View mView;
    public String mTag;
    public int mContainerId;
    public boolean mHasMenu;
    public boolean mRetainInstance;
    FragmentManager mFragmentManager;
    /** Who: the key of this fragment's view-model store, kept in its saved state. */
    String mWho = java.util.UUID.randomUUID().toString();

    public FragmentActivity getActivity() {
        return mHost == null ? null : mHost.mActivity;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final android.content.res.Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return requireActivity().getString(resId);
    }

    public final void setArguments(Bundle args) {
        mArguments = args;
    }

    public final void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
        if (getActivity() != null) getActivity().invalidateOptionsMenu();
    }

    public final void setRetainInstance(boolean retain) {
        mRetainInstance = retain;
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** The view model store of this fragment: one instance per key; its manager keeps it across a configuration change. */
    public java.util.HashMap<String, Object> getViewModelStore() {
        // The library throws IllegalStateException for a detached fragment; here a null manager
        // gives NullPointerException.
        return mFragmentManager.viewModelStores.computeIfAbsent(mWho, who -> new java.util.HashMap<>());
    }

    /** Default creation extras: the arguments. */
    public Bundle getDefaultViewModelCreationExtras() {
        return mArguments;
    }

    public View getView() {
        return mView;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    /** Runs attach, create and view creation; the manager puts the view in its container. */
    void performCreate(FragmentHostCallback host, ViewGroup container, Bundle savedInstanceState) {
        // Fragments here go only from initializing to view created, so onStart, onResume, onPause,
        // onStop and onDetach never run, whereas the library moves them on through the started and
        // resumed states with their host.
        mHost = host;
        mState = 0;
        for (OnPreAttachedListener listener : mOnPreAttachedListeners) listener.onPreAttached();
        mOnPreAttachedListeners.clear();
        // Unlike the library, no SuperNotCalledException is thrown when an override of onAttach,
        // onCreate or onDestroyView leaves out the super call.
        onAttach(host.mActivity);
        onCreate(savedInstanceState);
        mState = 1;
        mViewLifecycleOwner = new FragmentViewLifecycleOwner();
        mView = onCreateView(host.mActivity.getLayoutInflater(), container, savedInstanceState);
        if (mView == null) {
            mViewLifecycleOwner = null;
            return;
        }
        if (container != null && mView.getParent() == null) container.addView(mView);
        mState = 2;
        onViewCreated(mView, savedInstanceState);
        if (mHasMenu) host.mActivity.invalidateOptionsMenu();
    }

    void performDestroy() {
        if (mView != null) {
            onDestroyView();
            if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
        }
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.destroyed = true;
        mViewLifecycleOwner = null;
        mView = null;
        mState = -1;
        mHost = null;
        mFragmentManager = null;
    }

    /** Registers an activity-result launcher once the fragment is attached. */
    public static final class OnPreAttachedListener {
        private final Fragment fragment;
        private final Supplier<FragmentActivity> registryProvider;
        private final AtomicReference reference;
        private final RequestMultiplePermissions contract;
        private final ActivityResultCallback callback;

        public OnPreAttachedListener(Fragment fragment, Supplier<FragmentActivity> registryProvider, AtomicReference reference, RequestMultiplePermissions contract, ActivityResultCallback callback) {
            this.fragment = fragment;
            this.registryProvider = registryProvider;
            this.reference = reference;
            this.contract = contract;
            this.callback = callback;
        }

        @SuppressWarnings("unchecked")
        public void onPreAttached() {
            reference.set(registryProvider.get().register(contract, callback));
        }
    }
}
