package sas.sipremcol.co.solscr.utils;

import android.database.sqlite.SQLiteConstraintException;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaArrayOrdenes;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaPedirTablasSipremOff;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;

import timber.log.Timber;

public class InsertadorOrdenes {

    private static String TAG = "InsertadorOrdenes";

    /**
     * Inserta un array de ordenes en la base de datos y cambia los estados de las ordenes
     * @param db clase AppDatabaseManager que cotiene la instancia de la databad sqlite
     * @param datos contiene las tablas con los datos a insertar
     * @throws SQLiteConstraintException Manejar excepcion de insertar datos duplicados en sqlite
     */
    public static void insertar(AppDatabaseManager db, RespuestaArrayOrdenes datos) throws SQLiteConstraintException {
        synchronized (InsertadorOrdenes.class) {
        String[] ordenes = datos.getNumOrden();
        ArrayList<RespuestaPedirTablasSipremOff> orden = datos.getDatos();
        // recorremos todas las ordenes
        for (int i = 0; i < ordenes.length; i++) {
            int yaTenia = db.tengoEsaOrden(ordenes[i]);
            switch (yaTenia) {
                case 2:
                    // la orden ya estaba: solo se cambia su estado a 1
                    db.cambiaEstadoOrden(ordenes[i], 1);
                    break;

                case 3:
                    db.borrarTablasReenviadas();
                    //recorremos las tablas a insertaren la base de datos
                    String[] sentencias;
                    String[] tabla = orden.get(i).getTabla();
                    String[] cadena = orden.get(i).getCadena();
                    for (int l = 0; l < tabla.length; l++) {
                        sentencias = dividirSentencias(cadena[l]);
                        for (String cadenasql : sentencias) {
                            db.ejecutarSQL(cadenasql, null);
                        }
                    }
                    db.cambiaEstadoOrden(ordenes[i], 1);
                    break;
            }
        }
        }
    }

    /**
     * Splits a cadena of statements at each ';' that is outside a quoted value, so a value holding
     * a ';' stays whole in its statement.
     */
    public static String[] dividirSentencias(String cadena) {
        ArrayList<String> sentencias = new ArrayList<>();
        boolean enComillas = false;
        int inicio = 0;
        for (int i = 0; i < cadena.length(); i++) {
            if (cadena.charAt(i) == '\'') {
                enComillas = !enComillas;
            } else if (cadena.charAt(i) == ';' && !enComillas) {
                sentencias.add(cadena.substring(inicio, i));
                inicio = i + 1;
            }
        }
        if (inicio < cadena.length()) sentencias.add(cadena.substring(inicio));
        return sentencias.toArray(new String[0]);
    }

    public static ArrayList<String> desasignar(AppDatabaseManager db, String[]  ords) {
        synchronized (InsertadorOrdenes.class) {
            ArrayList<String> ordenesDesasignadas = new ArrayList<>();
            if (ords != null) {
                //recorremos todas las ordenes por desasignar
                for (String ord : ords) {
                    //solo se desasignan las ordenes con estado 1 en la base de datos local
                    if (db.getEstadoOrden(ord).equals("1")) {
                        db.cambiaEstadoOrden(ord, 6);
                        ordenesDesasignadas.add(ord);
                    }
                }
            }
            return ordenesDesasignadas;
        }
    }

    public static void notificar(String usuario, String empresa, String cadena) {
        Timber.tag(TAG).v("Datos a enviar  usuario: " + usuario + ", empresa: " + empresa + ", cadena: " + cadena);
        WebServiceInstance.getWebService("").confirmarAsignadoYDesasignado("okOrdenes", usuario, empresa, cadena).enqueue(new Callback<Mensaje>() {
            @Override
            public void onResponse(Call<Mensaje> call, Response<Mensaje> response) {
                if (response.isSuccessful()) {
                    Mensaje mensaje = response.body();
                    if (mensaje != null) {
                        Timber.tag(TAG).v("Mensaje de okOrdenes: %s", mensaje.getMensaje());
                    }
                } else {
                    Timber.tag(TAG).v("okOrdenes NO isSuccesful: %s", response.body());
                }
            }

            @Override
            public void onFailure(Call<Mensaje> call, Throwable t) {
                Timber.tag(TAG).v("okOrdenes onFailure: %s", t.getMessage());
            }
        });
    }
}
