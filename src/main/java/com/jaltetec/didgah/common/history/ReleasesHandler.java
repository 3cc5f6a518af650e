/*
 * Connects the changes history fragment to its list and to its update fetch. Row creation and
 * binding are passed on to the fragment's adapter. A fetched update is kept in the fragment and
 * listed at once if the releases view exists, and a failure swaps the loading view for the error
 * view.
 */
package com.jaltetec.didgah.common.history;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.customrecyclerview.emptyrecyclerview.EmptyRecyclerView;

import app.ui.support.AdapterListener;
import app.ui.support.ListItem;
import error.RequestError;
import update.UpdateCheckListener;
import update.UpdateInfo;

/**
 * The changes history's list listener (rows made and bound by the fragment's ReleasesAdapter) and
 * its fetch callback (the fetched update is listed; a failure shows the error view).
 */
public class ReleasesHandler implements AdapterListener, UpdateCheckListener {
    public final ChangesHistoryFragment fragment;

    public ReleasesHandler(ChangesHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return fragment.adapter.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item, int position) {
        fragment.adapter.bindViewHolder(holder, item);
    }

    @Override
    public void onUpdateChecked(UpdateInfo updateInfo) {
        // The update is kept even when no releases view exists yet, so it is not lost if the
        // answer arrives before the view is made.
        fragment.appUpdate = updateInfo;
        if (fragment.releasesView != null) {
            fragment.populateReleases();
        }
    }

    @Override
    public void onExceptionOccurred(int id, RequestError error) {
        // With no releases view there is nothing to show the error on, and the failure is dropped.
        if (fragment.releasesView != null) {
            EmptyRecyclerView view = fragment.releasesView.emptyRecyclerView;
            // INVISIBLE hides the loading view but keeps its space in the layout while the error
            // view shows.
            view.loadingView.setVisibility(View.INVISIBLE);
            view.errorView.setVisibility(View.VISIBLE);
        }
    }
}
