package cache;

import android.content.Context;

import com.jaltetec.didgah.common.preferences.ClientCacheDataHeader;

/** How an app reads and clears the cached data sets it keeps. */
public abstract class ClientCachedDataCallback {
    /** The stored header of the data set, or null. */
    public abstract ClientCacheDataHeader getHeader(Context context, String dataKey);

    public abstract void clearCache(Context context, String dataKey);

    /** Whether the data set is kept in the app's own storage. */
    public abstract boolean isUsingCustomStorage(String dataKey);
}
