// Stand-in for androidx.activity.result.ActivityResultLauncher: launches a permission request registered with the activity.
package androidx.activity.result;

import androidx.fragment.app.FragmentActivity;

public final class ActivityResultLauncher {
    private final FragmentActivity activity;
    private final int requestCode;

    public ActivityResultLauncher(FragmentActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /** Requests the given permissions; the result reaches the registered callback. */
    public void launch(String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
