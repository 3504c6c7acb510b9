/*
 * Drives AppDatabaseManager over an order set up by Orders.synced. It covers the schema, the order
 * list and detail, state changes, and the upload of an executed order through
 * EnviarOrdenesEjecutadasIntentServices against the test backend.
 */
package sas.sipremcol.co.solscr.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseManagerTest {

    @Test
    public void anOrderSyncedAtLoginIsListedShownAndMovedOn() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // Each name from DBConstantsHelper must match exactly one table in sqlite_master; the
        // table name is the failure message.
        for (String tabla : DBConstantsHelper.getTablesNames()) {
            assertEquals(tabla, "1", Orders.valor(db, "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", tabla));
        }

        OpenOrdenes orden = db.getOrdenesMovil(Orders.USUARIO).get(0);
        assertEquals("5001", orden.getNUM_OS());
        assertEquals("ATLANTICO - BARRANQUILLA - CENTRO - CALLE 45 No. A - 20-10", orden.getDIRECCION());
        FormVerOrdenMovil ver = db.getVerOrdenMovil("5001", Orders.USUARIO);
        assertEquals("ANA GOMEZ DIAZ", ver.getCliente());
        assertEquals("RESIDENCIAL ESTRATO 1", ver.getTarifa());
        assertEquals("123456", ver.getMedidor());
        assertEquals(1, ver.getEstado());

        // The state written as an int shows up both in the detail's int and in the list's string
        // ESTADO2.
        db.cambiaEstadoOrden("5001", 4);
        assertEquals(4, db.getVerOrdenMovil("5001", Orders.USUARIO).getEstado());
        assertEquals("4", db.getOrdenesMovil(Orders.USUARIO).get(0).getESTADO2());
    }

    @Test
    public void anExecutedOrderIsSentWithTheDaysSafetyAnswersAndLeavesTheReadyList() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // Today's date in the same yyyy-MM-dd form the row stores; the package check at the end
        // depends on this row being there.
        String hoy = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        db.ejecutarSQL("INSERT INTO principal_respuestas_seguridad (usuario,fecha,p1) VALUES (?,?,1)", new String[]{Orders.USUARIO, hoy});
        // closed as Paso7Activity closes it
        db.ejecutarSQL("UPDATE open_ordenes SET ESTADO2='3' WHERE NUM_OS=?", new String[]{"5001"});
        // State 3 puts the order among those ready to send, carrying lot number 100.
        assertEquals("100", db.getOrdenesListasParaEnviar().get(0).getNUM_LOTE());

        try (Backend ignored = Backend.start()) {
            Robolectric.buildIntentService(EnviarOrdenesEjecutadasIntentServices.class,
                    new Intent("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES")).create().handleIntent();
        }
        // After a run against the backend, the order moves to state 5 and leaves the ready list.
        // The first logged package must then name the safety answers table.
        assertTrue(db.getOrdenesListasParaEnviar().isEmpty());
        assertEquals("5", db.getEstadoOrden("5001"));
        String paquete = Orders.valor(db, "SELECT datos FROM paquetesjson_enviados ORDER BY id");
        assertTrue(paquete, paquete.contains("principal_respuestas_seguridad"));
    }
}
