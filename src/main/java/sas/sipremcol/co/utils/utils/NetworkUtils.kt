package sas.sipremcol.co.utils.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import sas.sipremcol.co.utils.dialogs.MobileDataAreDisabledDialog
import sas.sipremcol.co.utils.domain.CatchingResult
import java.net.HttpURLConnection
import java.net.URL

/**
 * Centralized object for network connectivity checks: internet status and mobile data detection.
 */
object NetworkUtils {
    private const val TAG = "net"

    /**
     * Verifica si el dispositivo tiene conexión a Internet.
     *
     * @param context Contexto de la aplicación.
     * @return `true` si el dispositivo tiene internet y está conectado; `false` en caso contrario.
     */
    fun verifyInternetConn(context: Context?): Boolean {
        // A null context or a missing ACCESS_NETWORK_STATE permission both report no internet,
        // never an exception.
        if (context == null) return false

        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.i("NetworkUtils", "Permission ACCESS_NETWORK_STATE not are granted or missing")
            return false
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only checks that the active network declares internet capability; the network is not
        // probed, and no active network gives false.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Verifies if the device is on Wi-Fi with internet, or uses cellular while Wi-Fi is off.
     *
     * @param context ContextWrapper of app.
     * @return `true` if is connected to the Internet using Wi-Fi or mobile data.
     */
    fun verifyMobileDataOn(context: Context?): Boolean {
        if (context == null) return false
        val value: Boolean

        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // Both transports are read from the active network only, so a cellular radio that is on
        // but not active counts as absent.
        val hasWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        val hasCellular = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        // Wi-Fi must declare internet capability, while cellular is accepted without that check;
        // cellular alongside Wi-Fi without internet returns false.
        value = if (hasWifi && hasInternet == true) {
            true
        } else !hasWifi && hasCellular

        return value
    }

    /**
     * Verifies if the device is on Wi-Fi with internet, or uses cellular while Wi-Fi is off.
     * Shows [MobileDataAreDisabledDialog] when it is not.
     *
     * @param activity Activity of app.
     * @return `true` if is connected to the Internet using Wi-Fi or mobile data.
     */
    fun verifyMobileDataOnWithDialog(activity: Activity?): Boolean {
        if (activity == null) return false
        // Stays false when permission is denied, so the dialog is shown in that case too.
        var value = false

        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val connectivityManager: ConnectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            val hasWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            val hasCellular = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            value = if (hasWifi && hasInternet == true) {
                true
            } else !hasWifi && hasCellular
        }

        if (!value){
            // The cast throws ClassCastException if the activity is not an AppCompatActivity; only
            // reached when the result is false.
            val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
            MobileDataAreDisabledDialog.show(fragmentManager)
        }

        return value
    }

    /**
     * Verifica si un servidor específico responde con código HTTP 200.
     *
     * @param uri URL a evaluar.
     * @return `true` si responde correctamente; `false` en caso contrario.
     */
    suspend fun verifyServerStatus(uri: String): Boolean {
        // Blocking network I/O with no dispatcher switch, so the caller must run this off the main
        // thread.
        val catchingResult = runCatching {
            val url = URL(uri)
            val connection = url.openConnection() as HttpURLConnection
            connection.apply {
                setRequestProperty("User-Agent", "Android Application:")
                setRequestProperty("Connection", "close")
                // Only the connect timeout is set, 7500 ms; reading the response has no timeout
                // set here.
                connectTimeout = 7500
                connect()
            }
            // Only exactly 200 counts; 204, redirects and errors give false.
            connection.responseCode == 200
        }

        // A non-200 response maps to null and a thrown exception to Failed; both end as false, and
        // only Success(true) returns true.
        val result = catchingResult.fold(
            onSuccess = { if (it) CatchingResult.Success(true) else null },
            onFailure = { it.printStackTrace(); CatchingResult.Failed(it) }
        )

        return result is CatchingResult.Success
    }
}
