/*
 * Sends the connectivity broadcast twice, first with nothing pending and then with an unsent image
 * and an order in state 3, and reads which services the application started in reply.
 */
package sas.sipremcol.co.solscr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.utils.Constantes;

/** The application's connectivity receiver starts the uploads that have pending rows. */
@RunWith(RobolectricTestRunner.class)
public class SolScrApplicationTest {

    @Test
    public void aConnectivityChangeStartsTheUploadsOfPendingImagesAndExecutedOrders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabaseManager db = Orders.synced("5001");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver runs on the main looper, so the looper is drained before the started
        // services are read.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());

        // The image row points at a file that does not exist. Only its unsent status matters,
        // because the services are only started here, not run.
        new Imagen(db, "5001", "RI_S", "/no/existe.jpg", "", "no_enviada", "2024-05-02 08:00:00", "", "5001").insert();
        db.cambiaEstadoOrden("5001", 3);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // getNextStartedService pops services in start order, so the image upload must be started
        // before the order upload.
        assertEquals(Constantes.ACTION_RUN_SERVICE_SEND_IMAGES, shadowOf(app).getNextStartedService().getAction());
        assertEquals(Constantes.ACTION_RUN_SERVICE_SEND_ORDERS, shadowOf(app).getNextStartedService().getAction());
    }
}
