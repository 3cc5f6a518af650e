package support;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltetec.didgah.common.version.VersionInfo;
import com.jaltetec.didgah.common.version.VersionSettings;

/**
 * The app's settings, kept in the SharedPreferences file "app_settings": "base_url" is the
 * application server, "update_host" the update server.
 */
public final class AppSettings {
    public static final String FILE = "app_settings";
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_UPDATE_HOST = "update_host";
    public static final String DEFAULT_UPDATE_HOST = "https://www.vendor.example";

    /** Request flags; none are set by default. */
    public static int flags;
    public static String updateHost = DEFAULT_UPDATE_HOST;

    private AppSettings() {
    }

    public static void load(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String baseUrl = preferences.getString(KEY_BASE_URL, "");
        VersionInfo.baseUrl = baseUrl;
        VersionSettings.baseUrl = baseUrl;
        updateHost = preferences.getString(KEY_UPDATE_HOST, DEFAULT_UPDATE_HOST);
    }
}
