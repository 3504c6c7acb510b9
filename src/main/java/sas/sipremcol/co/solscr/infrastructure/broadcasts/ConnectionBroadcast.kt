/*
 * Forwards every connectivity broadcast to the listener given at construction as one boolean,
 * worked out by NetworkUtils at the moment the broadcast arrives.
 */
package sas.sipremcol.co.solscr.infrastructure.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import sas.sipremcol.co.solscr.utils.NetworkUtils

/**
 * Receiver for ConnectivityManager.CONNECTIVITY_ACTION; on each change it tells the listener
 * whether a network is available now.
 */
class ConnectionBroadcast(private val listener: ConnectivityReceiverListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context the networks cannot be checked, so the change is dropped and the
        // listener is not called.
        if (context == null) return
        listener.onNetworkConnectionChanged(NetworkUtils.areNetworkAvailable(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
