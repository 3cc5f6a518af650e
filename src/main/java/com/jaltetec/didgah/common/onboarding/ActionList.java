package com.jaltetec.didgah.common.onboarding;

import android.content.Context;

/**
 * A list of actions shown in columnCount columns: one column as a list, more as a grid.
 */
public final class ActionList {
    private final Context context;
    public final int columnCount;

    public ActionList(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
    }

    /** The context its rows are inflated in. */
    public Context getContext() {
        return context;
    }
}
