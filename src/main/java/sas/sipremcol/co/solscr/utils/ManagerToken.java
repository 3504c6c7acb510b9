/*
 * Stores and reads one token string in the private SharedPreferences file "token_firebase",
 * reopening the file on every call.
 */
package sas.sipremcol.co.solscr.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Maneja los tokens de registro en el servicio FCM
 * para el envio de notificaciones del sistema
 */
public class ManagerToken{

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private static void inicializarPreferenciasFlujo(Context context){
        String NOMBRE_PREFERENCES = "token_firebase";
        preferences = context.getSharedPreferences(NOMBRE_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Commit writes synchronously, so getToken sees the new value right after this returns; an
     * unset token reads as an empty string.
     */
    public static void setToken(Context context, String token){
        inicializarPreferenciasFlujo(context);
        editor = preferences.edit();
        editor.putString("token", token);
        editor.commit();
    }

    public static String getToken(Context context){
        inicializarPreferenciasFlujo(context);
        return preferences.getString("token", "");
    }


}
