package com.jaltetec.didgah.common.update.model;

import android.app.Application;
import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import serverinfo.ServerOrUpdateTask;
import update.ApplicationIdentifier;
import update.UpdateCheckListener;

/** The releases the update server answered, newest first, and whether one is newer than the app. */
public class AppUpdate implements Serializable {
    /** Checks without force are skipped within this time of the last one. */
    public static final long CHECK_INTERVAL = 24 * 60 * 60 * 1000L;

    public ArrayList<ReleaseNote> releases = new ArrayList<>();
    public boolean hasNewVersion;
    public boolean mandatory;

    /**
     * Asks the update server for the releases newer than versionNumber (0 for all of them) and hands
     * the answer to listener. Without force the check is skipped when the last one was recent.
     */
    public static void fetch(Application application, UpdateCheckListener listener, int versionNumber, boolean force) {
        long last = application.getSharedPreferences("client_config", Context.MODE_PRIVATE).getLong("last_check_update", 0L);
        if (!force && System.currentTimeMillis() - last < CHECK_INTERVAL) {
            return;
        }
        new ServerOrUpdateTask(application, application, listener, versionNumber, ApplicationIdentifier.SAFE_REMOTE_TOOL).execute();
    }
}
