/*
 * Requests one permission at a time under a fixed request code, and only when it is not granted.
 */
package sas.sipremcol.co.utils.deprecated.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionsUtils {

    /**
     * Request code the activity gets back in onRequestPermissionsResult.
     */
    const val REQUEST_CODE_PERMISSION = 100

    /**
     * Asks for the permission only while it is not granted; the answer arrives in the activity.
     */
    fun grantPermission(activity: Activity, permission: String) {
        // Uses the same request code, 100, as the bulk request in the app's other
        // PermissionsUtils, so a result handler cannot tell the two apart by code alone.
        if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE_PERMISSION)
        }
    }

}
