/*
 * Robolectric tests for three platform helpers, each run against the application from
 * RuntimeEnvironment. They cover ReceiverCompat registering a not-exported receiver, the
 * unused-app-restrictions binder stub handling transaction 1, and NetworkConnectivityTracker
 * passing connectivity changes to a ConstraintListener.
 */
package app.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.*;
import android.os.*;

import androidx.core.content.UnusedAppRestrictionsBackportService;
import androidx.work.impl.constraints.ConstraintListener;

import app.network.*;
import restrictions.UnusedAppRestrictionsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Receiver registration, the restrictions binder, connectivity tracking. */
@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notExportedReceiverNeedsPackagePermission() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
            }
        };
        IntentFilter filter = new IntentFilter("test.ACTION");
        // Registration throws until the package's DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION is
        // granted, so the grant must come before the second call.
        assertThrows(RuntimeException.class, () -> ReceiverCompat.registerReceiverCompat(app, receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED));
        shadowOf(app).grantPermissions(app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        ReceiverCompat.registerReceiverCompat(app, receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("test.ACTION")));
    }

    /**
     * Writes the interface token first and the callback binder second, then rewinds to position 0
     * so the stub reads from the start. transact returning true shows that code 1 is handled.
     */
    private static void transact(IBinder binder, IBinder callback) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(UnusedAppRestrictionsService.DESCRIPTOR);
        data.writeStrongBinder(callback);
        data.setDataPosition(0);
        assertTrue(binder.transact(1, data, Parcel.obtain(), 0));
    }

    @Test
    public void transactionOneReachesService() throws Exception {
        int[] queries = {0};
        IBinder binder = new UnusedAppsBinderStub(new UnusedAppRestrictionsBackportService() {
            public void isPermissionRevocationEnabled() { queries[0]++; }
        });
        // A null callback is still accepted, but it does not query the service. Only the non-null
        // callback at 407 raises the count to 1.
        transact(binder, null);
        assertEquals(0, queries[0]);
        transact(binder, new Binder());
        assertEquals(1, queries[0]);
    }

    @Test
    public void connectivityBroadcastNotifiesListener() {
        ConstraintListener listener = new ConstraintListener();
        new NetworkConnectivityTracker(app, listener).startTracking();
        // startTracking records the current state at once, so the listener reports connected
        // before any broadcast arrives.
        assertTrue(((NetworkStates) listener.state).isConnected);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so it must be idled for the receiver to
        // run before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((NetworkStates) listener.state).isConnected);
    }
}
