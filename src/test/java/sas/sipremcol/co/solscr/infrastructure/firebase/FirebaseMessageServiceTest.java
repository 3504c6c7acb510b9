/*
 * Feeds push messages to FirebaseMessageService.onMessageReceived as built RemoteMessages, then
 * checks the service it started (if any), the notifications it posted and the rows it wrote.
 * Started services are then run with handleIntent, mostly against Backend. Their network traffic
 * is observed through a Timber tree that collects every log message into a thread-safe list, since
 * requests and answers are logged from other threads. The cases cover remote commands, shown
 * messages, new orders, requested and forced material movements, answered order requests, the
 * state after logout, and token refresh.
 */
package sas.sipremcol.co.solscr.infrastructure.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.infrastructure.intent.AtenderAccionIntentService;
import sas.sipremcol.co.solscr.infrastructure.intent.PedirOrdenesNuevasIntentService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.ui.activities.MensajeDetallesActivity;
import sas.sipremcol.co.solscr.ui.activities.NotificationsActivity;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerToken;

import timber.log.Timber;

/** Push messages (the Firebase stand-in's RemoteMessage) handled by FirebaseMessageService and the services it starts. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    /** The app's log: WebServiceInstance writes each request and answer there, EnviadorArchivos each upload's answer. */
    private final List<String> log = new CopyOnWriteArrayList<>();

    @Before
    public void plantLog() {
        // Planted before each test and uprooted after it, so one test's messages never land in
        // another's list.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
    }

    @After
    public void uprootLog() {
        Timber.uprootAll();
    }

    /** Hands the message to the service as the platform does; gives the service it started, if any. */
    private Intent push(String... datos) {
        RemoteMessage.Builder mensaje = new RemoteMessage.Builder("siprem");
        // datos alternates keys and values, so its length must be even.
        for (int i = 0; i < datos.length; i += 2) mensaje.addData(datos[i], datos[i + 1]);
        // A new service is created for each push, and the message is handled synchronously, so the
        // started service and notifications can be read right after.
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(mensaje.build());
        // Null when the message started no service; several tests assert exactly that.
        return shadowOf(app).getNextStartedService();
    }

    private long lines(String line) {
        return log.stream().filter(line::equals).count();
    }

    @Test
    public void remoteCommandsSendTheImageListTheLogAndTheDatabase() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // An unsent image row for ListaImagenes; its file name must appear in the listaImagenes
        // request.
        new Imagen(db, "5001", "RI_S", "/fotos/5001_RI_S_1.jpg", "", "no_enviada", "2024-05-02 08:00:00", "", "5001").insert();
        // A logs.txt in the files directory gives EnvioLog something to upload.
        Files.write(new File(app.getFilesDir(), "logs.txt").toPath(), "traza".getBytes());
        try (Backend ignored = Backend.start()) {
            for (String accion : new String[]{"ListaImagenes", "EnvioLog", "EnvioBD"}) {
                // Each action starts AtenderAccionIntentService, which is run here synchronously.
                Robolectric.buildIntentService(AtenderAccionIntentService.class, push("accion", accion)).create().handleIntent();
            }
            // Both files found under the app's own directories and taken by upload_bd.php.
            assertTrue(Screens.idleUntil(() -> lines("Response: ok") == 2 && lines("enviarListaImagenes ok") == 1, 15));
        }
        // Passing the log as the failure message prints every line when the expected request is
        // missing.
        assertTrue(log.toString(), log.stream().anyMatch(l -> l.startsWith("accion=listaImagenes&contrata=siprem_servienergia")
                && l.contains("5001_RI_S_1.jpg") && l.contains("tecnico=1032")));
        // Two setReporteError requests are expected, one for each uploaded file.
        assertEquals(2, log.stream().filter(l -> l.startsWith("accion=setReporteError")).count());
        // EnviarImagenes directly starts the image service by its action.
        assertEquals("sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES", push("accion", "EnviarImagenes").getAction());
    }

    @Test
    public void aMessageIsNotifiedToOpenItAndANewOrderIsFetchedWhenLoggedInToday() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        JSONObject mensaje = new JSONObject().put("id", 9).put("titulo", "Corte").put("subtitulo", "Sector norte")
                .put("contenido", "Sin servicio de 8 a 12").put("fecha", "2024-05-02 09:30");
        // mostrar_mensaje starts no service; it only posts notification 201, whose intent opens
        // the message detail with the content.
        assertNull(push("accion", "mostrar_mensaje", "notificacion", mensaje.toString()));
        // contentIntent is a PendingIntent; its shadow gives the Intent it wraps.
        Intent abre = shadowOf(shadowOf(nm).getNotification(201).contentIntent).getSavedIntent();
        assertEquals(MensajeDetallesActivity.class.getName(), abre.getComponent().getClassName());
        assertEquals("Sin servicio de 8 a 12", abre.getStringExtra("contenido"));

        // While logged in, pedir_orden posts 201 titled Nueva orden asignada and starts the
        // service that fetches the order.
        Intent pedir = push("accion", "pedir_orden", "orden", "5002");
        assertEquals("Nueva orden asignada", shadowOf(nm).getNotification(201).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        try (Backend ignored = Backend.start()) {
            Robolectric.buildIntentService(PedirOrdenesNuevasIntentService.class, pedir).create().handleIntent();
            assertTrue(Screens.idleUntil(() -> "1".equals(Orders.valor(db, "SELECT COUNT(*) FROM open_ordenes WHERE NUM_OS = '5002'")), 10));
        }
        // 5003 must stay absent, so only the order named in the push is fetched.
        assertEquals("0", Orders.valor(db, "SELECT COUNT(*) FROM open_ordenes WHERE NUM_OS = '5003'"));
    }

    @Test
    public void aRequestedMovementIsStoredAndAForcedOneAppliedToTheStockAndAcknowledged() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // A movimiento_materiales push only stores a pending notification and starts nothing.
        assertNull(push("accion", "movimiento_materiales", "cod_albaran", "A-100", "cod_tecnico", "7", "cod_tecnico_r", "7",
                "nif", "1032", "tipo_mov", "1", "IMEI", "imei", "fecha", "2024-05-02", "hora", "08:10:00", "series", "[]",
                "materiales", "[{\"codarticulo\":501,\"referencia\":\"501\",\"descripcion_corta\":\"SELLO\",\"cantidad\":5}]"));
        assertEquals(1, db.notification().getAllPending().size());
        try (Backend ignored = Backend.start()) {
            // The forced variant is applied to stock at once and acknowledged to the server.
            assertNull(push(cerrado()));
            assertTrue(Screens.idleUntil(() -> log.contains("Correct ACK send to server for change notifications status"), 10));
            // Asking the server afterwards returns no forced movement, which shows the ACK reached
            // it.
            assertTrue(WebServiceInstance.getWebService("").syncNotifications("refreshMateriales", "7", "1032", "siprem_servienergia")
                    .execute().body().getMovimiento_forzado().isEmpty());
        }
        // Article 502 stock goes from the seed's 2 to 3, adding the 1 unit in albalineas.
        assertEquals("3", Orders.valor(db, "SELECT cantidad_material FROM articuloscliente WHERE codigo_material = 502"));
        assertEquals("1", Orders.valor(db, "SELECT COUNT(*) FROM series WHERE serie = 'M-0003'"));
        // Notification 203 opens NotificationsActivity.
        Intent abre = shadowOf(shadowOf(nm).getNotification(203).contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), abre.getComponent().getClassName());
    }

    /** A forced movement counts only for the technician it is addressed to; a stock-in of an article not yet held adds its row. */
    @Test
    public void aForcedMovementIsAppliedOnlyForItsTechnicianAndAddsAnArticleNotYetHeld() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // Removing the 502 row makes the forced movement insert it rather than add to it.
        db.ejecutarSQL("DELETE FROM articuloscliente WHERE codigo_material = ?", new String[]{"502"});
        try (Backend ignored = Backend.start()) {
            // Technician 8's albaran: no stock row, no notification here.
            assertNull(push(cerrado("8", "2044")));
            assertNull(Orders.valor(db, "SELECT cantidad_material FROM articuloscliente WHERE codigo_material = 502"));
            assertNull(shadowOf(nm).getNotification(203));

            // This technician's: meter 502 is in the catalogue, but they hold none of it.
            assertNull(push(cerrado()));
            // The new row gets technician code 7 and quantity 1 from albalineas.
            assertEquals("7 1", Orders.valor(db, "SELECT codigo_tecnico || ' ' || cantidad_material FROM articuloscliente WHERE codigo_material = 502"));
            assertTrue(Screens.idleUntil(() -> log.contains("Correct ACK send to server for change notifications status"), 10));
        }
        // Exactly one ACK in total: the push addressed to technician 8 sent none.
        assertEquals(1, lines("Correct ACK send to server for change notifications status"));
    }

    @Test
    public void anAnsweredOrderRequestIsUpdatedAndNotified() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // A request with server id 4 in state 1 for the push to update.
        db.ejecutarSQL("INSERT INTO peticiones_ordenes (id_server, estado) VALUES (?, ?)", new String[]{"4", "1"});
        push("accion", "CambioEstadoPeticionOrden", "id_server", "4", "estado", "2", "orden", "5009", "observacion", "Generada");
        // estado, orden and observacion from the push are stored in estado, orden and
        // observacion_de_analista.
        assertEquals("2 5009 Generada", Orders.valor(db, "SELECT estado || ' ' || orden || ' ' || observacion_de_analista FROM peticiones_ordenes"));
        // The answer is notified under id 202 with the new order in its text.
        assertEquals("Orden: 5009", shadowOf(nm).getNotification(202).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void afterLogoutAnOrderIsOnlyNotifiedAndAForcedMovementIsParked() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        ManagerLogin.insertarLogout(app);
        // After logout, pedir_orden starts nothing; notification 201 just carries the order
        // number.
        assertNull(push("accion", "pedir_orden", "orden", "5002"));
        assertEquals("5002", shadowOf(nm).getNotification(201).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(push(cerrado()));
        // The forced movement is parked in notificaciones_forzadas_temp: no notification row is
        // stored, and 502 stays at the seed's 2.
        assertEquals("1", Orders.valor(db, "SELECT COUNT(*) FROM notificaciones_forzadas_temp"));
        assertEquals(0, db.notification().getAll().size());
        assertEquals("2", Orders.valor(db, "SELECT cantidad_material FROM articuloscliente WHERE codigo_material = 502"));
    }

    @Test
    public void aNewTokenIsSentForTheLoggedInUser() throws Exception {
        Orders.synced("5001");
        FirebaseMessageService service = Robolectric.buildService(FirebaseMessageService.class).create().get();
        try (Backend ignored = Backend.start()) {
            service.onNewToken("token-nuevo");
            // The server's raw ok_token answer shows the request went through.
            assertTrue(Screens.idleUntil(() -> lines("{\"mensaje\":\"ok_token\"}") == 1, 10));
        }
        assertTrue(log.contains("accion=updateToken&usuario=1032&token=token-nuevo"));
        assertEquals("token-nuevo", ManagerToken.getToken(app));
    }

    /** Forced movement A-101 of the seed (1 meter 502 with series M-0003 to technician 7) as the server pushes it. */
    private static String[] cerrado() throws Exception {
        // Technician 7 and NIF 1032 match the seed's logged-in user.
        return cerrado("7", "1032");
    }

    /** The same movement addressed to the given technician and NIF. */
    private static String[] cerrado(String tecnico, String nif) throws Exception {
        // albalineas moves 1 unit of 502 and materiales describes the article; series always names
        // technician 7, whatever tecnico is passed.
        return new String[]{"accion", "movimiento_materiales_cerrado", "cod_albaran", "A-101", "cod_tecnico", tecnico,
                "cod_tecnico_r", tecnico, "nif", nif, "tipo_mov", "1", "IMEI", "imei", "fecha", "2024-05-02", "hora", "08:20:00",
                "albalineas", new JSONArray().put(new JSONObject().put("codarticulo", "502").put("cantidad", "1").put("tipo_mov", "1")).toString(),
                "materiales", new JSONArray().put(new JSONObject().put("codarticulo", 502).put("codfamilia", 2).put("referencia", "502")
                        .put("descripcion_corta", "MEDIDOR").put("serie", 1)).toString(),
                "series", new JSONArray().put(new JSONObject().put("codarticulo", 502).put("serie", "M-0003").put("codmarca", "10").put("codtecnico", 7)).toString()};
    }
}
