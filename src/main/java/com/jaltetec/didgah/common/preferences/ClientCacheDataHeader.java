package com.jaltetec.didgah.common.preferences;

/** The header of a cached data set: its key, version and last change, as the server sends it. */
public class ClientCacheDataHeader {
    public String key;
    public int version;
    public String lastModified;
}
