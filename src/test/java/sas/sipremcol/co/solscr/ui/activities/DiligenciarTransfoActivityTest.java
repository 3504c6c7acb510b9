/*
 * Tests the transformer data screen. In the first test a GPS fix exists: a nearby search lists one
 * transformer, which is picked, and then its position, photo and voltage level are captured and
 * saved to principal_gps_transfo, principal_4 and imagenes. In the second test no fix ever
 * arrives: a voltage level stored beforehand survives the screen's first spinner callback, and the
 * save is refused because no position was captured. Both tests seed the order with
 * Orders.inExecution and set the permission and GPS provider before building the activity. Image
 * files come from CrearActaPaso1ActivityTest.foto.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class DiligenciarTransfoActivityTest {

    /**
     * Application context, used only to look up the LocationManager.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void nearbyTransformerIsChosenCapturedAndSaved() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // FlujoInicialActivity's transformer page starts it with no extras.
        DiligenciarTransfoActivity transfo = Robolectric.buildActivity(DiligenciarTransfoActivity.class).setup().visible().get();
        // The fix arrives after setup, and its 10.9672 / -74.7991 are the latitud and longitud
        // asserted in the saved row.
        Screens.gpsFix(10.9672, -74.7991);

        // Searching again within 200 m of the fix lists the seed's transformer TR-4520.
        transfo.findViewById(R.id.textView_distance).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Idling lets the search result reach the RecyclerView's adapter before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lista = transfo.findViewById(R.id.recyclerView);
        // Exactly one transformer lies within reach of the fix.
        assertEquals(1, lista.getAdapter().getItemCount());
        // Clicking the only row selects it, and continue then copies that transformer into the
        // data card.
        lista.getChildAt(0).performClick();
        transfo.findViewById(R.id.materialButton_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // TR-4520 in the mt field shows that the selection filled the form.
        assertEquals("TR-4520", ((TextView) transfo.findViewById(R.id.textInputEditText_mt)).getText().toString());

        // Location, photo and voltage level are required.
        transfo.findViewById(R.id.materialButton_save).performClick();
        // Saving before any capture is refused with this toast.
        assertEquals("Debe capturar la localización del transformador", ShadowToast.getTextOfLatestToast());
        // With a fix present, capture records it as the transformer's position, which is what lets
        // the later save succeed.
        transfo.findViewById(R.id.materialButton_capture).performClick();
        File foto = CrearActaPaso1ActivityTest.foto("o-5001_VS_TRAFO.jpg");
        transfo.onImageFileCreated(foto);
        ((Spinner) transfo.findViewById(R.id.spinner_nivelTension)).setSelection(1);
        // Idling delivers the spinner selection; position 1 ends up stored as BT in principal_4.
        shadowOf(Looper.getMainLooper()).idle();
        transfo.findViewById(R.id.materialButton_save).performClick();

        // A successful save finishes the activity.
        assertTrue(transfo.isFinishing());
        // CT-01 and the address were never typed in this test, so they reached the row from the
        // chosen transformer along with TR-4520.
        assertEquals("CT-01/TR-4520/CL 45 CR 20/1/10.9672/-74.7991", Orders.valor(db,
                "SELECT ct||'/'||mt||'/'||direccion||'/'||tipo||'/'||latitud||'/'||longitud FROM principal_gps_transfo WHERE num_orden=?", "5001"));
        assertEquals("BT", Orders.valor(db, "SELECT cod_tension_trafo FROM principal_4 WHERE ca_orden=?", "5001"));
        assertEquals(foto.getAbsolutePath(), Orders.valor(db, "SELECT ruta FROM imagenes WHERE paso='TRAFO' AND num_orden=?", "5001"));
    }

    /** Before any GPS fix, the data card keeps the stored voltage level, and no position is captured or saved. */
    @Test
    public void withoutGpsFixStoredVoltageIsKeptAndNoPositionIsSaved() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        // BT is stored before the screen opens, so the check after the blank card shows that the
        // spinner's first reported selection did not overwrite it.
        db.updatePrincipal4("5001", "cod_tension_trafo", "BT");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DiligenciarTransfoActivity transfo = Robolectric.buildActivity(DiligenciarTransfoActivity.class).setup().visible().get();
        // The voltage spinner is laid out, and reports its first selection, when the data card is shown.
        transfo.findViewById(R.id.materialButton_blank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BT", Orders.valor(db, "SELECT cod_tension_trafo FROM principal_4 WHERE ca_orden=?", "5001"));

        // No fix has arrived: the capture takes nothing, so the save still asks for the location.
        ((TextView) transfo.findViewById(R.id.textInputEditText_direccion)).setText("CL 45 CR 20");
        ((TextView) transfo.findViewById(R.id.textInputEditText_ct)).setText("CT-01");
        ((TextView) transfo.findViewById(R.id.textInputEditText_mt)).setText("TR-4520");
        // No fix has arrived, so capture has nothing to record.
        transfo.findViewById(R.id.materialButton_capture).performClick();
        transfo.onImageFileCreated(CrearActaPaso1ActivityTest.foto("o-5001_VS_TRAFO.jpg"));
        ((Spinner) transfo.findViewById(R.id.spinner_nivelTension)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        transfo.findViewById(R.id.materialButton_save).performClick();
        assertEquals("Debe capturar la localización del transformador", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the activity open and writes no latitud.
        assertFalse(transfo.isFinishing());
        assertNull(Orders.valor(db, "SELECT latitud FROM principal_gps_transfo WHERE num_orden=?", "5001"));
    }
}
