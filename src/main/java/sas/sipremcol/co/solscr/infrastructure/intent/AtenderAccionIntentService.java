/*
 * Carries out three actions requested by intent: sending the log file, sending the database file,
 * and sending the stored list of images. On the IntentService worker thread, onHandleIntent stores
 * a web service instance in a field and then picks the action by its exact string. The log and
 * database sends each start their own thread. That thread first reports the send to the API with a
 * blocking enviarInformeError call and then uploads the file through EnviadorArchivos, labelled
 * with the user and a timestamp. The image list is read from the local database and sent with an
 * asynchronous Retrofit call whose callback only logs the outcome.
 */
package sas.sipremcol.co.solscr.infrastructure.intent;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.utils.EnviadorArchivos;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

import timber.log.Timber;

/***
 * Servicio que atiende acciones puntuales enviadas desde la aplicacion: envio de la base de datos,
 * envio del archivo de logs y envio de la lista de imágenes a la API.
 */
public class AtenderAccionIntentService extends IntentService {

    /**
     * Passed as the incidence type and again in two other arguments of the report made before a
     * log upload.
     */
    private final String tipoIncidenciaEnvioLog = "EnvioLog";
    /**
     * Used the same way as the log type, but for database uploads; it is public, unlike the log
     * type.
     */
    public static final String tipoIncidenciaEnvioBD = "EnvioBD";
    /**
     * Reassigned at the start of each onHandleIntent and read later by the upload threads and by
     * enviarListaImagenes.
     */
    private SipremWebService sipremWebService;

    public AtenderAccionIntentService() {
        // The name given to IntentService becomes the name of its worker thread.
        super("AtenderAccionIntentService");
    }

