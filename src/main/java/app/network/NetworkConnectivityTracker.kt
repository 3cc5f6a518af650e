/*
 * Tracks network connectivity from CONNECTIVITY_ACTION broadcasts. createIntentFilter supplies the
 * filter for that action, and each matching broadcast reads the state again from the
 * ConnectivityManager and passes it to notifyState. getNetworkState reads the state the same way
 * on demand.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.impl.constraints.ConstraintListener
import app.logging.LogManager

class NetworkConnectivityTracker(context: Context, listener: ConstraintListener) : BroadcastStateTracker(context, listener) {
    val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getNetworkState(): NetworkStates {
        return NetworkStates.fromConnectivityManager(connectivityManager)
    }

    override fun createIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun onBroadcastReceived(intent: Intent) {
        // Intents without an action are ignored, as are intents with any other action.
        val action = intent.action ?: return
        if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
            LogManager.getLogger().info(NetworkStates.TAG, "Network broadcast received")

            // The state is read from the manager again, not from the intent extras, so it matches
            // what getNetworkState would return.
            val status = NetworkStates.fromConnectivityManager(connectivityManager)
            notifyState(status)
        }
    }
}
