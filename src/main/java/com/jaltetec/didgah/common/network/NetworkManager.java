/*
 * Wraps the RequestManager obtained for the given context; getInstance builds a new wrapper on
 * each call. request passes its arguments on as a GET with the same extra arguments, true and
 * 15000, that the access-code fetchers use.
 */
package com.jaltetec.didgah.common.network;

import android.content.Context;

import network.RequestManager;

import response.Response;

/**
 * network.RequestManager under the common library's name: request() is a GET with the session.
 */
public final class NetworkManager {
    public final RequestManager manager;

    private NetworkManager(RequestManager manager) {
        this.manager = manager;
    }

    public static NetworkManager getInstance(Context context) {
        return new NetworkManager(RequestManager.getInstance(context));
    }

    public void request(String url, Class type, Response.Listener listener, Response.ErrorListener errorListener) {
        manager.get(url, type, listener, errorListener, true, 15000);
    }
}
