/*
 * Robolectric tests of the background uploads: sending closed orders, images and stored
 * exceptions, and the reconnect job that restarts them. Each test seeds the local database through
 * Orders and, where a reply is needed, opens the local server from Backend.start() in a
 * try-with-resources block. The services are built with Robolectric and handleIntent is called
 * directly, so their work is finished when the next assertion runs. The two dialog tests go
 * through LoginActivity via entrar() to reach SendImagesDialog. Results are read back as order
 * states, image states, rows of paquetesjson_enviados and the services or jobs the app started.
 */
package sas.sipremcol.co.solscr.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.OrdenesReprogramadas;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices;
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService;
import sas.sipremcol.co.solscr.infrastructure.jobServices.ConnectionJobService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.ui.activities.FirmaActivity;
import sas.sipremcol.co.solscr.ui.activities.LoginActivity;
import sas.sipremcol.co.solscr.ui.dialogs.SendImagesDialog;
import sas.sipremcol.co.solscr.utils.ManejoExcepciones;

/** The uploads of executed orders, images and exceptions, and the reconnect job; rescheduled orders run in ReprogramarOrdenActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

    /**
     * Shared prefix of the intent actions the services respond to; each test appends the action
     * name.
     */
    private static final String ACCION = "sas.sipremcol.co.sol.services.action.";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test; without this permission the services would see no network.
     */
    @Before
    public void redMovil() {
        // granted at install on a device; the network of Robolectric is a cellular one
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @Test
    public void executedOrderIsPostedThenInState5AndItsPackageLogged() throws Exception {
        // Order 5001 is seeded in execution and then moved to state 3, the state the send service
        // picks up.
        AppDatabaseManager db = Orders.inExecution("5001");
        db.cambiaEstadoOrden("5001", 3); // closed in Paso7
        // The server is closed when the block ends, after handleIntent has returned, so every
        // request has been answered by then.
        try (Backend backend = Backend.start()) {
            Robolectric.buildIntentService(EnviarOrdenesEjecutadasIntentServices.class,
                    new Intent(app, EnviarOrdenesEjecutadasIntentServices.class).setAction(ACCION + "RUN_SERVICE_ENVIAR_ORDENES"))
                    .create().handleIntent();
        }
        // A successful send moves the order from 3 to 5.
        assertEquals("5", estado(db, "5001"));
        // Two rows are logged, the request package first and the server's reply last, which is why
        // the queries below order by id.
        assertEquals("2", Orders.valor(db, "SELECT COUNT(*) FROM paquetesjson_enviados"));
        String paquete = Orders.valor(db, "SELECT datos FROM paquetesjson_enviados ORDER BY id LIMIT 1");
        JsonObject orden = JsonParser.parseString(paquete).getAsJsonObject().getAsJsonArray("datos").get(0).getAsJsonObject();
        assertEquals("5001", orden.get("orden").getAsString());
        assertTrue(paquete, paquete.contains("\"nombre\":\"principal\""));
        // open_ordenes goes as the fragment of an UPDATE
        String update = orden.getAsJsonArray("datos").get(0).getAsJsonObject().get("datos").getAsString();
        // The fragment is built from order 5001 and its batch 100.
        assertEquals("SET ESTADO2='3' WHERE NUM_OS=5001 AND NUM_LOTE = 100", update);
        String respuesta = Orders.valor(db, "SELECT datos FROM paquetesjson_enviados ORDER BY id DESC LIMIT 1");
        assertTrue(respuesta, respuesta.startsWith("{\"mensaje\":\"ok\"") && respuesta.contains("Coddigo 200"));
    }

    /** A post that fails leaves the closed order in state 3, ready for the next run, and logs why. */
    @Test
    public void failedPostLeavesTheClosedOrderReadyToSend() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        db.cambiaEstadoOrden("5001", 3);
        // A property read by the app overrides the base URL. It is cleared in finally, so later
        // tests use the default address even if the service throws.
        System.setProperty("solscr.base_url", "http://127.0.0.1:9/"); // nothing listens there
        try {
            Robolectric.buildIntentService(EnviarOrdenesEjecutadasIntentServices.class,
                    new Intent(app, EnviarOrdenesEjecutadasIntentServices.class).setAction(ACCION + "RUN_SERVICE_ENVIAR_ORDENES"))
                    .create().handleIntent();
        } finally {
            System.clearProperty("solscr.base_url");
        }
        // The order is still 3, so the next run sends it again.
        assertEquals("3", estado(db, "5001"));
        // The last log row records the failure message.
        assertTrue(Orders.valor(db, "SELECT datos FROM paquetesjson_enviados ORDER BY id DESC LIMIT 1").startsWith("Petición falló"));
    }

    @Test
    public void imagesNotSentAreUploadedAndMissingFilesMarked() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // A real JPEG on disk; the second row points at a file in the same folder that is never
        // written.
        File foto = jpeg("5001_RI_S_1.jpg");
        new Imagen(db, "5001", "RI_S", foto.getAbsolutePath(), "", "no_enviada", "2024-05-02 08:00:00", "", "5001").insert();
        new Imagen(db, "5001", "RI_S", new File(foto.getParent(), "borrada.jpg").getAbsolutePath(), "", "no_enviada", "2024-05-02 08:01:00", "", "5001").insert();
        try (Backend backend = Backend.start()) {
            Robolectric.buildIntentService(SendImagesIntentService.class,
                    new Intent(app, SendImagesIntentService.class).setAction(ACCION + "RUN_SERVICE_IMAGES")).create().handleIntent();
        }
        // The existing file is uploaded and marked "enviada"; the missing one is marked
        // "ruta_nula" instead of failing the run.
        assertEquals("enviada", Orders.valor(db, "SELECT estado FROM imagenes WHERE ruta = ?", foto.getAbsolutePath()));
        assertEquals("ruta_nula", Orders.valor(db, "SELECT estado FROM imagenes WHERE ruta LIKE ?", "%borrada.jpg"));
        assertTrue(Orders.valor(db, "SELECT datos FROM paquetesjson_enviados").endsWith("el servidor retornó okay"));
        // After the upload a ConnectionJobService job is left pending; the first pending job is
        // checked.
        JobScheduler jobs = (JobScheduler) app.getSystemService(JobScheduler.class);
        assertEquals(ConnectionJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
    }

    /**
     * LoginActivity opens SendImagesDialog while images are pending; its button sends them, the list is refreshed and a
     * lost image is taken again from it.
     */
    @Test
    public void loginWithPendingImagesOpensTheDialogThatSendsThem() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        new Imagen(db, "5001", "RI_S", jpeg("p.jpg").getAbsolutePath(), "", "no_enviada", "2024-05-02 08:00:00", "", "5001").insert();
        // Appending "x" makes the path point nowhere, so after sending, this row becomes the lost
        // image the dialog lists.
        new Imagen(db, "5001", "RI_S", jpeg("q.jpg").getAbsolutePath() + "x", "", "no_enviada", "2024-05-02 08:01:00", "", "5001").insert();
        LoginActivity login = entrar().get();
        SendImagesDialog dialogo = (SendImagesDialog) login.getSupportFragmentManager().findFragmentByTag("DIALOG_SEND_IMAGES");
        // Cleared so that the next started service is the one the dialog button starts.
        shadowOf(app).clearStartedServices();
        dialogo.requireView().findViewById(R.id.materialbutton_send_images).performClick();
        try (Backend backend = Backend.start()) {
            // The service the button started is run synchronously while the server is up.
            Robolectric.buildIntentService(SendImagesIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        }
        // Lets the dialog process what the service posted back to the main thread.
        ShadowLooper.idleMainLooper();
        assertEquals("enviada,ruta_nula", Orders.valor(db, "SELECT group_concat(estado) FROM imagenes"));

        RecyclerView lista = dialogo.requireView().findViewById(R.id.recyclerview_images);
        // Measure and layout make the RecyclerView create its view holders, so position 0 can be
        // found and clicked.
        lista.measure(1080, 1920);
        lista.layout(0, 0, 1080, 1920);
        // After the refresh only the lost image is listed.
        assertEquals(1, lista.getAdapter().getItemCount());
        lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_btn_agregar_img_borrada).performClick();
        // The photo callback is called directly with a new file instead of going through the
        // camera.
        dialogo.onImageFileCreated(jpeg("q2.jpg")); // the photo MediaImageHelper took
        assertEquals("no_enviada", Orders.valor(db, "SELECT estado FROM imagenes WHERE ruta LIKE ?", "%q2.jpg"));
        assertEquals("Imagen insertada", ShadowToast.getTextOfLatestToast());
    }

    /** A lost signature signed again from the dialog is stored even when LoginActivity is recreated while FirmaActivity is open. */
    @Test
    public void signatureSignedAgainFromTheDialogOutlivesARecreation() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // The lost signature row is stored under name "Tecnico" with state "ruta_nula", so the
        // dialog lists it.
        new Imagen(db, "Tecnico", "0", new File(app.getExternalFilesDir("imagenes"), "f-50012.jpg").getAbsolutePath(), "", "ruta_nula", "2024-05-02 07:00:00", "", "5001").insert();
        ActivityController<LoginActivity> login = entrar();
        RecyclerView lista = login.get().getSupportFragmentManager().findFragmentByTag("DIALOG_SEND_IMAGES").requireView().findViewById(R.id.recyclerview_images);
        lista.measure(1080, 1920);
        lista.layout(0, 0, 1080, 1920);
        lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_btn_agregar_img_borrada).performClick();
        // For a signature row the tap opens FirmaActivity for a result instead of the camera.
        ShadowActivity.IntentForResult firmar = shadowOf(login.get()).getNextStartedActivityForResult();
        assertEquals(FirmaActivity.class.getName(), firmar.intent.getComponent().getClassName());

        // The result is delivered to the new activity instance with the request code of the old
        // one.
        login.recreate(); // e.g. the device is turned while the user signs
        File firma = jpeg("f-50012-nueva.jpg");
        shadowOf(login.get()).callOnActivityResult(firmar.requestCode, Activity.RESULT_OK, new Intent().putExtra("rutaFirma", firma.getAbsolutePath()));
        assertEquals("no_enviada", Orders.valor(db, "SELECT estado FROM imagenes WHERE nombre='Tecnico' AND ruta=?", firma.getAbsolutePath()));
        assertEquals("Imagen insertada", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The job starts one service per kind of pending row: images, closed orders and rescheduled
     * orders, in that order, and nothing else.
     */
    @Test
    public void reconnectJobStartsTheUploadsThatHavePendingRows() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        db.cambiaEstadoOrden("5001", 3);
        new Imagen(db, "5001", "RI_S", jpeg("a.jpg").getAbsolutePath(), "", "no_enviada", "2024-05-02 08:00:00", "", "5001").insert();
        // A rescheduled order row, so the third upload also has work.
        db.ordenesReprogramadas().insert(new OrdenesReprogramadas("5002", "", "TO154", "100", "2024-05-02 10:00:00", "77", "3", "CLIENTE AUSENTE", "", 1));
        ConnectionJobService job = Robolectric.buildService(ConnectionJobService.class).create().get();
        // The job is called directly with null parameters.
        job.onStartJob(null);
        assertEquals(ACCION + "RUN_SERVICE_IMAGES", shadowOf(app).getNextStartedService().getAction());
        assertEquals(ACCION + "RUN_SERVICE_ENVIAR_ORDENES", shadowOf(app).getNextStartedService().getAction());
        assertEquals(ACCION + "RUN_SERVICE_ENVIAR_ORDENES_REPROGRAMADAS", shadowOf(app).getNextStartedService().getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void storedExceptionsAreSentThenDeleted() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // One stored exception row; it must be gone after sending.
        db.insertarExcepcion("1032", "siprem_servienergia", "2024-05-02", "10:00:00", "class X", "m", "o", "d");
        try (Backend backend = Backend.start()) {
            ManejoExcepciones.enviarExcepciones(app);
            // Sending runs asynchronously, so the table is polled until it is empty or the limit
            // of 10 passes.
            assertTrue(Screens.idleUntil(() -> "0".equals(Orders.valor(db, "SELECT COUNT(*) FROM excepciones")), 10));
        }
    }

    /** LoginActivity with user 1032's data typed and its button tapped, GPS on. */
    private ActivityController<LoginActivity> entrar() {
        // GPS is enabled before the activity is built, so it starts with the provider on.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.edit_text_user)).setText("1032");
        ((EditText) login.get().findViewById(R.id.edit_text_password)).setText("sol1032");
        ((EditText) login.get().findViewById(R.id.edit_text_company)).setText("101");
        // The click and the looper idle let the login finish and the dialog attach before the
        // controller is returned.
        login.get().findViewById(R.id.button_login).performClick();
        ShadowLooper.idleMainLooper();
        return login;
    }

    private static String estado(AppDatabaseManager db, String orden) {
        // ESTADO2 holds the order state the services change.
        return Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS = ?", orden);
    }

    private File jpeg(String nombre) throws Exception {
        // A 40×20 bitmap compressed to JPEG in the app's images folder, so uploads read a real,
        // decodable file.
        File file = new File(app.getExternalFilesDir("imagenes"), nombre);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
