/*
 * Follows order 5001 from the synced supply-check and meter steps into the new flow opened by
 * action AV01, through both of that flow's steps, until Paso4Activity opens. Each screen is built
 * from the intent the previous one started, so the chaining is tested along with what each save
 * writes to openr_nuevoflujopasos, openr_observa, openr_visita, principal and imagenes. The test
 * also tracks the step counter kept in ManagerOrden. guardarPaso performs the photo, observation
 * and save sequence that both flow steps share.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

@RunWith(RobolectricTestRunner.class)
public class FlujoNuevoActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Takes the step photo, writes the observation and saves; gives the screen it opens. */
    private Intent guardarPaso(FlujoNuevoActivity paso, String foto, String observacion) throws Exception {
        // The file name carries the step name, such as "o-5001_VERIFICAR MEDIDOR.jpg".
        paso.onImageFileCreated(CrearActaPaso1ActivityTest.foto(foto));
        ((EditText) paso.findViewById(R.id.edtObservacionNuevo)).setText(observacion);
        paso.findViewById(R.id.btnGuardarFlujoNuevo).performClick();
        // Null when the save was refused and nothing was started.
        return shadowOf(paso).getNextStartedActivity();
    }

    @Test
    public void flowOfTheActionRunsStepByStepThenStepFour() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        // The synced steps of FlujoInicialActivity: the supply check with its only action AV01, which opens
        // flow 1 (open_osflujo), then the meter step.
        FlujoInicialActivity vs = Robolectric.buildActivity(FlujoInicialActivity.class).setup().get();
        vs.onImageFileCreated(CrearActaPaso1ActivityTest.foto("o-5001_VS.jpg"));
        ((EditText) vs.findViewById(R.id.edtPersonaVs)).setText("ANA GOMEZ");
        ((EditText) vs.findViewById(R.id.edtCedulaVs)).setText("32111222");
        ((EditText) vs.findViewById(R.id.edtLectura_Vs)).setText("10300");
        // The VS step needs the person, the id number and the reading, as well as the photo.
        vs.findViewById(R.id.btnGuardar).performClick();
        FlujoInicialActivity vm = Robolectric.buildActivity(FlujoInicialActivity.class, shadowOf(vs).getNextStartedActivity()).setup().get();
        vm.onImageFileCreated(CrearActaPaso1ActivityTest.foto("o-5001_VM.jpg"));
        // The meter step is saved with only a photo, so its observation is empty and later appears
        // as "VM: ; ".
        vm.findViewById(R.id.btnGuardar).performClick();

        Intent flujoNuevo = shadowOf(vm).getNextStartedActivity();
        assertEquals(FlujoNuevoActivity.class.getName(), flujoNuevo.getComponent().getClassName());

        FlujoNuevoActivity paso1 = Robolectric.buildActivity(FlujoNuevoActivity.class, flujoNuevo).setup().get();
        // The title is the name of the new flow's first step.
        assertEquals("VERIFICAR MEDIDOR", ((TextView) paso1.findViewById(R.id.txtvTituloFlujoNuevo)).getText().toString());
        // The flow's only action is chosen; the step photo is required.
        assertEquals(1, ((Spinner) paso1.findViewById(R.id.spnAccionNuevo)).getSelectedItemPosition());
        paso1.findViewById(R.id.btnGuardarFlujoNuevo).performClick();
        // Without a photo the save shows this toast and starts nothing.
        assertEquals("Debe tomar una imagen", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paso1).getNextStartedActivity());

        Intent siguiente = guardarPaso(paso1, "o-5001_VERIFICAR MEDIDOR.jpg", "medidor sin sellos");
        assertEquals(FlujoNuevoActivity.class.getName(), siguiente.getComponent().getClassName());
        // After flow step 1 is saved, the counter moves to 2 and the same activity class opens for
        // the next step.
        assertEquals(2, ManagerOrden.getNPason(ctx));
        assertEquals("AV01/VERIFICAR MEDIDOR", Orders.valor(db, "SELECT COD_AV||'/'||PASO FROM openr_nuevoflujopasos WHERE NUM_OS=? AND NO_PASO='1'", "5001"));
        assertEquals("medidor sin sellos", Orders.valor(db, "SELECT OBSERVACION FROM openr_observa WHERE NUM_OS=? AND NO_PASO='1'", "5001"));

        FlujoNuevoActivity paso2 = Robolectric.buildActivity(FlujoNuevoActivity.class, siguiente).setup().get();
        assertEquals("REVISAR ACOMETIDA", ((TextView) paso2.findViewById(R.id.txtvTituloFlujoNuevo)).getText().toString());
        assertEquals(Paso4Activity.class.getName(), guardarPaso(paso2, "o-5001_REVISAR ACOMETIDA.jpg", "acometida buena").getComponent().getClassName());
        // After the last flow step the counter becomes -1 and Paso4Activity opens instead.
        assertEquals(-1, ManagerOrden.getNPason(ctx));
        // All four visited steps are recorded in openr_visita: the two synced ones first, then the
        // two flow steps.
        assertEquals("VS,VM,VERIFICAR MEDIDOR,REVISAR ACOMETIDA", Orders.valor(db, "SELECT GROUP_CONCAT(PASO) FROM openr_visita WHERE NUM_OS=?", "5001"));
        assertEquals("VS: ; VM: ; VERIFICAR MEDIDOR: medidor sin sellos; REVISAR ACOMETIDA: acometida buena; ",
                Orders.valor(db, "SELECT ca_observacion FROM principal WHERE ca_orden=?", "5001"));
        // Each flow step left one image in state no_enviada.
        assertEquals("2", Orders.valor(db, "SELECT COUNT(*) FROM imagenes WHERE estado='no_enviada' AND paso IN ('VERIFICAR MEDIDOR','REVISAR ACOMETIDA') AND num_orden=?", "5001"));
    }
}
