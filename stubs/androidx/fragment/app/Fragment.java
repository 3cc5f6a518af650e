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

import java.util.ArrayList;

public class Fragment implements u_2 {
    /** State: -1 initializing, 0 attached, 1 created, 2 view created. */
    public int o = -1;
    /** Arguments. */
    public Bundle t;
    /** Host (set while attached). */
    public w_2 G;
    /** View lifecycle owner, set while the fragment has a view. */
    public t0_2 d0;
    /** Listeners queued until the fragment is attached. */
    public final ArrayList<q_2> h0_3 = new ArrayList<>();
    public View mView;
    public String mTag;
    public int mContainerId;
    public boolean mHasMenu;
    public boolean mRetainInstance;
    k0_2 mFragmentManager;
    /** Who: the key of this fragment's view-model store, kept in its saved state. */
    String mWho = java.util.UUID.randomUUID().toString();

    @Override
    public FragmentActivity i() {
        return G == null ? null : G.x;
    }

    public final FragmentActivity M() {
        FragmentActivity activity = i();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    /** getResources. */ public final android.content.res.Resources n() { return M().getResources(); }

    public final String p(int resId) {
        return M().getString(resId);
    }

    public final void Q(Bundle args) {
        t = args;
    }

    /** setHasOptionsMenu(true). */
    public final void R() {
        mHasMenu = true;
        if (i() != null) i().invalidateOptionsMenu();
    }

    /** setRetainInstance(true). */
    public final void S() {
        mRetainInstance = true;
    }

    public final void U(Intent intent) {
        M().startActivity(intent);
    }

    /** The view model store of this fragment: one instance per key; its manager keeps it across a configuration change. */
    public java.util.HashMap<String, Object> e() {
        return mFragmentManager.viewModelStores.computeIfAbsent(mWho, who -> new java.util.HashMap<>());
    }

    /** Default creation extras: the arguments. */
    public Bundle c() {
        return t;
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
    void performCreate(w_2 host, ViewGroup container, Bundle savedInstanceState) {
        G = host;
        o = 0;
        for (q_2 listener : h0_3) listener.a();
        h0_3.clear();
        onAttach(host.x);
        onCreate(savedInstanceState);
        o = 1;
        d0 = new t0_2();
        mView = onCreateView(host.x.getLayoutInflater(), container, savedInstanceState);
        if (mView == null) {
            d0 = null;
            return;
        }
        if (container != null && mView.getParent() == null) container.addView(mView);
        o = 2;
        onViewCreated(mView, savedInstanceState);
        if (mHasMenu) host.x.invalidateOptionsMenu();
    }

    void performDestroy() {
        if (mView != null) {
            onDestroyView();
            if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
        }
        if (d0 != null) d0.destroyed = true;
        d0 = null;
        mView = null;
        o = -1;
        G = null;
        mFragmentManager = null;
    }
}
