/*
 * Static network checks that Java code calls without touching the library object. Each method
 * passes the context to one library call and returns its boolean unchanged.
 */
package sas.sipremcol.co.solscr.utils;

import android.content.Context;

/**
 * Network checks of the app; the work is done by the utils library's NetworkUtils.
 */
public class NetworkUtils {

    /**
     * True when the device is on Wi-Fi with internet, or on mobile data while Wi-Fi is off.
     */
    public static boolean areNetworkAvailable(Context context) {
        // The fully qualified name is needed because this class has the same simple name as the
        // library class it calls.
        return sas.sipremcol.co.utils.utils.NetworkUtils.INSTANCE.verifyMobileDataOn(context);
    }

    /**
     * True when the active network declares internet capability.
     */
    public static boolean verifyInternetConnection(Context context) {
        return sas.sipremcol.co.utils.utils.NetworkUtils.INSTANCE.verifyInternetConn(context);
    }
}
