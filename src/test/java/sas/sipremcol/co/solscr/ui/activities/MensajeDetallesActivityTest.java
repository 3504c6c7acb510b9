/*
 * Drives MensajeDetallesActivity through its two launch routes in one test. The first launch
 * carries every extra and insertar "si", and must show the content and store message 7. The second
 * carries insertar "no" and no content, so the content must be read back by id. The second launch
 * passes only because the first one stored the row, so the two launches must stay in this order.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.MensajeTecnico;
import sas.sipremcol.co.solscr.testing.Orders;

@RunWith(RobolectricTestRunner.class)
public class MensajeDetallesActivityTest {

    @Test
    public void pushMessageIsShownAndKeptInTheInboxThatReopensIt() throws Exception {
        // The stored-id string is later expected to be exactly "7", so this reset has to run
        // before anything is inserted.
        Orders.reset();
        Context ctx = RuntimeEnvironment.getApplication();
        // The extras FirebaseMessageService puts for "mostrar_mensaje".
        MensajeTecnico mensaje = new MensajeTecnico(7, "Aviso de corte", "Sector norte", "Mañana no hay servicio de 8 a 12.", "2024-05-02 09:30");
        Intent push = new Intent(ctx, MensajeDetallesActivity.class)
                .putExtra("id", mensaje.getId()).putExtra("color", mensaje.getColor())
                .putExtra("titulo", mensaje.getTitulo()).putExtra("subtitulo", mensaje.getSubtitulo())
                .putExtra("contenido", mensaje.getContenido()).putExtra("fecha", mensaje.getFecha())
                .putExtra("insertar", "si");
        // insertar "si" is what makes this launch write the message; the assertion after the
        // display checks confirms the row exists.
        MensajeDetallesActivity desdePush = Robolectric.buildActivity(MensajeDetallesActivity.class, push).setup().get();
        assertEquals("Aviso de corte", ((TextView) desdePush.findViewById(R.id.txt_titulo_mensaje)).getText().toString());
        assertEquals("Mañana no hay servicio de 8 a 12.", ((TextView) desdePush.findViewById(R.id.txt_contenido_mensaje)).getText().toString());
        // Stored: its id now goes with the ids the inbox sends when it asks for new messages.
        assertEquals("7", new AppDatabaseManager(ctx).getMensajesEnCadena());

        // The extras BandejaMensajesSipremActivity puts: no content, it is read back by id.
        Intent bandeja = new Intent(ctx, MensajeDetallesActivity.class)
                .putExtra("id", 7).putExtra("color", mensaje.getColor())
                .putExtra("titulo", "Aviso de corte").putExtra("subtitulo", "Sector norte")
                .putExtra("insertar", "no");
        // No contenido extra is passed on this launch, so the text asserted next can only come
        // from the row the first launch stored under id 7.
        MensajeDetallesActivity desdeBandeja = Robolectric.buildActivity(MensajeDetallesActivity.class, bandeja).setup().get();
        assertEquals("Mañana no hay servicio de 8 a 12.", ((TextView) desdeBandeja.findViewById(R.id.txt_contenido_mensaje)).getText().toString());
        // The subtitle was passed as an extra and stored by the first launch, and both hold the
        // same value.
        assertEquals("Sector norte", ((TextView) desdeBandeja.findViewById(R.id.txt_subtitulo_mensaje)).getText().toString());
    }
}
