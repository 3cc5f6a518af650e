package com.jaltetec.didgah.common.history;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.ItemAdapter;

import com.jaltetec.didgah.common.preferences.PreferenceCache;
import com.jaltetec.didgah.common.ui.BaseActivity;
import com.jaltetec.didgah.common.ui.BaseFragment;
import com.jaltetec.didgah.customrecyclerview.CustomRecyclerView;
import com.jaltetec.didgah.customrecyclerview.emptyrecyclerview.EmptyRecyclerView;
import com.jaltetec.didgah.customrecyclerview.sticky.StickyLayoutManager;

import java.util.ArrayList;

import stickyheader.StickyHelper;

import resources.IdResources;
import resources.LayoutResources;
import resources.MenuResources;

import com.jaltetec.didgah.common.update.model.CachedAppUpdate;

import com.jaltetec.didgah.common.update.model.AppUpdate;
import com.jaltetec.didgah.common.update.model.ReleaseNote;

/**
 * Shows the release notes of an AppUpdate as a list in which each note is preceded by a
 * ReleaseHeader row, and offers a menu item for getting a new version. The AppUpdate comes from
 * the "key_app_update" argument. When that argument is absent it is requested through
 * AppUpdate.fetch with fetchCallback. The instance is retained across configuration changes, so
 * rootView, appUpdate and dataLoaded survive recreation. On each view creation, onViewCreated
 * chooses between refreshing from the cache, populating the list and fetching.
 */
public class ChangesHistoryFragment extends BaseFragment {
    public final ReleasesAdapter adapter;
    public final ReleasesHandler releasesListener;
    public final ReleasesHandler fetchCallback;

    /**
     * Kept across recreations because the fragment is retained; onCreateView hands back this same
     * view instead of inflating a new one.
     */
    public View rootView;
    public CustomRecyclerView releasesView;
    /**
     * Set by populateReleases. Once true, onViewCreated only checks the preference cache instead
     * of rebuilding the list.
     */
    public boolean dataLoaded;
    public AppUpdate appUpdate;
    /**
     * Last value read from PreferenceCache, compared by reference to decide whether the rows need
     * redrawing.
     */
    public CachedAppUpdate cachedAppUpdate;

    public ChangesHistoryFragment() {
        this.adapter = new ReleasesAdapter();
        this.releasesListener = new ReleasesHandler(this);
        this.fetchCallback = new ReleasesHandler(this);
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(MenuResources.fragment_changes_history, menu);
        MenuItem getNewVersionItem = menu.findItem(IdResources.menu_fragment_changes_history__item_get_new_version);
        // Visible only when an update is loaded and reports a new version. populateReleases calls
        // invalidateOptionsMenu, so this is re-evaluated after the data arrives.
        getNewVersionItem.setVisible(this.appUpdate != null && this.appUpdate.hasNewVersion);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(LayoutResources.fragment_changes_history, container, false);
        }
        return this.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == IdResources.menu_fragment_changes_history__item_get_new_version) {
            // When detached or with no update loaded, the tap does nothing but is still reported
            // as handled.
            if (this.getActivity() != null && this.appUpdate != null)
                ((BaseActivity) this.getActivity()).getNewVersion(this.appUpdate);

            return true;
        }
        return false;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        this.releasesView = view.findViewById(IdResources.fragment_changes_history__custom_recycler_view_releases);

        // A value already held by a retained instance takes precedence over the argument.
        if (this.appUpdate == null && this.mArguments != null) {
            this.appUpdate = (AppUpdate) this.mArguments.getSerializable("key_app_update");
        }

        // A missing listener marks a recycler view that has not been set up, so the one-time setup
        // below is skipped for the view the retained fragment reuses.
        if (this.releasesView.getCustomRecyclerViewListener() == null) {

            this.releasesView.setCustomRecyclerViewListener(this.releasesListener);

            ItemAdapter listAdapter = this.releasesView.mAdapter;
            // The whole release list is added in one addItems call, so load-more paging and
            // swipe-to-refresh are switched off.
            if (listAdapter != null)
                listAdapter.loadMoreEnabled = false;

            this.releasesView.setSwipeToRefreshEnabled(false);

            // show only the loading view until the releases are populated
            EmptyRecyclerView emptyRecyclerView = this.releasesView.emptyRecyclerView;
            emptyRecyclerView.loadingView.setVisibility(View.VISIBLE);
            emptyRecyclerView.emptyView.setVisibility(View.INVISIBLE);
            emptyRecyclerView.errorView.setVisibility(View.INVISIBLE);

            // When the layout manager supports sticky headers, they are disabled and any current
            // sticky view is hidden.
            if (this.releasesView.recyclerView.getLayoutManager() instanceof StickyLayoutManager) {
                StickyHelper stickyHelper = ((StickyLayoutManager) this.releasesView.recyclerView.getLayoutManager()).stickyHelper;
                if (stickyHelper != null) {
                    stickyHelper.enabled = false;
                    if (stickyHelper.stickyView != null)
                        stickyHelper.stickyView.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (this.getActivity() == null)
            return;

        if (this.dataLoaded) {
            final Activity activity = this.getActivity();

            final CachedAppUpdate cached = PreferenceCache.getCachedAppUpdate(activity);

            // References differ when the cache returns another instance. The held value is then
            // replaced and every row is redrawn.
            if (cachedAppUpdate != cached) {
                cachedAppUpdate = cached;

                RecyclerView.Adapter recyclerViewAdapter = this.releasesView.mAdapter;

                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter.notifyDataSetChanged();
                }
            }
        } else if (this.appUpdate != null) {
            this.populateReleases();
        } else {
            Activity activity = this.getActivity();
            // With no update at hand, one is requested with fetchCallback as receiver and request
            // id 0.
            AppUpdate.fetch(activity.getApplication(), this.fetchCallback, 0, true);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the loaded data and root view through configuration
        // changes. The options-menu flag lets onCreateOptionsMenu run.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    public final void populateReleases() {
        Activity activity = this.getActivity();
        if (activity == null)
            return;

        ArrayList data = (this.appUpdate != null) ? this.appUpdate.releases : null;

        this.releasesView.clearItems();

        // Each release adds two rows, a header and then its note, so two releases give [header1,
        // note1, header2, note2]. With no releases, null goes to addItems after the list has been
        // cleared.
        ArrayList items = null;
        if (data != null) {
            items = new ArrayList<>();
            for (Object release : data) {
                ReleaseNote note = (ReleaseNote) release;
                ReleaseHeader header = new ReleaseHeader();
                header.releaseNote = note;
                items.add(header);
                items.add(note);
            }
        }
        this.releasesView.addItems(items);

        // Rebuilds the options menu so the new-version item reflects the loaded appUpdate.
        activity.invalidateOptionsMenu();

        this.dataLoaded = true;
    }
}
