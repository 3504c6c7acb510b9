/*
 * Runs the full data download that follows a login. On a sync intent it shows a foreground
 * notification and asks the web service for every offline table. Then, on a background thread, it
 * empties the local tables, resets their autoincrement counters and replays the SQL statements the
 * server sent for each table. After the replay it marks the orders, stores order requests, tells
 * the server which orders are held, and chains further calls for previous security answers,
 * pending push notifications and pending forced material movements. Credentials read from the
 * intent are kept in fields and shared by all these callbacks, and progress is reported through
 * local broadcasts: a start action, an error action on failed steps, and a success action sent
 * only after the security answers are stored and the login saved.
 */
package sas.sipremcol.co.solscr.infrastructure.intent;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Articulos;
import sas.sipremcol.co.solscr.data.local.entities.Login;
import sas.sipremcol.co.solscr.data.local.entities.Notification;
import sas.sipremcol.co.solscr.data.local.entities.NotificationForcedTemp;
import sas.sipremcol.co.solscr.data.local.entities.Series;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.data.local.utils.DBTablesHelper;
import sas.sipremcol.co.solscr.data.remote.responses.Albalinea;
import sas.sipremcol.co.solscr.data.remote.responses.OnlyMaterialsResponse;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaPedirTablasSipremOff;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaPrincipalRespuestasSeguridad;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;
import sas.sipremcol.co.solscr.domain.models.PrincipalRespuestasSeguridad;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.InsertadorOrdenes;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;
import sas.sipremcol.co.solscr.utils.ManejoExcepciones;
import sas.sipremcol.co.solscr.utils.MaterialMovementsUtil;

import timber.log.Timber;

/**
 * An IntentService whose onHandleIntent returns as soon as the Retrofit request is queued, so the
 * sync itself continues in callbacks and a separate thread after that method has ended.
 */
public class SyncDatosLoginIntentService extends IntentService {
    private final String TAG = "SyncDatosLoginService";
    /**
     * Date and time taken once when the service is created and written into exception records;
     * they are not refreshed when an error happens later.
     */
    private String fechaHoy;
    private String hora;
    /**
     * Extras from the last handled intent; the callbacks and the stored Login read them after
     * onHandleIntent has already returned.
     */
    private String usuario, empresa,pass;
    private int estado;
    private int estadoLogin;
    /**
     * Both collaborators are built in onCreate, so every method and callback below can use them.
     */
    private AppDatabaseManager appDatabaseManager;
    private SipremWebService sipremWebService;

    /**
     * Passes the name IntentService gives to its worker thread.
     */
    public SyncDatosLoginIntentService() {
        super("SyncDatosLoginIntentService");
        Timber.v("onCreate");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Date and time are formatted with the device locale using the patterns yyyy-MM-dd and
        // HH:mm:ss, the same patterns saveNotificationForcedMovement uses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        fechaHoy = sdf.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        hora = sdf2.format(new Date());
        appDatabaseManager = new AppDatabaseManager(this);
        sipremWebService = WebServiceInstance.getWebService("SyncDatosLoginIntentService");
    }

