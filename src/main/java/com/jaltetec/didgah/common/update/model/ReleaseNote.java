package com.jaltetec.didgah.common.update.model;

import java.io.Serializable;

import app.ui.support.ListItem;

/** One release of the app as the update server lists it: version, date, note, download link. */
public class ReleaseNote implements Serializable, ListItem {
    public int versionCode;
    public String versionName;
    public String releaseDate;
    public String note;
    public String downloadLink;
    public boolean mandatory;

    /** A note row; its header row is type 1. */
    @Override
    public int getType() {
        return 2;
    }
}
