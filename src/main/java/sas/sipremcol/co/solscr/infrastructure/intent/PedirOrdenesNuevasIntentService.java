/*
 * Asks the remote web service for new orders and applies the reply to the local database while
 * running as a foreground service. It only does this for intents whose action matches a fixed
 * string. The request carries the logged-in user, the company and the order numbers already stored
 * locally. The reply inserts new orders and processes unassignments, then sends a summary string
 * through InsertadorOrdenes.notificar and a local broadcast so order lists refresh. onCreate
 * captures date, time, user and company once per service instance. pedirOrdeneNueva creates
 * appDatabaseManager, which the exception handler in onHandleIntent then reuses.
 */
package sas.sipremcol.co.solscr.infrastructure.intent;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaArrayOrdenes;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.InsertadorOrdenes;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManejoExcepciones;

public class PedirOrdenesNuevasIntentService extends IntentService {

    /**
     * Set once in onCreate, so every intent handled by the same instance logs and notifies with
     * the same date, time, user and company, even if the queue runs for a while.
     */
    private String fechaHoy, hora, usuario, empresa;
    /**
     * Assigned at the start of pedirOrdeneNueva, before any database work, so it is already set
     * when the SQLiteConstraintException handler in onHandleIntent uses it.
     */
    private AppDatabaseManager appDatabaseManager;
    private final String TAG = "pedirOrdenesNuevas";

