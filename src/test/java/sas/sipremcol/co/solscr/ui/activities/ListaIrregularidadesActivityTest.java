/*
 * Drives the irregularity flow from the initial-flow step into the list screen and back under
 * Robolectric. The helper agregar taps the first list row, fills the dialog that opens, confirms
 * it and idles the main looper so posted work runs. The test confirms once with a blank
 * observation and once with text. It then feeds the list's result back to the step through
 * receiveResult, using the same request intent the step started.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.testing.Orders;

@RunWith(RobolectricTestRunner.class)
public class ListaIrregularidadesActivityTest {

    /** Taps the first irregularity, picks its first type and answers "agregar" with the observation. */
    private static AlertDialog agregar(ListaIrregularidadesActivity lista, String observacion) {
        RecyclerView irregularidades = lista.findViewById(R.id.recycler_irregularidades);
        // getChildAt(0) only finds a row once the RecyclerView is laid out, which is why the test
        // makes the list visible and idles before calling this.
        irregularidades.getChildAt(0).findViewById(R.id.item_texto).performClick();
        // Read back as the latest dialog Robolectric saw shown; the cast assumes the tap opened a
        // platform AlertDialog.
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialogo.findViewById(R.id.dialog_spn_tipo_irregularidad)).setSelection(1);
        ((EditText) dialogo.findViewById(R.id.dialog_edt_observacion_irregularidad)).setText(observacion);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without idling, work the positive button posts would not have run when the caller checks
        // isShowing or isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        return dialogo;
    }

    @Test
    public void chosenIrregularityTypeGoesBackToTheStep() throws Exception {
        Orders.inExecution("5001");
        FlujoInicialActivity flujo = Robolectric.buildActivity(FlujoInicialActivity.class).setup().get();
        flujo.findViewById(R.id.btn_add_irregularidades).performClick();
        // The request is kept because receiveResult later needs that same intent to route the
        // list's result back to the step.
        ShadowActivity.IntentForResult pedido = shadowOf(flujo).getNextStartedActivityForResult();
        // visible() attaches the window so the list's rows are laid out for agregar.
        ListaIrregularidadesActivity lista = Robolectric.buildActivity(ListaIrregularidadesActivity.class, pedido.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The observation is required: the dialog stays open.
        assertTrue(agregar(lista, " ").isShowing());
        // A space-only observation must neither close the list nor return a result.
        assertFalse(lista.isFinishing());
        agregar(lista, "puente entre fase y carga");
        assertTrue(lista.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lista).getResultCode());
        // The default -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(1, shadowOf(lista).getResultIntent().getIntExtra(ListaIrregularidadesActivity.EXTRA_ID_TIPO_IRREGULARIDAD_SELECCIONADO, -1));

        // The step lists it and, as its irregularity asks for it, shows the measurement form.
        shadowOf(flujo).receiveResult(pedido.intent, Activity.RESULT_OK, shadowOf(lista).getResultIntent());
        assertEquals(1, ((RecyclerView) flujo.findViewById(R.id.recycler_irregularidades)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, flujo.findViewById(R.id.card_form_irregularidades).getVisibility());
    }
}
