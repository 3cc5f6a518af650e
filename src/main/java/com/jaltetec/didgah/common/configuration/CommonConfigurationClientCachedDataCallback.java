/*
 * Reads and clears cached-data headers through the client cache content provider. getHeader
 * queries HEADERS_URI with dataKey as the only projection column and parses the first row's value
 * as a ClientCacheDataHeader from JSON. A null context, null cursor, empty cursor or null value
 * each yield null. clearCache sets the prefixed header key to null and, for the signatures key,
 * also clears the stored signatures.
 */
package com.jaltetec.didgah.common.configuration;

import android.content.Context;
import android.database.Cursor;

import com.jaltetec.didgah.common.preferences.ClientCacheDataHeader;

import cache.ClientCachedDataCallback;
import cachedata.ClientCacheDataContract;
import json.JsonConverter;

public class CommonConfigurationClientCachedDataCallback<D> extends ClientCachedDataCallback {

    @Override
    public ClientCacheDataHeader getHeader(Context context, String dataKey) {
        ClientCacheDataHeader clientCacheDataHeader = null;

        if (context != null) {
            Cursor cursor = context.getContentResolver().query(ClientCacheDataContract.HEADERS_URI, new String[]{dataKey}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String json = cursor.getString(0);
                    if (json != null)
                        clientCacheDataHeader = (ClientCacheDataHeader) new JsonConverter().parse(ClientCacheDataHeader.class, json);
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
                return clientCacheDataHeader;
            }
        }

        return null;
    }

    @Override
    public void clearCache(Context context, String dataKey) {
        String headerKey = ClientCacheDataContract.HEADER_PREFIX + dataKey;
        ClientCacheDataContract.putValue(context, headerKey, null);

        if (ClientCacheDataContract.KEY_SIGNATURES.equals(dataKey))
            ClientCacheDataContract.putSignatures(context, null);
    }

    @Override
    public boolean isUsingCustomStorage(String dataKey) {
        // Only the seven keys listed report custom storage. A null dataKey makes the string switch
        // throw NullPointerException.
        switch (dataKey) {
            case "key_priorities":
            case "key_file_types_validation_info":
            case "key_staffs":
            case "key_signatures":
            case "key_softwares":
            case "key_staff_groups":
            case "key_hot_keys":
                return true;
            default:
                return false;
        }
    }
}
