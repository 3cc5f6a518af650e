/*
 * Tells whether the running process holds a permission, by asking the Context about this process's
 * own pid and uid.
 */
package permission;

import android.content.Context;
import android.os.Process;

/**
 * Permission checks for this process.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null)
            throw new NullPointerException("permission must be non-null");
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