    /**
     * Manejo de los eventos enviados a este servicio
     *
     * @param intent
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        //obtenemos la instancia para el envio a la api
        sipremWebService = WebServiceInstance.getWebService("");
        // A null intent is skipped without doing anything more.
        if (intent != null) {
            final String action = intent.getAction();
            // Only these three exact action strings do anything; any other action falls through
            // the switch with no effect.
            switch (action){
                case "com.ejemplo.autor.contador.manipularimagen.services.extra.ACCION_ENVIAR_LISTA_IMAGENES":
                    enviarListaImagenes();
                    break;
                case "com.ejemplo.autor.contador.manipularimagen.services.extra.ACCION_ENVIAR_LOGS":
                    enviarLogs();
                    break;
                case "com.ejemplo.autor.contador.manipularimagen.services.extra.ACCION_FIN_ENVIAR_BD":
                    enviarBaseDeDatos();
                    break;
            }
        }
    }

    /**
     * Hilo que reporta a la API el envio del log de eventos y luego sube el archivo de logs.
     */
    private void enviarLogs() {
        // The report and the upload run on a separate thread, so onHandleIntent returns without
        // waiting for either of them.
        Thread threadLog = new Thread() {
            @Override
            public void run() {
                String fecha;
                String usuario;
                String contrata;
                Mensaje respuesta = null;
                try {
                    // The timestamp is the date and then hours and minutes, joined by an
                    // underscore and using hyphens instead of colons.
                    fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())
                            + "_" + new SimpleDateFormat("HH-mm", Locale.getDefault()).format(new Date());

                    // The user and company come from the saved login; both are sent in the report,
                    // and the user also goes into the id.
                    usuario = ManagerLogin.getUsuarioLogueado(getApplicationContext());
                    contrata = ManagerLogin.getEmpresa(getApplicationContext());

                    //el id de envio es LOG_usuario_fecha y el log se manda como archivo
                    String CONSTANTEIDPARAENVIARLOG = "LOG";
                    // Builds the id as LOG, underscore, user, underscore, timestamp.
                    StringBuffer stringBufferId = new StringBuffer();
                    stringBufferId.append(CONSTANTEIDPARAENVIARLOG);
                    stringBufferId.append("_");
                    stringBufferId.append(usuario);
                    stringBufferId.append("_");
                    stringBufferId.append(fecha);
                    String idParaEnvioLog = stringBufferId.toString();
                    //enviamos informe de que se va a enviar log
                    respuesta = sipremWebService.enviarInformeError("setReporteError",
                            idParaEnvioLog, tipoIncidenciaEnvioLog, fecha, usuario, contrata,
                            tipoIncidenciaEnvioLog, 77, tipoIncidenciaEnvioLog).execute().body();
                    // The upload starts only after the blocking report call returns; an
                    // IOException from the report skips the upload, because both steps share one
                    // try block.
                    String rutaTxt = getFilesDir() + "/logs.txt";
                    // The upload gets the file path, a name made of LOG_ plus the user, and the
                    // same timestamp used in the report.
                    EnviadorArchivos.uploadFile(rutaTxt,
                            "LOG_" + usuario, fecha);
                } catch (IOException e) {
                    // The failure is only printed; nothing is retried and no one is told.
                    e.printStackTrace();
                }
            }
        };
        threadLog.start();
    }

    private void enviarBaseDeDatos() {
        // Follows the same steps as enviarLogs, but the id has no LOG prefix and the file sent is
        // the app database.
        Thread threadLog = new Thread() {
            @Override
            public void run() {
                String fecha = null;
                String usuario;
                String contrata;
                Mensaje respuesta = null;
                try {
                    fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())
                            + "_" + new SimpleDateFormat("HH-mm", Locale.getDefault()).format(new Date());

                    usuario = ManagerLogin.getUsuarioLogueado(getApplicationContext());
                    contrata = ManagerLogin.getEmpresa(getApplicationContext());

                    //el id de envio es usuario_fecha y la base de datos se manda como archivo
                    StringBuffer stringBufferId = new StringBuffer();
                    stringBufferId.append(usuario);
                    stringBufferId.append("_");
                    stringBufferId.append(fecha);
                    // Builds the id as user, underscore, timestamp.
                    String idParaEnvio = stringBufferId.toString();
                    //enviamos informe de que se va a enviar la base de datos
                    respuesta = sipremWebService.enviarInformeError("setReporteError",
                            idParaEnvio, tipoIncidenciaEnvioBD, fecha, usuario, contrata,
                            tipoIncidenciaEnvioBD, 99, tipoIncidenciaEnvioBD).execute().body();
                    // Context.getDatabasePath resolves the full path of the database file from its
                    // name.
                    String rutaBaseDeDatos = getDatabasePath(DBConstantsHelper.DATABASE_NAME).getPath();
                    // Uploaded under the plain user name, while the log upload uses LOG_ plus the
                    // user.
                    EnviadorArchivos.uploadFile(rutaBaseDeDatos, usuario, fecha);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        threadLog.start();
    }

    /**
     * The network call is queued asynchronously, so this method returns before any response
     * arrives.
     */
    private void enviarListaImagenes() {
        String cadenaListaImagenes = new AppDatabaseManager(AtenderAccionIntentService.this).getCadenaListaImagenes();
        // This timestamp includes seconds and uses colons, unlike the timestamps in the file
        // uploads.
        String fecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String idUsuario = ManagerLogin.getUsuarioLogueado(AtenderAccionIntentService.this);
        String contrata = ManagerLogin.getEmpresa(AtenderAccionIntentService.this);
        Timber.tag("AtenderAccion").v("datos a enviar, listaImagenes: " + cadenaListaImagenes + " fecha: " + fecha
                + " usuario: " + idUsuario + " contrata: " + contrata);
        Call<Mensaje> call = sipremWebService.enviarListaDeImagenes("listaImagenes",
                contrata, cadenaListaImagenes, idUsuario, fecha);
        // Retrofit runs the request on its own threads and calls back later; the callback only
        // logs.
        call.enqueue(new Callback<Mensaje>() {
            @Override
            public void onResponse(Call<Mensaje> call, Response<Mensaje> response) {
                // The message from the body is logged only for successful responses, while the raw
                // response is logged in every case.
                if (response.isSuccessful()){
                    Timber.e("enviarListaImagenes %s", response.body().getMensaje());
                }
                Timber.e("enviarListaImagenes raw %s", response.raw());
            }

            @Override
            public void onFailure(Call<Mensaje> call, Throwable t) {
                // Network failures are only printed.
                t.printStackTrace();
            }
        });
    }
}
