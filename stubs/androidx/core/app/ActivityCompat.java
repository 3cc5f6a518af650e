// Stand-in for androidx.core.app.ActivityCompat's rationale checks before API 31, on API 31 and on API 32+.
package androidx.core.app;

import android.app.Activity;

/**
 * Lacks the library's public shouldShowRequestPermissionRationale, which chooses among these
 * impls.
 */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static final class Api23Impl {
        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    public static final class Api31Impl {
        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    public static final class Api32Impl {
        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
