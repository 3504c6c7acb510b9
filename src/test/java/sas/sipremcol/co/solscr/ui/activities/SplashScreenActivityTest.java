package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.LoginEstados;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.utils.dialogs.alerts.FailValidateDialog;

/**
 * The launcher's initial validations against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(WebServiceInstance.PROPIEDAD_BASE_URL);
    }

    @Test
    public void validatesStoresTheSessionStatesAndOpensLogin() throws Exception {
        try (Backend ignored = Backend.start()) {
            SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

            assertTrue("LoginActivity was not opened",
                    Screens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            List<LoginEstados> estados = new AppDatabaseManager(activity).loginEstados().getAll();
            assertEquals(3, estados.size());
            assertEquals("Disponible", estados.get(0).getEstado());
        }
    }

    @Test
    public void unreachableServerShowsFailValidateDialog() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(WebServiceInstance.PROPIEDAD_BASE_URL, "http://127.0.0.1:" + closedPort + "/");

        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertTrue("FailValidateDialog was not shown", Screens.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag(FailValidateDialog.TAG) != null, 10));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(new AppDatabaseManager(activity).loginEstados().getAll().isEmpty());
    }
}