    /**
     * Work happens only when the intent, its extras and its action are all present and the action
     * is ACCION_RUN_SYNC; any other intent is ignored without a broadcast.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            if (intent.getExtras() != null) {
                if (intent.getAction() != null) {
                    final String action = intent.getAction();
                    // The extras are read before the action is checked; a missing string extra
                    // gives null and a missing int extra gives 0, the Bundle defaults.
                    usuario = intent.getExtras().getString("usuario");
                    empresa = intent.getExtras().getString("empresa");
                    pass = intent.getExtras().getString("pass");
                    estado = intent.getExtras().getInt("estado");
                    estadoLogin = intent.getExtras().getInt("estado_login");
                    if (action.equals(Constantes.ACCION_RUN_SYNC)) {
                        // Tells listeners that the sync has started, before any network work is
                        // queued.
                        Intent intent2 = new Intent(Constantes.ACCION_INICIO_SYNC);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // The builder and the channel below use the same id, so the notification
                        // is posted on that channel.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "sas.sipremcol.co.sol.idchannlenoti")
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setContentTitle("Sincronizando datos")
                                .setContentText("Procesado...");
                        // On Android O and later a notification needs a registered channel, so the
                        // channel is created before startForeground uses the notification.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            String id = "sas.sipremcol.co.sol.idchannlenoti";
                            CharSequence name = "Notificaciones de Siprem Sol";
                            String description = "Notificaciones de Siprem Sol";
                            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
                            channel.setDescription(description);
                            notificationManager.createNotificationChannel(channel);
                        }
                        // Puts the service in the foreground with notification id 113; the
                        // notification is removed by stopForeground after the answers download
                        // succeeds, or in onDestroy.
                        startForeground(113, builder.build());
                        // Only exceptions thrown while building and queueing the call reach this
                        // catch; the insert thread has its own handler for constraint failures.
                        try {
                            pedirTodasTablasSipremOff();
                        } catch (SQLiteConstraintException ce) {
                            reportarLlaveRepetida(ce);
                        }
                    }  // if
                }
            } // if
        } // if
    }

    /**
     * Queues the request for all offline tables of usuario and empresa; the result is handled
     * asynchronously, so the method returns before any table is touched.
     */
    public void pedirTodasTablasSipremOff() throws SQLiteConstraintException {
        Call<RespuestaPedirTablasSipremOff> pedirTablasSipremOffCall
                = sipremWebService.pedirTodasLasTablasSipremOff(usuario, empresa);
        pedirTablasSipremOffCall.enqueue(new Callback<RespuestaPedirTablasSipremOff>() {
            @Override
            public void onResponse(@NonNull final Call<RespuestaPedirTablasSipremOff> call,
                                   @NonNull Response<RespuestaPedirTablasSipremOff> response) {
                // A non-successful response skips all local changes and sends ACCION_ERROR_SYNC
                // from the else branch, leaving the local database as it was.
                if (response.isSuccessful()) {
                    Log.e("SYNC", "Tablas: " + Objects.requireNonNull(response.body()).getTabla().toString() + " \n" +
                            "Cadenas: " + response.body().getCadena().toString());
                    final RespuestaPedirTablasSipremOff respuestaPedirTablasSipremOff = response.body();
                    // Se crea un nuevo hilo de ejecucion para realizar esta operacion
                    // Mientras insertamos todas las tablas que vienen en el JSON
                    new Thread(() -> {
                        // Retrofit on Android delivers onResponse on the main thread, so the
                        // deletes and inserts run on this new thread; the surrounding try sends a
                        // duplicate-key failure to reportarLlaveRepetida.
                        try {
                        Log.v(TAG, "Peticion exitosa, comienza la insercion");
                        // Creamos un array de string que tiene cada elemento como una tabla a insertar
                        // Luego se hace un split por el punto y coma para insertar cada sentencia individual
                        // contenida en el JSON

                        if (respuestaPedirTablasSipremOff != null) {
                            // tablas and sentencias are parallel arrays: entry i of sentencias
                            // holds the statements for table i, so the replay loop needs
                            // sentencias to be at least as long as tablas.
                            final String[] tablas = respuestaPedirTablasSipremOff.getTabla();
                            final String[] sentencias = respuestaPedirTablasSipremOff.getCadena();
                            // Tables emptied in the loop below, after the thirteen single deletes;
                            // their rows are later replaced by the server data.
                            final String[] tablasABorrar = new String[]{
                                    DBConstantsHelper.TABLE_ARTICULOS,
                                    DBConstantsHelper.TABLE_SERIES,
                                    DBConstantsHelper.TABLE_ARTICULOSCLIENTE,
                                    DBConstantsHelper.TABLE_FAMILIAS,
                                    DBConstantsHelper.TABLE_IRREGULARIDADES,
                                    DBConstantsHelper.TABLE_MANO_OBRAS,
                                    DBConstantsHelper.TABLE_MARCAS,
                                    DBConstantsHelper.TABLE_PAQUETESJSON_ENVIADOS,
                                    DBConstantsHelper.TABLE_MENSAJES_SIPREM,
                                    DBConstantsHelper.TABLE_PRINCIPAL_CENSO,
                                    DBConstantsHelper.TABLE_PRINCIPAL_CONTROL_PREGUNTAS,
                                    DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS,
                                    DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS_SEGURIDAD,
                                    DBConstantsHelper.TABLE_TIPO_OS,
                                    DBConstantsHelper.TABLE_MATERIAL_RETIRADO,
                                    DBConstantsHelper.TABLE_CLIENTES,
                                    DBConstantsHelper.TABLE_OPEN_ANOM,
                                    DBConstantsHelper.TABLE_OPEN_APACONEN,
                                    DBConstantsHelper.TABLE_OPEN_APARATOS,
                                    DBConstantsHelper.TABLE_OPEN_CLASES_I,
                                    DBConstantsHelper.TABLE_OPEN_CLASES_R,
                                    DBConstantsHelper.TABLE_OPEN_CODIGOS,
                                    DBConstantsHelper.TABLE_OPEN_CONSUAPA,
                                    DBConstantsHelper.TABLE_OPEN_DATOSUM,
                                    DBConstantsHelper.TABLE_OPEN_DESC_MI,
                                    DBConstantsHelper.TABLE_OPEN_DESC_MR,
                                    DBConstantsHelper.TABLE_OPEN_ESTADOS,
                                    DBConstantsHelper.TABLE_OPEN_ETIQUETA,
                                    DBConstantsHelper.TABLE_OPEN_LOTES,
                                    DBConstantsHelper.TABLE_OPEN_MATER_I,
                                    DBConstantsHelper.TABLE_OPEN_MATER_R,
                                    DBConstantsHelper.TABLE_OPEN_ORDENES,
                                    DBConstantsHelper.TABLE_OPEN_OSACCION,
                                    DBConstantsHelper.TABLE_OPEN_OSACCIONFLUJO,
                                    DBConstantsHelper.TABLE_OPEN_OSFLUJO,
                                    DBConstantsHelper.TABLE_OPEN_PASOS,
                                    DBConstantsHelper.TABLE_OPEN_PASOSFLUJO,
                                    DBConstantsHelper.TABLE_OPEN_PRECIN,
                                    DBConstantsHelper.TABLE_OPEN_RECIBOS,
                                    DBConstantsHelper.TABLE_OPEN_TARIFAS,
                                    DBConstantsHelper.TABLE_OPEN_TIPOS,
                                    DBConstantsHelper.TABLE_OPENR_PASOS,
                                    DBConstantsHelper.TABLE_ALARMAS_SUMINISTROS,
                                    DBConstantsHelper.TABLE_POSIBLES_MATERIALES,
                                    DBConstantsHelper.TABLE_ORDEN_APORTE,
                                    DBConstantsHelper.TABLE_ALARMAS,
                                    DBConstantsHelper.TABLE_POSICION_ORDEN,
                                    DBConstantsHelper.TABLE_CLAVE_ORDEN,
                                    DBConstantsHelper.TABLE_ORDENES,
                                    DBConstantsHelper.TABLE_PERSONA_ATIENDE,
                                    DBConstantsHelper.TABLE_IRREGULARIDADES_TIPO,
                                    DBConstantsHelper.TABLE_PRINCIPAL_IRREGULARIDADES,
                                    DBConstantsHelper.TABLE_PRINCIPAL_MEDANOMALIA,
                                    DBConstantsHelper.TABLE_PRINCIPAL_SELLOS2,
                                    DBConstantsHelper.TABLE_PRINCIPAL_3,
                                    DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS,
                                    DBConstantsHelper.TABLE_PRINCIPAL_PRUEBASMEC,
                                    DBConstantsHelper.TABLE_IMAGENES,
                                    DBConstantsHelper.TABLE_PETICIONES_ORDENES,
                                    DBConstantsHelper.TABLE_PETICIONES_ORDEN_IRREGULARIDAD,
                                    DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS,
                                    DBConstantsHelper.TABLE_NOTIFICACIONES,
                                    DBConstantsHelper.TABLE_TRAFOS,
                                    DBConstantsHelper.TABLE_PRINCIPAL_4,
                                    DBConstantsHelper.TABLE_PRINCIPAL_SELLOS_ORDEN,
                                    DBConstantsHelper.TABLE_USO_ENERGIA,
                                    DBConstantsHelper.TABLE_UBICACION_MEDIDOR,
                                    DBConstantsHelper.TABLE_TENSION_TRAFO,
                                    DBConstantsHelper.TABLE_MATER_R,
                                    DBConstantsHelper.TABLE_ANOMALIA,
                                    DBConstantsHelper.TABLE_SUBANOMALIA,
                                    DBConstantsHelper.TABLE_PRINCIPAL_5
                            };
                            // Any exception in this block, from a single delete or from the loop,
                            // is only logged to Crashlytics and the remaining deletes are skipped,
                            // but the sync goes on with the sequence reset.
                            try {
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_PRINCIPAL_GPS_TRANSFO);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_SUBANOMALIA);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_ANOMALIA);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_MATER_R);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_DATO_ANOMALIA);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_DATO_MANOOBRA);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_DATO_MATERIAL_RET);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_OPEN_MATER_R_ESPECIAL);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_OPEN_MATER_R_DESC_ESPECIAL);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_DATO_MATER_R_ASOC);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_STATE_PREDIO);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_CARACTERIZACION_PREDIO);
                                appDatabaseManager.ejecutarDelete(DBConstantsHelper.TABLE_DATO_CARACTERIZACION_PREDIO);

                                //Borramos tablas parte 1
                                for (String tabla : tablasABorrar) {
                                    // The returned row count is only logged; a table that was
                                    // already empty counts as done.
                                    long registrosBorrados = appDatabaseManager.ejecutarDelete(tabla);
                                    Timber.v("borramos " + tabla + ", registros: " + registrosBorrados);
                                }
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().log(e.toString());
                            }
                            // Atrapamos las excepciones especificas por bajo nivel, en los casos que no existia la
                            // tabla en ese momento
                            //Reseteamos el autoincrement de cada tabla limpiada anteriormente
                            final String[] tablasResetearID = new String[]{
                                    DBConstantsHelper.TABLE_IMAGENES,
                                    DBConstantsHelper.TABLE_SERIES,
                                    DBConstantsHelper.TABLE_ARTICULOSCLIENTE,
                                    DBConstantsHelper.TABLE_FAMILIAS,
                                    DBConstantsHelper.TABLE_MARCAS,
                                    DBConstantsHelper.TABLE_PRINCIPAL_CENSO,
                                    DBConstantsHelper.TABLE_PAQUETESJSON_ENVIADOS,
                                    DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS,
                                    DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS_SEGURIDAD,
                                    DBConstantsHelper.TABLE_TIPO_OS,
                                    DBConstantsHelper.TABLE_MATERIAL_RETIRADO,
                                    DBConstantsHelper.TABLE_CLIENTES,
                                    DBConstantsHelper.TABLE_PETICIONES_ORDENES,
                                    DBConstantsHelper.TABLE_MATER_R
                            };
                            // Resets the SQLITE_SEQUENCE counter of each listed table to 0, so new
                            // AUTOINCREMENT rows start numbering from 1 again after the tables
                            // were emptied above.
                            for (int i = 0; i < tablasResetearID.length; i++) {
                                Cursor cursor = null;
                                try {
                                    // The SELECT runs before the UPDATE; if either statement
                                    // raises SQLiteException, the table is logged as missing and
                                    // the loop carries on with the next name.
                                    cursor = appDatabaseManager.realizarQuery("SELECT DISTINCT * " +
                                            "FROM " + tablasResetearID[i], null);
                                    String reset = "UPDATE SQLITE_SEQUENCE SET seq=0 WHERE " +
                                            " name='" + tablasResetearID[i] + "'";
                                    appDatabaseManager.ejecutarSQL(reset, null);
                                    Log.v(TAG, "reseteamos el autoicrement de " + tablasResetearID[i]);
                                } catch (SQLiteException sqLiteException) {
                                    Log.e(TAG, "no existe la tabla " + tablasResetearID[i] + " mensaje: " + sqLiteException.getMessage());
                                } finally {
                                    // The cursor is closed in finally, whether the statements
                                    // succeeded or failed.
                                    if (cursor != null)
                                        cursor.close();
                                }
                            }
                            // Further clearing by the database manager runs after the sequence
                            // reset and before any server statements are replayed.
                            appDatabaseManager.limpiarTodaLaBaseDeDatos();
                            // The stored page, step and flow positions used by ManagerOrden are
                            // set to -1, so no position from the old data survives the reload.
                            ManagerOrden.setPagina(getApplicationContext(), -1);
                            ManagerOrden.setNPason(getApplicationContext(), -1);
                            ManagerOrden.setNPaso(getApplicationContext(), -1);
                            ManagerOrden.setFlujo(getApplicationContext(), -1);
                            for (int i = 0; i < tablas.length; i++) {
                                // For each table i, its statement string is split and the parts
                                // are executed one by one in order; with three tables,
                                // sentencias[0], [1] and [2] are replayed in that order. A
                                // constraint violation stops the whole thread at the catch below.
                                final String sentenciaIteracion = sentencias[i];
                                // Splitteamos por punto y coma para ejecutar las sentencias separadas
                                final String[] arraySentencias = InsertadorOrdenes.dividirSentencias(sentenciaIteracion);
                                for (int j = 0; j < arraySentencias.length; j++) {
                                    appDatabaseManager.ejecutarSQL(arraySentencias[j], null);
                                }
                                Timber.tag(TAG).v("insertamos %s - %s", tablas[i], Arrays.toString(arraySentencias));
                            }
                            // After all inserts, every order is given state 1 through the database
                            // manager.
                            appDatabaseManager.cambiarEstadoATodasLasOrdenes(1);
                            // Order requests are optional in the response; when the list is null
                            // this step is skipped.
                            if (respuestaPedirTablasSipremOff.getPeticionesOrdenes() != null) {
                                for (PeticionOrden peticionOrden : respuestaPedirTablasSipremOff.getPeticionesOrdenes())
                                    appDatabaseManager.insertarPeticionOrden(peticionOrden);
                            }
                            // A "#" is appended to the order numbers; when getNumOrdenesEnCadena
                            // returns an empty string, cadena equals "#" and the server
                            // notification is skipped.
                            String cadena = appDatabaseManager.getNumOrdenesEnCadena() + "#";
                            if (!cadena.equals("#"))
                                InsertadorOrdenes.notificar(usuario, empresa, cadena);
                            // Starts the asynchronous download of previous security answers; the
                            // success broadcast comes from its callback, so the two steps below
                            // run without waiting for it.
                            pedirInsertarRespuestasAnteriores();
                            // Consultar si hay notificaciones push pendientes
                            getPendingNotifications();

                            // A failure while applying forced movements is only logged and does
                            // not turn the sync into an error.
                            try {
                                insertPendingForcedMovement();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Timber.e("No se pudieron insertar las notificaciones forzadas pendientes.");
                            }
                        } else {
                            // Nothing has been deleted at this point; listeners are told the sync
                            // failed.
                            Log.e(TAG, "pedirTablasSipremOff respuesta nula");
                            Intent intent = new Intent(Constantes.ACCION_ERROR_SYNC);
                            LocalBroadcastManager.getInstance(SyncDatosLoginIntentService.this).sendBroadcast(intent);
                        }
                        } catch (SQLiteConstraintException ce) {
                            // A duplicate-key error from the replay or later steps ends the thread
                            // here; statements already executed stay in the database.
                            reportarLlaveRepetida(ce);
                        }
                    }).start();
                } else {
                    // Logs the raw HTTP response of the failed call before sending the error
                    // broadcast.
                    Log.e(TAG, "pedirTablasSipremOff no exitoso, raw -> " + response.raw());
                    Intent intent2 = new Intent(Constantes.ACCION_ERROR_SYNC);
                    LocalBroadcastManager.getInstance(SyncDatosLoginIntentService.this).sendBroadcast(intent2);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RespuestaPedirTablasSipremOff> call, @NonNull Throwable t) {
                // Network or parsing failures end the sync with ACCION_ERROR_SYNC before any local
                // data is deleted.
                Log.e(TAG, "pedirTablasSipremOff onFailure -> " + t.getClass() + ": " + t.getMessage());
                Intent intent2 = new Intent(Constantes.ACCION_ERROR_SYNC);
                LocalBroadcastManager.getInstance(SyncDatosLoginIntentService.this).sendBroadcast(intent2);
            }
        });
    }

    /**
     * A row inserted twice with the same key: stored and sent as an exception, and the login is
     * told the sync failed.
     */
    private void reportarLlaveRepetida(SQLiteConstraintException ce) {
        Log.e(TAG, "SQLiteConstraintException al pedir tablas " + ce.getMessage());
        // The exception row uses fechaHoy and hora from onCreate, so it carries the service start
        // time rather than the moment of the error.
        appDatabaseManager.insertarExcepcion(usuario, empresa,
                fechaHoy, hora, "" + ce.getClass(), ce.getMessage(),
                "En la sincronizacion de datos del login", "se inserta dos veces un registro con " +
                        "la misma llave");
        // After the row is stored, ManejoExcepciones.enviarExcepciones is called to send stored
        // exceptions, then listeners get the error broadcast.
        ManejoExcepciones.enviarExcepciones(this);
        Intent errorIntent = new Intent(Constantes.ACCION_ERROR_SYNC);
        LocalBroadcastManager.getInstance(this).sendBroadcast(errorIntent);
    }

    /**
     * Looks up the client code of the logged-in user by matching clientes.nif to usuario, then
     * asks the server to update pending notifications for that code; the reply is only logged.
     */
    private void getPendingNotifications() {
        final Cursor cursor = appDatabaseManager.realizarQuery(
                "SELECT codcliente FROM clientes WHERE nif = ?",
                new String[]{usuario});
        // "-1" is sent when no client row matches usuario, for example when the replay brought no
        // matching row into clientes.
        String codcliente = "-1";
        if (cursor.moveToFirst()) {
            codcliente = cursor.getString(cursor.getColumnIndex("codcliente"));
        }
        // The cursor is closed before the network call, so it is not held while waiting for the
        // server.
        cursor.close();

        Call<String> call = sipremWebService.requestPendingNotifications("actualizarNotificaciones", codcliente, empresa);
        // The result does not affect the sync outcome; a failure only prints its stack trace.
        call.enqueue(new Callback<String>() { // En hilo paralelo
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Timber.w("Response result: %s", response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Processes the forced-movement records returned by getAllNotInserted. Each one addressed to
     * the current operator is saved as a Notification, its material lines are applied through
     * MaterialMovementsUtil, and then its state is set to 1 and written back.
     */
    private void insertPendingForcedMovement(){
        MaterialMovementsUtil materialMovementsUtil = new MaterialMovementsUtil(getApplicationContext(), appDatabaseManager);
        ArrayList<NotificationForcedTemp> forcedTempList = appDatabaseManager.notificationForcedTemp().getAllNotInserted();
        // A null or empty list leaves nothing to do.
        if (forcedTempList != null && forcedTempList.size() > 0)
            for (NotificationForcedTemp notificationForced : forcedTempList) {
                // The content is turned into a string map. Entries whose "nif" differs from
                // usuario are left unchanged, while a map without "nif" throws
                // NullPointerException, which ends this method and is caught by its caller.
                Map<String, String> contentMap = materialMovementsUtil
                        .convertContentToHashMapForForcedMovement(notificationForced.getContent());
                // verificar que el albarán sea para esté operario
                if (Objects.requireNonNull(contentMap.get("nif")).equals(usuario)) {
                    // The whole map is stored again as a JSON object string; the insert result
                    // only decides which log line is written.
                    JSONObject jsonObject = new JSONObject(contentMap);
                    // Guardar notificación en BD
                    if (saveNotificationForcedMovement(jsonObject.toString()) > 0)
                        Timber.w("Se insertó una notificación perteneciente al albarán %s", contentMap.get("cod_albaran"));
                    else
                        Timber.e("No se pudo insertar la notificación perteneciente al albarán %s", contentMap.get("cod_albaran"));

                    // Gson needs TypeToken types to rebuild the generic lists; series is parsed as
                    // a list of lists of Series, unlike the flat albalineas and materiales lists.
                    Gson gson = new Gson();
                    Type albalineaListType = new TypeToken<ArrayList<Albalinea>>(){}.getType();
                    Type articulosListType = new TypeToken<ArrayList<Articulos>>(){}.getType();
                    Type seriesListType = new TypeToken<ArrayList<ArrayList<Series>>>(){}.getType();
                    OnlyMaterialsResponse onlyMaterialsResponse = new OnlyMaterialsResponse();
                    onlyMaterialsResponse.setAlbalineas(gson.fromJson(contentMap.get("albalineas"), albalineaListType));
                    onlyMaterialsResponse.setMateriales(gson.fromJson(contentMap.get("materiales"), articulosListType));
                    onlyMaterialsResponse.setSeries(gson.fromJson(contentMap.get("series"), seriesListType));
                    // The movement type comes from "tipo_mov" and must parse as an int; a missing
                    // key or a non-numeric value throws before the state is updated.
                    materialMovementsUtil.
                            materialsMovementProcessForForcedMovement(
                                    onlyMaterialsResponse, Integer.parseInt(Objects.requireNonNull(contentMap.get("tipo_mov"))));
                    // The state changes only after the movement has been processed, so a failure
                    // above leaves this entry with its earlier state.
                    notificationForced.setState(1);
                    appDatabaseManager.notificationForcedTemp().update(notificationForced);
                }
            }
    }

    /**
     * Stores content as a new Notification stamped with the current time and date, unlike fechaHoy
     * and hora, which date from onCreate; the caller treats a positive return value as success.
     */
    private long saveNotificationForcedMovement(String content) {
        String hour = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return appDatabaseManager.notification().insert(
                new Notification(1, 1, content, hour, date, 1));
    }

    /**
     * Last step of a successful sync: downloads the principal_respuestas_seguridad table for the
     * user, replaces the local answers, and only then saves the login and reports success.
     */
    private void pedirInsertarRespuestasAnteriores() {
        Log.v(TAG, "pedirRespuestasAnteriores, user: " + usuario + ", empresa: " + empresa);
        final Call<RespuestaPrincipalRespuestasSeguridad> responseRespuestas
                = sipremWebService.pedirTablaRespuestaUsuario("listarTabla", usuario, empresa,"principal_respuestas_seguridad");
        responseRespuestas.enqueue(new Callback<RespuestaPrincipalRespuestasSeguridad>() {
            @Override
            public void onResponse(@NonNull Call<RespuestaPrincipalRespuestasSeguridad> call,
                                   @NonNull Response<RespuestaPrincipalRespuestasSeguridad> response) {
                if (response.isSuccessful()) {
                    Timber.tag(TAG).v("responseRespuestas exitoso");
                    Timber.tag(TAG).v("raw %s", response.raw().toString());
                    final RespuestaPrincipalRespuestasSeguridad respuestaPrincipalRespuestasSeguridad = response.body();
                    // Old answers are removed before the new ones are inserted, so the table holds
                    // only the set the server just returned.
                    appDatabaseManager.borrarRespuestasAnterioresCuestionario();
                    for (PrincipalRespuestasSeguridad principalRespuestasSeguridad :
                            respuestaPrincipalRespuestasSeguridad.getPrincipal_respuestas_seguridad()) {
                        appDatabaseManager.insertarModelo(principalRespuestasSeguridad);
                    }
                    // The login is built from the fields captured in onHandleIntent, so
                    // credentials are stored only after the full download and the answers have
                    // succeeded.
                    Login login = new Login();
                    login.setUsuario(usuario);
                    login.setPass(pass);
                    login.setEmpresa(empresa);
                    login.setEstado(estado);
                    login.setEstadoLogin(estadoLogin);
                    ManagerLogin.insertarLogin(getApplicationContext(), login);

                    // This is the only place that sends ACCION_FIN_EXITOSO_SYNC.
                    Intent intent = new Intent(Constantes.ACCION_FIN_EXITOSO_SYNC);
                    LocalBroadcastManager.getInstance(SyncDatosLoginIntentService.this).sendBroadcast(intent);
                    // Removes the foreground notification once the sync has finished successfully.
                    stopForeground(true);
                } else {
                    // An unsuccessful response sends the error broadcast; the replayed tables are
                    // kept and no login is saved.
                    Log.v(TAG, "responsePreguntas no exitoso");
                    Intent intent2 = new Intent(Constantes.ACCION_ERROR_SYNC);
                    LocalBroadcastManager.getInstance(SyncDatosLoginIntentService.this).sendBroadcast(intent2);
                }
            }
            @Override
            public void onFailure(@NonNull Call<RespuestaPrincipalRespuestasSeguridad> call,
                                  @NonNull Throwable t) {
                // A failed call also leaves the replayed data in place without saving the login.
                Log.v(TAG, "responseRespuestas onFaillure " + t.getClass() + "->" + t.getMessage());
                Intent intent2 = new Intent(Constantes.ACCION_ERROR_SYNC);
                LocalBroadcastManager.getInstance(SyncDatosLoginIntentService.this).sendBroadcast(intent2);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "onDestroy");
        // Takes the service out of the foreground and removes the notification whenever the
        // service is destroyed, whichever path the sync took.
        stopForeground(true);
    }


}
