/*
 * Checks six runtime permissions (camera, external storage read and write, fine and coarse
 * location, phone state) and can ask the user for the missing ones in a single request.
 */
package sas.sipremcol.co.solscr.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {

    /**
     * Returns true only when all six are granted. The value reflects the state at call time,
     * because requestPermissions only starts the request and the answer arrives later in the
     * activity's permission callback with requestCode. With quierePedirLosPermisos false nothing
     * is requested, which gives a plain check.
     */
    public static boolean estanLosPermisosConsedidos (
            Activity activity, int requestCode, boolean quierePedirLosPermisos) {
        boolean estanCedidosLosPermisos = true;
        final List<String> permisosSinConsentimiento = new ArrayList<>();

        final boolean permisoCameraNoConcedido = (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED);
        final boolean permisoExtStrgWriteNoCedido = (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
        final boolean permisoExtStrgReadNoCedido = (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
        final boolean permisoAccesFineLocNoCedido = (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED);
        final boolean permisoAccesCoarseLocNoCedido = (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED);
        final boolean permisoReadPhoneStateNoCedido = (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED);

        // The flag and the list stay in step: the flag ends false exactly when the list is not
        // empty.
        if (permisoCameraNoConcedido) { // Si no tengo el permiso lo pido
            permisosSinConsentimiento.add(Manifest.permission.CAMERA);
            estanCedidosLosPermisos = false;
        }

        if (permisoExtStrgWriteNoCedido) {
            permisosSinConsentimiento.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            estanCedidosLosPermisos = false;
        }

        if (permisoExtStrgReadNoCedido) {
            permisosSinConsentimiento.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            estanCedidosLosPermisos = false;
        }

        if (permisoAccesFineLocNoCedido) {
            permisosSinConsentimiento.add(Manifest.permission.ACCESS_FINE_LOCATION);
            estanCedidosLosPermisos = false;
        }

        if (permisoAccesCoarseLocNoCedido) {
            permisosSinConsentimiento.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            estanCedidosLosPermisos = false;
        }

        if (permisoReadPhoneStateNoCedido) {
            permisosSinConsentimiento.add(Manifest.permission.READ_PHONE_STATE);
            estanCedidosLosPermisos = false;
        }

        // Skipped when nothing is missing, so a fully granted state shows no permission dialog.
        if (!permisosSinConsentimiento.isEmpty() && quierePedirLosPermisos) {
            ActivityCompat.requestPermissions(activity,
                    permisosSinConsentimiento.toArray(new String[permisosSinConsentimiento.size()]),
                    requestCode);
        }

        return estanCedidosLosPermisos;
    }

}
