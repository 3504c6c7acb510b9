/*
 * Drives the error-report screen end to end. With a synced order stored, it picks an incident,
 * fills in the description and phone, and sends the report. It then checks that the screen closes
 * with a confirmation toast, and that the backend's request log later shows a database upload
 * answered with 200.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class ReportarErrorActivityTest {

    @Test
    public void reportOfTheLastUserReachesTheBackend() throws Exception {
        // Backend is AutoCloseable, so try-with-resources stops it even when an assertion fails.
        try (Backend backend = Backend.start()) {
            Orders.synced("5001"); // user 1032 of siprem_servienergia logged in

            // LoginActivity opens it with no extras.
            ReportarErrorActivity activity = Robolectric.buildActivity(ReportarErrorActivity.class).setup().visible().get();
            ((Spinner) activity.findViewById(R.id.spn_incidencia)).setSelection(3);
            // Idling the main looper delivers the spinner's selection callback, which is what
            // shows or hides the free-text field before its visibility is checked.
            ShadowLooper.idleMainLooper();
            assertFalse(activity.findViewById(R.id.edt_incidencia).isShown()); // "¿cuál?" only for "Otro"
            ((EditText) activity.findViewById(R.id.edt_descripcion_incidencia)).setText("No bajan las órdenes");
            ((EditText) activity.findViewById(R.id.edt_numero_tel_incidencia)).setText("3015550101");
            activity.findViewById(R.id.btn_enviar_informe).performClick();

            // Sending does not finish within performClick, so the test polls with
            // Screens.idleUntil, limit 10, until the activity starts finishing.
            assertTrue(Screens.idleUntil(activity::isFinishing, 10));
            assertEquals("Informe enviado", ShadowToast.getTextOfLatestToast());
            // The device's database follows the report (the stand-in logs each request).
            assertTrue(Screens.idleUntil(() -> backend.output.stream().anyMatch(l -> l.contains("POST /webservice_off/upload_bd.php") && l.contains(" 200 ")), 10));
        }
    }
}
