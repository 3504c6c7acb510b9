/*
 * Robolectric tests for requesting an order and following the stored requests. borrador builds a
 * PedirOrdenActivity filled with a NIC, an address, an irregularity result, a photo file and a
 * location fix. pedir taps the request button and starts a server through the given Callable. It
 * then runs the started SendRequestOrdersIntentService synchronously against that server and waits
 * for the screen to finish, closing the server afterwards. The assertions read rows back through
 * Orders.valor queries. The listing test drives PeticionesOrdenesFragment through its refresh
 * broadcast and opens the detail screen for a present row and for a deleted one.
 */
package sas.sipremcol.co.solscr.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;
import sas.sipremcol.co.solscr.domain.models.Posicion;
import sas.sipremcol.co.solscr.infrastructure.intent.SendRequestOrdersIntentService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.LocalServer;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.ui.activities.DetallesPeticionOrdenActivity;
import sas.sipremcol.co.solscr.ui.activities.ListaIrregularidadesActivity;
import sas.sipremcol.co.solscr.ui.activities.PedirOrdenActivity;
import sas.sipremcol.co.solscr.ui.fragments.PeticionesOrdenesFragment;

/** Requesting an order (PedirOrdenActivity, SendRequestOrdersIntentService) and following the requests. */
@RunWith(RobolectricTestRunner.class)
public class OrderRequestsTest {

