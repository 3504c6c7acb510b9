/*
 * Opens a private SharedPreferences file named pedir_orden, holds the key names used in it, and
 * hands out the store and editors.
 */
package sas.sipremcol.co.solscr.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PedirOrdenPref {

    public static final String NOMBRE_PREF = "pedir_orden";
    public static final String DIRECCION_REFERENCIA = "direccion_referencia";
    public static final String NIC_REFERENCIA = "nic_referencia";
    public static final String NIC = "nic";
    public static final String DIRECCION = "direccion";
    public static final String NUM_MED_MARCA = "num_med_marca";
    private SharedPreferences pref;

    public PedirOrdenPref(Context context) {
        pref = context.getSharedPreferences(NOMBRE_PREF, Context.MODE_PRIVATE);
    }

    public SharedPreferences pref(){
        return  pref;
    }
    /**
     * Each call returns a new Editor; changes persist only after the caller applies or commits it.
     */
    public SharedPreferences.Editor editar(){
        return pref.edit();
    }
}
