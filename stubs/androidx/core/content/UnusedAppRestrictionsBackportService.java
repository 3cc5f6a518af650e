// Stand-in for androidx.core's UnusedAppRestrictionsBackportService: binds through the app's UnusedAppsBinderStub.
package androidx.core.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.receiver.UnusedAppsBinderStub;

public class UnusedAppRestrictionsBackportService extends Service {
    /**
     * Empty here; the library's is abstract and takes a callback.
     */
    public void isPermissionRevocationEnabled() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new UnusedAppsBinderStub(this);
    }
}
