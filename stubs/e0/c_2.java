// Stand-in for androidx.core's ActivityCompat rationale check on API 32+ (obfuscated e0.c_2).
package e0;

import android.app.Activity;

public final class c_2 {
    private c_2() {
    }

    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
