package app.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import androidx.core.content.UnusedAppRestrictionsBackportService;
import androidx.emoji2.text.x_2;

import app.handler.HandlerDispatcher;
import app.handler.MainHandlers;
import app.network.NetworkConnectivityTracker;
import app.network.NetworkStates;
import kotlin.coroutines.EmptyCoroutineContext;
import restrictions.UnusedAppRestrictionsService;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J21: receiver registration, the restrictions binder, connectivity tracking, main handlers. */
@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notExportedReceiverNeedsPackagePermission() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        IntentFilter filter = new IntentFilter("test.ACTION");
        assertThrows(RuntimeException.class, () -> ReceiverCompat.registerReceiverCompat(app, receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED));
        shadowOf(app).grantPermissions(app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        ReceiverCompat.registerReceiverCompat(app, receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("test.ACTION")));
    }

    private static void transact(IBinder binder, IBinder callback) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(UnusedAppRestrictionsService.DESCRIPTOR);
        data.writeStrongBinder(callback);
        data.setDataPosition(0);
        assertTrue(binder.transact(1, data, Parcel.obtain(), 0));
    }

    @Test
    public void transactionOneWithCallbackReachesService() throws Exception {
        UnusedAppRestrictionsBackportService service = Robolectric.setupService(UnusedAppRestrictionsBackportService.class);
        IBinder binder = service.onBind(new Intent());
        transact(binder, null);
        assertEquals(0, service.queries);
        transact(binder, new Binder());
        assertEquals(1, service.queries);
        assertSame(binder, binder.queryLocalInterface(UnusedAppRestrictionsService.DESCRIPTOR));
    }

    @Test
    public void connectivityBroadcastNotifiesListener() {
        x_2 listener = new x_2(null);
        new NetworkConnectivityTracker(app, listener).startTracking();
        assertTrue(((NetworkStates) listener.state).isConnected);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((NetworkStates) listener.state).isConnected);
    }

    @Test
    public void mainHandlersPostToTheirLooper() {
        AtomicInteger runs = new AtomicInteger();
        Handler handler = MainHandlers.INSTANCE.createHandler(Looper.getMainLooper());
        HandlerDispatcher dispatcher = new HandlerDispatcher(handler, false);
        assertTrue(dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        assertFalse(new HandlerDispatcher(handler, true).isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runs::incrementAndGet);
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());
    }
}
