package com.jaltetec.didgah.common.update.model;


/** The last update check's answer as kept in the preferences. */
public class CachedAppUpdate {
    public final String json;
    public final AppUpdate appUpdate;

    public CachedAppUpdate(String json, AppUpdate appUpdate) {
        this.json = json;
        this.appUpdate = appUpdate;
    }
}
