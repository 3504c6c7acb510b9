/*
 * Checks that a push token reaches the server by two paths: MainService's
 * UpdateTokenAndNotifications timer task, built by reflection and run directly, and
 * FirebaseMessageService.onNewToken. The server's answers can only be seen in the log, so a Timber
 * DebugTree is planted and ShadowLog is searched for exact messages. Counts add up across both
 * paths, which is why the raw ok_token answer is expected twice by the end. uprootAll in finally
 * keeps the tree from reaching other tests.
 */
package sas.sipremcol.co.solscr.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.util.TimerTask;

import sas.sipremcol.co.solscr.infrastructure.firebase.FirebaseMessageService;
import sas.sipremcol.co.solscr.infrastructure.intent.SyncNotificationsService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.utils.ManagerToken;

import timber.log.Timber;

/** MainService's periodic token refresh and FirebaseMessageService.onNewToken reach the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void refreshedAndNewTokensReachTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Orders.synced("5001");
        Timber.plant(new Timber.DebugTree()); // the app tells the answers only to its log
        try (Backend ignored = Backend.start()) {
            Constructor<?> c = Class.forName(MainService.class.getName() + "$UpdateTokenAndNotifications").getDeclaredConstructors()[0];
            c.setAccessible(true);
            ((TimerTask) c.newInstance(Robolectric.buildService(MainService.class).get())).run();
            assertTrue(Screens.idleUntil(() -> logged("Token updated, ok_token") == 1, 10));
            // After the token update, the task also starts SyncNotificationsService.
            assertEquals(SyncNotificationsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

            Robolectric.buildService(FirebaseMessageService.class).create().get().onNewToken("token-nuevo");
            // onNewToken stores the token locally as well as sending it.
            assertEquals("token-nuevo", ManagerToken.getToken(app));
            // The request carries the seed's user 1032 and the new token; the second ok_token
            // answer belongs to this call.
            assertTrue(Screens.idleUntil(() -> logged("accion=updateToken&usuario=1032&token=token-nuevo") == 1
                    && logged("{\"mensaje\":\"ok_token\"}") == 2, 10));
        } finally {
            Timber.uprootAll();
        }
    }

    private static long logged(String message) {
        // Counts exact matches among all messages logged since the test began.
        return ShadowLog.getLogs().stream().filter(l -> message.equals(l.msg)).count();
    }
}
