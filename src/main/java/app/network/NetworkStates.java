/*
 * Immutable snapshot of the active network's connectivity, metering and roaming, built from
 * ConnectivityManager. It is compared by value, so BroadcastStateTracker.notifyState can drop a
 * repeat of the same state.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state: connected, metered and not roaming.
 */
public final class NetworkStates {
    public static final String TAG = "NetworkStateTracker";

    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkStates(boolean isConnected, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    /** Reads the active network's state; no active network counts as disconnected. */
    public static NetworkStates fromConnectivityManager(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null info (no active network) makes both connected and notRoaming false, so a missing
        // network also counts as roaming; metering is asked of the manager separately.
        boolean connected = info != null && info.isConnected();
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkStates(connected, manager.isActiveNetworkMetered(), notRoaming);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkStates))
            return false;
        NetworkStates other = (NetworkStates) o;
        return isConnected == other.isConnected && isMetered == other.isMetered && isNotRoaming == other.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag takes its own bit (1, 2, 4), so the eight combinations hash distinctly to
        // 0..7; connected, unmetered and not roaming gives 1 + 0 + 4 = 5.
        return (isConnected ? 1 : 0) + (isMetered ? 2 : 0) + (isNotRoaming ? 4 : 0);
    }

    @Override
    public String toString() {
        return "[ Connected=" + isConnected + " Metered=" + isMetered + " NotRoaming=" + isNotRoaming + " ]";
    }
}
