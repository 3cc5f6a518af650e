package com.jaltetec.didgah.common.preferences;

import java.util.List;

/** A cached data set: its header and its rows, exchanged into their items. */
public class ClientCachedData {
    public final ClientCacheDataHeader header;
    public final List data;

    public ClientCachedData(ClientCacheDataHeader header, List data) {
        this.header = header;
        this.data = data;
    }
}
