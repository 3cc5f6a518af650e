package com.jaltetec.didgah.common.history;

import app.ui.support.ListItem;
import com.jaltetec.didgah.common.update.model.ReleaseNote;

/** The header row of a release in the changes history: its version and date. */
public class ReleaseHeader implements ListItem {
    public ReleaseNote releaseNote;

    @Override
    public int getType() {
        return 1;
    }
}
