package com.jaltetec.didgah.common.preferences;

import android.content.Context;

import com.google.gson.Gson;

import cachedata.ClientCacheDataContract;
import com.jaltetec.didgah.common.update.model.CachedAppUpdate;
import com.jaltetec.didgah.common.update.model.AppUpdate;

/**
 * Keeps data between runs: the last AppUpdate in the client_config preferences and the cached
 * data headers in the client cache. The same CachedAppUpdate is returned while the stored one is
 * unchanged.
 */
public final class PreferenceCache {
    public static final String KEY_APP_UPDATE = "key_cached_app_update";
    private static CachedAppUpdate cached;

    private PreferenceCache() {
    }

    public static void saveAppUpdate(Context context, AppUpdate appUpdate) {
        context.getSharedPreferences("client_config", Context.MODE_PRIVATE).edit()
                .putString(KEY_APP_UPDATE, new Gson().toJson(appUpdate, AppUpdate.class)).commit();
    }

    public static synchronized CachedAppUpdate getCachedAppUpdate(Context context) {
        String json = context.getSharedPreferences("client_config", Context.MODE_PRIVATE).getString(KEY_APP_UPDATE, null);
        if (json == null) {
            return null;
        }
        if (cached == null || !json.equals(cached.json)) {
            cached = new CachedAppUpdate(json, new Gson().fromJson(json, AppUpdate.class));
        }
        return cached;
    }

    /** Stores a cached data header as JSON under key. */
    public static void saveHeader(Context context, String key, Object header) {
        ClientCacheDataContract.putValue(context, key, header == null ? null : new Gson().toJson(header));
    }
}
