/*
 * Exercises the splash screen's start-up validation over HTTP in three cases. A normal run stores
 * three login states and hands over to LoginActivity. A clock three hours off brings up the date
 * dialog, whose button opens the date settings, and returning to the splash goes on to login. An
 * unreachable base URL shows the validation failure dialog with no navigation and no stored
 * states. The base URL override is a JVM-wide system property cleared after every test, and the
 * default time zone is restored in a finally block.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.LoginEstados;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.utils.dialogs.alerts.FailServerDateValidateDialog;
import sas.sipremcol.co.utils.dialogs.alerts.FailValidateDialog;

/**
 * The launcher's initial validations against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @After
    public void tearDown() {
        // System properties outlive a single test, so clearing this one always stops the
        // closed-port URL from redirecting the following tests.
        System.clearProperty(WebServiceInstance.PROPIEDAD_BASE_URL);
    }

    @Test
    public void validatesStoresTheSessionStatesAndOpensLogin() throws Exception {
        try (Backend ignored = Backend.start()) {
            SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

            // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
            // below still receives it.
            assertTrue("LoginActivity was not opened",
                    Screens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            // A new AppDatabaseManager reads back what the splash stored: three states, the first
            // being "Disponible".
            List<LoginEstados> estados = new AppDatabaseManager(activity).loginEstados().getAll();
            assertEquals(3, estados.size());
            assertEquals("Disponible", estados.get(0).getEstado());
        }
    }

    @Test
    public void clockOffShowsTheDateDialogAndBackFromTheSettingsGoesOnToLogin() throws Exception {
        // The default zone is JVM-wide, so the original is kept both for the resume step and for
        // the finally block.
        TimeZone zona = TimeZone.getDefault();
        try (Backend ignored = Backend.start()) {
            // The device's clock three hours off the server's.
            TimeZone.setDefault(new SimpleTimeZone(zona.getOffset(System.currentTimeMillis()) + 3 * 3600_000, "reloj"));
            ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
            SplashScreenActivity activity = controller.get();
            assertTrue(Screens.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(FailServerDateValidateDialog.TAG) != null, 10));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // "Ir a ajuste"
            // Idle so the startActivity triggered by the dialog button is recorded before the
            // intent's action is read.
            ShadowLooper.idleMainLooper();
            assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

            // The clock set, the splash back to the front goes on to the login.
            TimeZone.setDefault(zona);
            // Pausing through resuming mimics returning from the settings screen, and with the
            // zone restored the renewed validation is expected to pass.
            controller.pause().stop().restart().start().resume();
            assertTrue(Screens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10));
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            TimeZone.setDefault(zona);
        }
    }

    @Test
    public void unreachableServerShowsFailValidateDialog() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(WebServiceInstance.PROPIEDAD_BASE_URL, "http://127.0.0.1:" + closedPort + "/");

        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertTrue("FailValidateDialog was not shown", Screens.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag(FailValidateDialog.TAG) != null, 10));
        // The failed validation must neither open another screen nor store any login state.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(new AppDatabaseManager(activity).loginEstados().getAll().isEmpty());
    }
}
