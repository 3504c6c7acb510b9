/*
 * Covers the main screen's jobs under Robolectric with native graphics. Orders come from
 * Orders.synced and, where a test needs the server, from the login sync service run against
 * Backend.start(). Helpers build the state: sincronizado runs the sync and waits for its success
 * broadcast, aprobado writes today's approved questionnaire row, tab selects a ViewPager page and
 * waits for its fragment view, ver opens the order screen, ultima drains the started-activity
 * queue, and pendiente and enviarImagenes create and upload a pending photo. Tests drive views
 * directly, then check both what the screen shows and the database rows left behind. Several
 * depend on order: a transaction or backend is opened and closed around one step, and the
 * started-activity queue is drained before the action whose result is read.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.infrastructure.MainService;
import sas.sipremcol.co.solscr.infrastructure.jobServices.ConnectionJobService;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.AppDbOpenHelper;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.PrincipalRespuestasSeguridad;
import sas.sipremcol.co.solscr.infrastructure.intent.SyncDatosLoginIntentService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService;
import sas.sipremcol.co.solscr.ui.dialogs.SendImagesDialog;
import sas.sipremcol.co.solscr.ui.fragments.ImagenesFragment;
import sas.sipremcol.co.solscr.ui.fragments.MapFragment;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

/** The jobs of the main screen on the orders the login sync brought. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The login sync of user 1032 against the stand-in: orders 5001 and 5002. */
    private AppDatabaseManager sincronizado() throws Exception {
        // The sync below must leave exactly two orders for the user, which the last check
        // confirms.
        AppDatabaseManager db = Orders.synced("5001");
        // The service reads the action plus the user, company and password extras to run a sync.
        Intent sync = new Intent(app, SyncDatosLoginIntentService.class).setAction(Constantes.ACCION_RUN_SYNC)
                .putExtra("usuario", Orders.USUARIO).putExtra("empresa", "siprem_servienergia").putExtra("pass", "sol1032");
        // Waits for the sync's end: its thread sets every order to state 1 and its last answer replaces the day's
        // questionnaire rows after the orders are in.
        boolean[] fin = new boolean[1];
        // Registered before the service runs, so the end broadcast cannot be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fin[0] = true;
            }
        }, new IntentFilter(Constantes.ACCION_FIN_EXITOSO_SYNC));
        // handleIntent returns before the sync's own thread finishes, so the end is polled for.
        Robolectric.buildIntentService(SyncDatosLoginIntentService.class, sync).create().handleIntent();
        assertTrue(Screens.idleUntil(() -> fin[0], 20));
        assertEquals(2, db.getNumeroDeOrdenes(Orders.USUARIO));
        return db;
    }

    /** The day's questionnaire approved, as CuestionarioInicialActivity stores it. */
    private static void aprobado(AppDatabaseManager db) {
        ContentValues fila = new ContentValues();
        fila.put("usuario", Orders.USUARIO);
        // Today is formatted as yyyy-MM-dd with the default locale.
        fila.put("fecha", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // State 2 is the value the questionnaire test later reads back for an approved
        // questionnaire.
        fila.put("estado", 2);
        db.realizarInsert("principal_respuestas_seguridad", fila);
    }

    private static MainActivity main() {
        // visible() attaches the window so tabs and lists get measured and laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** The tab's fragment, its page selected and laid out. */
    private static Fragment tab(MainActivity main, int posicion) throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(posicion);
        // Polls until the fragment at that position has a view; the result is ignored, so on a
        // timeout the fragment returned may still have no view.
        Screens.idleUntil(() -> ((MainActivity.PagerAdapter) pager.getAdapter()).getItem(posicion).getView() != null, 5);
        return ((MainActivity.PagerAdapter) pager.getAdapter()).getItem(posicion);
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void questionnaireFromItsTabIsStoredUploadedAndOpensTheOrders() throws Exception {
        try (Backend ignored = Backend.start()) {
            AppDatabaseManager db = sincronizado();
            MainActivity main = main();
            // Before the questionnaire is approved, page 1 shows the order count and a button to
            // the questionnaire.
            Fragment ir = tab(main, 1);
            assertEquals("2 Ordenes encontradas.", texto(ir.getView(), R.id.txtv_numero_ordenes));
            ir.getView().findViewById(R.id.btn_ir_a_cuestionario_inicial).performClick();
            // Other activities may start first, so the queue is read until the questionnaire's
            // intent appears; if it never does, getNextStartedActivity gives null and the loop
            // throws.
            Intent abrir;
            do abrir = shadowOf(main).getNextStartedActivity();
            while (!abrir.getComponent().getClassName().equals(CuestionarioInicialActivity.class.getName()));

            CuestionarioInicialActivity cuestionario = Robolectric.buildActivity(CuestionarioInicialActivity.class, abrir).setup().visible().get();
            TableLayout tabla = cuestionario.findViewById(R.id.tbl_encuesta);
            // The table is filled asynchronously and holds 20 rows once loaded.
            assertTrue(Screens.idleUntil(() -> tabla.getChildCount() == 20, 10));
            // Every answer stays "Si, buen estado"; first without photo, then without signature.
            cuestionario.findViewById(R.id.btn_guardar_encu).performClick();
            assertEquals("Debe tomar una imagen", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            cuestionario.findViewById(R.id.btn_tomarFoto_encu).performClick();
            Paso7ActivityTest.tomarFoto(cuestionario); // (its first tap closes that message)
            ImageView foto = cuestionario.findViewById(R.id.imgFoto_encu);
            assertTrue(Screens.idleUntil(() -> foto.getDrawable() != null, 10));
            cuestionario.findViewById(R.id.btnFirmarTecnicoQuest).performClick();
            assertNotNull(Paso7ActivityTest.firmar(cuestionario));
            cuestionario.findViewById(R.id.btn_guardar_encu).performClick();
            // With photo and signature the save finishes the screen.
            assertTrue(Screens.idleUntil(cuestionario::isFinishing, 10));

            assertEquals(MainActivity.class.getName(), shadowOf(cuestionario).getNextStartedActivity().getComponent().getClassName());
            // The approved state 2 is stored locally and one questionnaire photo is queued as not
            // sent.
            assertEquals(2, db.getEstadoCuestionarioInicial(Orders.USUARIO));
            assertEquals("1", Orders.valor(db, "SELECT COUNT(*) FROM imagenes WHERE nombre='Cuestionario' AND estado='no_enviada'"));
            // Reads back, through the app's own web-service client, the rows the server received;
            // the first must carry the user and state 2.
            List<PrincipalRespuestasSeguridad> subidas = WebServiceInstance.getWebService("").pedirTablaRespuestas("listarTabla",
                    "siprem_servienergia", "principal_respuestas_seguridad").execute().body().getPrincipal_respuestas_seguridad();
            assertEquals(Orders.USUARIO + "/2", subidas.get(0).getUsuario() + "/" + subidas.get(0).getEstado());
            // The main screen now shows the orders and their map.
            ViewPager pager = main().findViewById(R.id.pager);
            assertEquals("Órdenes", pager.getAdapter().getPageTitle(1));
            assertEquals("Mapa", pager.getAdapter().getPageTitle(2));
        }
    }

    @Test
    public void mainStartsTheServiceAndTheReconnectJobAndHomeShowsVersionAndLogo() throws Exception {
        Orders.synced("5001");
        MainActivity main = main();
        // Creating main starts MainService and schedules ConnectionJobService, expected as the
        // first pending job.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ConnectionJobService.class.getName(),
                app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getService().getClassName());
        View inicio = tab(main, 0).getView();
        assertEquals("1.2.3", texto(inicio, R.id.txt_version));
        // The logo loads asynchronously, so it is polled.
        assertTrue(Screens.idleUntil(() -> ((ImageView) inicio.findViewById(R.id.imageViewLogo)).getDrawable() != null, 5));
    }

    @Test
    public void ordersAreListedSearchedAndOpened() throws Exception {
        try (Backend ignored = Backend.start()) {
            // The backend is closed right after syncing; the rest of the test runs offline from
            // the database.
            aprobado(sincronizado());
        }
        MainActivity main = main();
        // Typed while the list is still loading (its query held up by a transaction): nothing to filter yet.
        SQLiteDatabase base = AppDbOpenHelper.getInstance(app).getWritableDatabase();
        base.beginTransaction();
        Fragment ordenes = tab(main, 1);
        SearchView temprana = (SearchView) ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar_app)).getMenu().findItem(R.id.item_buscar).getActionView();
        temprana.setQuery("CL", false);
        base.endTransaction();
        RecyclerView lista = ordenes.getView().findViewById(R.id.recyclerOrdenes);
        // Once the transaction ends both orders load; the early CL query must not leave the list
        // filtered.
        assertTrue(Screens.idleUntil(() -> lista.getAdapter().getItemCount() == 2, 10));
        assertEquals("Órdenes (2)", ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).getText());
        Screens.screenshot(main, new java.io.File("target/screens/main-orders.png"));

        // Search by NIC.
        shadowOf(main).clickMenuItem(R.id.item_buscar);
        AlertDialog criterio = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks criterion 1 in the chooser, so the query typed next is matched as a NIC.
        criterio.getListView().performItemClick(null, 1, 1);
        criterio.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SearchView buscar = (SearchView) ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar_app)).getMenu().findItem(R.id.item_buscar).getActionView();
        buscar.setQuery("7000102", false);
        // The count is checked right after setQuery without idling, so the filter applies
        // synchronously.
        assertEquals(1, lista.getAdapter().getItemCount());
        // Measured and laid out by hand so getChildAt(0) returns a bound row.
        lista.measure(0, 0);
        lista.layout(0, 0, 1080, 1920);
        assertEquals("5002", texto(lista.getChildAt(0), R.id.txt_item_orden));
        assertEquals("Sin ejecutar", texto(lista.getChildAt(0), R.id.txt_item_estado));

        lista.getChildAt(0).performClick();
        // Tapping a row stores it as the current order before the order screen opens.
        assertEquals("5002", ManagerOrden.getOrden(main));
        Intent ver;
        do ver = shadowOf(main).getNextStartedActivity();
        while (!ver.getComponent().getClassName().equals(VerOrdenMovilActivity.class.getName()));
    }

    @Test
    public void mapShowsTheOrdersAndItsPanelOpensOne() throws Exception {
        try (Backend ignored = Backend.start()) {
            AppDatabaseManager db = sincronizado();
            aprobado(db);
            // Order 5002 is put in state 4, which the detail panel below draws with the
            // committed-item colour.
            db.cambiaEstadoOrden("5002", 4);
        }
        MainActivity main = main();
        MapFragment mapa = (MapFragment) tab(main, 2);
        GoogleMap[] g = new GoogleMap[1];
        ((MapView) mapa.getView().findViewById(R.id.mapview_fragment_map)).getMapAsync(m -> g[0] = m);
        // Both orders become markers; the second is expected to be 5002 at its stored coordinates.
        assertTrue(Screens.idleUntil(() -> g[0] != null && g[0].getMarkers().size() == 2, 5));
        Marker marcador = g[0].getMarkers().get(1);
        assertEquals("5002", marcador.getTitle());
        assertEquals(new LatLng(10.9902, -74.7921), marcador.getPosition());

        mapa.onMarkerClick(marcador); // the listener the fragment set on the map
        View panel = mapa.getView();
        // The details panel gets a non-zero height once a marker is chosen.
        assertTrue(panel.findViewById(R.id.layout_detalles).getHeight() > 0);
        assertEquals("7000102", texto(panel, R.id.txt_det_nic));
        assertEquals(main.getColor(R.color.fondo_item_comprometida), ((ColorDrawable) panel.findViewById(R.id.det_linea_vertical).getBackground()).getColor());
        panel.findViewById(R.id.layout_detalles).performClick();
        assertEquals("5002", ManagerOrden.getOrden(main));
        assertEquals(VerOrdenMovilActivity.class.getName(), ultima(main).getComponent().getClassName());
    }

    /** The last activity the screen started (the others are dropped). */
    private static Intent ultima(android.app.Activity activity) {
        // Keeps the first intent getNextStartedActivity returns and discards every other queued
        // start, so later calls see only new starts; null when nothing was started.
        Intent ultima = shadowOf(activity).getNextStartedActivity();
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        return ultima;
    }

    private VerOrdenMovilActivity ver(String orden) throws Exception {
        // Sets the current order the order screen reads, and GPS is enabled before the screen is
        // built.
        ManagerOrden.setOrden(app, orden);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return Robolectric.buildActivity(VerOrdenMovilActivity.class).setup().visible().get();
    }

    /** A last reading that is not a whole number (e.g. decimal) opens the order and is shown as stored. */
    @Test
    public void aLastReadingThatIsNotAWholeNumberIsShownAsStored() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // Stores a decimal reading in LECT for order 5001.
        db.ejecutarSQL("UPDATE open_apaconen SET LECT = ? WHERE NUM_OS = ?", new String[]{"10234.5", "5001"});
        RecyclerView datos = ver("5001").findViewById(R.id.recyclerVerOrdenMovil);
        datos.measure(0, 0);
        // The 4000-pixel height lays out enough rows for the last-reading row to be among the
        // bound children.
        datos.layout(0, 0, 1080, 4000);
        String lectura = null;
        // Rows are found by their label; lectura stays null if none matches, failing the check.
        for (int i = 0; i < datos.getChildCount(); i++) {
            if (texto(datos.getChildAt(i), R.id.texto_descriptivo).equals("ÚLTIMA LECTURA")) lectura = texto(datos.getChildAt(i), R.id.txt_contenido);
        }
        assertEquals("10234.5", lectura);
    }

    @Test
    public void commitAsksForTheSignatureThenCommitsAndCreatesTheActaAndTheMapOpens() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        VerOrdenMovilActivity ver = ver("5001");
        Button principal = ver.findViewById(R.id.btn_modificar);
        assertEquals("Comprometer Orden", principal.getText().toString());

        // The full map of the order.
        Intent mapa = new Intent();
        // The map click handler is called directly with a null view.
        ver.clickAmpliarMapa(null);
        mapa = shadowOf(ver).getNextStartedActivity();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, mapa).setup().get();
        // The map screen shows the order it was opened for.
        assertEquals("5001", texto(maps.getWindow().getDecorView(), R.id.txt_det_orden));

        // Drains the starts made so far, so the acta intent read at the end is the only new one.
        ultima(ver);
        principal.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> true, 1);
        // After signing, the state is still 1; the second tap on the same button does the commit.
        assertNotNull(Paso7ActivityTest.firmar(ver));
        assertEquals("1", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
        principal.performClick();

        // The commit sets state 4, writes one principal_2 row and fills f_comprometida in
        // principal_5.
        assertEquals("4", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
        assertEquals("1", Orders.valor(db, "SELECT COUNT(*) FROM principal_2 WHERE ca_orden=?", "5001"));
        assertNotNull(Orders.valor(db, "SELECT f_comprometida FROM principal_5 WHERE ca_orden=?", "5001"));
        Intent acta = ultima(ver);
        assertEquals(CrearActaPaso1Activity.class.getName(), acta.getComponent().getClassName());
        // The acta screen receives the order number in n_orden.
        assertEquals("5001", acta.getStringExtra("n_orden"));
        assertTrue(ver.isFinishing());
    }

    @Test
    public void aSupportPhotoLongPressedIsReplacedByTheNewOne() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        // An empty file named like an order photo, whose record with step RI_S and state temporal
        // is inserted next.
        File vieja = new File(app.getExternalFilesDir("imagenes"), "o-5001_RI1.jpg");
        vieja.createNewFile();
        new Imagen(db, "5001 S1", "RI_S", vieja.getAbsolutePath(), "", "temporal", "2024-05-02 08:00:00", "", "5001").insert();
        VerOrdenMovilActivity ver = ver("5001");
        RecyclerView soporte = ver.findViewById(R.id.recycler_imgs_soporte);
        soporte.measure(0, 0);
        // Laid out by hand so getChildAt(0) returns the support photo's card.
        soporte.layout(0, 0, 1080, 600);

        // From the gallery: the picker opens.
        soporte.getChildAt(0).findViewById(R.id.card_item_imagen).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(ver).getNextStartedActivityForResult().intent.getAction());
        // From the camera: the photo in its place, its row on the new file.
        soporte.getChildAt(0).findViewById(R.id.card_item_imagen).performLongClick();
        Paso7ActivityTest.tomarFoto(ver);
        List<Imagen> fotos = ((sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter) soporte.getAdapter()).getImagenes();
        // The adapter's list is polled until its first image points to another path.
        assertTrue(Screens.idleUntil(() -> !fotos.get(0).getRuta().equals(vieja.getAbsolutePath()), 10));
        // Replaced in place: still one image, its file name starting with the old base name plus
        // an underscore, and its row keeping step RI_S.
        assertEquals(1, fotos.size());
        assertTrue(new File(fotos.get(0).getRuta()).getName().startsWith("o-5001_RI1_"));
        assertEquals("1", Orders.valor(db, "SELECT COUNT(*) FROM imagenes WHERE ruta=? AND paso='RI_S'", fotos.get(0).getRuta()));
    }

    @Test
    public void theOrdersStatePicksTheMainButtonAndWhereItLeads() throws Exception {
        AppDatabaseManager db;
        try (Backend ignored = Backend.start()) {
            db = sincronizado();
        }
        // An already sent technician signature image is inserted before the state cases run.
        new Imagen(db, "Tecnico", "0", "f-firmainitial2.jpg", "", "enviada_y_enviada", "2024-05-02 07:00:00", "", "").insert();
        // Each case holds the state of 5001, the expected button text and the activity its tap
        // opens; states 3 and 5 also hide the report button.
        Object[][] casos = {{4, "Crear acta", CrearActaPaso1Activity.class}, {2, "Modificar acta", FlujoInicialActivity.class},
                {3, "Imprimir acta", ImprimirActivity.class}, {5, "Imprimir acta", ImprimirActivity.class}};
        for (Object[] caso : casos) {
            db.cambiaEstadoOrden("5001", (Integer) caso[0]);
            // A new order screen is built for each state.
            VerOrdenMovilActivity ver = ver("5001");
            Button principal = ver.findViewById(R.id.btn_modificar);
            assertEquals(caso[1], principal.getText().toString());
            assertEquals((Integer) caso[0] == 3 || (Integer) caso[0] == 5, ver.findViewById(R.id.button_report).getVisibility() == View.GONE);
            principal.performClick();
            assertEquals(((Class<?>) caso[2]).getName(), ultima(ver).getComponent().getClassName());
        }
        // Only one order in process: 5002 can't be committed while 5001 is.
        db.cambiaEstadoOrden("5001", 4);
        VerOrdenMovilActivity ver = ver("5002");
        ver.findViewById(R.id.btn_modificar).performClick();
        assertEquals("No puede comprometer mas de una orden",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("1", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5002"));
    }

    @Test
    public void materialsListTheTechniciansStock() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        RecyclerView lista = tab(main(), 4).getView().findViewById(R.id.recyclerview);
        // The expected count comes from the database, counting articles with cantidad_material
        // above zero; the second check stops the test passing with both at zero.
        assertEquals(Integer.parseInt(Orders.valor(db, "SELECT COUNT(*) FROM articuloscliente WHERE cantidad_material > 0")),
                lista.getAdapter().getItemCount());
        assertTrue(lista.getAdapter().getItemCount() > 0);
    }

    @Test
    public void whatsNewAfterLoginAndTheTutorialOnce() throws Exception {
        Orders.synced("5001");
        // The intent carries show_whats_new as a login sets it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("show_whats_new", true)).setup().visible().get();
        // A condition that never holds makes idleUntil run for its whole limit, giving the dialog
        // time to load.
        Screens.idleUntil(() -> false, 1);
        DialogFragment novedades = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DIALOG_WHATS_NEW");
        // Offline, it shows the copy archived on the last load.
        assertEquals("file://" + new File(app.getFilesDir(), "whats_new.mht").getAbsolutePath(),
                shadowOf((WebView) novedades.requireView().findViewById(R.id.webView)).getLastLoadedUrl());
        novedades.requireView().findViewById(R.id.materialButton_ok).performClick();
        Screens.idleUntil(() -> false, 1);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("DIALOG_WHATS_NEW"));

        // Closing what's new starts the tutorial, whose intent ultima takes.
        TutorialUsoActivity tutorial = Robolectric.buildActivity(TutorialUsoActivity.class, ultima(main)).setup().get();
        tutorial.findViewById(R.id.btn_atras).performClick();
        assertTrue(tutorial.isFinishing());
        // A second main must not start the tutorial again; null is allowed when it starts nothing.
        MainActivity otra = main();
        Intent siguiente = ultima(otra);
        assertFalse(siguiente != null && siguiente.getComponent().getClassName().equals(TutorialUsoActivity.class.getName()));
    }

    /** A photo of the order still to be sent, in the app's images folder. */
    private String pendiente(AppDatabaseManager db, String nombre) throws Exception {
        // Writes a real 32 by 24 JPEG so the upload has image data to send.
        File foto = new File(app.getExternalFilesDir("imagenes"), nombre + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(foto)) {
            android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The record has step 2 and state no_enviada and belongs to order 5001.
        new Imagen(db, "Foto", "2", foto.getAbsolutePath(), "", "no_enviada", "2024-05-02 08:00:00", "", "5001").insert();
        return foto.getAbsolutePath();
    }

    private static void enviarImagenes(Application app) throws Exception {
        try (Backend ignored = Backend.start()) {
            // The upload runs on this thread while Backend is up, and the server closes right
            // after.
            Robolectric.buildIntentService(SendImagesIntentService.class, new Intent(app, SendImagesIntentService.class)
                    .setAction(Constantes.ACTION_RUN_SERVICE_SEND_IMAGES)).create().handleIntent();
        }
    }

    @Test
    public void pendingImagesAreListedRetakenAndSent() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        String ruta = pendiente(db, "o-5001_2");
        // The controller is kept so the screen can be paused and resumed after sending.
        org.robolectric.android.controller.ActivityController<MainActivity> controlador = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controlador.get();
        // Without an approved questionnaire, page 2 is the images tab, whereas after approval page
        // 2 is the map.
        ImagenesFragment imagenes = (ImagenesFragment) tab(main, 2);
        RecyclerView lista = imagenes.getView().findViewById(R.id.recycler_imagenes);
        assertEquals(1, lista.getAdapter().getItemCount());
        assertEquals("Imágenes (1)", ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).getText());

        // Retaken (from the gallery): the record keeps its name and is pending again.
        db.realizarUpdate("imagenes", estado("ruta_nula"), null, null);
        // Re-adding that image at position 0 starts a gallery request.
        imagenes.clickAddImgBorrada(db.getImagen("num_orden = ?", new String[]{"5001"}), 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult galeria = shadowOf(main).getNextStartedActivityForResult();
        File elegida = new File(app.getCacheDir(), "elegida.jpg");
        // The photo is moved into the cache as the picked file, so the old path no longer exists.
        new File(ruta).renameTo(elegida);
        // A file Uri is handed back as the gallery result.
        shadowOf(main).receiveResult(galeria.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(elegida)));
        assertTrue(Screens.idleUntil(() -> "no_enviada".equals(Orders.valor(db, "SELECT estado FROM imagenes WHERE num_orden='5001'")), 10));
        String nueva = Orders.valor(db, "SELECT ruta FROM imagenes WHERE num_orden='5001'");
        // The new path keeps the old one up to and including the dot, so .../o-5001_2.jpg allows
        // .../o-5001_2.<more>; the file must also exist.
        assertTrue(nueva, nueva.startsWith(ruta.substring(0, ruta.lastIndexOf('.') + 1)) && new File(nueva).exists());

        // Sent: the list is empty when the screen comes back.
        enviarImagenes(app);
        assertEquals("enviada", Orders.valor(db, "SELECT estado FROM imagenes WHERE num_orden='5001'"));
        // Pausing and resuming reloads the list from the database, which now has no pending image.
        controlador.pause().resume();
        assertEquals(0, lista.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, imagenes.getView().findViewById(R.id.txt_no_hay_imgs).getVisibility());
    }

    private static ContentValues estado(String estado) {
        ContentValues v = new ContentValues();
        v.put("estado", estado);
        return v;
    }

    @Test
    public void theSendImagesDialogClosesOnceTheServiceSentEveryImage() throws Exception {
        pendiente(Orders.synced("5001"), "o-5001_2");
        MainActivity main = main();
        // As LoginActivity shows it when images are pending.
        SendImagesDialog.getInstance().show(main.getSupportFragmentManager(), "DIALOG_SEND_IMAGES");
        Screens.idleUntil(() -> true, 1);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("DIALOG_SEND_IMAGES"));
        enviarImagenes(app);
        // The dialog removes itself once the service has sent every image.
        assertTrue(Screens.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("DIALOG_SEND_IMAGES") == null, 5));
    }
}
