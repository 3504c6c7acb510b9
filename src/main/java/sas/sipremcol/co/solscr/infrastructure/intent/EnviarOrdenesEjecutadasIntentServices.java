/*
 * Collects every order the local database marks as ready to send and builds each one from its
 * execution date, its key and the rows of many tables. It then posts them as one package to the
 * API with a blocking call on the IntentService worker thread, while running as a foreground
 * service with an upload notification. Local broadcasts frame the run. A start broadcast goes out
 * first. A list refresh follows when the server answers "ok". An end broadcast goes out after the
 * send attempt, including when nothing was sent or the call failed with an IOException. The
 * package JSON, and then the server answer or the failure text, are saved locally through
 * insertarPaqueteEnviado under one shared timestamp. Table rows are turned into SQL SET clauses or
 * value tuples, as strings, for the server to apply.
 */
package sas.sipremcol.co.solscr.infrastructure.intent;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.DatosOrden;
import sas.sipremcol.co.solscr.domain.models.DatosTabla;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.domain.models.PaqueteOrdenesRealizadas;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

import timber.log.Timber;

/***
 * Servicio para envio de ordenes.
 */
public class EnviarOrdenesEjecutadasIntentServices extends IntentService {

    /**
     * Created in onHandleIntent before sendPackageOfOrders runs; that method and its helpers all
     * depend on it being set.
     */
    private AppDatabaseManager appDatabaseManager;
    /**
     * Set at the start of each send; it becomes the package date and the key of every log row
     * saved for that send.
     */
    private String dateSent = "";

    public EnviarOrdenesEjecutadasIntentServices() {
        super("EnviarOrdenesEjecutadasIntentServices");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        //Se verifica que la accion recibida es la del envio de ordenes
        if (intent != null && "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES".equals(intent.getAction())){
            //Enviar intent local para indicar que se ejecutando el servicio de envia ordenes
            Intent localIntent = new Intent(Constantes.ACCION_INICIO_ENVIAR_ORDENES);
            // Listeners hear that the send has started before the notification is set up or any
            // database work begins.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // This channel id must match the channel created below on Android O and later; older
            // versions ignore it.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "sas.sipremcol.co.sol.idchannlenoti");
            // Must be assigned here, before sendPackageOfOrders uses it.
            appDatabaseManager = new AppDatabaseManager(EnviarOrdenesEjecutadasIntentServices.this);
            builder.setSmallIcon(android.R.drawable.stat_sys_upload);
            builder.setContentTitle("Enviando datos");
            builder.setContentText("Procesando ...");

            // Notification channels exist only from API 26 on; creating a channel again with the
            // same id is allowed by the platform.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("sas.sipremcol.co.sol.idchannlenoti",
                        "Notificaciones de Siprem Sol", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Notificaciones de Siprem Sol");
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Moves the service to the foreground with this notification for the rest of the send.
            startForeground(333, builder.build());

            //Se ejecuta el envio
            sendPackageOfOrders();
        }
    }

