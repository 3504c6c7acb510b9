/*
 * Runs as a foreground service that, once created, records GPS fixes and drives four periodic
 * background jobs for the logged-in user. onCreate reads the user, company and IMEI once, requests
 * fused location updates every 30 seconds, builds the GPS warning, posts the ongoing notification
 * and then schedules the timers; onDestroy removes the location request and cancels the timers.
 * Each fix goes to SharedPreferences and to the positions table, and TimerImagenesyDatos later
 * posts that table to the server. The other timers send unsynced logouts, refresh the push token
 * and start notification sync, and exchange order and request states with the server, updating
 * local tables and broadcasting list refreshes.
 */
package sas.sipremcol.co.solscr.infrastructure;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Login;
import sas.sipremcol.co.solscr.data.remote.responses.OnlyMessage;
import sas.sipremcol.co.solscr.data.remote.responses.Respuesta;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaArrayOrdenes;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices;
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService;
import sas.sipremcol.co.solscr.infrastructure.intent.SyncNotificationsService;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.InsertadorOrdenes;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManejoExcepciones;
import sas.sipremcol.co.solscr.utils.NetworkUtils;

import timber.log.Timber;

public class MainService extends Service{

    /**
     * Intervals in milliseconds; for example SEIS_MINUTOS is 6 × 60 × 1000 = 360000.
     */
    private static final int CINCO_MINUTOS = 300000;
    private static final int CUATRO_MINUTOS = 240000;
    private static final int MEDIO_MINUTO = 30000;
    private static final int SEIS_MINUTOS = 360000;
    private static final int TRES_MINUTOS = 180000;
    private static final int UNA_HORA = 3600000;
    private static final int UN_MINUTO = 60000;

    //Notificacion para el GPS
    private NotificationManager notificationManager;
    /**
     * Both notify and cancel in onLocationAvailability use this id, so repeated no-signal warnings
     * replace one another instead of stacking. It also differs from the foreground id 345, so the
     * warning never replaces the running notice.
     */
    private static final int COD_NOTI_ACTIVAR_GPS = 264;
    private NotificationCompat.Builder builderNotificationActiveGPS;

    //Posiciones
    private FusedLocationProviderClient clientePosicionamiento;
    /**
     * Created in onCreate whether or not location permission is granted, so onDestroy finds it
     * non-null once onCreate has run.
     */
    private PosicionesCallback posicionesCallback;

    /**
     * One Timer per job. onDestroy dereferences all four without null checks, so it relies on
     * onCreate having created them.
     */
    private Timer syncLogoutTimer, tokenTimer, imagenesDatos, syncOrdenesAndPeticiones;

    /**
     * Set to -999 in onCreate and read only by the log line in onDestroy.
     */
    private int idStartService;
    /**
     * These three are captured once in onCreate and then used for every stored position and order
     * notification. A change of logged-in user is therefore seen only after the service is created
     * again.
     */
    private String usuario;
    private String empresa;
    private String imei;

    /**
     * Android creates services through a public no-argument constructor. Setup belongs in
     * onCreate, where a Context is available.
     */
    public MainService(){}

    @Override
    public void onCreate() {

        super.onCreate();

        idStartService = -999;

        //Iniciamos variables
        usuario = ManagerLogin.getUsuarioLogueado(getApplicationContext());
        empresa = ManagerLogin.getEmpresa(getApplicationContext());
        imei = ManagerLogin.getImei(getApplicationContext());

        /** INICIO DEL CODIGO PARA QUE SYNC LAS POSICIONES **/
        //Iniciamos nuestro cliente de posicionamiento
        clientePosicionamiento = LocationServices.getFusedLocationProviderClient(getApplicationContext());

        //Lanzamos nuestro gps cada 30 seg
        LocationRequest request = new LocationRequest();
        // With both the normal and the fastest interval at 30000 ms, fixes reach this callback no
        // more often than every 30 seconds, even when other apps request faster updates.
        request.setInterval(30000);
        request.setFastestInterval(30000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        posicionesCallback = new PosicionesCallback();

        //Validamos los permisos para el gps
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            // Updates start only when both fine and coarse location are granted. Without them no
            // fixes are stored and no GPS warning appears, but the timers below still run. A null
            // Looper delivers callbacks on this thread's looper, here the main thread, so they
            // arrive after onCreate has set notificationManager.
            clientePosicionamiento.requestLocationUpdates(request, posicionesCallback, null);
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri sonidoGPSNoAccesible = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The warning shares its channel id with the running notification. On Android O and later
        // that channel is created further down, before anything is posted.
        builderNotificationActiveGPS = new NotificationCompat.Builder(this, "sas.sipremcol.co.sol.idchannlenoti");
        // The vibrate array is a delay followed by alternating on and off times in ms: wait 100,
        // vibrate 200, pause 300, vibrate 400, pause 500, vibrate 400. Auto-cancel dismisses the
        // warning when it is tapped.
        builderNotificationActiveGPS.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Posición no disponible")
                .setContentText("El GPS no tiene señal, vaya a una zona abierta")
                .setSound(sonidoGPSNoAccesible)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400})
                .setAutoCancel(true);

