package com.jaltetec.didgah.common.network;

import android.app.Application;

/**
 * network.NetworkTask under the common library's names: run() starts the request, onResult and
 * onException receive its outcome.
 */
public abstract class NetworkTask extends network.NetworkTask {
    public NetworkTask(Application application) {
        super(application);
    }

    public abstract void run();

    public abstract void onResult(Object result);

    public abstract void onException(Exception exception);

    @Override
    public final void startRequest() {
        run();
    }

    @Override
    public final void onResponse(Object response) {
        onResult(response);
    }

    @Override
    public final void onRequestFailed(Exception exception) {
        onException(exception);
    }
}
