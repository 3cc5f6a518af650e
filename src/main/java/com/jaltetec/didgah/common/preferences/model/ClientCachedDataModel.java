package com.jaltetec.didgah.common.preferences.model;

import com.google.gson.JsonArray;
import com.jaltetec.didgah.common.preferences.ClientCacheDataHeader;

/** A cached data set as the server sends it: the header and the rows, still as JSON. */
public class ClientCachedDataModel {
    public ClientCacheDataHeader header;
    public JsonArray data;
}