        // Tapping the warning opens the system location settings. FLAG_IMMUTABLE is required for
        // PendingIntents from Android 12 on. FLAG_UPDATE_CURRENT reuses an existing PendingIntent
        // with request code 0 and refreshes its extras.
        PendingIntent intentConfiguracionGPS = PendingIntent.getActivity(this, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                PendingIntent.FLAG_UPDATE_CURRENT
                        |
                        PendingIntent.FLAG_IMMUTABLE);
        builderNotificationActiveGPS.setContentIntent(intentConfiguracionGPS);


        /** FIN DEL CODIGO PARA QUE SYNC LAS POSICIONES **/


        /** Agregamos el código que nos ayuda a ejecutar nuestro servicio cuando la
         * App esté cerrada.**/
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this,"sas.sipremcol.co.sol.idchannlenoti");
        mBuilder.setSmallIcon(R.drawable.ic_stat_settings);
        mBuilder.setContentTitle("Siprem Sol se está ejecutando.");
        mBuilder.setSound(defaultSoundUri);
        mBuilder.setContentText("Usuario "+ ManagerLogin.getUsuarioLogueado(this));


        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // only updates its name and description, so repeating this on each onCreate does not
        // duplicate it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel("sas.sipremcol.co.sol.idchannlenoti", "Notificaciones de Siprem Sol", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Notificaciones de Siprem Sol");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // This has to follow the channel creation above, because on API 26 and later
        // startForeground needs a valid channel for its notification.
        startForeground(345, mBuilder.build()); //Para que el servicio se ejecute en segundo plano

        //Agregué para trabajar con una librería de sincronizar los login
        syncLogoutTimer = new Timer();
        // Each Timer owns its own background thread, so these four tasks can overlap with each
        // other; all of them are cancelled in onDestroy.
        syncLogoutTimer.scheduleAtFixedRate(
                new SyncLogout(),
                UN_MINUTO, SEIS_MINUTOS);

        //Agregué para actualizar el token cada SEIS min
        tokenTimer = new Timer();
        // The first run comes after one minute, then one every six minutes at a fixed rate. If a
        // run starts late, the next runs are still timed from the original schedule, so they can
        // come in quick succession to catch up.
        tokenTimer.scheduleAtFixedRate(
                new UpdateTokenAndNotifications(),
                UN_MINUTO, SEIS_MINUTOS);

        //Para enviar imagenes, órdenes ejecutadas y posiciones
        imagenesDatos = new Timer();
        // One-minute delay and period. Fixed-rate catch-up can bunch runs together after a slow
        // position upload, because that upload blocks this timer's thread.
        imagenesDatos.scheduleAtFixedRate(new TimerImagenesyDatos(getApplicationContext()), UN_MINUTO,UN_MINUTO);

        //Se sincronizan las órdenes y las peticiones a cada minuto
        syncOrdenesAndPeticiones = new Timer();
        // schedule uses a fixed delay, so each run starts one minute after the previous run
        // actually started, with no catch-up bursts.
        syncOrdenesAndPeticiones.schedule(new TimerSincronizarOrdenesAndPeticiones(getApplicationContext()), UN_MINUTO, UN_MINUTO);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location updates are removed and the timers are cancelled here.
        if(posicionesCallback != null)
            clientePosicionamiento.removeLocationUpdates(posicionesCallback);
        // Cancelling a Timer stops future runs but lets a task that is already running finish.
        // Retrofit callbacks that were already enqueued can still arrive after destruction.
        syncLogoutTimer.cancel();
        tokenTimer.cancel();
        imagenesDatos.cancel();
        syncOrdenesAndPeticiones.cancel();
        Timber.v("onDestroy id %s",idStartService);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    //Solo el primer arranque (startId 1) se marca para que el sistema vuelva a levantar el servicio
    @SuppressLint("LongLogTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return startId!=1?START_NOT_STICKY:START_STICKY;
    }

    /**Clase interna para imanejar las coordenadas***/
    private class PosicionesCallback extends LocationCallback
    {

        /**
         * Made once with the application context and reused for every fix this callback receives.
         */
        private AppDatabaseManager  appDatabaseManager;
        //Voy al constructor de nuestra clase interna
        PosicionesCallback()
        {
            appDatabaseManager = new AppDatabaseManager(getApplicationContext());
        }

        //Cuando obtenemos un resultado
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // A result can hold several fixes. Each non-null one is stored as its own row, in the
            // order delivered.
            if (locationResult != null)
            {
                for (Location location : locationResult.getLocations())
                {
                    if(location != null) {
                        guardarPosicion(location);
                    }
                }
            }
        }

        @Override
        public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);

            // The warning is raised each time availability is reported false and cancelled as soon
            // as it is reported true.
            if(!locationAvailability.isLocationAvailable())
                notificationManager.notify(COD_NOTI_ACTIVAR_GPS, builderNotificationActiveGPS.build());
            else
                notificationManager.cancel(COD_NOTI_ACTIVAR_GPS);
        }

        /**Método encargado de gardar la posición GPS***/
        private void guardarPosicion(Location location)
        {
            // The fix is stored in two places. Its coordinates overwrite lat and lng in the POS
            // preferences, where apply writes in the background. A new row is also added to the
            // positions table for the upload timer.
            Timber.v("Guardamos una posicion "+location.getLongitude()+","+location.getLatitude());
            //Configuramos los SharedPreferences para guardar las últimas posiciones
            SharedPreferences preferences = getSharedPreferences("POS", MODE_PRIVATE);
            //Guardamos
            preferences.edit()
                    .putString("lat",String.valueOf(location.getLatitude()))
                    .putString("lng",String.valueOf(location.getLongitude()))
                    .apply();

            // The row is stamped with the device clock at save time, not with the fix's own time.
            // Date (yyyy-MM-dd) and time (HH:mm:ss) are passed as separate arguments.
            SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat formatoDeHora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String fecha = formatoDeFecha.format(new Date());
            String hora= formatoDeHora.format(new Date());

            appDatabaseManager.insertarPosiciones(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), fecha, hora, usuario, imei, empresa);

        }
    }

    //Esta clase es para la Libreria de los login
    private class SyncLogout extends TimerTask {

        /**
         * Kept across runs because this task object lives as long as its Timer. The Firebase
         * listener writes it from another thread, hence the AtomicReference.
         */
        private AtomicReference<String> token = new AtomicReference<>("");

        @Override
        public void run() {
            //Instanciamos webService
            SipremWebService webService = WebServiceInstance.getWebService("");
            AppDatabaseManager appDatabaseManager = new AppDatabaseManager(getApplication());

            try {
                // At most one pending logout is sent per run. The query is repeated below to get
                // the record itself.
                if (appDatabaseManager.login().getLastLogoutWithoutSync() != null) {

                    //Obtenemos el Token
                    try {
                        // getToken(false) returns a cached token without forcing a refresh, and it
                        // completes asynchronously. token.get() in the request below therefore
                        // normally holds what an earlier run's fetch stored, or "" if none has
                        // finished yet.
                        FirebaseInstallations.getInstance().getToken(false)
                                .addOnSuccessListener(instanceIdResult -> token.set(instanceIdResult.getToken()))
                                .addOnFailureListener(Throwable::printStackTrace);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //Enviamos nuestro último Login que no se ha sincronizado
                    Login login = appDatabaseManager.login().getLastLogoutWithoutSync();

                    // The call is enqueued, so run returns at once and the reply is handled later
                    // on Retrofit's callback thread.
                    webService.sendLogout("logout",
                            login.getUsuario(),
                            login.getEmpresa(),
                            token.get(),
                            login.getImei(),
                            login.getOSVersion(),
                            login.getAPILevel(),
                            login.getDevice(),
                            login.getModel(),
                            login.getProduct()).enqueue(new Callback<OnlyMessage>() {
                        @Override
                        public void onResponse(@NonNull Call<OnlyMessage> call, @NonNull Response<OnlyMessage> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                Timber.w("Response Mensaje: %s", response.body().getMensaje());
                                // Only the exact message ok_logout sets actualizado to 1 and saves
                                // the record. Any other reply leaves it unchanged.
                                if (response.body().getMensaje().equals("ok_logout")) {
                                    //Cuando nos confirman que se guardo actualizamos nuestro objeto guardado localmente.
                                    login.setActualizado(1);
                                    //Guardamos el objeto.
                                    appDatabaseManager.login().update(login);
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<OnlyMessage> call, @NonNull Throwable t) {
                            t.printStackTrace();
                        }
                    });
                }
            } catch (Exception e) {
                // Catching here keeps run() from throwing. An uncaught exception in a TimerTask
                // ends the Timer thread, and every later run of this job with it.
                e.printStackTrace();
            }
        }
    }//Esta clase es para la Libreria de los login

    //Esta clase es para Actualizar el token y actualizar las notifiacies
    private class UpdateTokenAndNotifications extends TimerTask
    {

        /**
         * Both are replaced at the start of every run. They are fields so the Firebase listener,
         * which runs later, can reach them.
         */
        private SipremWebService sipremWebService;
        private AppDatabaseManager appDatabaseManager;

        @Override
        public void run() {
            sipremWebService = WebServiceInstance.getWebService("");
            appDatabaseManager = new AppDatabaseManager(getApplication());
            try {
                updateToken();
                // The notification sync service is started on every run, whatever the token
                // outcome, because updateToken only launches an asynchronous fetch.
                startService(new Intent(getApplicationContext(), SyncNotificationsService.class));
            } catch (Exception e) {
                // This covers only starting the work. Errors inside the listeners happen later on
                // other threads and are not caught here.
                e.printStackTrace();
            }
        }

        //Método para el update del token
        private void updateToken() {
            // Task listeners added without an executor run on the main thread. Only after the
            // token arrives is updateToken sent with the client's NIF and the new token. A failed
            // fetch just prints its stack trace.
            FirebaseInstallations.getInstance().getToken(false)
                    .addOnSuccessListener(instanceIdResult ->
                            sipremWebService.updateToken("updateToken", appDatabaseManager.clientes().get().getNif(), instanceIdResult.getToken())
                                    .enqueue(new Callback<OnlyMessage>() {
                                        @Override
                                        public void onResponse(@NonNull Call<OnlyMessage> call, @NonNull Response<OnlyMessage> response) {
                                            if (response.isSuccessful() && response.body() != null) {
                                                Timber.w("Token updated, %s", response.body().getMensaje());
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<OnlyMessage> call, @NonNull Throwable t) {
                                            t.printStackTrace();
                                        }
                                    }))
                    .addOnFailureListener(Throwable::printStackTrace);

        }
    }

    @SuppressLint("DefaultLocale")
    private class TimerImagenesyDatos extends TimerTask
    {

        /**
         * Both are set once in the constructor and reused on every run.
         */
        private Context context;
        private AppDatabaseManager appDatabaseManager;
        TimerImagenesyDatos(Context context)
        {
           this.context = context;
           appDatabaseManager = new AppDatabaseManager(context);
        }

        @Override
        public void run()
        {
            // Without a network nothing is counted or sent in this run. Pending work waits for the
            // next minute.
            if(!NetworkUtils.areNetworkAvailable(context))
            {
                return;
            }
            // Images and executed orders are uploaded by their own services. This task only starts
            // a service when its count is above zero.
            int numeroIMagenes = appDatabaseManager.getNumImgNoEnviadas();
            if(numeroIMagenes > 0)
            {
                //Inicio el servicio que se encarga de enviar las imagenes
                lanzarServiceImagenes();
            }

            //Con la cantidad de order
            int cantOrdenesEstado3 = appDatabaseManager.getCantidadOrdenesEstado3();
            if(cantOrdenesEstado3 > 0)
            {
                lanzarServiceEnviarOrdenes();
            }

            // A string that is empty or only whitespace counts as nothing to send. The string is
            // read again inside enviarPosicionesConOkHttp for the actual upload.
            String cadenaPosiciones = appDatabaseManager.getCadenaPosiciones();
            //Si hay datos para enviar, entonces enviams usando OKHTTP directamente
            if (!cadenaPosiciones.trim().isEmpty())
            {
                enviarPosicionesConOkHttp();
            }


        }

        void lanzarServiceImagenes()
        {
            final Intent intent = new Intent(getApplicationContext(),
                    SendImagesIntentService.class);
            intent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES");
            startService(intent);
        }

        void lanzarServiceEnviarOrdenes()
        {
            final Intent intent = new Intent(getApplicationContext(),
                    EnviarOrdenesEjecutadasIntentServices.class);
            intent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES");
            startService(intent);
        }

        //Método para enviar las posiciones usando OkHTTP
        void enviarPosicionesConOkHttp()
        {
            // Only positions up to this id are deleted after the reply, so a fix stored while the
            // request is out stays for the next send.
            Cursor ultima = appDatabaseManager.realizarQuery("SELECT MAX(id) FROM posiciones", null);
            // Example: with rows 1 to 40 stored, ultimaPosicion is 40 and a confirmed upload calls
            // borrarPosiciones(40), while a fix saved as row 41 during the call is kept. If the
            // cursor has no row, the value falls back to 0.
            long ultimaPosicion = ultima.moveToFirst() ? ultima.getLong(0) : 0;
            ultima.close();
            String cadenaPosiciones = appDatabaseManager.getCadenaPosiciones();

            Timber.v("Datos a enviar %s",cadenaPosiciones);

            // Connect and read timeouts of 15 seconds each limit how long the synchronous
            // execute() below can block this timer's thread.
            OkHttpClient client =   new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)//conexiontime out por si tarda
                    .readTimeout(15,TimeUnit.SECONDS)
                    .build();

            // A form-encoded POST: accion names the server operation and datos carries the
            // position string from getCadenaPosiciones.
            FormBody body = new FormBody.Builder()
                    .add("accion","setPositions")
                    .add("datos",cadenaPosiciones)
                    .build();

            Request request = new Request.Builder()
                    .url(Constantes.getBaseUrl() + "webservice_off/OMM_scr.php")
                    .post(body)
                    .build();

            try
            {
                // execute() is synchronous, so the reply is handled here, on the timer thread,
                // before run returns.
                okhttp3.Response respuesta=  client.newCall(request).execute();
                if(respuesta.isSuccessful() && respuesta.body() != null)
                {
                    String mensaje = Objects.requireNonNull(respuesta.body()).string();
                    Timber.v("Respuesta por OkHttp %s",mensaje);

                    // The reply must match this JSON text exactly. Any extra space or field means
                    // no rows are deleted, and the same positions are sent again on the next run.
                    if(mensaje.equals("{\"mensaje\":\"ok_posicion\"}"))
                    {
                        //Depurmaos las tablas.
                        appDatabaseManager.borrarPosiciones(ultimaPosicion);
                    }

                }
            } catch (IOException e)
            {
                // Only IOException is caught here. On a timeout or connection failure the
                // positions stay in the table for the next run.
                e.printStackTrace();
                Timber.v("Error al ejecutar por OkHttp");
            }
        }
    }//-->Fin TimerImagenesyDatos


    private class TimerSincronizarOrdenesAndPeticiones extends TimerTask
    {
        private SipremWebService sipremWebService;
        private Context context;
        private AppDatabaseManager appDatabaseManager;

        TimerSincronizarOrdenesAndPeticiones(Context context)
        {
            // Each sync method fetches its own web service instance with its own tag before
            // sending, replacing this one.
            sipremWebService = WebServiceInstance.getWebService("SyncOrdenesPeticiones");
            this.context=context;
            appDatabaseManager = new AppDatabaseManager(context);
        }

        @Override
        public void run() {
            if (!NetworkUtils.areNetworkAvailable(context))
            {
                Timber.v("No esta conectado a una red");
                return;
            }
            if(NetworkUtils.areNetworkAvailable(context))
            {
                // Both calls only enqueue requests, so run returns quickly and each reply is
                // processed later, apart from this timer.
                sincronizarOrdenes();
                sincronizarPeticionesDeOrdenes();
            }
            else
                Timber.v("Internet caido");
        }

        void sincronizarOrdenes()
        {
            sipremWebService = WebServiceInstance.getWebService("SyncOrdenes");
            SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String fechaHoraactual = formato.format(new Date());
            String datosAEnviar = appDatabaseManager.getNumOrdenesConEstadoEnCadena();
            // The package is stored with its send time before the request goes out, so a record
            // exists even when the call fails.
            appDatabaseManager.insertarPaqueteEnviado(datosAEnviar,fechaHoraactual);

            Timber.v("Datos a enviar: %s", datosAEnviar);

            sipremWebService.enviarOrdenesActuales("misOrdenes",
                    ManagerLogin.getUsuarioLogueado(context),
                    ManagerLogin.getEmpresa(context),
                    datosAEnviar)
                    .enqueue(new Callback<RespuestaArrayOrdenes>() {
                        @Override
                        public void onResponse(@NonNull Call<RespuestaArrayOrdenes> call, @NonNull Response<RespuestaArrayOrdenes> response) {
                            if(response.isSuccessful())
                            {
                                Timber.v("sincronizarOrdenes exitoso");
                                RespuestaArrayOrdenes body = response.body();

                                if (body != null) {
                                    // Database work for the reply runs on a new thread rather than
                                    // on the Retrofit callback thread, and the refresh broadcast
                                    // is sent from there when it finishes.
                                    new Thread(() -> {
                                        // Work is done only when the server sent new orders or
                                        // orders to unassign. An empty reply changes nothing and
                                        // sends no broadcast.
                                        if (body.getNumOrden().length > 0 || body.getDesasignar().length > 0) {
                                            // These stamps use dd/MM/yyyy and HH:mm, unlike the
                                            // position rows. They are computed before the try so
                                            // the catch can log them.
                                            SimpleDateFormat formatoDeFecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                                            SimpleDateFormat formatoDeHora = new SimpleDateFormat("HH:mm", Locale.getDefault());
                                            String fecha = formatoDeFecha.format(new Date());
                                            String hora = formatoDeHora.format(new Date());
                                            try {
                                                // New orders are inserted first. The notification
                                                // text is built from the list that desasignar
                                                // returns, not from the raw server list.
                                                InsertadorOrdenes.insertar(appDatabaseManager, body);
                                                ArrayList<String> desasignadas = InsertadorOrdenes.desasignar(appDatabaseManager, body.getDesasignar());

                                                // The text has the form "new#unassigned". Example:
                                                // numOrden {"101","102"} gives "101,102,", the
                                                // trailing comma is cut to "101,102" and "#" is
                                                // appended. desasignadas {"7"} then gives "7", so
                                                // the text is "101,102#7".
                                                String cadenaOrdenes = "";
                                                for (String numOrden : body.getNumOrden()) {
                                                    cadenaOrdenes += numOrden + ",";
                                                }
                                                cadenaOrdenes = (cadenaOrdenes.isEmpty()) ? cadenaOrdenes : cadenaOrdenes.substring(0, cadenaOrdenes.length() - 1);
                                                cadenaOrdenes += "#";
                                                String cadenaDesasignar = "";

                                                for (String nOrden : desasignadas) {
                                                    cadenaDesasignar += nOrden + ",";
                                                }
                                                cadenaDesasignar = (cadenaDesasignar.isEmpty()) ? cadenaDesasignar : cadenaDesasignar.substring(0, cadenaDesasignar.length() - 1);
                                                String cadenaFinal = cadenaOrdenes + cadenaDesasignar;

                                                // With no new orders and an empty desasignadas the
                                                // text is just "#", and no notification is sent.
                                                // That also happens when the server listed orders to
                                                // unassign but desasignar returned none.
                                                if (!cadenaFinal.equals("#"))
                                                    InsertadorOrdenes.notificar(usuario, empresa, cadenaOrdenes + cadenaDesasignar);

                                                /** En este punto, pues ya se insertaron nuevas ordenes notificar al fragment**/
                                                Intent intent = new Intent(Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES);
                                                // Sent after every successful update, whether or not
                                                // a notification went out, so the order list can
                                                // reload.
                                                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);


                                            } catch (SQLiteConstraintException e) {
                                                //Algún número de orden ya existe en la base de datos local.
                                                //Entonces mandamos este mensaje de error
                                                String mensajeBody = "body.getNumOrden().length: " + body.getNumOrden().length;

                                                // If insertar throws, the unassignment and the
                                                // refresh broadcast are skipped for this reply. The
                                                // error is stored locally with user, company,
                                                // stamps, exception class and message. It is then
                                                // logged to Crashlytics, sent on through
                                                // ManejoExcepciones, and announced by a separate
                                                // local broadcast.
                                                appDatabaseManager.insertarExcepcion(ManagerLogin.getUsuarioLogueado(getApplicationContext()),
                                                        ManagerLogin.getEmpresa(getApplicationContext()),
                                                        fecha,
                                                        hora,
                                                        String.valueOf(e.getClass()),
                                                        e.getMessage(),
                                                        "Error en ejecutarSQL() de DBManager linea 1867, se capturo en ServicePrincipal al insertar",
                                                        mensajeBody);

                                                FirebaseCrashlytics.getInstance().log(e.toString());
                                                ManejoExcepciones.enviarExcepciones(getApplicationContext());
                                                Timber.v("Error en servicio principal");

                                                //Creamos el Intent para ejecutar el broadcast
                                                Intent intent = new Intent("com.ejemplo.dev.contador.manipularimagen.services.extra.ERROR_CAPTURADO_SQLITECONSTRAINT");
                                                //Enviamos el broadcast
                                                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                                            }
                                        }
                                    }).start();
                                }
                            }else
                                Timber.v("sincronizarOrdenes NO exitoso");
                        }

                        @Override
                        public void onFailure(@NonNull Call<RespuestaArrayOrdenes> call, @NonNull Throwable t) {
                            // Only logged. The next run builds and sends the current order states
                            // again.
                            Timber.e("sincronizarOrdenes onFailure -> " + t.getClass() + ": " + t.getMessage());
                        }
                    });
        }


        void sincronizarPeticionesDeOrdenes()
        {
            //Si no hay peticiones de orden, no hay nada que sincronizar.
            if(appDatabaseManager.consultarPeticionesDeOrden().isEmpty())
                return;

            sipremWebService = WebServiceInstance.getWebService("SyncPeticiones");
            String datosAEnviar = appDatabaseManager.getPeticionesConEstadoEnCadena();
            Timber.e("Cadena de peticiones: %s",datosAEnviar);

            sipremWebService.enviarPeticionesOrdenesActuales("misPeticionesOrdenes",
                    ManagerLogin.getUsuarioLogueado(context),
                    ManagerLogin.getEmpresa(context),datosAEnviar).enqueue(new Callback<Respuesta>() {
                @Override
                public void onResponse(@NonNull Call<Respuesta> call, @NonNull Response<Respuesta> response) {

                    if(response.isSuccessful())
                    {
                        //Consultamos el body para obtener la lista de todas las peticiones.
                        Respuesta respuesta = response.body();
                        if(respuesta != null)
                        {
                            // Only a non-empty list updates local states and sends the refresh
                            // broadcast. This update runs directly on the callback thread, unlike
                            // the order sync, which starts a new thread.
                            if(!respuesta.getPeticiones().isEmpty())
                            {
                                //Obtenemos el array de todas las potenciales peticiones
                                ArrayList<PeticionOrden> peticiones = respuesta.getPeticiones();

                                //Actualizamos las orden y las peticiones de las ordenes.
                                appDatabaseManager.actualizarEstadoPeticiones(peticiones);

                                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("PeticionesOrdenesFragment.ACTUALIZAR_LISTA_PETICIONES"));

                            }
                        }
                    }
                }

                // Failures are ignored. The next run sends the current requests again, as long as
                // any exist locally.
                @Override
                public void onFailure(@NonNull Call<Respuesta> call, @NonNull Throwable t){
                }
            });
        }

    }
}
