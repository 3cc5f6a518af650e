/*
 * A chain of GET requests, one per entry of an access-code request array. Each fetcher requests
 * its path relative to the base URL and lets its subclass store the decoded response. It then
 * either asks accessCode to fetch the entry at index + 1 or, after the last entry, hands
 * accessCode to the callback with the caller's requestId. A failure at any link ends the chain:
 * the callback receives the wrapped exception and no further fetch is started.
 */
package com.jaltetec.didgah.common.configuration;

import android.content.Context;

import com.jaltetec.didgah.common.version.VersionSettings;

import exception.WrappedException;
import network.NetworkTask;
import network.RequestManager;

/**
 * One link of AccessCode's chain: fetches one request's codes, stores them under its module, then
 * goes on with the next request or calls back once after the last.
 */
abstract class AccessCodeFetcher extends NetworkTask {
    final AccessCode accessCode;
    final AccessCode.AccessCodeRequest request;
    /**
     * Position of this fetcher's request in requests. With three requests, indexes 0 and 1 start
     * the next fetch and index 2 reports the finished accessCode.
     */
    private final int index;
    private final AccessCode.AccessCodeRequest[] requests;
    private final int requestId;
    private final Configuration.ConfigurationCallback callback;
    private final String path;
    private final Class type;

    AccessCodeFetcher(AccessCode accessCode, Context context, AccessCode.AccessCodeRequest request, int index, AccessCode.AccessCodeRequest[] requests,
                      int requestId, Configuration.ConfigurationCallback callback, String path, Class type) {
        super(context);
        this.accessCode = accessCode;
        this.request = request;
        this.index = index;
        this.requests = requests;
        this.requestId = requestId;
        this.callback = callback;
        this.path = path;
        this.type = type;
    }

    abstract void store(Object response);

    @Override
    public void startRequest() {
        // Same GET arguments as NetworkManager.request; the body is decoded into this fetcher's
        // type.
        RequestManager.getInstance(taskContext).get(VersionSettings.baseUrl + path, type, this, this, true, 15000);
    }

    @Override
    public void onResponse(Object response) {
        // Storing comes first, so each module's codes are in accessCode before the next request is
        // issued or the final callback reads it.
        store(response);
        if (index < requests.length - 1) {
            accessCode.getAccessCodes(requestId, taskContext, callback, requests, index + 1);
        } else {
            callback.onAccessCodesFetched(requestId, accessCode);
        }
    }

    @Override
    public void onRequestFailed(Exception exception) {
        callback.onExceptionOccurred(requestId, new WrappedException(exception));
    }
}
