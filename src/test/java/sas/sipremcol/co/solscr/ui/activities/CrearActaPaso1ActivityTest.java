/*
 * Drives order 5001 from the order screen through acta creation and into the supply-check step,
 * all under Robolectric. VerOrdenMovilActivity commits the order, and the intent it starts is used
 * to build CrearActaPaso1Activity. The acta screen is saved twice, first without a photo and then
 * with one, and the rows it writes are read back through Orders.valor. The next intent it starts
 * is used to build FlujoInicialActivity. Location permission and an enabled GPS provider are set
 * before any screen is built, and the fix from Screens.gpsFix supplies the coordinates that are
 * saved.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

@RunWith(RobolectricTestRunner.class)
public class CrearActaPaso1ActivityTest {

    /**
     * A new test instance is created for each test, so this is read once per test; it serves both
     * ManagerOrden and the location service lookup.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Writes a three-byte file named nombre into the app's external "imagenes" directory and
     * returns it. The other activity tests reuse it. Only the file's absolute path is ever
     * compared with the stored ruta, so the content never matters, and a second call with the same
     * name truncates the earlier file.
     */
    static File foto(String nombre) throws Exception {
        File foto = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("imagenes"), nombre);
        try (FileOutputStream out = new FileOutputStream(foto)) {
            out.write(new byte[]{1, 2, 3});
        }
        return foto;
    }

    @Test
    public void committedOrderGetsItsActaAndGoesToTheSupplyCheck() throws Exception {
        AppDatabaseManager db = Orders.signed("5001");
        ManagerOrden.setOrden(ctx, "5001");
        // Set before any activity is built, so the screens that read location start with the
        // permission granted and the GPS provider already enabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // VerOrdenMovilActivity commits the order and opens the acta with the order number.
        VerOrdenMovilActivity ver = Robolectric.buildActivity(VerOrdenMovilActivity.class).setup().get();
        // The click both moves ESTADO2 to 4 and starts the acta screen. Reusing that queued intent
        // means the n_orden extra reaches CrearActaPaso1Activity the same way it would at runtime.
        ver.findViewById(R.id.btn_modificar).performClick();
        Intent intent = shadowOf(ver).getNextStartedActivity();
        assertEquals("5001", intent.getStringExtra("n_orden"));
        // The order is now in state 4, and a successful acta save must bring it to 2, as the later
        // ESTADO2 check shows.
        assertEquals("4", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));

        CrearActaPaso1Activity paso1 = Robolectric.buildActivity(CrearActaPaso1Activity.class, intent).setup().visible().get();
        // The fix is injected after the screen is visible, and its 10.9685 / -74.7813 are the
        // latitud and longitud expected in principal.
        Screens.gpsFix(10.9685, -74.7813);
        // The eleven questions of the sync; question 3 answered "No".
        TableLayout preguntas = paso1.findViewById(R.id.tabla_cuestionario);
        assertEquals(11, preguntas.getChildCount());
        ((Spinner) ((TableRow) preguntas.getChildAt(2)).getChildAt(1)).setSelection(1);
        // Idling the main looper delivers the spinner's selection callback before the save reads
        // the answers.
        shadowOf(Looper.getMainLooper()).idle();

        // The photo is required.
        paso1.findViewById(R.id.btn_guardar).performClick();
        // With no photo, the save only shows this dialog and writes no acta, which the null
        // ca_acta on the next line proves.
        assertEquals("Debe tomar una imagen", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(Orders.valor(db, "SELECT ca_acta FROM principal WHERE ca_orden=?", "5001"));

        File foto = foto("o-5001_1.jpg");
        // Hands the file straight to the activity's camera callback, as if the camera had just
        // produced it.
        paso1.onImageFileCreated(foto);
        ((CheckBox) paso1.findViewById(R.id.check_es_acta)).setChecked(true);
        ((EditText) paso1.findViewById(R.id.edt_acta)).setText("A77");
        paso1.findViewById(R.id.btn_guardar).performClick();

        // The row carries the typed acta A77, meter number 123456 and brand 10 from the seeded
        // order, the injected coordinates, and ca_cod_tec 7.
        assertEquals("A77/123456/10/10.9685/-74.7813/7", Orders.valor(db, "SELECT ca_acta||'/'||med_num||'/'||med_marca||'/'||latitud||'/'||longitud||'/'||ca_cod_tec FROM principal WHERE ca_orden=?", "5001"));
        assertEquals("0/0/1", Orders.valor(db, "SELECT pre1||'/'||pre2||'/'||pre3 FROM principal_encuesta WHERE ca_orden=?", "5001"));
        assertEquals(foto.getAbsolutePath(), Orders.valor(db, "SELECT ruta FROM imagenes WHERE paso='1' AND num_orden=?", "5001"));
        assertEquals("2", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
        // Only the first two characters of COD_EMP_ASIG are checked.
        assertEquals("11", Orders.valor(db, "SELECT substr(COD_EMP_ASIG,1,2) FROM openr_resulord WHERE NUM_OS=?", "5001"));

        // The next step, the supply check, opens from ManagerOrden with the order's meter.
        FlujoInicialActivity flujo = Robolectric.buildActivity(FlujoInicialActivity.class, shadowOf(paso1).getNextStartedActivity()).setup().get();
        // The screen built from the acta screen's next intent opens on "Paso VS", with the meter
        // field prefilled from the same meter 123456 that was saved in principal.
        assertEquals("Paso VS", ((TextView) flujo.findViewById(R.id.txt_accion_paso)).getText().toString());
        assertEquals("123456", ((EditText) flujo.findViewById(R.id.edtNumMedidorVs)).getText().toString());
    }
}
