/*
 * Fetches material notifications addressed to the technician stored in the local clientes table
 * and processes them on the IntentService worker thread. Plain movement notifications are stored
 * as notification rows. Forced movements are applied to local materials and stored inside one
 * transaction, then acknowledged to the server. Each item is first checked for a matching
 * technician code and NIF and skipped if its albaran is already recorded. A stored item raises a
 * system notification and a local broadcast so notification lists refresh. Each item has its own
 * try block, so one failure does not stop the others.
 */
package sas.sipremcol.co.solscr.infrastructure.intent;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Articulos;
import sas.sipremcol.co.solscr.data.local.entities.Notification;
import sas.sipremcol.co.solscr.data.local.entities.Series;
import sas.sipremcol.co.solscr.data.remote.responses.Albalinea;
import sas.sipremcol.co.solscr.data.remote.responses.OnlyMaterialsResponse;
import sas.sipremcol.co.solscr.data.remote.responses.SyncNotifications;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.NotificationMaterialMovement;
import sas.sipremcol.co.solscr.domain.models.NotificationMaterialsForcedMovement;
import sas.sipremcol.co.solscr.ui.activities.NotificationsActivity;
import sas.sipremcol.co.solscr.utils.MaterialMovementsUtil;

import timber.log.Timber;

public class SyncNotificationsService extends IntentService {

    /**
     * Both fields are assigned at the start of onHandleIntent and read by every helper below, so
     * the helpers may only run after that assignment.
     */
    private SipremWebService sipremWebService;
    private AppDatabaseManager appDatabaseManager;

    public SyncNotificationsService() {
        super("SyncNotifications");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Fields are reassigned on every intent; the sync runs synchronously on this worker thread.
        sipremWebService = WebServiceInstance.getWebService("");
        appDatabaseManager = new AppDatabaseManager(getApplication());

        syncNotifications();
    }

    /**
     * This method sends a remote request to siprem server that wait for a respond with all
     * notifications iqual to the the current technician.
     * */
    private void syncNotifications(){
        try {
            // Runs synchronously on the worker thread. The technician code and NIF come from the
            // local clientes table and the company from the stored login data.
            Response<SyncNotifications> response = sipremWebService
                    .syncNotifications(
                            "refreshMateriales",
                            String.valueOf(appDatabaseManager.clientes().get().getCodcliente()),
                            appDatabaseManager.clientes().get().getNif(),
                            appDatabaseManager.getDatosLogin().getEmpresa())
                    .execute();
            // A non-2xx reply or an empty body ends the sync silently, with nothing stored and no
            // notification.
            if(response.isSuccessful() && response.body() != null ){
                processNotificationSyncData(response.body());
            }
        } catch (IOException | RuntimeException t) {
            t.printStackTrace();
        }
    }

