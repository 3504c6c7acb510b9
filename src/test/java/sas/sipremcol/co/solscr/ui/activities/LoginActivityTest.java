/*
 * Robolectric tests of the login flow, run against a local server from Backend.start() and reached
 * through the splash screen. The login helper fills the three fields and taps login. It then runs
 * the main looper until a toast, an alert dialog, a started service or a started activity appears,
 * and returns the next started service, or null when none started. Robolectric records started
 * services without running them, so tests run each returned intent by hand with buildIntentService
 * and check the screens, stored rows and messages that follow. Before each test Orders.reset runs,
 * GPS is enabled and ANDROID_ID is fixed.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices;
import sas.sipremcol.co.solscr.infrastructure.intent.SyncDatosLoginIntentService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.utils.changePass.ChangePassActivity;

/** The login against the backend stand-in, from the splash that stores the session states. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * One Application shared by the screens, services, settings and database managers under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDevice() throws Exception {
        Orders.reset();
        // With GPS on, the login gets past its GPS check;
        // emptyFieldsAndGpsOffAreRefusedBeforeAnyCall turns it off to check the refusal.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "equipo-1"); // a device always has one
    }

    private static LoginActivity loginScreen() throws Exception {
        // The splash runs first and must finish; its next started activity intent builds the login
        // screen, so the login gets exactly what the splash sent.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(Screens.idleUntil(splash::isFinishing, 10));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(login).getNextStartedActivity(); // its permission request
        return login;
    }

    /** Types the fields, taps login and runs the main looper until the answer was handled. */
    private Intent login(LoginActivity activity, String user, String pass, String company) throws Exception {
        ((EditText) activity.findViewById(R.id.edit_text_user)).setText(user);
        ((EditText) activity.findViewById(R.id.edit_text_password)).setText(pass);
        ((EditText) activity.findViewById(R.id.edit_text_company)).setText(company);
        // Resetting toasts and dialogs makes the wait below react only to this tap's answer, not
        // to an earlier attempt's.
        ShadowToast.reset();
        ShadowDialog.reset();
        activity.findViewById(R.id.button_login).performClick();
        // Waiting on any of the four outcomes covers every answer; the result of idleUntil is
        // ignored, so a tap with no outcome still returns.
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > 0 || ShadowDialog.getLatestDialog() instanceof AlertDialog
                || shadowOf(app).peekNextStartedService() != null || shadowOf(activity).peekNextStartedActivity() != null, 10);
        // getNextStartedService also removes the service from the list, so the next call to login
        // sees only its own service.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void okLoginSyncsTheTablesAndOpensMain() throws Exception {
        try (Backend ignored = Backend.start()) {
            LoginActivity activity = loginScreen();
            Intent sync = login(activity, "1032", "sol1032", "101");

            // An accepted login starts the sync service rather than opening the main screen
            // itself.
            assertEquals(SyncDatosLoginIntentService.class.getName(), sync.getComponent().getClassName());
            Robolectric.buildIntentService(SyncDatosLoginIntentService.class, sync).create().handleIntent();
            // The main screen is opened only after the sync has run.
            assertTrue(Screens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 20));
            Intent main = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(main.getBooleanExtra("show_whats_new", false));
            assertTrue(activity.isFinishing());
            // The company's tables and the user's two open orders are in, and the login row is written.
            assertEquals(2, new AppDatabaseManager(app).getNumeroDeOrdenes("1032"));
            // Company code 101 has been resolved to the company name stored by ManagerLogin.
            assertEquals("siprem_servienergia", ManagerLogin.getEmpresa(app));
            // The password is kept only as a salted hash, "salt:hash", never as typed.
            String pass = Orders.valor(new AppDatabaseManager(app), "SELECT pass FROM login WHERE usuario = ?", "1032");
            assertTrue(pass, pass.contains(":") && !pass.contains("sol1032"));
        }
    }

    /** The sync splits each table's statements only at a ';' outside a quoted value: an address holding one arrives whole. */
    @Test
    public void aSyncedValueHoldingASemicolonArrivesWhole() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        // The default seed is copied with the address edited to hold a semicolon.
        Files.writeString(seed.toPath(), Files.readString(Path.of("stubs/backend/seed.json")).replace("CR 50 No 70-12", "CR 50 No 70-12; local 2"));
        // This server serves the edited copy instead of the default seed.
        try (Backend backend = Backend.start(seed)) {
            LoginActivity activity = loginScreen();
            Robolectric.buildIntentService(SyncDatosLoginIntentService.class, login(activity, "1032", "sol1032", "101")).create().handleIntent();
            assertTrue(Screens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 20));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The whole address, semicolon included, is stored in clientes.
            assertEquals("CR 50 No 70-12; local 2", Orders.valor(new AppDatabaseManager(app), "SELECT direccion FROM clientes WHERE nif = ?", "1032"));
        } finally {
            // The temporary seed is deleted even when an assertion fails.
            seed.delete();
        }
    }

    @Test
    public void eachOtherAnswerReachesTheUser() throws Exception {
        try (Backend backend = Backend.start()) {
            LoginActivity activity = loginScreen();
            // Each case holds user, password, company code and the expected toast.
            String[][] casos = {
                    {"9999", "x", "101", "El usuario no existe"},
                    {"1032", "mala", "101", "Contraseña incorrecta"},
                    {"1032", "sol1032", "777", "Código de empresa no valido"}};
            for (String[] caso : casos) {
                // A refused login starts no service, so login returns null.
                assertNull(login(activity, caso[0], caso[1], caso[2]));
                assertEquals(caso[3], ShadowToast.getTextOfLatestToast());
            }

            // A user who must change the password is sent to the change-password API of the stand-in.
            login(activity, "2044", "sol2044", "101");
            Intent cambio = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChangePassActivity.class.getName(), cambio.getComponent().getClassName());
            // The change-password screen gets the server's base URL plus the session-control path.
            assertEquals(backend.url + "api/v2/session_control/", cambio.getStringExtra("arg_url"));

            // The session of 3055 is open on this device: another device is refused.
            assertNotNull(login(activity, "3055", "red3055", "102"));
            // A new ANDROID_ID makes the same credentials come from another device.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "otro-equipo");
            assertNull(login(activity, "3055", "red3055", "102"));
            assertEquals("La sesión se encuentra iniciada en otro dispositivo", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aDeviceClockMoreThanFiveMinutesOffTheServerBlocksTheLogin() throws Exception {
        // Saved so the finally block can restore the JVM-wide default zone for later tests.
        TimeZone zona = TimeZone.getDefault();
        try (Backend ignored = Backend.start()) {
            LoginActivity activity = loginScreen();
            // The device reads the server's local time ten minutes early: its clock runs ten minutes ahead.
            TimeZone.setDefault(new SimpleTimeZone(zona.getOffset(new Date().getTime()) + 10 * 60000, "adelantado"));
            // The clock check refuses with a dialog and starts no service.
            assertNull(login(activity, "1032", "sol1032", "101"));
            TextView mensaje = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.la_hora_del_dispositivo_no_se_encuentra_configurada_), mensaje.getText().toString());

            // Three minutes are within the window.
            TimeZone.setDefault(new SimpleTimeZone(zona.getOffset(new Date().getTime()) + 3 * 60000, "casi"));
            // Within the window the login goes on and starts a service.
            assertNotNull(login(activity, "1032", "sol1032", "101"));
        } finally {
            // Restored even on failure, since TimeZone.setDefault changes the zone for the whole
            // JVM.
            TimeZone.setDefault(zona);
        }
    }

    @Test
    public void emptyFieldsAndGpsOffAreRefusedBeforeAnyCall() throws Exception {
        // Built directly, without the splash or a server, because these checks happen before any
        // network call.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Removes the activity the screen starts at launch, so later peeks see only login
        // outcomes.
        shadowOf(activity).getNextStartedActivity();
        ((EditText) activity.findViewById(R.id.edit_text_user)).setText("1032");
        activity.findViewById(R.id.button_login).performClick();
        // Only the user is typed, so the password field gets the required-field error.
        assertEquals("Este campo es obligatorio.", ((EditText) activity.findViewById(R.id.edit_text_password)).getError());

        // GPS is turned off after the screen is set up; with all fields filled, the login is still
        // refused by the GPS dialog.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertNull(login(activity, "1032", "sol1032", "101"));
        TextView mensaje = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.debe_activar_el_gps_para_poder_continuar), mensaje.getText().toString());
    }

    @Test
    public void executedOrdersAreSentFirstAndTheLoginHearsTheirEnd() throws Exception {
        try (Backend ignored = Backend.start()) {
            // Order 5001 is synced and marked executed (state 3) before the login.
            AppDatabaseManager db = Orders.synced("5001");
            db.cambiaEstadoOrden("5001", 3);
            LoginActivity activity = loginScreen();
            // Clears services started while the splash and login screen were set up, so the next
            // started service comes from the login tap.
            shadowOf(app).clearStartedServices();
            Intent envio = login(activity, "1032", "sol1032", "101");

            // With an executed order pending, the login starts the send service instead of the
            // sync.
            assertEquals(EnviarOrdenesEjecutadasIntentServices.class.getName(), envio.getComponent().getClassName());
            Robolectric.buildIntentService(EnviarOrdenesEjecutadasIntentServices.class, envio).create().handleIntent();
            // The login screen hears the end of the send and shows this toast.
            assertTrue(Screens.idleUntil(() -> "Ordenes enviadas correctamente".equals(ShadowToast.getTextOfLatestToast()), 10));
            // After the send the login screen stays open and does not finish.
            assertFalse(activity.isFinishing());
        }
    }
}
