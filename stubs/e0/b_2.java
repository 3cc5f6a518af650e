// Stand-in for androidx.core's ActivityCompat rationale check on API 31 (obfuscated e0.b_2).
package e0;

import android.app.Activity;

public final class b_2 {
    private b_2() {
    }

    public static boolean b(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
