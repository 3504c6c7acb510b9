/*
 * Exercises step 4 of the order flow, where materials for order 5001 are added either from stock
 * or from what the user supplies. A @Before hook puts the order in execution and adds the
 * flow-step row with action AV01, and agregar mimics picking a material, typing a quantity and
 * pressing add. One test adds seals from stock and a user-supplied meter, then checks that a meter
 * from stock is refused and that saving starts Paso5Activity. The other adds a meter from stock,
 * reserves its serial through AgregarSerieMovilActivity, and checks that a second meter is
 * refused.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.testing.Orders;

@RunWith(RobolectricTestRunner.class)
public class Paso4ActivityTest {

    /**
     * Database handle returned by Orders.inExecution, used both to seed rows and to read back what
     * the screens wrote.
     */
    private AppDatabaseManager db;

    @Before
    public void ordenEnPaso4() throws Exception {
        db = Orders.inExecution("5001");
        // FlujoNuevoActivity's step row: its action AV01 allows seals (501) and meters (502).
        db.ejecutarSQL("INSERT INTO openr_nuevoflujopasos (NUM_LOTE,NUM_OS,NO_PASO,OPCOND,PASO,CONDICION,CUMPLIDO,IND_AV,COD_AV) VALUES (?,?,?,?,?,?,?,?,?)",
                new String[]{"100", "5001", "1", "0", "LM", "0", "0", "1", "AV01"});
    }

    /**
     * The material argument is a spinner position: 0 is the meter and 1 the seal, because the list
     * is ordered by description.
     */
    private Paso4Activity agregar(Paso4Activity paso4, int material, String cantidad) {
        ((Spinner) paso4.findViewById(R.id.spn_material_4)).setSelection(material);
        // Spinner selection callbacks arrive through the main looper, so the looper is drained
        // before the quantity is typed and add is pressed. Otherwise they would act on the
        // previous material.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) paso4.findViewById(R.id.edt_cantidad_4)).setText(cantidad);
        paso4.findViewById(R.id.btn_agregar_4).performClick();
        return paso4;
    }

    @Test
    public void sealsFromStockAndTheUsersMeterAreInstalled() {
        // FlujoNuevoActivity starts it with no extras; materials are listed by description: meter, seal.
        Paso4Activity paso4 = agregar(Robolectric.buildActivity(Paso4Activity.class).setup().visible().get(), 1, "3");
        // The seed's posibles_materiales offer the user's meter (ITRON, 11) for the order's action AV01.
        assertEquals(View.VISIBLE, paso4.findViewById(R.id.card_aportes).getVisibility());
        // Seals show "No" first as chargeable, and that is what is saved.
        assertEquals("501/3/2", Orders.valor(db, "SELECT dm_codigo||'/'||dm_cantmat||'/'||dm_cobrable FROM dato_material WHERE dm_orden=?", "5001"));
        // The same three seals also go into openr_sconstr under the step's action AV01.
        assertEquals("AV01/501/3/N", Orders.valor(db, "SELECT CO_ACCEJE||'/'||CO_ELEMENTO||'/'||CANTIDAD||'/'||COBRABLE FROM openr_sconstr WHERE NUM_OS=?", "5001"));
        // Adding draws the seals from stock, so stock for article 501 is expected to read 7 once
        // the 3 seals are taken.
        assertEquals("7", Orders.valor(db, "SELECT cantidad_material FROM articuloscliente WHERE codigo_material=501"));

        paso4.findViewById(R.id.btn_add_aporte_usaurio).performClick();
        // The aporte dialog is the newest one shown, so it is taken right after the click. Idling
        // then lets its RecyclerView lay out rows before position 0 is tapped.
        Dialog aporte = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) aporte.findViewById(R.id.recycler_mat_aporte)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) aporte.findViewById(R.id.edt_serie_mat_aporte)).setText("U-777");
        aporte.findViewById(R.id.btn_guardar_aporte).performClick();
        // Saving the supplied meter writes it in three places: the new-apparatus row with brand
        // 11, the main new-meter row, and the order's contribution row with article 502.
        assertEquals("U-777/11", Orders.valor(db, "SELECT NUM_APA||'/'||CO_MARCA FROM openr_nuevoapa WHERE NUM_OS=?", "5001"));
        assertEquals("U-777", Orders.valor(db, "SELECT numero FROM principal_nuevo_medidor WHERE ca_orden=?", "5001"));
        assertEquals("502", Orders.valor(db, "SELECT cod_articulo FROM orden_aporte WHERE num_orden=?", "5001"));
        // With one contribution recorded, the empty-state label is hidden.
        assertEquals(View.GONE, paso4.findViewById(R.id.txt_no_hay_aportes).getVisibility());

        // The meter the user supplied is not taken from stock as well.
        agregar(paso4, 0, "1");
        // Position 0 is the meter; the order already has the user's meter, so adding one from
        // stock stops with this toast.
        assertEquals("Este material fue aportado por el usuario", ShadowToast.getTextOfLatestToast());
        // Only the Paso5Activity start is checked here, not whether step 4 finished.
        paso4.findViewById(R.id.btn_guardar_4).performClick();
        assertEquals(Paso5Activity.class.getName(), shadowOf(paso4).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meterFromStockIsReservedByItsSerial() {
        // The controller is kept so the same Paso4Activity can be paused and resumed after the
        // serial screen closes.
        ActivityController<Paso4Activity> controller = Robolectric.buildActivity(Paso4Activity.class).setup().visible();
        // Adding a meter from stock starts a serial screen instead of saving at once. That intent
        // is passed unchanged to AgregarSerieMovilActivity, so it carries whatever Paso4Activity
        // put in it.
        Intent alSerial = shadowOf(agregar(controller.get(), 0, "1")).getNextStartedActivity();
        AgregarSerieMovilActivity serie = Robolectric.buildActivity(AgregarSerieMovilActivity.class, alSerial).setup().get();
        EditText edtSerie = serie.findViewById(R.id.edtSerie);
        TextView disponibilidad = serie.findViewById(R.id.txtDisponibilidad);
        edtSerie.setText("M-0009");
        // Availability is updated as the text changes: with the seeded series, M-0009 is reported
        // unavailable and M-0002 available.
        assertEquals("NO DISPONIBLE", disponibilidad.getText().toString());
        edtSerie.setText("M-0002");
        assertEquals("DISPONIBLE", disponibilidad.getText().toString());
        serie.findViewById(R.id.btnGuardarSerie).performClick();
        // Saving the serial closes the serial screen.
        assertTrue(serie.isFinishing());

        // The serial is reserved by writing the order number into both actalega and orden of its
        // series row.
        assertEquals("5001/5001", Orders.valor(db, "SELECT actalega||'/'||orden FROM series WHERE serie='M-0002'"));
        assertEquals("502/1", Orders.valor(db, "SELECT dm_codigo||'/'||dm_cantmat FROM dato_material WHERE dm_orden=?", "5001"));
        // Stock for article 502 is checked after the one meter was taken.
        assertEquals("1", Orders.valor(db, "SELECT cantidad_material FROM articuloscliente WHERE codigo_material=502"));
        // This meter from stock is stored with brand 10, while the user's meter in the other test
        // got 11.
        assertEquals("M-0002/10", Orders.valor(db, "SELECT NUM_APA||'/'||CO_MARCA FROM openr_nuevoapa WHERE NUM_OS=?", "5001"));
        assertEquals("M-0002", Orders.valor(db, "SELECT numero FROM principal_nuevo_medidor WHERE ca_orden=?", "5001"));

        // Back on step 4, one meter per order.
        controller.pause().resume();
        // Pausing and resuming makes Paso4Activity show what was saved while the serial screen was
        // open, so the installed-materials layout is now visible.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_mat_inst).getVisibility());
        controller.get().findViewById(R.id.btn_add_aporte_usaurio).performClick();
        // The supplied-meter button is refused because a meter from stock is already on the order.
        assertEquals("Solo puede agregar un medidor", ShadowToast.getTextOfLatestToast());
    }
}