    /***
     * Se obtienen los datos del paquete que sera enviado y se envian a la API
     */
    private void sendPackageOfOrders() {
        //Se obtiene la fecha para registrar el registro
        dateSent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // dateSent must already be set here, because the package copies it while it is built.
        PaqueteOrdenesRealizadas datosAEnviar = getPaqueteOrdenesRealizadas();

        SipremWebService sipremWebService = WebServiceInstance.getWebService("SendOrdersIntentService");
        Gson gson = new Gson();
        // The JSON text is only saved locally; Retrofit is given the package object itself.
        String datosAEnviarJ = gson.toJson(datosAEnviar);

        // The package is saved locally before sending, even when it holds no orders.
        Timber.tag("EnviarOrdenes").i("Json a enviar: ");
        //Se registra la informacion del paquete al ser enviado
        appDatabaseManager.insertarPaqueteEnviado(datosAEnviarJ, dateSent);


        // When no orders are ready, no request is made, but the end broadcast below still goes
        // out.
        if (!datosAEnviar.getDatos().isEmpty()) {
            Call<Mensaje> mensajeCall = sipremWebService.enviarPaqueteOrdenesRealizadas(datosAEnviar);
            try {

                Timber.tag("EnviarOrdenes").i("Enviar datos pendientes comenzó");
                // Blocks the worker thread until the server answers; a response that is not
                // successful has a null body and is saved as "Mensaje nulo".
                Response<Mensaje> response = mensajeCall.execute();
                Mensaje mensaje = response.body();

                String datosRecibido = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                //Se registra que fue recibido la respues por part del serivdor
                String datosAGuardar = (mensaje != null ? gson.toJson(mensaje) : "Mensaje nulo ") +
                        " - Coddigo " + response.code() + " - recibido a las " + datosRecibido;
                // A second row under the same dateSent stores the answer, the HTTP code and the
                // time it was received, so it pairs with the package row saved earlier.
                appDatabaseManager.insertarPaqueteEnviado( datosAGuardar , dateSent);

                if (mensaje != null) {
                Timber.e("Recibió respuesta %s", mensaje.getMensaje());
                    // Only the exact text "ok" counts as success; any other message leaves the
                    // local order states unchanged.
                    if (mensaje.getMensaje().equals("ok")) {
                        // Every order in the package gets the new state, not only orders the
                        // server confirms one by one.
                        for (DatosOrden orden : datosAEnviar.getDatos()) {
                            String numOrden = orden.getOrden();
                            if (numOrden != null) {
                                appDatabaseManager.cambiaEstadoOrden(numOrden, 5); //Estado finalizada al servidor
                            }
                        }
                        // Listeners are told to reload the order list only after a successful
                        // answer.
                        Intent localIntent = new Intent(Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
                    }
                }
                Timber.tag("EnviarOrdenes").i("Enviar datos pendientes terminó");
            } catch (IOException e) {
                e.printStackTrace();
                Timber.e("Enviar datos pendientes fallo " + e.getClass() + " " + e.getMessage());
                //Se registra que no se pudo conectar con el servicio
                String datosRecibido = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                // The failure text is saved under the same dateSent, so after the package row
                // comes either a response row or this exception row.
                String exception = "Petición falló, exception: " + e.getClass() + ",  mensaje: " + e.getMessage() + ".  Recibido a las " + datosRecibido;
                appDatabaseManager.insertarPaqueteEnviado(exception, dateSent);
            }
        }
        // Reached after an empty package, after any response, or after an IOException.
        Intent localIntent = new Intent(Constantes.ACCION_FIN_ENVIAR_ORDENES);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    /***
     * Metodo para crear el paquete y sera enviado a la API
     * Se consulta los datos de las ordenes y se crea el paquete
     * @return PaqueteOrdenesRealizadas que contiene los datos para enviar al servicio
     */
    private PaqueteOrdenesRealizadas getPaqueteOrdenesRealizadas() {
        String idUsuario = ManagerLogin.getUsuarioLogueado(getApplicationContext());
        String contrata = ManagerLogin.getEmpresa(getApplicationContext());
        // For each order this method runs two lookups of its own, and then getInfoDeOrden runs one
        // query for each table it reads.
        ArrayList<OpenOrdenes> ordenList = appDatabaseManager.getOrdenesListasParaEnviar();
        ArrayList<DatosOrden> paqueteDeOrdenesAEnviar = new ArrayList<>();

        for (OpenOrdenes orden : ordenList) {
            //Obtener la fecha de ejecucion
            Cursor cursor = appDatabaseManager.realizarQuery("SELECT ca_f_ejecucion FROM principal" +
                        " WHERE ca_orden=?", new String[]{orden.getNUM_OS()});
            String fechaDeEjecucion = "";
            // If the order has no row in principal, the execution date stays empty.
            if (cursor.moveToFirst()){
                fechaDeEjecucion = cursor.getString(cursor.getColumnIndex("ca_f_ejecucion"));
            }

            //Obtener la clave si la orden tiene
            String claveOrden = "";
            Cursor cursorClave = appDatabaseManager.realizarQuery("SELECT clave FROM clave_orden WHERE num_orden = ?", new String[]{orden.getNUM_OS()});
            // An order without a key is sent with an empty string as its key.
            if (cursorClave.moveToFirst()){
                claveOrden = cursorClave.getString(cursorClave.getColumnIndex("clave"));
            }

            ArrayList<DatosTabla> datosAEnviar = getInfoDeOrden(orden.getNUM_OS());
            // Each entry holds the order number, lot, execution date, key and the data of its
            // tables.
            paqueteDeOrdenesAEnviar.add(new DatosOrden(orden.getNUM_OS(), orden.getNUM_LOTE(), fechaDeEjecucion, claveOrden, datosAEnviar));
            cursor.close();
            cursorClave.close();
        }

        // dateSent is read here, which is why sendPackageOfOrders sets it before calling this
        // method.
        return new PaqueteOrdenesRealizadas(paqueteDeOrdenesAEnviar, contrata, idUsuario, dateSent);
    }

    /***
     * Este metodo arma, por cada tabla, la sentencia o los valores con los que se actualizan los datos en el servidor.
     * Consultamos la base de datos, obtenemos las tablas y sus datos y los agregamos al paquete que se envia
     * @param numOrden, que sera consultado y sus datos
     * @return ArrayList<DatosTabla> que contienen el nombre de las tablas y la sentencia
     */
    private ArrayList<DatosTabla> getInfoDeOrden(String numOrden) {
        //Fecha a usar
        String fechaActual = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        ArrayList<DatosTabla> arrDatosTabla = new ArrayList<>();
        ArrayList<String> lisTablas = new ArrayList<>();
        // Each entry is a table name and a WHERE clause, joined by a colon.
        lisTablas.add(DBConstantsHelper.TABLE_OPEN_ORDENES + ":NUM_OS = ?");
        lisTablas.add(DBConstantsHelper.TABLE_SERIES + ":orden = ?");

        //Estas tablas tienen estructura diferente a las otras
        for (String tabla: lisTablas){
            // Only the first two parts after the split are used, so a WHERE clause must not
            // contain a colon.
            String[] arr = tabla.split(":");
            String nombre = arr[0];
            String sentenciaSQL = arr[1];
            Cursor cursor = appDatabaseManager.realizarQuery("SELECT * FROM " + nombre + " WHERE " + sentenciaSQL, new String[]{numOrden});
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    String updateDatos = "";
                    // For example, ESTADO2 O'K with NUM_OS 12 and NUM_LOTE 3 gives SET
                    // ESTADO2='O''K' WHERE NUM_OS=12 AND NUM_LOTE = 3. A row whose table matches
                    // neither name is sent with an empty string.
                    if (nombre.equals("open_ordenes")) {
                        updateDatos = "SET " + "ESTADO2"+ "='" +
                                escaparComillas(cursor.getString(cursor.getColumnIndex("ESTADO2"))) + "' " + "WHERE " + "NUM_OS=" +
                                cursor.getInt(cursor.getColumnIndex("NUM_OS")) + " AND " + "NUM_LOTE" + " = " + cursor.getInt(cursor.getColumnIndex("NUM_LOTE"));
                    }
                    // Gives SET actalega='a', orden='o' WHERE id=n, with both text values escaped.
                    if (nombre.equals("series")) {
                        updateDatos = "SET " + "actalega" + "='" +
                                escaparComillas(cursor.getString(cursor.getColumnIndex("actalega"))) + "', " +
                        "orden='" + escaparComillas(cursor.getString(cursor.getColumnIndex("orden"))) + "'"
                                + " " + "WHERE " + "id=" + cursor.getInt(cursor.getColumnIndex("id"));
                    }
                    // One DatosTabla is added per row here, while the second list puts all the
                    // rows of a table into one entry.
                    DatosTabla datosTabla = new DatosTabla(nombre, updateDatos);
                    arrDatosTabla.add(datosTabla);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }

        ArrayList<String> lis = new ArrayList<>();
        lis.add(DBConstantsHelper.TABLE_DATO_MANOOBRA + ":do_orden = ?");
        lis.add(DBConstantsHelper.TABLE_DATO_MATERIAL + ":dm_orden = ?");
        lis.add(DBConstantsHelper.TABLE_DATO_MATERIAL_RET + ":orden = ?");
        lis.add(DBConstantsHelper.TABLE_OPENR_ANOMALIA + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_CONAPANU + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_LECTUAPA + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_NUEVOAPA + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_NUEVOFLUJOPASOS + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_OBSERVA + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_PRECIREL + ":NUM_OS = ? ");
        // Adding LIMIT 1 to the clause makes these tables send at most one row.
        lis.add(DBConstantsHelper.TABLE_OPENR_RESULORD + ":NUM_OS = ? LIMIT 1");
        lis.add(DBConstantsHelper.TABLE_OPENR_SCONSTR + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_TIPOPAGO + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_VISITA + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_OPENR_PASOS + ":NUM_OS = ? ");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL + ":ca_orden = ? LIMIT 1");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_2 + ":ca_orden = ? LIMIT 1");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_CENSO_DATOS + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_CENSO_OTROS_DATOS + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_CONTROL + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_ENCUESTA + ":ca_orden = ? LIMIT 1");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_NORMAL + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_NUEVO_MEDIDOR + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS_ALTA + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS_BAJA + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_SELLOS + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_ALARMAS_SUMINISTROS + ":orden = ?");
        // This table is filtered by today's date instead of the order, so its query binds no
        // arguments and picks up any row dated today.
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_RESPUESTAS_SEGURIDAD + ":fecha = '" + fechaActual + "'");
        lis.add(DBConstantsHelper.TABLE_PERSONA_ATIENDE + ":num_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_MEDANOMALIA + ":numorden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_IRREGULARIDADES + ":numorden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_SELLOS2 + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_3 + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_PRUEBASMEC + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_GPS_TRANSFO + ":num_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_4 + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_DATO_ANOMALIA + ":orden = ?");
        lis.add(DBConstantsHelper.TABLE_DATO_MATER_R_ASOC + ":orden = ?");
        lis.add(DBConstantsHelper.TABLE_DATO_CARACTERIZACION_PREDIO + ":ca_orden = ?");
        lis.add(DBConstantsHelper.TABLE_PRINCIPAL_5 + ":ca_orden = ?");
        for (String tabla : lis) {
            String[] arr = tabla.split(":");
            String nombre = arr[0];
            String sentenciaSQL = arr[1];
            Cursor cursor;
            //Se recorre toda la tabla para obtener las columnas con su respectivo nombre y los valores.
            if (nombre.equals("principal_respuestas_seguridad")) {
                cursor = appDatabaseManager.realizarQuery("SELECT * FROM " + nombre + " WHERE " + sentenciaSQL, null);
            } else if (nombre.equals("alarmas_suministros")) {
                // Only these five columns are sent for this table.
                cursor = appDatabaseManager.realizarQuery("SELECT id, NIC, id_alarma, orden, estado FROM " + nombre + " WHERE " + sentenciaSQL
                ,new String[]{numOrden});
            } else {
                cursor = appDatabaseManager.realizarQuery("SELECT * FROM " + nombre + " WHERE " + sentenciaSQL
                ,new String[]{numOrden});
            }

            // A table with no matching rows adds nothing to the result.
            if ((cursor.moveToFirst())) {
                StringBuilder datos = new StringBuilder();
                for (int i = 0; i < cursor.getCount(); i++) {
                        // Each row becomes a tuple in parentheses, with its values in the cursor's
                        // column order.
                        datos.append("(");
                        for (int j = 0; j < cursor.getColumnCount(); j++) {
                            int tipoDato = cursor.getType(j);
                            String aux = null;
                            // A null value becomes '' only when the reported type is text;
                            // otherwise aux stays null and append writes the word null.
                            if (cursor.getString(j) == null) {
                                if (tipoDato == Cursor.FIELD_TYPE_STRING) {
                                    aux = "''";
                                }
                            } else {
                                // A column named id gets no value, so it also comes out as null,
                                // which keeps the positions aligned with the columns.
                                if (!cursor.getColumnName(j).equals("id")) {
                                    if (tipoDato == Cursor.FIELD_TYPE_INTEGER) {
                                        aux = cursor.getInt(j) + "";
                                    } else if (tipoDato == Cursor.FIELD_TYPE_FLOAT) {
                                        aux = cursor.getDouble(j) + "";
                                    } else if (tipoDato == Cursor.FIELD_TYPE_STRING) {
                                        aux = "'" + escaparComillas(cursor.getString(j)) + "'";
                                    } else{
                                        // Blobs and any other types are also sent as quoted,
                                        // escaped text.
                                        aux = "'" + escaparComillas(cursor.getString(j)) + "'";
                                    }
                                }
                            }
                            datos.append(aux).append(", ");
                        }
                    // Drops the ", " after the last column before closing the tuple; for example,
                    // the columns 7 and 'a' give "(7, 'a'), ".
                    datos = new StringBuilder(datos.substring(0, datos.length() - 2));
                    datos.append("), ");
                    cursor.moveToNext();
                }
                if (datos.length() > 0) {
                    // Drops the final ", ", so two rows come out as "(...), (...)" in a single
                    // entry for the table.
                    datos = new StringBuilder(datos.substring(0, datos.length() - 2));
                    DatosTabla datosTabla = new DatosTabla(nombre, datos.toString());
                    arrDatosTabla.add(datosTabla);
                }
            }
            cursor.close();
        }
        return arrDatosTabla;
    }

    /***
     * Duplica las comillas simples de un valor para incluirlo dentro de un literal SQL.
     * @param valor texto a incluir entre comillas
     * @return el valor con las comillas simples duplicadas, o null si el valor es null
     */
    private static String escaparComillas(String valor) {
        // For example, it's becomes it''s, which SQL reads back as one quote inside a literal.
        return valor == null ? null : valor.replace("'", "''");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
