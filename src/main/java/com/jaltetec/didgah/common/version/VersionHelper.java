/*
 * Tracks the resumed activity and holds the last update answer that has a newer version until it
 * can be shown. check() reads the installed versionCode and passes it to AppUpdate.fetch with the
 * shared instance as the listener. onUpdateChecked saves every non-null answer and parks one with
 * a newer version in pending. The lifecycle callbacks keep resumed current, and showPending shows
 * the dialog once both pending and a resumed BaseActivity exist.
 */
package com.jaltetec.didgah.common.version;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jaltetec.didgah.common.ui.BaseActivity;

import error.RequestError;
import update.UpdateCheckListener;
import update.UpdateDialog;
import update.UpdateInfo;
import com.jaltetec.didgah.common.preferences.PreferenceCache;
import com.jaltetec.didgah.common.update.model.AppUpdate;

/**
 * The app's update check: asks for the releases newer than the installed one, keeps the answer and
 * has the resumed BaseActivity show UpdateDialog when a newer version exists (the next one to
 * resume, when none is).
 */
public final class VersionHelper implements UpdateCheckListener, Application.ActivityLifecycleCallbacks {
    /**
     * One instance per Application; passing a different Application replaces it with a new
     * instance registered on that one.
     */
    private static VersionHelper instance;
    private final Application application;
    /**
     * Set from onActivityResumed until that same activity pauses, and null in between.
     */
    private Activity resumed;
    /**
     * The latest answer with a newer version that has not been shown yet; a later answer
     * overwrites it.
     */
    private UpdateInfo pending;

    private VersionHelper(Application application) {
        this.application = application;
    }

    /** Tracks the resumed activity; BaseApplication registers this on create. */
    public static synchronized VersionHelper getInstance(Application application) {
        if (instance == null || instance.application != application) {
            instance = new VersionHelper(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static void check(Application application) {
        try {
            int versionCode = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
            // Not forced, so fetch returns without asking when the last check was within
            // CHECK_INTERVAL.
            AppUpdate.fetch(application, getInstance(application), versionCode, false);
        } catch (PackageManager.NameNotFoundException e) {
            // without the installed version there is nothing to compare
        }
    }

    @Override
    public void onUpdateChecked(UpdateInfo updateInfo) {
        // A null answer leaves both the saved answer and pending as they were.
        if (updateInfo == null) {
            return;
        }
        // Saved even when there is no newer version, so the cache holds the latest answer.
        PreferenceCache.saveAppUpdate(application, updateInfo);
        if (updateInfo.hasNewVersion) {
            pending = updateInfo;
            showPending();
        }
    }

    @Override
    public void onExceptionOccurred(int id, RequestError error) {
        // the next check asks again
    }

    private void showPending() {
        // Any other resumed activity leaves pending in place until a BaseActivity resumes.
        if (pending != null && resumed instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) resumed;
            new UpdateDialog(pending, activity).show();
            // Cleared right after showing, so each answer opens the dialog at most once.
            pending = null;
            if (activity.hasNavigationDrawer()) {
                activity.updateNavigationDrawer();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
        showPending();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the tracked activity pauses, so a pause arriving after another activity
        // resumed does not drop the newer one.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
