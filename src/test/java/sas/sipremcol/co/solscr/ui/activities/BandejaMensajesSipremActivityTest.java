package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.MensajeTecnico;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class BandejaMensajesSipremActivityTest {

    @Test
    public void newMessagesAreFetchedAndATapOpensOne() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // Message 1 of the seed is already on the device: its id goes with the request and it doesn't come again.
        db.insertarMensaje(new MensajeTecnico(1, "Bienvenido", "Inicio de jornada", "Recuerde diligenciar el cuestionario de seguridad.", "2024-05-02 07:30:00"));
        BandejaMensajesSipremActivity bandeja;
        RecyclerView lista;
        try (Backend ignored = Backend.start()) {
            bandeja = Robolectric.buildActivity(BandejaMensajesSipremActivity.class).setup().get();
            lista = bandeja.findViewById(R.id.recycler_mensajes_siprem);
            View cargando = bandeja.findViewById(R.id.layout_progreso_mensajes);
            assertTrue(Screens.idleUntil(() -> cargando.getVisibility() == View.GONE, 10));
        }
        assertEquals(2, lista.getAdapter().getItemCount());
        assertEquals("Bienvenido,Materiales", Orders.valor(db, "SELECT group_concat(titulo) FROM mensajes_siprem"));

        Screens.idleUntil(() -> lista.findViewHolderForAdapterPosition(1) != null, 5);
        lista.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent abre = shadowOf(bandeja).getNextStartedActivity();
        MensajeDetallesActivity detalle = Robolectric.buildActivity(MensajeDetallesActivity.class, abre).setup().get();
        assertEquals("Materiales", ((TextView) detalle.findViewById(R.id.txt_titulo_mensaje)).getText().toString());
        assertEquals("Pase por bodega a recoger los sellos.", ((TextView) detalle.findViewById(R.id.txt_contenido_mensaje)).getText().toString());
    }
}
