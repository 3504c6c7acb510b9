/*
 * Requests, in one runtime request, only those dangerous permissions that are both listed in the
 * app's manifest and not granted yet. The manifest list is read from the PackageManager first, and
 * the fixed permission list is then filtered against it and against the current grant state.
 */
package sas.sipremcol.co.solscr.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pide en tiempo de ejecucion los permisos peligrosos que usa la aplicacion.
 */
public class PermissionsUtils {

    private static final int CODIGO_PERMISOS = 100;

    /**
     * Dangerous permissions the app's code uses: camera, storage, location, phone state, the SMS
     * code of the password reset, Bluetooth printing and the notifications.
     */
    private static final String[] PERMISOS_PELIGROSOS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.POST_NOTIFICATIONS
    };

    /**
     * Asks in one request for those of the permissions above that the manifest declares and that
     * are not granted yet. Nothing is asked when all are granted. The answer arrives in the
     * activity's onRequestPermissionsResult with request code 100.
     */
    public void grantAllPermissions(Activity activity) {
        // Starts empty, so if the package lookup throws, no permission counts as declared and no
        // request is made.
        List<String> declarados = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                // This list view is only searched with contains, never changed.
                declarados = Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        List<String> faltantes = new ArrayList<>();
        for (String permiso : PERMISOS_PELIGROSOS) {
            // Both conditions must hold. For example, if CAMERA is granted, ACCESS_FINE_LOCATION
            // is declared but not granted, and POST_NOTIFICATIONS is not in the manifest, only
            // ACCESS_FINE_LOCATION is requested.
            if (declarados.contains(permiso) && ContextCompat.checkSelfPermission(activity, permiso)
                    != PackageManager.PERMISSION_GRANTED) {
                faltantes.add(permiso);
            }
        }

        if (!faltantes.isEmpty()) {
            // Missing permissions are kept in the fixed list's order. Passing a zero-length array
            // lets toArray allocate an array of the right size.
            ActivityCompat.requestPermissions(activity, faltantes.toArray(new String[0]), CODIGO_PERMISOS);
        }
    }
}
