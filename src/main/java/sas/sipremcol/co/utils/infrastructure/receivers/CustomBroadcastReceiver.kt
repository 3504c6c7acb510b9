package sas.sipremcol.co.utils.infrastructure.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CustomBroadcastReceiver(private val intentFilter: IntentFilter) : BroadcastReceiver() {

    companion object {
        //Constant values
        const val BROADCAST_INTENT_PROTECTED_FAILURE = "sas.sipremcol.co.common.PROTECTED_FAILURE"
    }

    //Interface to implement, if is necessary to apply a logic on receive
    private var onReceiveImp: OnReceiveImp? = null
    private var onReceiveCallback: ((context: Context?, intent: Intent?) -> Unit)? = null

    //Method to register the broadcast
    fun register(context: Context) {
        // Every registration also listens for the protected-failure action, and this changes the
        // IntentFilter passed in, so a shared filter gains it too.
        intentFilter.addAction(BROADCAST_INTENT_PROTECTED_FAILURE)
        // LocalBroadcastManager delivers only within this app process, and every send() here goes
        // through the same manager.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter)
    }

    //Method to unregister the broadcast
    fun unregister(context: Context) {
        // Must be paired with register() on the same Context lifecycle, or the receiver leaks.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    //Method to send a new broadcast
    fun send(context: Context, action: String) {
        // The intent carries only an action with no extras, so receivers can match on the action
        // alone.
        val intent = Intent()
        intent.action = action
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    //Method to send a new broadcast
    fun send(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    // * @param context The Context in which the receiver is running.
    // * @param intent The Intent being received.
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i("BROADCAST",
            "Action: ${intent?.action}\n" +
                    "Uri: ${intent?.toUri(Intent.URI_INTENT_SCHEME)}\n"
        )

        // Both listeners can be set at once, and the lambda runs before the interface.
        onReceiveCallback?.invoke(context, intent)
        onReceiveImp?.onReceive(context, intent)
    }


    //Interface class, to allow modified the onReceive() method, or save a new value
    interface OnReceiveImp {
        fun onReceive(context: Context?, intent: Intent?)
    }


    /**
     * Setting again replaces the earlier listener, since only one of each kind is kept.
     */
    fun setOnReceiveListener(onReceiveImp: OnReceiveImp) {
        this.onReceiveImp = onReceiveImp
    }

    fun setOnReceiveListener(callback: (context: Context?, intent: Intent?) -> Unit) {
        onReceiveCallback = callback
    }

}
