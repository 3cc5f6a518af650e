// Stand-in for androidx.core's UnusedAppRestrictionsBackportService: binds through the app's UnusedAppsBinderStub; a() answers a query.
package androidx.core.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.receiver.UnusedAppsBinderStub;

public class UnusedAppRestrictionsBackportService extends Service {
    /** A query whether permission revocation is enabled for the app. */
    public void a() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new UnusedAppsBinderStub(this);
    }
}
