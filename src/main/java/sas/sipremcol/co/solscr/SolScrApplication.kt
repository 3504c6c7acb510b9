/*
 * Initializes Firebase at process start and registers a receiver for connectivity broadcasts. On
 * each broadcast the local database is checked for unsent images and for orders ready to send, and
 * the matching intent service is started for each kind of pending work. Any exception during that
 * check is logged to Crashlytics and not rethrown, so a failed check leaves the app running.
 */
package sas.sipremcol.co.solscr

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager
import sas.sipremcol.co.solscr.infrastructure.broadcasts.ConnectionBroadcast
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService

class SolScrApplication : Application() {

    override fun onCreate() {
        // Firebase is set up before the superclass call and before the receiver exists, so the
        // Crashlytics logging in the listener always has an initialized app.
        FirebaseApp.initializeApp(this)
        super.onCreate()
        sendDataWhenConnectivityChange()
    }

    private fun sendDataWhenConnectivityChange() {
        val broadCast = ConnectionBroadcast(object : ConnectionBroadcast.ConnectivityReceiverListener {
            override fun onNetworkConnectionChanged(isConnected: Boolean) {
                try {
                    val db = AppDatabaseManager(applicationContext)
                    // The two checks are independent. With 3 unsent images and no ready orders,
                    // only the image service starts.
                    if (db.numImgNoEnviadas > 0)
                        launchSendImagesService(applicationContext)
                    if (db.getOrdenesListasParaEnviar().isNotEmpty())
                        launchSendOrdersService(applicationContext)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log(e.toString())
                }
            }

        })
        // The receiver is registered on the application object, so it lives as long as the process
        // does.
        registerReceiver(broadCast, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }


    private fun launchSendImagesService(context: Context) {
        val send = Intent(context, SendImagesIntentService::class.java)
        // The started service receives this action string on its intent.
        send.action = "sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES"
        context.startService(send)
    }

    private fun launchSendOrdersService(context: Context) {
        val send = Intent(context, EnviarOrdenesEjecutadasIntentServices::class.java)
        send.action = "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES"
        context.startService(send)
    }
}
