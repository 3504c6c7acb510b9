/*
 * Keeps the current work-flow position in the private SharedPreferences file "datos_flujos": order
 * id, step numbers, flow, page and census type. Each getter and setter reopens the preferences
 * through inicializarPreferenciasFlujo and stores them in the shared static fields, and setters
 * commit synchronously, so a value is on disk when the setter returns. Integer getters return -1
 * when the key was never written.
 */
package sas.sipremcol.co.solscr.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ManagerOrden {

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /**
     * Must run before any access, since preferences stays null until the first call.
     */
    private static void inicializarPreferenciasFlujo(Context context){
        String NOMBRE_PREFERENCES = "datos_flujos";
        preferences = context.getSharedPreferences(NOMBRE_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Rejects null or whitespace-only orders with IllegalAccessException before anything is
     * written; the stored value is the untrimmed string.
     */
    public static void setOrden(Context context, String orden) throws Exception {
        if(orden == null){
            throw  new IllegalAccessException("La orden no puede ser nula");
        }
        if(orden.trim().isEmpty()){
            throw  new IllegalAccessException("La orden no puede estar vacia");
        }
        inicializarPreferenciasFlujo(context);
        editor = preferences.edit();
        editor.putString("orden", orden);
        editor.commit();
    }

    public static String getOrden(Context context){
        inicializarPreferenciasFlujo(context);
        return preferences.getString("orden", "");
    }

    public static void setNPaso(Context context, int npaso){
        inicializarPreferenciasFlujo(context);
        editor = preferences.edit();
        editor.putInt("npaso", npaso);
        editor.commit();
    }


    public static int getNPaso(Context context){
        inicializarPreferenciasFlujo(context);
        return preferences.getInt("npaso", -1);
    }

    public static void setFlujo(Context context, int flujo){
        inicializarPreferenciasFlujo(context);
        editor = preferences.edit();
        editor.putInt("flujo", flujo);
        editor.commit();
    }

    public static int getFlujo(Context context){
        inicializarPreferenciasFlujo(context);
        return preferences.getInt("flujo", -1);
    }

    public static void setNPason(Context context, int npason){
        inicializarPreferenciasFlujo(context);
        editor = preferences.edit();
        editor.putInt("npason", npason);
        editor.commit();
    }

    public static int getNPason(Context context){
        inicializarPreferenciasFlujo(context);
        return preferences.getInt("npason", -1);
    }

    public static void setPagina(Context context, int pagina){
        inicializarPreferenciasFlujo(context);
        editor = preferences.edit();
        editor.putInt("pagina", pagina);
        editor.commit();
    }

    public static int getPagina(Context context){
        inicializarPreferenciasFlujo(context);
        return preferences.getInt("pagina", -1);
    }

    /**
     * Stores the census description and its numeric code in one commit so the two keys are written
     * together.
     */
    public static void setTipoCenso(int num_dictado_verificado, String dictadoverificado, Context context){
        inicializarPreferenciasFlujo(context);
        editor = preferences.edit();
        editor.putString("dictadoverificado", dictadoverificado);
        editor.putInt("num_dictadoverificado", num_dictado_verificado);
        editor.commit();
    }

    /**
     * Returns "Dictado" when never set, while getTipoCenso returns 0 in the same case.
     */
    public static String getDescripcionTipoCenso(Context context){
        inicializarPreferenciasFlujo(context);
        return preferences.getString("dictadoverificado","Dictado");
    }

    public static int getTipoCenso(Context context){
        inicializarPreferenciasFlujo(context);
        return preferences.getInt("num_dictadoverificado",0);
    }



}
