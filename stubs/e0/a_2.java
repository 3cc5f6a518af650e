// Stand-in for androidx.core's ActivityCompat rationale check before API 31 (obfuscated e0.a_2).
package e0;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static boolean c(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
