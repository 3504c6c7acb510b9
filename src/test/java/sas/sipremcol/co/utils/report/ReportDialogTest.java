/*
 * Tests the report dialog against a local Backend started for each test and closed by
 * try-with-resources. The shared helper writes a small file at the app's database path, builds the
 * dialog with the upload URL, two spinner options, fixed form fields and a finish callback, fills
 * in the form, presses send and waits until the success view shows. One test then lets delayed
 * work run and expects the callback to have run and the dialog to be gone. The other recreates the
 * activity right after sending and expects the same result, with no dialog under its tag in the
 * new activity.
 */
package sas.sipremcol.co.utils.report;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.utils.spinner.SpinnerItem;

@RunWith(RobolectricTestRunner.class)
public class ReportDialogTest {

    @Test
    public void reportWithTheDatabaseReachesTheBackend() throws Exception {
        try (Backend backend = Backend.start()) {
            // The array lets the Kotlin finish callback set a flag that the test reads afterwards.
            boolean[] finished = {false};
            ReportDialog dialog = enviar(backend, Robolectric.buildActivity(AppCompatActivity.class).setup().get(), finished);
            // Two seconds of main-looper time runs the dialog's delayed close after the success
            // view.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(finished[0] && !dialog.isAdded());
        }
    }

    /** A report sent just before the screen is turned still reports it finished; the old dialog's delayed close does not throw and the recreated one closes. */
    @Test
    public void reportSentJustBeforeTheScreenIsTurnedFinishesAndCloses() throws Exception {
        try (Backend backend = Backend.start()) {
            boolean[] finished = {false};
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
            enviar(backend, controller.get(), finished);

            // The activity is recreated right after the success view appears, while the close is
            // still pending.
            AppCompatActivity turned = controller.recreate().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(finished[0]);
            // The restored dialog must close itself, so nothing is left under the tag in the new
            // activity.
            assertNull(turned.getSupportFragmentManager().findFragmentByTag(ReportDialog.TAG));
        }
    }

    /** The dialog shown in host with a database file, sent to the upload route the app's own report uses (Constantes.RUTA_ENVIO_BD), once it shows its success; its finish sets finished[0]. */
    private static ReportDialog enviar(Backend backend, AppCompatActivity host, boolean[] finished) throws Exception {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("dbsiprem.sqlite");
        db.getParentFile().mkdirs();
        // Only a short header text is written; the test needs a file at the database path, not a
        // usable database.
        Files.write(db.toPath(), "SQLite format 3".getBytes());
        // The first spinner option, "0", is the placeholder and "2" the real report type; the map
        // supplies the fixed form fields.
        ReportDialog dialog = ReportDialog.newInstance(backend.url + "webservice_off/upload_bd.php", db.getPath(),
                Arrays.asList(new SpinnerItem("0", "Seleccione"), new SpinnerItem("2", "Error de autenticación")),
                Map.of("usuario", "1032", "empresa", "siprem_servienergia"),
                () -> { finished[0] = true; return Unit.INSTANCE; });
        dialog.show(host.getSupportFragmentManager(), ReportDialog.TAG);
        ShadowLooper.idleMainLooper();
        // Index 1 selects the real type instead of the placeholder.
        dialog.getBinding().spinnerTipo.setSelection(1);
        dialog.getBinding().inputObs.setText("No sincroniza");
        dialog.getBinding().buttonSend.performClick();
        // The wait ends only when the success view is visible and the progress bar is gone; if it
        // times out, the failure text is used as the assertion message.
        assertTrue(String.valueOf(dialog.getBinding().textFailed.getText()), Screens.idleUntil(() -> dialog.getBinding().linearImageOk.getVisibility() == View.VISIBLE
                && dialog.getBinding().progressBar.getVisibility() == View.GONE, 15));
        return dialog;
    }
}
