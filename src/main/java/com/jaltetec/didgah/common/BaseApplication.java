package com.jaltetec.didgah.common;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.jaltetec.didgah.common.version.VersionHelper;
import com.jaltetec.didgah.common.version.Versions;

import account.SubscriptionType;
import apps.AppId;
import common.ModuleType;
import support.AppSettings;

/**
 * Base of the apps built on the common library. On create it loads the settings, sets the app
 * title and initializes the app with the stored logged-in state.
 */
public abstract class BaseApplication extends Application {
    public static String APP_NAME;
    public static final Versions SUPPORTING_VERSIONS = new Versions();
    public static BaseApplication instance;

    public SubscriptionType subscriptionType = SubscriptionType.BASE;
    public boolean loggedIn;

    public abstract ModuleType getAppType();

    public abstract AppId getAppId();

    public abstract Versions getVersions();

    public abstract void setAppTitle();

    public abstract void initializeApp(boolean isUserLoggedIn);

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.load(this);
        init(this);
        VersionHelper.getInstance(this);
        setAppTitle();
        initializeApp(getPreferences().getBoolean("key_user_logged_in", false));
    }

    /** Makes the application reachable as {@link #instance}. */
    public static void init(Application application) {
        if (application instanceof BaseApplication) {
            instance = (BaseApplication) application;
        }
    }

    /** Applies the app's configuration, with the given overrides when not null, to the activity's resources. */
    public static void applyConfiguration(Activity activity, Configuration overrides) {
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        if (overrides != null) {
            configuration.updateFrom(overrides);
        }
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    /** Called from initializeApp before the app registers: keeps this instance and the logged-in state. */
    public void setUp(boolean register, boolean isUserLoggedIn) {
        if (register) {
            init(this);
        }
        loggedIn = isUserLoggedIn;
    }

    public ModuleType getModuleType() {
        return getAppType();
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        getPreferences().edit().putBoolean("key_user_logged_in", loggedIn).apply();
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences("client_config", MODE_PRIVATE);
    }
}
