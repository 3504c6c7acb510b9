/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a local effect, chosen
 * by its "accion" value: starting an intent service, posting a system alert, updating a stored
 * order request, or recording a materials movement. onNewToken reports a refreshed token to the
 * web service for the logged-in user. onMessageReceived passes the payload to
 * manageFirebaseMessage, which opens the database helper in the shared db field before any branch
 * uses it. Both materials branches first check that the stored client matches the payload's
 * technician code and NIF. They then replace older notifications for the same albarán, insert a
 * new one and broadcast a list refresh; the forced variant also applies the movement and then
 * sends a status acknowledgement.
 */
package sas.sipremcol.co.solscr.infrastructure.firebase;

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

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Articulos;
import sas.sipremcol.co.solscr.data.local.entities.Notification;
import sas.sipremcol.co.solscr.data.local.entities.NotificationForcedTemp;
import sas.sipremcol.co.solscr.data.local.entities.Series;
import sas.sipremcol.co.solscr.data.remote.responses.Albalinea;
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje;
import sas.sipremcol.co.solscr.data.remote.responses.MensajeTecnico;
import sas.sipremcol.co.solscr.data.remote.responses.OnlyMaterialsResponse;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.infrastructure.intent.AtenderAccionIntentService;
import sas.sipremcol.co.solscr.infrastructure.intent.PedirOrdenesNuevasIntentService;
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService;
import sas.sipremcol.co.solscr.ui.activities.MensajeDetallesActivity;
import sas.sipremcol.co.solscr.ui.activities.NotificationsActivity;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerToken;
import sas.sipremcol.co.solscr.utils.MaterialMovementsUtil;

import timber.log.Timber;

/**
 * db and mNotifyManager are assigned on each incoming message, not when the service is created, so
 * the private helpers below depend on manageFirebaseMessage having run first.
 */
public class FirebaseMessageService extends FirebaseMessagingService {

    /**
     * Read by materialsMovement, materialsMovementForced,
     * saveNotificationForForcedMovementTemporally and updateAlbaranStatus, which must therefore
     * only be reached from manageFirebaseMessage after its assignment.
     */
    private AppDatabaseManager db;
    private NotificationManager mNotifyManager;

