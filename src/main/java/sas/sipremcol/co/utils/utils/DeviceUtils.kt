/*
 * Returns an identifier for the device, choosing its source by Android version and granted
 * permission, with a fixed fallback string.
 */
package sas.sipremcol.co.utils.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat

object DeviceUtils {

    private const val INVALID_IMEI = "INVALID_IMEI"

    /**
     * From Android 9 apps cannot read the IMEI, so the ANDROID_ID stands in for it; below that the
     * IMEI is read when READ_PHONE_STATE is granted, else INVALID_IMEI is returned.
     */
    @SuppressLint("HardwareIds")
    fun getIMEI(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        // Below Android 9, the result is INVALID_IMEI when the permission is missing or the read
        // fails or gives null, so this branch never returns null.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                @Suppress("DEPRECATION")
                telephonyManager.deviceId?.let { return it }
            } catch (e: Exception) {
                // Any exception is printed and falls through to the fallback rather than reaching
                // the caller.
                e.printStackTrace()
            }
        }
        return INVALID_IMEI
    }
}
