/*
 * Fetches the staff-group list from the configuration endpoint as a network task and reports it
 * through a configuration callback tagged with the request id. run() sends the request with this
 * object as both result and error listener, so the response arrives in onResult and failures in
 * onException. A non-null result is converted through StaffGroup, its header is stored in the
 * preference cache, and its data goes to the callback. A null result reaches the callback as null.
 */
package com.jaltetec.didgah.common.configuration;

import android.app.Application;

import com.jaltetec.didgah.common.network.NetworkManager;
import com.jaltetec.didgah.common.network.NetworkTask;
import com.jaltetec.didgah.common.preferences.ClientCachedData;
import com.jaltetec.didgah.common.preferences.PreferenceCache;
import com.jaltetec.didgah.common.preferences.model.ClientCachedDataModel;
import com.jaltetec.didgah.common.version.VersionSettings;

import exception.WrappedException;

public final class StaffGroupFetcher extends NetworkTask {
    public final Application context;
    public final Configuration.ConfigurationCallback callback;
    public final int requestId;

    /**
     * The first Application goes to the NetworkTask base, while context is the one used for the
     * network manager and the preference cache.
     */
    public StaffGroupFetcher(Application application, Application context, Configuration.ConfigurationCallback callback, int requestId) {
        super(application);

        this.context = context;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public final void onException(Exception exception) {
        WrappedException wrapped = new WrappedException(exception);

        // Failures reach the same callback as results, carrying the request id so the receiver can
        // tell which request failed.
        this.callback.onExceptionOccurred(this.requestId, wrapped);
    }

    @Override
    public final void onResult(Object result) {
        ClientCachedDataModel staffGroupsModel = (ClientCachedDataModel) result;

        if (staffGroupsModel != null) {
            ClientCachedData staffGroups = StaffGroup.getClientCachedData(staffGroupsModel);

            final String header = "header_key_staff_groups";

            // The header is saved before the callback runs, so code reacting to the callback
            // already finds it in the cache.
            PreferenceCache.saveHeader(this.context, header, staffGroups.header);

            callback.onStaffGroupsFetched(requestId, staffGroups.data);
        } else {
            callback.onStaffGroupsFetched(requestId, null);
        }
    }

    @Override
    public final void run() {
        final String url = VersionSettings.baseUrl + "/Configuration/Configuration/staffGroups";

        NetworkManager.getInstance(this.context).request(url, ClientCachedDataModel.class, this, this);
    }
}