    /**
     * Android creates the service through a public no-argument constructor, so this one is needed
     * even though it is empty.
     */
    public FirebaseMessageService() {
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Timber.tag("FirebaseMessageService");
        SipremWebService webService = WebServiceInstance.getWebService("");
        final String usuarioLogueado = ManagerLogin.getUsuarioLogueado(this);
        // A blank or whitespace-only user name counts as logged out: the token is then neither
        // sent to the server nor saved through ManagerToken.
        if (!usuarioLogueado.trim().isEmpty()){
            // "updateToken" names the server operation; both callbacks ignore the outcome, and the
            // token is saved locally right after enqueueing, without waiting for the server's
            // answer.
            Call<Mensaje> call = webService.enviarToken("updateToken", usuarioLogueado, token);
            call.enqueue(new Callback<Mensaje>() {
                @Override
                public void onResponse(Call<Mensaje> call, Response<Mensaje> response) {
                }

                @Override
                public void onFailure(Call<Mensaje> call, Throwable t) {
                }
            });
            ManagerToken.setToken(getApplicationContext(), token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Timber.w("Message received from: %s", remoteMessage.getFrom());
        // Any exception raised while handling the payload stops here and is only printed, so
        // nothing propagates out of the service callback.
        try {
            // getData returns only the data part of the message; a push with no "accion" entry
            // makes the requireNonNull in the switch throw, and the catch below receives that
            // exception.
            Map<String, String> payload = remoteMessage.getData();
            manageFirebaseMessage(payload);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void manageFirebaseMessage(Map<String, String> payload) {
        final String actionOfMessage = payload.get("accion");
        // Today's date in yyyy-MM-dd form; both materials branches use it to check that the
        // technician logged in on the current day.
        final String dateForMovements = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // A fresh database helper is created for every message and kept in the field that the
        // later helper methods read.
        db = new AppDatabaseManager(this.getApplicationContext());

        Timber.w("Action of message: %s", actionOfMessage);
        Timber.w("Data received: %s", payload.toString());

        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A missing "accion" throws a NullPointerException that onMessageReceived catches; an
        // action string that matches no constant in Actions falls through and does nothing.
        switch (Objects.requireNonNull(actionOfMessage)) {
            // LIST_IMAGES, SEND_LOG and SEND_DATABASE all start AtenderAccionIntentService and
            // differ only in the action string that service receives.
            case Actions.LIST_IMAGES:
                Intent intentSendListImages = new Intent(this.getApplicationContext(), AtenderAccionIntentService.class);
                intentSendListImages.setAction("com.ejemplo.autor.contador.manipularimagen.services.extra.ACCION_ENVIAR_LISTA_IMAGENES");
                startService(intentSendListImages);
                break;
            case Actions.SEND_IMAGES:
                Intent intentSendImages = new Intent(this.getApplicationContext(), SendImagesIntentService.class);
                intentSendImages.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES");
                startService(intentSendImages);
                break;
            case Actions.SEND_LOG:
                Intent intentSendLog = new Intent(this.getApplicationContext(), AtenderAccionIntentService.class);
                intentSendLog.setAction("com.ejemplo.autor.contador.manipularimagen.services.extra.ACCION_ENVIAR_LOGS");
                startService(intentSendLog);
                break;
            case Actions.SHOW_MESSAGE:
                try {
                    // "notificacion" holds a JSON object string with id, titulo, subtitulo,
                    // contenido and fecha; a missing field yields a null JsonElement, its getAs
                    // call throws, and the local catch drops the message without showing an alert.
                    String notificationString = payload.get("notificacion");
                    Timber.v("notificacionString %s", notificationString);
                    JsonObject messageJson = new JsonParser().parse(Objects.requireNonNull(notificationString)).getAsJsonObject();
                    JsonElement id = messageJson.get("id");
                    JsonElement titulo = messageJson.get("titulo");
                    JsonElement contenido = messageJson.get("contenido");
                    JsonElement subtitulo = messageJson.get("subtitulo");
                    JsonElement fecha = messageJson.get("fecha");

                    Intent intent = new Intent(this, MensajeDetallesActivity.class);

                    MensajeTecnico mensaje = new MensajeTecnico(id.getAsInt(), titulo.getAsString(), subtitulo.getAsString(), contenido.getAsString(), fecha.getAsString());
                    intent.putExtra("id", mensaje.getId());
                    intent.putExtra("color", mensaje.getColor());
                    intent.putExtra("titulo", mensaje.getTitulo());
                    intent.putExtra("subtitulo", mensaje.getSubtitulo());
                    intent.putExtra("contenido", mensaje.getContenido());
                    intent.putExtra("fecha", mensaje.getFecha());
                    intent.putExtra("insertar", "si");

                    // Request code 101 keeps this PendingIntent apart from the materials one;
                    // notification id 201 is also used by new-order alerts, so either kind
                    // replaces the other if it is still showing.
                    int tag = IntentCodes.INTENT_SHOW_MESSAGE;
                    int id_noti = 201;
                    buildNotification(titulo.getAsString(), subtitulo.getAsString(), intent, tag, id_noti);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case Actions.REQUEST_ORDER:
                String numOrden = payload.get("orden");
                String message = "Nueva orden asignada";
                // A null intent with request code -1 makes buildNotification skip the content
                // intent, so this alert opens nothing when tapped.
                buildNotification(message, numOrden, null, -1, 201);

                String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                // The order fetch service starts only when the user logged in on the current date;
                // otherwise the alert above is the only effect.
                if (ManagerLogin.estaLogueadoHoy(this, fecha)){
                    //ejecutamos el services
                    Timber.v("lanzamos el intentService para pedir ordenes");
                    Intent intent = new Intent(this.getApplicationContext(), PedirOrdenesNuevasIntentService.class);
                    intent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ORDENES");
                    intent.putExtra("orden", numOrden);
                    startService(intent);
                }
                break;
            case Actions.SEND_DATABASE:
                Intent intentInjectDatabase = new Intent(this.getApplicationContext(), AtenderAccionIntentService.class);
                intentInjectDatabase.setAction("com.ejemplo.autor.contador.manipularimagen.services.extra.ACCION_FIN_ENVIAR_BD");
                startService(intentInjectDatabase);
                break;
            case Actions.CHANGE_STATE_REQUEST_ORDER:
                String idServer = payload.get("id_server");
                String estado = payload.get("estado");
                String orden = payload.get("orden");
                String observacion = payload.get("observacion");
                // id_server and estado must be numeric strings; a missing or non-numeric value
                // throws before the broadcast and the alert, and onMessageReceived catches it.
                db.actualizarEstadoPeticion(Integer.parseInt(Objects.requireNonNull(idServer)), Integer.parseInt(Objects.requireNonNull(estado)), orden, observacion);
                // Local broadcast that asks any registered receiver for this action to reload the
                // order request list after the database update.
                Intent intentRequestFragment = new Intent("PeticionesOrdenesFragment.ACTUALIZAR_LISTA_PETICIONES");
                LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(intentRequestFragment);
                buildNotification("Su petición de orden fue atendida", "Orden: "+orden, null, -1, 202);
                break;
            case Actions.MATERIALS_MOVEMENT:
                //TODO: verificar el cliente al que pertenece la notificación
                if (ManagerLogin.estaLogueadoHoy(this.getApplicationContext(), dateForMovements)) {
                    materialsMovement(payload);
                }
                break;
            case Actions.MATERIALS_MOVEMENT_FORCE:
                if (ManagerLogin.estaLogueadoHoy(this.getApplicationContext(), dateForMovements)) {
                    materialsMovementForced(payload);
                }
                else {
                    // When the user has not logged in today, the whole payload is serialized to
                    // JSON and stored temporarily instead of being applied; the branch treats a
                    // positive insert result as success.
                    if (saveNotificationForForcedMovementTemporally(new JSONObject(payload).toString()) > 0) {
                        Timber.w("Se guardo temporalmente la notificación del albaran %s", payload.get("cod_albaran"));
                    }
                    else {
                        Timber.e("No se pudo guardar la notificación perteneciente al albaran %s", payload.get("cod_albaran"));
                    }
                }
                break;
        }

    }

    /**
     * Pairs the serialized payload with the current time (HH:mm:ss) and date (yyyy-MM-dd) as
     * separate strings and returns the insert's result to the caller for logging.
     */
    private long saveNotificationForForcedMovementTemporally(String data) {
        NotificationForcedTemp notificationForcedTemp = new NotificationForcedTemp(
                0,
                data,
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()),
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())
        );
        return db.notificationForcedTemp().insert(notificationForcedTemp);
    }

    private void materialsMovement(Map<String, String> payload) {
        //verificar el técnico al que pertenece el albarán
        boolean validateTech = String.valueOf(db.clientes().get().getCodcliente()).equals(payload.get("cod_tecnico")) && db.clientes().get().getNif().equals(payload.get("nif"));
        if (validateTech) {
            MaterialMovementsUtil materialMovementsUtil = new MaterialMovementsUtil(getApplicationContext(), db);
            ArrayList<Notification> notifications = db.notification().getAll();
            try {
                // Each stored notification's content is parsed back into a map, and rows with the
                // same cod_albaran are deleted, so a repeated push for one albarán replaces
                // earlier rows rather than adding to them.
                for (Notification notification: notifications) {
                    Map<String, String> data = materialMovementsUtil.convertContentToHashMapOnlyInfo(notification.getContent());
                    if (Objects.requireNonNull(data.get("cod_albaran")).equals(payload.get("cod_albaran"))) {
                        db.notification().delete(notification);
                        Timber.w("Se elimino la notificación del albarán %s", payload.get("cod_albaran"));
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // The new row stores the whole payload as JSON together with the time and date it
            // arrived.
            Notification notification = new Notification(
                    0,
                    0,
                    new JSONObject(payload).toString(),
                    new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                    1
            );

            if (db.notification().insert(notification) > 0) {
                Timber.w("Se insertó una notificación perteneciente al albarán %s", payload.get("cod_albaran"));
            }
            else {
                Timber.e("No se pudo insertar la notificación perteneciente al albarán %s", payload.get("cod_albaran"));
            }

            String title = "Tiene una nueva notificación de materiales";
            String message = "Presione para vér más detalles.";
            // Tapping the alert opens NotificationsActivity with request code 102; alert id 203 is
            // also used by the forced branch, so either one replaces the other.
            Intent intent = new Intent(getApplicationContext(), NotificationsActivity.class);
            buildNotification(title, message, intent, IntentCodes.INTENT_SHOW_MATERIALS_MOVEMENT, 203);

            // Sent after the insert so an open notifications list reloads with the new row.
            Intent intentUpdateLst = new Intent("sas.sipremcol.co.sol.services.action.UPDATE_NOTIFICATIONS_LIST");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentUpdateLst);
        }
        else {
            Timber.e("La notificacion no pertenece al técnico");
        }
    }

    /**
     * Uses the same technician check as materialsMovement, but posts the alert before any database
     * work, so it appears even when applying the movement later throws. The list of stored
     * notifications is read before the alert and the deletions. The payload's albalineas,
     * materiales and series fields are JSON strings that Gson turns into lists for
     * MaterialMovementsUtil.
     */
    private void materialsMovementForced(Map<String, String> payload) {
        //verificar el técnico al que pertenece el albarán
        boolean validateTech = String.valueOf(db.clientes().get().getCodcliente()).equals(payload.get("cod_tecnico")) && db.clientes().get().getNif().equals(payload.get("nif"));
        if (!validateTech) {
            Timber.e("La notificacion no pertenece al técnico");
            return;
        }
        //lanzar notificación para abrir la pantalla de NotificationActivity
        Intent intent = new Intent(getApplicationContext(), NotificationsActivity.class);
        String title = "Tiene una nueva notificación de materiales";
        String message = "Presione para vér más detalles.";

        MaterialMovementsUtil materialMovementsUtil = new MaterialMovementsUtil(getApplicationContext(), db);
        ArrayList<Notification> notifications = db.notification().getAll();

        // Request code 203 is passed here rather than IntentCodes.INTENT_SHOW_MATERIALS_MOVEMENT
        // (102), so this PendingIntent is kept apart from the one built by materialsMovement.
        buildNotification(title, message, intent, 203, 203);

        //eliminamos las notificaciones con el mismo albarán de la base de datos (si es que existe)
        try {
            for (Notification notification: notifications) {
                Map<String, String> data = materialMovementsUtil.convertContentToHashMapOnlyInfo(notification.getContent());
                if (Objects.requireNonNull(data.get("cod_albaran")).equals(payload.get("cod_albaran"))) {
                    db.notification().delete(notification);
                    Timber.w("Se elimino la notificación del albarán %s", payload.get("cod_albaran"));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        //insertamos la nueva notificación a la base de datos
        Notification notification = new Notification(
                1,
                1,
                new JSONObject(payload).toString(),
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()),
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                1
        );

        // The notification row and the movement are written in one transaction: if the movement
        // throws, neither is kept, so the notifications sync does not skip the albarán.
        SQLiteDatabase database = db.abrirEnModoEscritura();
        database.beginTransaction();
        try {
            if (db.notification().insert(notification) > 0) {
                Timber.w("Se insertó una notificación perteneciente al albarán %s", payload.get("cod_albaran"));
            }
            else {
                Timber.e("No se pudo insertar la notificación perteneciente al albarán %s", payload.get("cod_albaran"));
            }

            Gson gson = new Gson();
            // Anonymous TypeToken subclasses capture the generic list types so Gson builds
            // ArrayLists of the entity classes; a payload key that is absent gives a null string,
            // and fromJson then returns null for that list.
            Type albalineas = new TypeToken<ArrayList<Albalinea>>(){}.getType();
            Type articulos = new TypeToken<ArrayList<Articulos>>(){}.getType();
            Type series = new TypeToken<ArrayList<Series>>(){}.getType();
            OnlyMaterialsResponse onlyMaterialsResponse = new OnlyMaterialsResponse();
            onlyMaterialsResponse.setAlbalineas(gson.fromJson(payload.get("albalineas"), albalineas));
            onlyMaterialsResponse.setMateriales(gson.fromJson(payload.get("materiales"), articulos));
            onlyMaterialsResponse.setSeries(gson.fromJson(payload.get("series"), series));
            // "tipo_mov" must be present and numeric. If it is not, this throws, the notification
            // row is rolled back, and the status ACK below is never sent.
            materialMovementsUtil.materialsMovementProcessForForcedMovement(onlyMaterialsResponse, Integer.parseInt(Objects.requireNonNull(payload.get("tipo_mov"))));
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs on both paths; if setTransactionSuccessful was not reached it
            // discards the changes, and the exception keeps propagating to onMessageReceived.
            database.endTransaction();
        }
        // Reached only after the transaction commits; the acknowledgement is asynchronous, so the
        // list broadcast below goes out without waiting for the server.
        updateAlbaranStatus(payload.get("cod_albaran"));

        Intent intentUpdateLst = new Intent("sas.sipremcol.co.sol.services.action.UPDATE_NOTIFICATIONS_LIST");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentUpdateLst);

    }

    /**
     * Tells the server that the albarán's notification was handled, identifying it by client code,
     * NIF, the company from the stored login data and the albarán code; a success is only logged
     * and a failure only printed, with no retry.
     */
    private void updateAlbaranStatus(String codAlbaran) {
        SipremWebService webService = WebServiceInstance.getWebService("");
        webService.updateNotificationStatusFromServer(
                "updateEstadoNotificacion",
                String.valueOf(db.clientes().get().getCodcliente()),
                db.clientes().get().getNif(),
                db.getDatosLogin().getEmpresa(),
                codAlbaran
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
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
     * Creates the channel on Android O and later before every post, since alerts there need a
     * channel; creating one with an existing ID is allowed and keeps the user's settings. A
     * content intent is attached only when intent is non-null and idRequest is 0 or more.
     * idRequest becomes the PendingIntent request code, and idNotificacion decides which posted
     * alert is replaced.
     */
    private void buildNotification(String title, String message, Intent intent, int idRequest, int idNotificacion) {
        mNotifyManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        final String CHANNEL_ID = "sas.sipremcol.co.sol.idchannlenoti";
        final int IMPORTANCE = android.app.NotificationManager.IMPORTANCE_DEFAULT;

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_mensaje_noti)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400})
                        .setAutoCancel(true) //Si la mandamos en falso tendremos que borrarla en el onDeleted de la notificación desde el sistema
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)); //para agregar el sondido por defecto del sistema

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Notificaciones de Siprem Sol";
            String description = "Notificaciones de Siprem Sol";
            android.app.NotificationChannel notificationChannel = new android.app.NotificationChannel(CHANNEL_ID, name, IMPORTANCE);
            notificationChannel.setDescription(description);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(0);
            notificationChannel.enableLights(true);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        if (intent != null && idRequest > -1) {
            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                    this,
                    idRequest,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            mBuilder.setContentIntent(resultPendingIntent);
        }

        // Posting with an id already on screen replaces that alert instead of adding a second one.
        mNotifyManager.notify(idNotificacion, mBuilder.build());
    }

    /**
     * Request codes for the activity PendingIntents, kept distinct so the two tap targets do not
     * overwrite each other's extras.
     */
    private interface IntentCodes {
        int INTENT_SHOW_MESSAGE = 101;
        int INTENT_SHOW_MATERIALS_MOVEMENT = 102;
    }

    /**
     * Values the server sends in the "accion" field; the switch in manageFirebaseMessage compares
     * them exactly, including case.
     */
    private interface Actions {
        String LIST_IMAGES = "ListaImagenes";
        String SEND_IMAGES = "EnviarImagenes";
        String SEND_LOG = "EnvioLog";
        String SHOW_MESSAGE = "mostrar_mensaje";
        String REQUEST_ORDER = "pedir_orden";
        String SEND_DATABASE = "EnvioBD";
        String MATERIALS_MOVEMENT = "movimiento_materiales";
        String MATERIALS_MOVEMENT_FORCE = "movimiento_materiales_cerrado";
        String CHANGE_STATE_REQUEST_ORDER = "CambioEstadoPeticionOrden";
    }
}