    /**
     * This method iterates the notification respond and validates what mode apply for each material
     * movement notification type.
     * */
    private void processNotificationSyncData(SyncNotifications syncNotificationsObject){

        // Plain movements are handled before forced ones. Each item is wrapped separately, so an
        // exception in one, including a rolled-back forced movement, only skips that item.
        if(syncNotificationsObject.getMovimiento_notificado().size() > 0){
            for(NotificationMaterialMovement materialMovement : syncNotificationsObject.getMovimiento_notificado()){
                try{
                    validateMaterialMovement(materialMovement);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }

        if(syncNotificationsObject.getMovimiento_forzado().size() > 0){
            for(NotificationMaterialsForcedMovement materialsForcedMovement : syncNotificationsObject.getMovimiento_forzado()){
                try{
                    validateMaterialForcedMovement(materialsForcedMovement);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * This method validates if the object is equal that the info stored in local database, if the
     * conditional is correct then the notification is stored in local database.
     * */
    private void validateMaterialMovement(NotificationMaterialMovement currentNotification){
        // The technician code is compared as a string with String.valueOf of the local client
        // code, and the NIF must also match exactly. Items for anyone else are logged and dropped.
        if(String.valueOf(appDatabaseManager.clientes().get().getCodcliente()).equals(currentNotification.getCod_tecnico()) && appDatabaseManager.clientes().get().getNif().equals(currentNotification.getNif())){
            Gson gson = new Gson();
            Intent intent = new Intent(getApplicationContext(), NotificationsActivity.class);
            int requestCode = 102;
            // A row is inserted only when verifyByAlbaran returns false for this albaran; a true
            // result leads to the "omitted" log and nothing else.
            if(!appDatabaseManager.notification().verifyByAlbaran(currentNotification.getCod_albaran())){
                // The full server object is kept as JSON in the row, so later readers can rebuild
                // it with Gson. Plain movements use 0, 0 for the first two arguments, where forced
                // ones use 1, 1.
                Notification notification = new Notification(
                        0,
                        0,
                        gson.toJson(currentNotification),
                        new SimpleDateFormat("HH:mm:SS", Locale.getDefault()).format(new Date()),
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                        1);
                // The insert result is only logged. The system notification and the broadcast
                // below happen even when the insert returns 0 or less.
                if(appDatabaseManager.notification()
                        .insert(notification) > 0){
                    Timber.w("Se insertó una notificación perteneciente al albarán %s",currentNotification.getCod_albaran());
                }else{
                    Timber.e("No se pudo insertar la notificación perteneciente al albarán %s",currentNotification.getCod_albaran());
                }
                // At this point the notification is stored and then we can notify a new notification arrive.
                buildNotification(intent, requestCode);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("sas.sipremcol.co.sol.services.action.UPDATE_NOTIFICATIONS_LIST"));
            }else{
                Timber.w("Se omitió la notificación del albarán %s",currentNotification.getCod_albaran());
            }
        }else{
            Timber.e("La notificación no va dirigida para este técnico");
        }
    }

    private void validateMaterialForcedMovement(NotificationMaterialsForcedMovement currentNotification){
        if(String.valueOf(appDatabaseManager.clientes().get().getCodcliente()).equals(currentNotification.getCod_tecnico()) && appDatabaseManager.clientes().get().getNif().equals(currentNotification.getNif())){
            // Materials movement utility.
            MaterialMovementsUtil materialMovementsUtil = new MaterialMovementsUtil(getApplicationContext(), appDatabaseManager);
            if(!appDatabaseManager.notification().verifyByAlbaran(currentNotification.getCod_albaran()))  {
                Intent intent = new Intent(getApplicationContext(), NotificationsActivity.class);
                Gson gson = new Gson();
                int requestCode = 203;
                // The system notification is posted before the movement is applied, so it is shown
                // even if the transaction below later fails.
                buildNotification(intent, requestCode);

                // The element types are captured with TypeToken because generic list types are
                // erased at runtime and Gson would otherwise not know the target element classes.
                Type listTypeAlbalineas = new TypeToken<ArrayList<Albalinea>>() {}.getType();
                Type listTypeArticulos = new TypeToken<ArrayList<Articulos>>() {}.getType();
                Type listTypeSeries = new TypeToken<ArrayList<Series>>() {}.getType();

                OnlyMaterialsResponse dataObject = new OnlyMaterialsResponse();

                // Each list is round-tripped through JSON to convert the notification's elements
                // into the Albalinea, Articulos and Series types OnlyMaterialsResponse expects. A
                // null list serialises to "null" and comes back as null.
                dataObject.setAlbalineas(gson.fromJson(gson.toJson(currentNotification.getAlbalineas()),listTypeAlbalineas));
                dataObject.setMateriales(gson.fromJson(gson.toJson(currentNotification.getMateriales()),listTypeArticulos));
                dataObject.setSeries(gson.fromJson(gson.toJson(currentNotification.getSeries()),listTypeSeries));

                // tipo_mov is converted via its string form, so a non-numeric value throws
                // NumberFormatException, which is caught in processNotificationSyncData.
                // The movement and its notification row are written in one transaction: if the
                // movement throws, neither is kept and the next sync applies it again.
                SQLiteDatabase database = appDatabaseManager.abrirEnModoEscritura();
                database.beginTransaction();
                try {
                    materialMovementsUtil.materialsMovementProcessForForcedMovement(dataObject, Integer.parseInt(String.valueOf(currentNotification.getTipo_mov())));
                    Notification notification = new Notification(
                            1,
                            1,
                            gson.toJson(currentNotification),
                            new SimpleDateFormat("HH:mm:SS", Locale.getDefault()).format(new Date()),
                            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                            1);
                    if(appDatabaseManager.notification()
                            .insert(notification) > 0){
                        Timber.w("Se insertó una notificación perteneciente al albarán %s",currentNotification.getCod_albaran());
                    }else{
                        Timber.e("No se pudo insertar la notificación perteneciente al albarán %s",currentNotification.getCod_albaran());
                    }
                    // Reached only when the movement and the notification insert both return
                    // without throwing. A failed insert that returns 0 or less still commits the
                    // movement.
                    database.setTransactionSuccessful();
                } finally {
                    // Commits when marked successful, otherwise rolls back. A thrown exception
                    // then leaves this method, so the acknowledgement and broadcast below are
                    // skipped for that item.
                    database.endTransaction();
                }
                // At this point the material added to technician of forced movement is updated and now we will return a
                // correct information message to server for that notification.
                updateAlbaranStatus(currentNotification.getCod_albaran());
                // At this point the notification is stored and then we can notify a new notification arrive.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("sas.sipremcol.co.sol.services.action.UPDATE_NOTIFICATIONS_LIST"));
            }else{
                Timber.w("Se omitió la notificación del albarán forzado %s",currentNotification.getCod_albaran());
            }
        }else{
            Timber.e("La notificación no va dirigida para este técnico");
        }
    }

    /**
     * This method updates the confirmation for forced notification states. The way to complete the
     * process is sending the technician and albaran information who confirm the received forced
     * material.
     * */
    private void updateAlbaranStatus(String noteAlbaran){
        // Unlike the sync request, this acknowledgement is enqueued asynchronously. Its result is
        // only logged and it is not retried here, so a lost acknowledgement is not detected by
        // this code.
        sipremWebService
                .updateNotificationStatusFromServer(
                        "updateEstadoNotificacion",
                        String.valueOf(appDatabaseManager.clientes().get().getCodcliente()),
                        appDatabaseManager.clientes().get().getNif(),
                        appDatabaseManager.getDatosLogin().getEmpresa(),
                        noteAlbaran)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(response.isSuccessful()){
                            Timber.v("Correct ACK send to server for change notifications status");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * This method creates a push notification for a new notification stored in local database.
     * */
    private void buildNotification(Intent intent, int requestCode) {
        // Every call posts with the same id 203, so a newer notification replaces the previous one
        // in the tray whatever requestCode was used.
        int NOTIFY_ID = 203;

        // Same channel id as the foreground notification of the order-fetching service, so both
        // share one user-visible channel.
        String NOTIFICATION_CHANNEL_ID = "sas.sipremcol.co.sol.idchannlenoti";

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_mensaje_noti)
                .setContentTitle("Tiene una nueva notificación de materiales")
                .setContentText("Presione para vér más detalles.")
                .setVibrate(new long[]{100,200,300,400,500,400})
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        // Re-creating an existing channel on API 26 and later keeps the user's changes to it, so
        // this runs on every notification without resetting preferences.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelName = "Notificaciones de Siprem Sol";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(channelName);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // requestCode separates the PendingIntents: 102 for plain movements and 203 for forced
        // ones. FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same code take the
        // new intent's extras, and FLAG_IMMUTABLE is required on Android 12 and later.
        if (intent != null && requestCode > -1) {
            builder.setContentIntent(PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}
