package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.constraints.ConstraintListener;

/**
 * Tracks a state that broadcasts announce: start registers the receiver and hands the current
 * state to the listener, each broadcast goes to onBroadcastReceived, stop unregisters.
 */
public abstract class BroadcastStateTracker {
    protected final Context appContext;
    private final ConstraintListener listener;
    private NetworkStates currentState;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(intent);
        }
    };

    public BroadcastStateTracker(Context context, ConstraintListener listener) {
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    public Context getAppContext() {
        return appContext;
    }

    public abstract NetworkStates getNetworkState();

    public abstract IntentFilter createIntentFilter();

    public abstract void onBroadcastReceived(Intent intent);

    public void startTracking() {
        appContext.registerReceiver(receiver, createIntentFilter(), Context.RECEIVER_EXPORTED);
        notifyState(getNetworkState());
    }

    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }

    /** Hands a changed state to the listener; an unchanged one is dropped. */
    public void notifyState(NetworkStates state) {
        if (state.equals(currentState))
            return;
        currentState = state;
        listener.onConstraintChanged(state);
    }
}
