/*
 * Runs the login screen: it validates the form, obtains a Firebase installation token, sends the
 * credentials plus device details to the remote service and reacts to the message the server
 * returns. On creation it requests permissions, registers a local broadcast receiver and starts
 * background services for executed or rescheduled orders still waiting to be sent. After a
 * successful login it starts either the order-sending service, when matching orders remain, or the
 * login sync service. Those services report back only through local broadcasts, which
 * LocalReceiver turns into toasts, dialogs or the move to MainActivity. The shared progress dialog
 * is shown when a request starts and is dismissed on each ending path.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.LoginEstados;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaLogin;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.BaseCallback;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices;
import sas.sipremcol.co.solscr.infrastructure.intent.SendRescheduledOrderService;
import sas.sipremcol.co.solscr.infrastructure.intent.SyncDatosLoginIntentService;
import sas.sipremcol.co.solscr.ui.dialogs.SendImagesDialog;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.PermissionsUtils;
import sas.sipremcol.co.utils.changePass.ChangePassActivity;
import sas.sipremcol.co.utils.utils.DeviceUtils;

import timber.log.Timber;

public class LoginActivity extends AppCompatActivity {

    private AppDatabaseManager appDbManager;
    /**
     * Counts sync failures reported by broadcast for this activity instance. It starts at 0 in
     * onCreate and is never lowered, so once it passes 3 every later failure shows the connection
     * dialog.
     */
    private int errorCounter;
    /**
     * Created once in instanceObjects and made non-cancelable, so only code closes it. onPause and
     * onDestroy dismiss it in case no other path did.
     */
    private ProgressDialog progressDialog;
    private SipremWebService sipremWebService;
    /**
     * Kept so onDestroy unregisters the same instance that onCreate registered.
     */
    private LocalReceiver localReceiver;

    // Views
    private EditText editTextUsername, editTextPassword, editTextCompany;
    private ImageButton imageButtonReport;
    private Button buttonLogin;
    private TextView textViewRestorePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        PermissionsUtils utils = new PermissionsUtils();

        // Permissions are requested before the database, services and views are set up.
        utils.grantAllPermissions(this);

        appDbManager = new AppDatabaseManager(this);
        sipremWebService = WebServiceInstance.getWebService("LoginActivity");
        errorCounter = 0;
        // Must run before any listener or broadcast can fire, because it assigns the text fields
        // and progressDialog that the login callbacks and LocalReceiver use.
        instanceObjects();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constantes.ACCION_ACTUALIZAR_LISTA_IMAGENES);
        filter.addAction(Constantes.ACCION_INICIO_SYNC);
        filter.addAction(Constantes.ACCION_INICIO_ENVIAR_ORDENES);
        filter.addAction(Constantes.ACCION_FIN_EXITOSO_SYNC);
        filter.addAction(Constantes.ACCION_ERROR_PERMISOS_SYNC);
        filter.addAction(Constantes.ACCION_ERROR_SYNC);
        filter.addAction(Constantes.ACCION_FIN_ENVIAR_ORDENES);
        // Registered through LocalBroadcastManager, so only broadcasts sent in this app through
        // that manager arrive. An action missing from the filter above never reaches onReceive's
        // switch, even if a case handles it.
        localReceiver = new LocalReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, filter);

        // Both flags are true when the matching list is empty, so each service below starts only
        // when there is something to send.
        boolean ordenesVaciasParaEnviar = appDbManager.getOrdenesListasParaEnviar().isEmpty();
        boolean orderesReprogramadas = appDbManager.ordenesReprogramadas().getAllNotSent().isEmpty();

        // Si hay ordenes por enviar, enviarlas
        if (!ordenesVaciasParaEnviar) {
            Timber.v("Iniciando servicio de nevío de ordenes");
            Intent intent = new Intent(getApplicationContext(), EnviarOrdenesEjecutadasIntentServices.class);
            intent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES");
            startService(intent);
        } else Toast.makeText(LoginActivity.this, "No hay ordenes por enviar", Toast.LENGTH_SHORT).show();

        // Independent of the check above, so both sending services can start on the same launch.
        if (!orderesReprogramadas) {
            Timber.v("Iniciando servicio de nevío de ordenes reprogramadas");
            Intent intent = new Intent(LoginActivity.this, SendRescheduledOrderService.class);

            intent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES_REPROGRAMADAS");
            startService(intent);
        } else {
            Timber.v("No hay ordenes reprogramadas por enviar");
            Toast.makeText(LoginActivity.this, "No hay ordenes reprogramadas por enviar", Toast.LENGTH_SHORT).show();
        }
    }


    /*
    Vistas y acciones de la pantalla
     */
    private void instanceObjects() {
        // Finds the views, sets up the toolbar and progress dialog, and wires the three click
        // handlers. onCreate calls it before anything can use those fields.
        Toolbar toolbar = findViewById(R.id.toolbar_app);
        TextView textViewDevelop = findViewById(R.id.text_view_develop_sign);

        editTextUsername = findViewById(R.id.edit_text_user);
        editTextPassword = findViewById(R.id.edit_text_password);
        editTextCompany = findViewById(R.id.edit_text_company);
        imageButtonReport = findViewById(R.id.image_button_report);
        buttonLogin = findViewById(R.id.button_login);
        textViewRestorePassword = findViewById(R.id.text_view_forgot_password);

        // Two fixed strings are compared, so the condition is always false and the develop sign is
        // always hidden.
        if ("production".equals("dev")) {
            textViewDevelop.setVisibility(View.VISIBLE);
        } else {
            textViewDevelop.setVisibility(View.GONE);
        }

        setSupportActionBar(toolbar);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sincronizando, espere un momento por favor...");
        progressDialog.setCancelable(false);

        // Actions clicks
        imageButtonReport.setOnClickListener(this::actionClickHelp);
        buttonLogin.setOnClickListener(this::actionClickLogin);
        textViewRestorePassword.setOnClickListener(this::actionClickRestorePassword);
    }
    /**
     * Shows a confirmation first. Only the positive button opens ReportarErrorActivity, and cancel
     * simply closes the dialog.
     */
    public void actionClickHelp(View v) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.reporte_de_incidencias)
                .setMessage(R.string.se_ha_a_adido_un_bot_n_de_acceso_r_pido_para_el_)
                .setPositiveButton(R.string.reportar_incidencia, (dialog, which) -> {
                    Intent intent = new Intent(LoginActivity.this, ReportarErrorActivity.class);
                    startActivity(intent);
                })
                .setNegativeButton(R.string.cancelar,null)
                .create();
        alertDialog.show();
    }
    /**
     * Runs only when validateFields passes. The request itself is sent later, from the token
     * callback.
     */
    public void actionClickLogin(View v) {
        // Validate data
        if (validateFields()) {
            // The state names are copied into an array that the token callback captures. Only the
            // first entry, in the order getAll returns them, is used as the login state.
            final List<LoginEstados> loginEstados = appDbManager.loginEstados().getAll();
            String[] estados = new String[loginEstados.size()];
            for (int i = 0; i < loginEstados.size(); i++) {
                LoginEstados loginEstado = loginEstados.get(i);
                estados[i] = loginEstado.getEstado();
            }

            // getToken(false) asks for the installation token without forcing a refresh.
            // loginProcess runs only on success, so when the token fails no request is sent and
            // the progress dialog is never shown.
            FirebaseInstallations.getInstance().getToken(false).addOnSuccessListener(
                    new OnSuccessListener<InstallationTokenResult>() {
                @Override
                public void onSuccess(InstallationTokenResult result) {
                    Timber.v("Token: %s", result.getToken());
                    loginProcess(result.getToken(), estados[0]);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Timber.e("Error al obtener el token: %s", e.getMessage());
                    Toast.makeText(LoginActivity.this, "Inconveniente con el token:" + e,
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    public void actionClickRestorePassword(View v) {
        launchChangePassword();
    }

    /*
    Metodos
     */
    private void loginProcess(String token, String estado) {
        // Shown before anything that can throw. The catch block and onError dismiss it, and
        // handleLoginSuccess dismisses it according to the message.
        progressDialog.show();

        try {
            // Obtenemos los datos del usuario.
            final int loginEstado = appDbManager.loginEstados().getByEstado(estado).getId();
            String usuario = editTextUsername.getText().toString().trim();
            String password = editTextPassword.getText().toString().trim();
            String empresa = editTextCompany.getText().toString().trim();

            // Obtenemos información sobre el teléfono celular.

            String versionApp = getString(R.string.app_version);
            // The app version, IMEI, kernel version, SDK level and build names identify the device
            // to the server, together with the credentials.
            String IMEI = DeviceUtils.INSTANCE.getIMEI(this);
            String versionLibre = System.getProperty("os.version");
            String versionSdk = String.valueOf(Build.VERSION.SDK_INT);
            String deviceName = Build.DEVICE;
            String modelo = Build.MODEL;
            String producto = Build.PRODUCT;

            Timber.e("Token: %s", token);
            Timber.e("State: %s", loginEstado);
            // Envío de los datos de inicio de sesión al servidor.
            sipremWebService.enviarLogin(
                            Constantes.CALL_LOGIN,
                            usuario,
                            password,
                            empresa,
                            token,
                            versionApp,
                            IMEI,
                            versionLibre,
                            versionSdk,
                            deviceName,
                            modelo,
                            producto,
                            loginEstado)
                    .enqueue(new BaseCallback<RespuestaLogin>() {
                        @Override
                        public void onSuccess(RespuestaLogin respuestaLogin) {
                            handleLoginSuccess(respuestaLogin, loginEstado);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every transport failure is shown to the user as a connectivity
                            // message. The real exception class and message only go to the log.
                            Log.e("Error", "Login: error al enviar datos : " + e.getClass() + ": " + e.getMessage());
                            toast("Verifique su conexión a internet.");
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when something fails before the call is queued, such as the state lookup or
            // a device query throwing. In that case no request was sent.
            Log.e("Error", "LoginAction: " + e.getClass() + ": " + e.getMessage());
            if (progressDialog.isShowing()) progressDialog.dismiss();
            toast("No fue posible iniciar sesión, vuelva a intentarlo");
        }
    }
    /**
     * Dispatches on the server's message text. A message not listed reaches default and does
     * nothing here.
     */
    private void handleLoginSuccess(RespuestaLogin respuesta, int loginEstado) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator_layout), "", Snackbar.LENGTH_LONG);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);

        Timber.w("mensaje: %s", respuesta.getMensaje());
        switch (respuesta.getMensaje()) {
            case "ok_login":
                // validateServerDate returns true when the clocks disagree, so this branch is the
                // error path: syncing is skipped and the user is offered the date settings.
                if (validateServerDate(respuesta.getFecha())) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    horaIncorrectaDialog().show();
                } else {
                    // consultar si las ordenes no fueron enviadas al servidor
                    String query = "SELECT COUNT(*) as total FROM open_ordenes " +
                            "WHERE ESTADO2 = ?";
                    // The count of open_ordenes rows whose ESTADO2 is "3" decides the branch
                    // below.
                    String[] argsQuery = {"3"};

                    Cursor cursor = appDbManager.realizarQuery(query, argsQuery);

                    // When such rows exist, only the order-sending service starts in this call.
                    // The receiver's handling of the end of sending only shows a toast, so the
                    // sync starts on a later login.
                    if (cursor.moveToFirst() && cursor.getInt(0) > 0) {
                        Intent intent = new Intent(getApplicationContext(), EnviarOrdenesEjecutadasIntentServices.class);
                        intent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES");
                        startService(intent);
                    } else {
                        // Creamos un intent y un service que se encargara de sincronizar los datos,
                        // para que se pueda ejecutar de manera automatica en otro hilo sin importar el
                        // estado de vida de la aplicación que lo llamo.
                        Intent intent = new Intent(getApplicationContext(), SyncDatosLoginIntentService.class);
                        // The sync service reports its outcome through the actions registered in
                        // onCreate. The same state id is sent under both estado and estado_login.
                        intent.setAction(Constantes.ACCION_RUN_SYNC);
                        // Enviamos los datos al service.
                        intent.putExtra("usuario", editTextUsername.getText().toString().trim());
                        // The company comes from the server response. The user and password are
                        // read again from the fields, so any edit made after pressing login
                        // changes what the service receives.
                        intent.putExtra("empresa", respuesta.getEmpresa());
                        intent.putExtra("pass", editTextPassword.getText().toString().trim());
                        intent.putExtra("estado", loginEstado);
                        intent.putExtra("estado_login", loginEstado);
                        // Iniciamos el Service, junto con el objeto Intent anterior.
                        startService(intent);
                    }

                    // The cursor is closed in both branches once the count has been read.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                break;
            case "fail_user":
                toast("El usuario no existe");
                progressDialog.dismiss();
                break;
            case "fail_pass":
                toast("Contraseña incorrecta");
                progressDialog.dismiss();
                break;
            case "fail_empresa":
                toast("Código de empresa no valido");
                progressDialog.dismiss();
                break;
            case "fail_sesion":
                toast("La sesión se encuentra iniciada en otro dispositivo");
                progressDialog.dismiss();
                break;
            case "fail_version":
                toast("Debe actualizar la aplicación.");
                // The update dialog is shown before the progress dialog is dismissed. Its only
                // button leads to the store page.
                actualizarApp().show();
                progressDialog.dismiss();
                break;
            case "cambiar_pass":
                // Opens the password change screen instead of syncing. The progress dialog is
                // closed here because no service will broadcast a result.
                launchChangePassword();

                if (progressDialog.isShowing()) progressDialog.dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * Returns true when the server time lies outside a window of five minutes on either side of
     * the device clock. It returns false when the time is inside the window or when parsing fails.
     * For a device time of 10:02 the window is 09:57 to 10:07, so a server time of 10:10 gives
     * true and 10:05 gives false. The server value has minute precision only.
     */
    private boolean validateServerDate(String fechaServidor) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CANADA);
            Date dateServidor = sdf.parse(fechaServidor);
            String fechaDispositivo = sdf.format(new Date());
            Calendar calendario = Calendar.getInstance();
            calendario.setTime(new Date());
            // Calendar is lenient by default, so a negative minute rolls back into the previous
            // hour. Adding 10 to the reduced minute then lands five minutes after the current
            // time.
            calendario.set(Calendar.MINUTE, calendario.get(Calendar.MINUTE) - 5);
            Date dateMinima = calendario.getTime();

            calendario.set(Calendar.MINUTE, calendario.get(Calendar.MINUTE) + 10);
            Date dateMaxima = calendario.getTime();
            Timber.v("(fechaMinima) > 0 %s", Objects.requireNonNull(dateServidor).compareTo(dateMinima) > 0);
            Timber.v("(fechaMaxima) < 0 %s", dateServidor.compareTo(dateMaxima) < 0);

            Timber.v("fechaServidor %s", fechaServidor);
            Timber.v("fechaDispositivo %s", fechaDispositivo);
            Timber.v("dateServidor%s", sdf.format(dateServidor));
            Timber.v("dateMinima%s", sdf.format(dateMinima));
            Timber.v("dateMaxima%s", sdf.format(dateMaxima));

            // The comparisons are strict, so a server time exactly at either bound counts as
            // inside the window.
            return dateServidor.compareTo(dateMinima) < 0 || dateServidor.compareTo(dateMaxima) > 0;

        } catch (Exception e) {
            Log.e("Error", "Error al validar la fecha del servidor: " + e.getMessage());
        }
        // Parse or null failures fall through to here and count as a matching clock, so login
        // continues to the sync path.
        return false;
    }
    /**
     * Checks run in order and stop at the first failure. The three text fields come first, then
     * GPS, then pending images. Only a full pass lets actionClickLogin request a token.
     */
    private boolean validateFields() {
        if (Objects.requireNonNull(editTextUsername.getText()).toString().trim().isEmpty()) {
            editTextUsername.setError("Este campo es obligatorio.");
            editTextUsername.requestFocus();
            return false;
        }

        if (Objects.requireNonNull(editTextPassword.getText()).toString().trim().isEmpty()) {
            editTextPassword.setError("Este campo es obligatorio.");
            editTextPassword.requestFocus();
            return false;
        }

        if (Objects.requireNonNull(editTextCompany.getText()).toString().trim().isEmpty()) {
            editTextCompany.setError("Este campo es obligatorio.");
            editTextCompany.requestFocus();
            return false;
        }

        LocationManager service = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // When the location service is unavailable, the GPS check is skipped rather than blocking
        // login.
        if (service != null && !service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activarGpsDialog().show();
            return false;
        }

        // Consulta las imagenes no enviadas o marcadas con el estado ruta_nula
        if (appDbManager.getImagenes( "estado = ? OR estado = ?", new String[]{ "no_enviada", "ruta_nula" }).size() > 0) {
            Toast.makeText(LoginActivity.this, "Debe enviar las imagenes primero", Toast.LENGTH_SHORT).show();
            SendImagesDialog.getInstance().show(getSupportFragmentManager(), "DIALOG_SEND_IMAGES");
            return false;
        }

        return true;
    }
    private void toast(String mensaje) {
        try {
            // Any exception from showing the toast is only logged, so callers never have to handle
            // a display failure.
            Toast.makeText(LoginActivity.this, mensaje, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e("LoginActivity", "Error al mostrar el Toast: " + e.getMessage());
        }
    }
    private void launchChangePassword() {
        // The fixed base URL is passed through WebServiceInstance.redirigir, and the returned
        // value is what ChangePassActivity receives as arg_url.
        String CHANGE_PASS_URL = "http://203.0.113.10:3010/api/v2/session_control/";
        CHANGE_PASS_URL = WebServiceInstance.redirigir(CHANGE_PASS_URL);

        Intent intent = new Intent(LoginActivity.this, ChangePassActivity.class);
        intent.putExtra("arg_url", CHANGE_PASS_URL);
        startActivity(intent);
    }
    private AlertDialog actualizarApp() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.advertencia)
                .setMessage(R.string.existe_una_versi_n_m_s_reciente_de_la_aplicaci_n_debe_)
                .setPositiveButton(R.string.actualizar, (dialog, which) -> {
                    // Tries the market scheme first. If no activity handles it, the web store page
                    // for the same package opens instead.
                    String packageName = getPackageName();
                    Timber.v("packageName %s", packageName);
                    try {
                        Uri uri = Uri.parse("market://details?id=" + packageName);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException anfe) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                })
                .create();
        return alertDialog;
    }
    /**
     * The positive button opens the system date and time settings.
     */
    private AlertDialog horaIncorrectaDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.advertencia)
                .setMessage(R.string.la_hora_del_dispositivo_no_se_encuentra_configurada_)
                .setPositiveButton(R.string.ir_a_ajustes, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_DATE_SETTINGS)))
                .create();
        return alertDialog;
    }
    /**
     * Shown by validateFields. Its button opens the location source settings, and login stays
     * blocked until the user presses login again with GPS enabled.
     */
    private AlertDialog activarGpsDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.advertencia)
                .setMessage(R.string.debe_activar_el_gps_para_poder_continuar)
                .setPositiveButton(R.string.ir_a_ajustes, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .create();
        return alertDialog;
    }
    /**
     * Shown by LocalReceiver once errorCounter has passed 3. Its only button closes it.
     */
    private AlertDialog errorConnectionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this)
                .setTitle(R.string.error)
                .setMessage(R.string.verifique_si_su_conexi_n_a_la_red_es_estable_en_caso_de_serlo_)
                .setPositiveButton(R.string.entiendo, null)
                .create();
        return alertDialog;
    }

    /*
    Métodos de ciclo de vida de la actividad.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Closing the dialog here means it does not come back on resume. Services keep running,
        // and their broadcasts still arrive because the receiver is only unregistered in
        // onDestroy.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog.isShowing()) progressDialog.dismiss();
        // The null check covers onCreate having stopped before the receiver was created.
        if (localReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
    }

    /*
    Receiver privado de la actividad
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                Timber.v("Se recibio un intent de SyncService accion: %s", intent.getAction());
                switch (intent.getAction()) {

                    // Refreshes the send-images dialog only when it is currently attached under
                    // its tag.
                    case Constantes.ACCION_ACTUALIZAR_LISTA_IMAGENES:
                        if (getSupportFragmentManager().findFragmentByTag("DIALOG_SEND_IMAGES") != null) {
                            ((SendImagesDialog) getSupportFragmentManager().findFragmentByTag("DIALOG_SEND_IMAGES")).updateImageList();
                            Timber.e("Update from activity");
                        }
                        break;
                    // Both actions fall through to the same toast, so sync start and order-sending
                    // start look alike to the user.
                    case Constantes.ACCION_INICIO_SYNC:
                    case Constantes.ACCION_INICIO_ENVIAR_ORDENES:
                        toast("Enviando órdenes, espere un momento por favor...");
                        break;
                    case Constantes.ACCION_FIN_EXITOSO_SYNC:
                        if (getSupportFragmentManager().findFragmentByTag("DIALOG_SEND_IMAGES") != null) {
                            ((SendImagesDialog) getSupportFragmentManager().findFragmentByTag("DIALOG_SEND_IMAGES")).dismiss();
                        }
                        Intent newIntent = new Intent(LoginActivity.this, MainActivity.class);
                        newIntent.putExtra("show_whats_new", true);
                        startActivity(newIntent);
                        finish();
                        // After finish(), isFinishing() is true, so this dismissal never runs. The
                        // progress dialog is closed instead by onPause or onDestroy as the
                        // activity goes away.
                        if (!isFinishing() && progressDialog.isShowing()) progressDialog.dismiss();
                        break;
                    case Constantes.ACCION_ERROR_PERMISOS_SYNC:
                        toast("Debe conceder los permisos.");
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        break;
                    case Constantes.ACCION_ERROR_SYNC:
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        // With the counter starting at 0, failures one to four only show a toast
                        // and raise it to 4. The fifth failure and every later one show the
                        // connection dialog.
                        if (errorCounter > 3) {
                            errorConnectionDialog().show();
                        } else {
                            errorCounter++;
                            toast("Error en la sincronización, vuelva a intentarlo");
                        }
                        break;
                    case Constantes.ACCION_FIN_ENVIAR_ORDENES:
                        // Order sending does not continue into a sync here, so the user stays on
                        // the login screen.
                        toast("Ordenes enviadas correctamente");
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        break;
                }
            }
        }
    }
}