    /**
     * This is the Robolectric application, used for permissions, the external files directory,
     * broadcasts and the started service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requestWithPhotoAndIrregularityIsUploadedPostedAndStored() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        PedirOrdenActivity activity = borrador(db);
        // The path is read before sending, because the image row and the file are gone afterwards.
        File foto = new File(Orders.valor(db, "SELECT ruta FROM imagenes WHERE paso = 'PO'"));
        pedir(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The five columns joined with | are compared in one assertion: server id 1, state 1, the
        // NIC typed in borrador, and the latitude and longitude of the GPS fix.
        assertEquals("1|1|7009999|10.96|-74.79", Orders.valor(db,
                "SELECT id_server || '|' || estado || '|' || nic || '|' || latitud || '|' || longitud FROM peticiones_ordenes"));
        assertEquals("Puente en la acometida", Orders.valor(db, "SELECT observacion FROM peticion_orden_irregularidad"));
        // The row for the sent packet keeps the server's answer at the end of its data column.
        assertTrue(Orders.valor(db, "SELECT datos FROM paquetesjson_enviados").endsWith("server retornó: ok"));
        // After a successful send the photo file is deleted and no image row remains.
        assertFalse(foto.exists());
        assertEquals("0", Orders.valor(db, "SELECT COUNT(*) FROM imagenes"));
    }

    /** The service marks a photo sent and deletes its file once it is up; if the post then fails, the retry must still post. */
    @Test
    public void retryAfterThePhotosWentUpButThePostFailedSendsTheRequest() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        PedirOrdenActivity activity = borrador(db);
        String ruta = Orders.valor(db, "SELECT ruta FROM imagenes WHERE paso = 'PO'");
        // These two lines recreate a first attempt that got the photo up and then failed to post:
        // the row says sent and the file is gone.
        db.ejecutarSQL("UPDATE imagenes SET estado = 'enviada' WHERE ruta = ?", new String[]{ruta});
        assertTrue(new File(ruta).delete());
        pedir(activity);
        // A server id on the request shows that the post went through even with the photo already
        // marked as sent.
        assertEquals("1", Orders.valor(db, "SELECT id_server FROM peticiones_ordenes"));
    }

    /** A NIC the server already has (existe_nic) is stored and ends the screen with result 1 (MainActivity's RESULT_NIC_EXISTE), not as a failure. */
    @Test
    public void requestForANicTheServerAlreadyHasIsStoredAndReportedAsExisting() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        PedirOrdenActivity activity = borrador(db);
        // This uses the local server below instead of the default backend.
        pedir(activity, OrderRequestsTest::existeNic);
        assertEquals(1, shadowOf(activity).getResultCode());
        // The id 7 comes from the JSON the local server returns and is stored with the NIC.
        assertEquals("7|7009999", Orders.valor(db, "SELECT id_server || '|' || nic FROM peticiones_ordenes"));
    }

    @Test
    public void requestsAreListedRefreshedByTheBroadcastAndShownInDetail() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // A bare activity hosts the fragment, so no other app screen is involved.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PeticionesOrdenesFragment fragment = new PeticionesOrdenesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView lista = fragment.requireView().findViewById(R.id.recycler_peticiones_ordenes);
        // No requests are listed before the sync-style insert below.
        assertEquals(0, lista.getAdapter().getItemCount());

        PeticionOrden peticion = new PeticionOrden(); // as the login sync stores the server's
        peticion.setIdServer(1);
        peticion.setEstado(PeticionOrden.Estados.GENERADA);
        peticion.setOrden("5010");
        peticion.setNic("7009999");
        peticion.setNumMedidorMarca("");
        peticion.setDireccion("CL 10 No 4-20");
        peticion.setPosicion(new Posicion(10.96, -74.79));
        peticion.setTipoIrregularidades(new ArrayList<>());
        // Inserting alone does not update the list; the broadcast below triggers the reload.
        db.insertarPeticionOrden(peticion);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(PeticionesOrdenesFragment.Acciones.ACTUALIZAR_LISTA_PETICIONES));
        // This runs the broadcast delivery and any work it queued on the main looper before
        // counting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, lista.getAdapter().getItemCount());

        // Measuring and laying out by hand makes the RecyclerView bind view holders, which
        // findViewHolderForAdapterPosition needs.
        lista.measure(1080, 1920);
        lista.layout(0, 0, 1080, 1920);
        lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cont_item).performClick();
        // The click only records the intent, and the detail activity is built here from that
        // started intent.
        DetallesPeticionOrdenActivity detalle = Robolectric.buildActivity(DetallesPeticionOrdenActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView datos = detalle.findViewById(R.id.recycler_datos);
        datos.measure(1080, 1920);
        datos.layout(0, 0, 1080, 1920);
        // Row 0 shows the order number and row 8 shows the state, Generada for GENERADA.
        assertEquals("5010", ((TextView) datos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_contenido)).getText().toString());
        assertEquals("Generada", ((TextView) datos.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.txt_contenido)).getText().toString());

        // A stale row (the login sync re-inserts the requests): the detail closes with its message.
        db.ejecutarSQL("DELETE FROM peticiones_ordenes", new String[0]);
        lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cont_item).performClick();
        // The activity is only created, not set up, because the screen is expected to finish
        // during onCreate.
        ActivityController<DetallesPeticionOrdenActivity> vieja =
                Robolectric.buildActivity(DetallesPeticionOrdenActivity.class, shadowOf(host).getNextStartedActivity()).create();
        assertTrue(vieja.get().isFinishing());
        assertEquals("Petición nula", ShadowToast.getTextOfLatestToast());
        // It is destroyed explicitly because setup never ran the rest of its lifecycle.
        vieja.destroy();
    }

    /** PedirOrdenActivity with a NIC, an address, an irregularity from ListaIrregularidadesActivity, a photo and a GPS fix. */
    private PedirOrdenActivity borrador(AppDatabaseManager db) throws Exception {
        // Location permission is granted before the activity is built so it can take the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PedirOrdenActivity activity = Robolectric.buildActivity(PedirOrdenActivity.class).setup().get();
        // The fix carries the coordinates that the first test later reads back from the stored
        // request.
        Screens.gpsFix(10.96, -74.79);
        ((EditText) activity.findViewById(R.id.edt_nic)).setText("7009999");
        ((EditText) activity.findViewById(R.id.edt_direccion)).setText("CL 10 No 4-20");
        // The tap starts ListaIrregularidadesActivity, and its result is injected below with the
        // first irregularity type and an observation.
        activity.findViewById(R.id.btn_add_irregularidades).performClick();
        Intent elegida = new Intent().putExtra(ListaIrregularidadesActivity.EXTRA_ID_TIPO_IRREGULARIDAD_SELECCIONADO,
                Integer.parseInt(Orders.valor(db, "SELECT id FROM irregularidades_tipo LIMIT 1")))
                .putExtra(ListaIrregularidadesActivity.EXTRA_OBSERVACION, "Puente en la acometida");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, elegida);
        // A real JPEG is written to the app's images folder so the upload has a file to read.
        File foto = new File(app.getExternalFilesDir("imagenes"), "1032_po_1.jpg");
        try (FileOutputStream out = new FileOutputStream(foto)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity.onImageFileCreated(foto); // the photo MediaImageHelper took
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps "Pedir orden" and runs the service it starts against the backend stand-in until the screen closes. */
    private void pedir(PedirOrdenActivity activity) throws Exception {
        // This is the default server for the tests that expect a plain successful exchange.
        pedir(activity, Backend::start);
    }

    /** The same against the server the given call starts (and points the app at). */
    private void pedir(PedirOrdenActivity activity, Callable<AutoCloseable> servidor) throws Exception {
        activity.findViewById(R.id.btn_pedir_orden).performClick();
        try (AutoCloseable ignored = servidor.call()) {
            // Robolectric does not run the service by itself, so the intent the tap started is
            // built and handled synchronously here.
            Robolectric.buildIntentService(SendRequestOrdersIntentService.class, shadowOf(app).getNextStartedService())
                    .create().handleIntent();
            // The test fails if the screen has not finished within the given limit.
            assertTrue(Screens.idleUntil(activity::isFinishing, 10));
        }
    }

    /** A server on 127.0.0.1 that takes the photo ("ok") and answers the request with existe_nic, id 7. */
    private static AutoCloseable existeNic() throws Exception {
        // Only the request endpoint gets the JSON, and every other path, including the photo
        // upload, gets the plain text ok.
        return new LocalServer(200, ruta -> ruta.equals("/webservice_off/peticion_orden.php") ? "{\"mensaje\":\"existe_nic\",\"id\":7}" : "ok", () -> { });
    }
}
