/*
 * Covers step 5, where the new meter's brand, reading, seals and location are filled in, and the
 * seal form it opens. The first test seeds the meter rows step 4 would write, fills step 5,
 * completes seal 1 in DiligenciarSelloActivity and hands its result back with receiveResult, then
 * saves and checks each table. The second test shows step 5 skips itself when there is no new
 * meter. The third shows that a seal opened as found needs a camera photo. Native graphics mode
 * makes bitmaps and JPEG encoding behave as on a device, which the photo-size check relies on.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Sello;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Paso5ActivityTest {

    @Test
    public void newMeterIsSavedWithItsFilledSealAndLocation() throws Exception {
        // Rows seeded through this handle are the ones Paso5Activity reads when it starts.
        AppDatabaseManager db = Orders.inExecution("5001");
        // The meter rows step 4 writes for a meter from stock.
        db.ejecutarSQL("INSERT INTO openr_nuevoapa (NUM_LOTE, NUM_OS, NIC, NUM_APA, CO_MARCA, PROP_APA) VALUES (?,?,?,?,?,?)",
                new String[]{"100", "5001", "9000101", "M-0001", "MC10", "PA001"});
        // The consumption row starts with LECTURA 1, and the save must replace it with the reading
        // typed below.
        db.ejecutarSQL("INSERT INTO openr_conapanu (NUM_LOTE, NUM_OS, NIC, TIP_CSMO, NUM_RUEDAS, COEF_PERDIDAS, CONSTANTE, LECTURA) VALUES (?,?,?,'CO011','5','0','1','1')",
                new String[]{"100", "5001", "9000101"});
        // The main new-meter row starts with reading 0 and no brand, and the save must fill both.
        db.ejecutarSQL("INSERT INTO principal_nuevo_medidor (ca_orden, numero, lectura) VALUES (?,?,'0')", new String[]{"5001", "M-0001"});

        Paso5Activity paso5 = Robolectric.buildActivity(Paso5Activity.class).setup().visible().get();
        // The serial is prefilled from the seeded principal_nuevo_medidor row.
        assertEquals("M-0001", ((EditText) paso5.findViewById(R.id.edtNumMedidor5)).getText().toString());
        ((Spinner) paso5.findViewById(R.id.spnMarca5)).setSelection(1);
        ((EditText) paso5.findViewById(R.id.edt_Lectura5)).setText("10500");
        ((EditText) paso5.findViewById(R.id.edtSello15)).setText("S-100");
        // Opening seal 1 starts DiligenciarSelloActivity for a result. The started intent is
        // reused below, so the form gets step 5's own extras.
        paso5.findViewById(R.id.btn_diligenciar_sello1).performClick();

        // The seal form, as step 5 opens it for an installed seal: state fixed, no photo asked.
        Intent alSello = shadowOf(paso5).getNextStartedActivity();
        DiligenciarSelloActivity sello = Robolectric.buildActivity(DiligenciarSelloActivity.class, alSello).setup().get();
        ((Spinner) sello.findViewById(R.id.spn_posiciones_sello)).setSelection(1);
        ((Spinner) sello.findViewById(R.id.spn_tipos_sello)).setSelection(2);
        ((Spinner) sello.findViewById(R.id.spn_colores_sello)).setSelection(3);
        // The save handler is called directly with null in place of the clicked view.
        sello.guardarDiligenciaSello(null);
        // RESULT_OK shows the form accepted the position, type and colour chosen above without a
        // photo.
        assertEquals(Activity.RESULT_OK, shadowOf(sello).getResultCode());
        // The two activities are built separately, so the form's result intent has to be handed
        // back to step 5 by hand.
        shadowOf(paso5).receiveResult(alSello, Activity.RESULT_OK, shadowOf(sello).getResultIntent());

        // A location is required.
        paso5.findViewById(R.id.btnGuardar5).performClick();
        // A save with no location selected stops with this toast.
        assertEquals("Debe seleccionar una ubicación", ShadowToast.getTextOfLatestToast());
        ((Spinner) paso5.findViewById(R.id.spinner_ubicacionMed)).setSelection(2);
        // Location spinner position 2 is stored as code P in principal_4, as checked below.
        paso5.findViewById(R.id.btnGuardar5).performClick();

        // The spinner choice changes the brand from the seeded MC10 to MC11, while the serial and
        // PROP_APA from the seed stay as they were.
        assertEquals("M-0001/MC11/PA001", Orders.valor(db, "SELECT NUM_APA||'/'||CO_MARCA||'/'||PROP_APA FROM openr_nuevoapa WHERE NUM_OS=?", "5001"));
        assertEquals("10500", Orders.valor(db, "SELECT LECTURA FROM openr_conapanu WHERE NUM_OS=?", "5001"));
        // principal_nuevo_medidor stores the brand by name, while the openr tables store its code.
        assertEquals("ITRON/10500", Orders.valor(db, "SELECT marca||'/'||lectura FROM principal_nuevo_medidor WHERE ca_orden=?", "5001"));
        assertEquals("S-100/MC11", Orders.valor(db, "SELECT SELLO||'/'||MARCA FROM openr_precirel WHERE NUM_OS=?", "5001"));
        // Seal 1 is saved with state 2, set by this route, and with position 1, type 2 and colour
        // 3, the spinner positions chosen above.
        assertEquals("S-100/2/1/2/3", Orders.valor(db, "SELECT serial||'/'||estado||'/'||posicion||'/'||tipo||'/'||color FROM principal_sellos2 WHERE ca_orden=?", "5001"));
        assertEquals("P", Orders.valor(db, "SELECT cod_ubicacion_med FROM principal_4 WHERE ca_orden=?", "5001"));
        assertEquals(Paso6Activity.class.getName(), shadowOf(paso5).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutANewMeterTheStepIsSkipped() throws Exception {
        Orders.inExecution("5001");
        // This test seeds no openr_nuevoapa row, so step 5 starts Paso6Activity and finishes
        // during setup.
        Paso5Activity paso5 = Robolectric.buildActivity(Paso5Activity.class).setup().get();
        assertEquals(Paso6Activity.class.getName(), shadowOf(paso5).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paso5.isFinishing());
    }

    @Test
    public void aFoundSealNeedsItsPhotoFromTheCamera() throws Exception {
        Orders.inExecution("5001");
        // As SellosEncontradosFragment opens it for its first seal.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiligenciarSelloActivity.class)
                .putExtra("ARG_ORDEN", "5001").putExtra("ARG_TIPO_SELLO", 0).putExtra("ARG_SELLO", "E-55")
                .putExtra("ARG_NUM_SELLO", 1).putExtra("ARG_POST_FIJO_NOMBRE_IMG", "E-55");
        DiligenciarSelloActivity sello = Robolectric.buildActivity(DiligenciarSelloActivity.class, intent).setup().visible().get();
        ((Spinner) sello.findViewById(R.id.spn_estados_sello)).setSelection(4);
        // The state spinner's callback runs on the main looper, so it is drained before the other
        // spinners are set.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) sello.findViewById(R.id.spn_posiciones_sello)).setSelection(1);
        ((Spinner) sello.findViewById(R.id.spn_tipos_sello)).setSelection(1);
        ((Spinner) sello.findViewById(R.id.spn_colores_sello)).setSelection(1);
        sello.guardarDiligenciaSello(null);
        // Without a photo, the save stops with this toast.
        assertEquals("Debe tomar la imagen", ShadowToast.getTextOfLatestToast());

        // The add-image button opens the source dialog that tomarFoto answers by picking the
        // camera.
        sello.findViewById(R.id.btn_add_img_sello).performClick();
        Paso7ActivityTest.tomarFoto(sello);
        ImageView foto = sello.findViewById(R.id.img_sello);
        // The photo reaches the ImageView asynchronously, so the test waits, with a limit of 10,
        // for a drawable.
        assertTrue(Screens.idleUntil(() -> foto.getDrawable() != null, 10));
        sello.guardarDiligenciaSello(null);
        // The completed seal comes back as a Serializable extra carrying the chosen state 4 and
        // the path of the saved photo.
        Sello diligenciado = (Sello) shadowOf(sello).getResultIntent().getSerializableExtra("ARG_SELLO_DILIGENCIADO");
        assertEquals(4, diligenciado.getEstado());
        // The path is the failure message, so a missing or empty file is reported by name.
        assertTrue(diligenciado.getRutaImg(), new File(diligenciado.getRutaImg()).length() > 0);
    }
}
