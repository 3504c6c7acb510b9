/*
 * Checks logout from the main menu and the later upload of the logout record. It first writes a
 * login row and turns the usage tutorial off. It then selects the close-session item, confirms the
 * dialog and idles the looper, so the activity records the logout and starts LoginActivity. With
 * Backend.start() running, it builds MainService's nested SyncLogout timer task by reflection,
 * runs it once on the test thread and polls until no unsynced logout remains.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimerTask;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Login;
import sas.sipremcol.co.solscr.infrastructure.MainService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

/** The main menu's logout writes the logout row, and MainService's SyncLogout sends it (ok_logout). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromTheMenuIsWrittenAndSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabaseManager db = Orders.synced("5001");
        // The login row as SyncDatosLoginIntentService writes it (with the device's id).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "equipo-1");
        Login login = new Login();
        login.setUsuario(Orders.USUARIO);
        login.setEmpresa("siprem_servienergia");
        ManagerLogin.insertarLogin(app, login);
        // The tutorial is turned off before MainActivity is built; the check below reads the next
        // started activity and expects LoginActivity.
        app.getSharedPreferences(Constantes.Preferencias.PREFERENCIA_TUTORIAL, 0).edit()
                .putBoolean(Constantes.Preferencias.MOSTRAR_TUTORIAL_USO, false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView menu = main.findViewById(R.id.navigationView);
        // The menu listener is called directly instead of opening the drawer and tapping the item.
        main.onNavigationItemSelected(menu.getMenu().findItem(R.id.item_main_cerrar_sesion));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted before anything is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The logout is recorded locally as unsynced before any server is running.
        assertEquals(Orders.USUARIO, db.login().getLastLogoutWithoutSync().getUsuario());
        try (Backend ignored = Backend.start()) {
            MainService servicio = Robolectric.buildService(MainService.class).get();
            // SyncLogout is not reachable by name from the test, so its first declared constructor
            // is used; the single argument passed below is the enclosing MainService.
            java.lang.reflect.Constructor<?> c = Class.forName(MainService.class.getName() + "$SyncLogout").getDeclaredConstructors()[0];
            c.setAccessible(true);
            ((TimerTask) c.newInstance(servicio)).run();
            // Passes once the upload has marked the row, so the query for an unsynced logout
            // returns null.
            assertTrue(Screens.idleUntil(() -> db.login().getLastLogoutWithoutSync() == null, 10));
        }
    }
}
