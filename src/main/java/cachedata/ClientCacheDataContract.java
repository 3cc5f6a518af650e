package cachedata;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/** The client cache's addresses: values by key (headers under "header_" + key, read through HEADERS_URI) and the signatures apart. */
public final class ClientCacheDataContract {
    public static final String AUTHORITY = "com.jaltetec.didgah.common.clientcachedata";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/values");
    public static final Uri HEADERS_URI = Uri.parse("content://" + AUTHORITY + "/headers");
    public static final Uri SIGNATURES_URI = Uri.parse("content://" + AUTHORITY + "/signatures");
    public static final String HEADER_PREFIX = "header_";
    public static final String KEY_SIGNATURES = "key_signatures";

    private ClientCacheDataContract() {
    }

    /** Stores value under key; null removes it. */
    public static void putValue(Context context, String key, String value) {
        put(context, CONTENT_URI, key, value);
    }

    /** Stores the signatures JSON; null clears them. */
    public static void putSignatures(Context context, String signatures) {
        put(context, SIGNATURES_URI, KEY_SIGNATURES, signatures);
    }

    private static void put(Context context, Uri uri, String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        context.getContentResolver().insert(uri, values);
    }
}
