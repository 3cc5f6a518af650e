package shared;

import android.app.Activity;

/** What a LinkDialog opens its chosen link with: the activity and the LinkOptions. */
public class LinkListener {
    public final Activity activity;
    public final Object options;

    public LinkListener(Activity activity, Object options) {
        this.activity = activity;
        this.options = options;
    }
}
