/*
 * Checks rescheduling of an order that cannot be worked: the screen needs an anomaly, remarks and
 * a photo, then stores the rescheduled order, sets the order's state and goes to MainActivity, and
 * SendRescheduledOrderService later posts it and marks it sent. The first test follows one order
 * from the screen to the backend. The second runs the service against a LocalServer while another
 * order is rescheduled during its request. Photos come from Paso7ActivityTest.tomarFoto and the
 * seeded orders from Orders.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.OrdenesReprogramadas;
import sas.sipremcol.co.solscr.infrastructure.intent.SendRescheduledOrderService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.LocalServer;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReprogramarOrdenActivityTest {

    @Test
    public void rescheduledOrderIsStoredAndSentToTheBackend() throws Exception {
        // signed seeds the order with ESTADO2 1, the value a refused report leaves unchanged.
        AppDatabaseManager db = Orders.signed("5002");
        // As VerOrdenMovilActivity.onClickReport opens it for an assigned order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReprogramarOrdenActivity.class).putExtra("orden", "5002");
        // Its toolbar arrow closes it, back to the order.
        ReprogramarOrdenActivity cerrada = Robolectric.buildActivity(ReprogramarOrdenActivity.class, intent).setup().get();
        // This first instance only checks that the toolbar's navigation closes the screen; a fresh
        // one is built for the report.
        Screens.tapNavigation(cerrada.findViewById(R.id.toolbar));
        assertTrue(cerrada.isFinishing());
        ReprogramarOrdenActivity reprogramar = Robolectric.buildActivity(ReprogramarOrdenActivity.class, intent).setup().visible().get();
        ((Spinner) reprogramar.findViewById(R.id.spinner_anomalias)).setSelection(2);
        // Idling runs the selection callback before the fields are used.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) reprogramar.findViewById(R.id.textInputEditText_observaciones)).setText("Nadie en el predio");

        // A photo is required.
        reprogramar.findViewById(R.id.button_report).performClick();
        assertEquals("Debe adjuntar una imagen mínimo para continuar", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5002"));
        // Called directly with a null view; it opens the same camera choice dialog that tomarFoto
        // answers.
        reprogramar.onClickAddImage(null);
        Paso7ActivityTest.tomarFoto(reprogramar);
        RecyclerView imagenes = reprogramar.findViewById(R.id.recyclerView_imagenes);
        assertTrue(Screens.idleUntil(() -> imagenes.getAdapter().getItemCount() == 1, 10));
        reprogramar.findViewById(R.id.button_report).performClick();

        // A stored report sets the order to 10 and its rescheduled row to estado 1; the send below
        // moves them to 11 and 2.
        assertEquals("10", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5002"));
        assertEquals("AN01/PREDIO CERRADO/Nadie en el predio/TO253/100/7/1", Orders.valor(db, "SELECT cod||'/'||desc_cod||'/'||observaciones"
                + "||'/'||tipo_os||'/'||lote||'/'||tecnico||'/'||estado FROM ordenes_reprogramadas WHERE num_orden=?", "5002"));
        assertEquals("1/SIN MORADORES", Orders.valor(db, "SELECT id_subanomalia||'/'||desc_anomalia FROM dato_anomalia WHERE orden=?", "5002"));
        assertEquals("1", Orders.valor(db, "SELECT COUNT(*) FROM imagenes WHERE nombre='Tecnico' AND paso='7' AND num_orden=?", "5002"));
        assertEquals(MainActivity.class.getName(), shadowOf(reprogramar).getNextStartedActivity().getComponent().getClassName());

        // On Wi-Fi, the service it started posts the order to the backend.
        ConnectivityManager red = (ConnectivityManager) reprogramar.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi with internet capability and the network-state permission are both set before the
        // service runs.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(red).setNetworkCapabilities(red.getActiveNetwork(), wifi);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Intent envio;
        // Other services may have been started before it, so started services are skipped until
        // the rescheduled-order one.
        do envio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!envio.getComponent().getClassName().equals(SendRescheduledOrderService.class.getName()));
        try (Backend ignored = Backend.start()) {
            Robolectric.buildIntentService(SendRescheduledOrderService.class, envio).create().handleIntent();
        }
        assertEquals("11", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5002"));
        assertEquals("2", Orders.valor(db, "SELECT estado FROM ordenes_reprogramadas WHERE num_orden=?", "5002"));
    }

    /** On the server's ok the service marks sent only the orders of its package: one rescheduled while the package is out waits for the next send. */
    @Test
    public void anOrderRescheduledWhileThePackageIsOutStaysToSend() throws Exception {
        // synced seeds order 5002; the row inserted next has estado 1, still to send.
        AppDatabaseManager db = Orders.synced("5002");
        db.ordenesReprogramadas().insert(new OrdenesReprogramadas("5002", "", "TO253", "100", "2024-05-02 09:00:00", "7", "AN01", "PREDIO CERRADO", "Nadie en el predio", 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // While the package is out another order is rescheduled.
        try (LocalServer servidor = new LocalServer(200, ruta -> "{\"mensaje\":\"ok\"}", () -> db.ordenesReprogramadas()
                .insert(new OrdenesReprogramadas("5001", "", "TO154", "100", "2024-05-02 09:05:00", "7", "AN01", "PREDIO CERRADO", "", 1)))) {
            // The service is started with its send action set explicitly.
            Robolectric.buildIntentService(SendRescheduledOrderService.class, new Intent(RuntimeEnvironment.getApplication(), SendRescheduledOrderService.class)
                    .setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES_REPROGRAMADAS")).create().handleIntent();
        }
        // Only 5002, which was in the package sent, moves to 2; 5001, inserted during the request,
        // keeps 1.
        assertEquals("5002:2,5001:1", Orders.valor(db, "SELECT group_concat(num_orden || ':' || estado) FROM ordenes_reprogramadas"));
    }
}
