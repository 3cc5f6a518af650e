/*
 * Backs the client cache with two private SharedPreferences files: one for the signatures URI, one
 * for every other path. The headers URI reads the same data file as values, but with "header_" put
 * before each projected key. insert and update put or remove keys, and delete reports nothing
 * removed.
 */
package cachedata;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

/** The client cache behind ClientCacheDataContract; a query answers one row with each projected key's value. */
public class ClientCacheDataProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    private SharedPreferences store(Uri uri) {
        // Only the path is compared, so any URI whose path equals the signatures path selects the
        // signatures file; all other paths, headers included, use the data file.
        boolean signatures = ClientCacheDataContract.SIGNATURES_URI.getPath().equals(uri.getPath());
        return getContext().getSharedPreferences(signatures ? "client_cache_signatures" : "client_cache_data", Context.MODE_PRIVATE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection lists the keys to read, so without one there is nothing to look up.
        if (projection == null) {
            return null;
        }
        String prefix = ClientCacheDataContract.HEADERS_URI.getPath().equals(uri.getPath()) ? ClientCacheDataContract.HEADER_PREFIX : "";
        SharedPreferences store = store(uri);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // A missing key yields a null column, not a missing row, so for any projection the
            // cursor holds exactly one row.
            row[i] = store.getString(prefix + projection[i], null);
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert just runs update and returns the URI it was given unchanged.
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SharedPreferences.Editor editor = store(uri).edit();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            // A null value removes the key, which is how putValue and putSignatures clear an entry
            // when passed null.
            if (entry.getValue() == null) {
                editor.remove(entry.getKey());
            } else {
                editor.putString(entry.getKey(), entry.getValue().toString());
            }
        }
        // commit writes synchronously, so a query made right after an insert sees the new value.
        editor.commit();
        return values.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
