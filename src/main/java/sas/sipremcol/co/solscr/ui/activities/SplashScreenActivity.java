/*
 * Runs the start-up checks in a fixed order from one server call that returns an error flag, the
 * version status, the server time and the session states. handleValidaciones stops at the first
 * failed check and shows its dialog. Only when all checks pass does it replace the stored states
 * and move on to LoginActivity. mostrarEstado sets the status text and the fallida flag, which
 * onRestart reads to repeat the whole check after the user leaves and comes back. Each dialog's
 * retry calls the same entry point.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.InitialValidationsResponse;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.BaseCallback;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.databinding.ActivitySplashScreenBinding;
import sas.sipremcol.co.utils.dialogs.alerts.FailServerDateValidateDialog;
import sas.sipremcol.co.utils.dialogs.alerts.FailValidateDialog;
import sas.sipremcol.co.utils.dialogs.alerts.FailVersionValidateDialog;

import timber.log.Timber;

/**
 * Launcher: validates the app version and the device clock against the server, stores the session
 * states the login offers and then opens LoginActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * This is the action name sent as the first argument of every validation request.
     */
    private static final String ACCION_VALIDACIONES_INICIALES = "initialValidations";

    private ActivitySplashScreenBinding binding;
    private AppDatabaseManager appDbManager;
    private SipremWebService sipremWebService;
    /** Set while a failed validation shows; the splash validates again when it comes back to the front. */
    private boolean fallida;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The database manager and the web service are created once here and reused by each retry.
        appDbManager = new AppDatabaseManager(this);
        sipremWebService = WebServiceInstance.getWebService("SplashScreenActivity");

        validacionesIniciales();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the date settings ("Ir a ajuste") or any other screen after a failure.
        if (fallida) validacionesIniciales();
    }

    /*
    Metodos
     */
    private void validacionesIniciales() {
        // This also clears fallida, so a restart during the request does not launch a second one.
        mostrarEstado(R.string.splash_validando, true);

        // The app's version string from resources is sent along, and handleValidaciones reads the
        // answer's versionStatus.
        sipremWebService.getInitialValidations(ACCION_VALIDACIONES_INICIALES, getString(R.string.app_version))
                .enqueue(new BaseCallback<InitialValidationsResponse>() {
                    @Override
                    public void onSuccess(InitialValidationsResponse respuesta) {
                        // The answer may arrive after the user has left; in that case views and
                        // the fragment manager of a finishing activity are not touched.
                        if (isFinishing() || isDestroyed()) return;
                        handleValidaciones(respuesta);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the lifecycle check, so failures are recorded
                        // even when nothing is shown.
                        Timber.e("Validaciones iniciales: %s: %s", e.getClass(), e.getMessage());
                        if (isFinishing() || isDestroyed()) return;
                        mostrarEstado(R.string.splash_error_validacion, false);
                        FailValidateDialog.show(getSupportFragmentManager(), () -> reintentar());
                    }
                });
    }

    private void handleValidaciones(InitialValidationsResponse respuesta) {
        Timber.v("Validaciones iniciales: %s, versión del servidor %s", respuesta.getMessage(), respuesta.getVersion());

        // Boolean.TRUE.equals treats a null error flag as no error. A null versionStatus counts as
        // a failed validation, not as an outdated version.
        if (Boolean.TRUE.equals(respuesta.getError()) || respuesta.getVersionStatus() == null) {
            mostrarEstado(R.string.splash_error_validacion, false);
            FailValidateDialog.show(getSupportFragmentManager(), () -> reintentar());
        } else if (!respuesta.getVersionStatus()) {
            mostrarEstado(R.string.splash_version_desactualizada, false);
            FailVersionValidateDialog.show(getSupportFragmentManager(), getPackageName(), null, () -> reintentar());
        } else if (validateServerDate(respuesta.getFecha())) {
            mostrarEstado(R.string.splash_hora_incorrecta, false);
            FailServerDateValidateDialog.show(getSupportFragmentManager(), () -> reintentar());
        } else {
            // Los estados de sesión del servidor reemplazan los guardados; LoginActivity envía el primero.
            mostrarEstado(R.string.splash_guardando_estados, true);
            // Clearing and then inserting replaces the list rather than merging it, so states the
            // server dropped disappear.
            appDbManager.loginEstados().clear();
            appDbManager.loginEstados().insertMultiple(respuesta.getMutableList());

            // finish keeps the splash off the back stack, so pressing back from the login does not
            // return here.
            startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * This returns Unit because the dialogs take a Kotlin function, and Java callers must return
     * Unit.INSTANCE explicitly.
     */
    private Unit reintentar() {
        validacionesIniciales();
        return Unit.INSTANCE;
    }

    /**
     * True when the server's date (yyyy-MM-dd HH:mm) is more than five minutes away from the
     * device's clock, the same window LoginActivity applies to the login answer.
     */
    private boolean validateServerDate(String fechaServidor) {
        try {
            // A fixed locale keeps digit and field parsing independent of the device's language
            // settings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CANADA);
            // The pattern has no seconds, so the server time parses as the start of its minute.
            Date dateServidor = sdf.parse(fechaServidor);
            Calendar calendario = Calendar.getInstance();
            // The window is built from one reading of the clock: minus 5, then plus 10, which
            // gives now ±5 minutes. With the device at 10:00, a server time of 10:04 passes and
            // 10:06 fails.
            calendario.add(Calendar.MINUTE, -5);
            Date dateMinima = calendario.getTime();
            calendario.add(Calendar.MINUTE, 10);
            Date dateMaxima = calendario.getTime();
            Timber.v("fechaServidor %s, dispositivo %s", fechaServidor, sdf.format(new Date()));

            // The comparisons are strict, so a time exactly on either edge still passes.
            return dateServidor.compareTo(dateMinima) < 0 || dateServidor.compareTo(dateMaxima) > 0;
        } catch (Exception e) {
            Timber.e("Error al validar la fecha del servidor: %s", e.getMessage());
        }
        // A null or unparseable server date ends up here. The method then returns false, so the
        // flow treats the clock as correct and continues.
        return false;
    }

    private void mostrarEstado(int mensaje, boolean enProceso) {
        // Every state shown without the spinner is a failure state in the calls above, so fallida
        // simply follows the progress flag.
        fallida = !enProceso;
        binding.textViewStatus.setText(mensaje);
        // INVISIBLE rather than GONE keeps the layout from shifting when the spinner hides.
        binding.progressBarStatus.setVisibility(enProceso ? View.VISIBLE : View.INVISIBLE);
    }
}
