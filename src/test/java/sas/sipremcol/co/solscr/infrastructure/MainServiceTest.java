/*
 * Robolectric tests of MainService, created and started the way MainActivity starts it, with
 * location and network permissions granted and order 5001 seeded. Instead of waiting for the
 * service's Timers, the tests build its inner TimerTask classes by reflection and call run() on
 * the test thread. They then poll or idle the main looper for the asynchronous results. After each
 * test the service is destroyed and any Timer thread started during the test is stopped.
 */
package sas.sipremcol.co.solscr.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Login;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.LocalServer;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

/** MainService as MainActivity starts it: positions, the no-GPS notice and its timers against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Set<Thread> antes = new HashSet<>(Thread.getAllStackTraces().keySet());
    private ServiceController<MainService> servicio;
    private AppDatabaseManager db;

    @Before
    public void iniciar() throws Exception {
        db = Orders.synced("5001");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        // Started with flags 0 and start id 1, as a single start request.
        servicio = Robolectric.buildService(MainService.class, new Intent(app, MainService.class)).create().startCommand(0, 1);
    }

    /** Destroying it cancels its four Timers; a Timer thread still alive is stopped so that it doesn't run in later tests. */
    @SuppressWarnings("deprecation")
    @After
    public void detener() {
        servicio.destroy();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Thread.stop is deprecated, hence the suppression; only new threads named "Timer-"
            // are stopped.
            if (!antes.contains(t) && t.getName().startsWith("Timer-")) t.stop();
        }
    }

    @Test
    public void fixesAreStoredAndTheNoGpsNoticeFollowsTheProviders() {
        // The service runs in the foreground, so it must have posted a notification.
        assertNotNull(shadowOf(servicio.get()).getLastForegroundNotification());
        LocationManager lm = app.getSystemService(LocationManager.class);
        Screens.gpsFix(10.9878123456, -74.7889);
        // The latitude is stored rounded to six decimals: 10.9878123456 becomes 10.987812, and
        // -74.7889 is kept as is.
        assertEquals("10.987812,-74.7889", Orders.valor(db, "SELECT latitud || ',' || longitud FROM posiciones WHERE usuario = ?", "1032"));

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // With every provider disabled, notification 264 is posted; re-enabling GPS alone cancels
        // it.
        for (String p : lm.getAllProviders()) shadowOf(lm).setProviderEnabled(p, false);
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(nm).getNotification(264));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(nm).getNotification(264));
    }

    @Test
    public void timersSendPositionsLogoutAndFetchNewOrders() throws Exception {
        db.insertarPosiciones("10.98", "-74.78", "2024-05-02", "10:00:00", "1032", "imei", "siprem_servienergia");
        new Imagen(db, "5001", "RI_S", "/no/existe.jpg", "", "no_enviada", "2024-05-02 08:00:00", "", "5001").insert();
        // A fixed device id is set before the timers send data that includes it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Login login = new Login(); // as SyncDatosLoginIntentService ends, then the logout of MainActivity
        login.setUsuario(Orders.USUARIO);
        login.setEmpresa("siprem_servienergia");
        ManagerLogin.insertarLogin(app, login);
        ManagerLogin.insertarLogout(app, 0);
        try (Backend backend = Backend.start()) {
            // The task runs synchronously; after the server accepts them the positions are
            // deleted, and the image service is started for the pending image.
            tarea("TimerImagenesyDatos").run();
            assertEquals("0", Orders.valor(db, "SELECT COUNT(*) FROM posiciones"));
            assertEquals("sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES", shadowOf(app).getNextStartedService().getAction());

            tarea("TimerSincronizarOrdenesAndPeticiones").run();
            // Order synchronization completes asynchronously, so this waits for order 5002 to
            // reach ESTADO2 1.
            assertTrue(Screens.idleUntil(() -> "1".equals(Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS = ?", "5002")), 10));

            tarea("SyncLogout").run();
            // The logout inserted above is synced once no logout is left unsynced.
            assertTrue(Screens.idleUntil(() -> db.login().getLastLogoutWithoutSync() == null, 10));
        }
    }

    /** After the server's ok_posicion only the positions it was sent are deleted: a fix stored while the request is out stays. */
    @Test
    public void aFixStoredWhileThePositionsAreOutStaysForTheNextSend() throws Exception {
        db.insertarPosiciones("10.98", "-74.78", "2024-05-02", "10:00:00", "1032", "imei", "siprem_servienergia");
        // While the request is out a GPS fix is stored, as MainService's location listener stores it.
        try (LocalServer servidor = new LocalServer(200, ruta -> "{\"mensaje\":\"ok_posicion\"}",
                () -> db.insertarPosiciones("10.99", "-74.79", "2024-05-02", "10:00:30", "1032", "imei", "siprem_servienergia"))) {
            tarea("TimerImagenesyDatos").run();
        }
        // Only the fix stored during the request remains; the one that was sent is deleted.
        assertEquals("10.99", Orders.valor(db, "SELECT group_concat(latitud) FROM posiciones"));
    }

    /** A TimerTask of the service, made as onCreate makes it. */
    private TimerTask tarea(String nombre) throws Exception {
        // The inner class is found by name and its first declared constructor is used. Inner
        // classes take the service as their first argument; the two-argument ones also take a
        // Context.
        Constructor<?> c = Class.forName(MainService.class.getName() + "$" + nombre).getDeclaredConstructors()[0];
        c.setAccessible(true);
        return (TimerTask) (c.getParameterCount() == 2 ? c.newInstance(servicio.get(), app) : c.newInstance(servicio.get()));
    }
}