    public PedirOrdenesNuevasIntentService() {
        // The name labels the IntentService worker thread that runs onHandleIntent for each queued
        // intent, one at a time.
        super("PedirOrdenesNuevasIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.v(TAG, "onCreate");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        fechaHoy = sdf.format(new Date());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        hora = simpleDateFormat.format(new Date());

        usuario = ManagerLogin.getUsuarioLogueado(getApplicationContext());
        empresa = ManagerLogin.getEmpresa(getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
                    final String action = intent.getAction();
                    // requireNonNull throws NullPointerException when the intent carries no
                    // extras, so every caller must attach an extras bundle even if "orden" is
                    // absent.
                    String orden = Objects.requireNonNull(intent.getExtras()).getString("orden");
                    Log.v(TAG, "orden: " + orden);
                    // A null action throws NullPointerException; any other non-matching action is
                    // ignored without logging.
                    if (Objects.requireNonNull(action).equals("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ORDENES")) {
                        // Only SQLiteConstraintException thrown in pedirOrdeneNueva, including the
                        // response handling, is caught here.
                        try {
                            pedirOrdeneNueva(orden);

                        } catch (SQLiteConstraintException sqlite) {
                            //Se registra el error en firebase crash
                            FirebaseCrashlytics.getInstance().log(sqlite.toString());

                            //Se registra el error en la tabla de excepciones
                            appDatabaseManager.insertarExcepcion(
                                    ManagerLogin.getUsuarioLogueado(PedirOrdenesNuevasIntentService.this),
                                    ManagerLogin.getEmpresa(PedirOrdenesNuevasIntentService.this),
                                    fechaHoy, hora, sqlite.getClass() + "",
                                    sqlite.getMessage(),
                                    "En la sincronizacion de datos al pedir misOrdenes",
                                    "se inserta dos veces un registro con la misma llave");
                            // Called after the row is inserted so the newly recorded exception is
                            // included in what is sent.
                            ManejoExcepciones.enviarExcepciones(PedirOrdenesNuevasIntentService.this);
                        }
                    }
        }
    }

    private void pedirOrdeneNueva(String orden) {
        appDatabaseManager = new AppDatabaseManager(PedirOrdenesNuevasIntentService.this);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The builder uses the same channel id that is registered just below. On API 26 and later
        // the channel must exist before the notification is posted by startForeground.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "sas.sipremcol.co.sol.idchannlenoti")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("Pidiendo ordenes nuevas")
                .setContentText("Procesado...");
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not reset settings the user has changed, so calling this on every intent is
        // harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String NOTIFICATION_CHANNEL_ID = "sas.sipremcol.co.sol.idchannlenoti";
            String channelName = "Notificaciones de Siprem Sol";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(channelName);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Puts the service in the foreground with notification id 123 for the duration of the
        // request and database work.
        startForeground(123,builder.build());

        SipremWebService apiService = WebServiceInstance.getWebService("");
        // The comma-joined list of locally stored order numbers is sent as the last request
        // parameter.
        String numOrdenesEnCadena = appDatabaseManager.getNumOrdenesEnCadena();

        Call<RespuestaArrayOrdenes> call = apiService.pedirOrdenesNuevas("misOrdenes", ManagerLogin.getUsuarioLogueado(this), ManagerLogin.getEmpresa(this), numOrdenesEnCadena);

        // The request is executed synchronously below, so the response is handled before
        // stopForeground runs and onHandleIntent finishes.
        Callback<RespuestaArrayOrdenes> callback = new Callback<RespuestaArrayOrdenes>() {
            @Override
            public void onResponse(Call<RespuestaArrayOrdenes> call, final Response<RespuestaArrayOrdenes> response) {
                // A non-2xx reply is only logged; nothing is retried and the database is
                // untouched.
                if (response.isSuccessful()) {
                    Log.v(TAG, "exitoso");
                    Log.v(TAG, "raw -> " + response.raw());
                    final RespuestaArrayOrdenes body = response.body();

                    if (body != null) {
                        // Database writes run on the service worker thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Work happens only when the reply has at least one new order or
                                // one order to unassign; otherwise only the two lengths are logged
                                // and no broadcast is sent.
                                if(body.getNumOrden().length > 0 || body.getDesasignar().length > 0){
                                    // Inserting runs before unassigning. desasignar returns the
                                    // order numbers to report, which form the part after '#'.
                                    InsertadorOrdenes.insertar(appDatabaseManager, body);
                                    ArrayList<String> notificar = InsertadorOrdenes.desasignar(appDatabaseManager, body.getDesasignar());
                                    // Builds "new orders#unassigned orders". For example, numOrden
                                    // ["10","11"] and notificar ["7"] give "10,11#7"; no new
                                    // orders and ["7"] give "#7".
                                    String numOrdenesEnCadenaTempo = "";
                                    for (String ordenTempo : body.getNumOrden()) {
                                        numOrdenesEnCadenaTempo += ordenTempo + ",";
                                    }
                                    // The trailing comma is trimmed only when something was
                                    // appended, which avoids substring(0, -1) on an empty string.
                                    if (!numOrdenesEnCadenaTempo.isEmpty()) {
                                        numOrdenesEnCadenaTempo = numOrdenesEnCadenaTempo.substring(0, numOrdenesEnCadenaTempo.length() - 1);
                                    }
                                    numOrdenesEnCadenaTempo = numOrdenesEnCadenaTempo + "#";

                                    String desasignar = "";
                                    for (String nuevaOrde : notificar) {
                                        desasignar += nuevaOrde + ",";
                                    }
                                    if (!desasignar.isEmpty()) {
                                        desasignar = desasignar.substring(0, desasignar.length() - 1);
                                    }

                                    // A result of just "#" means nothing to report, so notificar
                                    // is skipped. The broadcast below is still sent.
                                    if (!(numOrdenesEnCadenaTempo + desasignar).equals("#")) {
                                        InsertadorOrdenes.notificar(usuario, empresa, numOrdenesEnCadenaTempo + desasignar);
                                    }
                                    // Una vezz actualizada la base de datos se realiza el broadcast de actulizar la lista.
                                    Intent broadcastIntent = new Intent(Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES);
                                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
                                }else{
                                    Log.v(TAG, "body.getNumOrden().length : "+body.getNumOrden().length+", body.getDesasignar().length : "+body.getDesasignar().length);
                                }
                            }
                        }).run();
                    }

                } else {
                    Log.v(TAG, "NO exitoso");
                }
            }

            @Override
            public void onFailure(Call<RespuestaArrayOrdenes> call, Throwable t) {
                Log.v(TAG, "onFailure "+t.getClass() + " -> " + t.getMessage());
            }
        };
        // response stays null when execute throws, so onResponse never runs after onFailure for
        // the same call.
        Response<RespuestaArrayOrdenes> response = null;
        try {
            response = call.execute();
        } catch (IOException | RuntimeException e) {
            // Transport errors and unparsable replies end in onFailure, as they did with enqueue.
            callback.onFailure(call, e);
        }
        if (response != null) callback.onResponse(call, response);
        // Drops the foreground notification after the response is handled.
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "onDestroy");
    }
}
