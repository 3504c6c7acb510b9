package sas.sipremcol.co.solscr.testing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.AppDbOpenHelper;
import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

/**
 * An order of the backend stand-in's seed (stubs/backend/seed.json) in a fresh app database, for user 1032
 * of company siprem_servienergia.
 */
public final class Orders {

    public static final String USUARIO = "1032";

    private Orders() {
    }

    /** A new, empty database for this test. */
    public static void reset() throws Exception {
        // LocalBroadcastManager is a process-wide singleton too: the receivers of an earlier test's screens go
        Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // FileProvider keeps each authority's roots in a static cache: those of an earlier test's folders are dropped.
        Field raices = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        raices.setAccessible(true);
        ((java.util.Map<?, ?>) raices.get(null)).clear();
        // AppDbOpenHelper keeps one database open per process, and the entities' AppDatabaseAccess its own
        // reference to it: the previous test's is dropped.
        Field instancia = AppDbOpenHelper.class.getDeclaredField("instancia");
        instancia.setAccessible(true);
        if (instancia.get(null) != null) ((AppDbOpenHelper) instancia.get(null)).close();
        instancia.set(null, null);
        Field deEntidades = AppDatabaseAccess.class.getDeclaredField("appDbOpenHelper");
        deEntidades.setAccessible(true);
        deEntidades.set(null, null);
    }

    /**
     * User 1032 logged in today, and the company's, the user's and the order's seed tables inserted row by
     * row, as SyncDatosLoginIntentService runs the server's SQL.
     */
    public static AppDatabaseManager synced(String orden) throws Exception {
        reset();
        Context ctx = RuntimeEnvironment.getApplication();
        AppDatabaseManager db = new AppDatabaseManager(ctx);
        JsonObject empresa = JsonParser.parseReader(new FileReader("stubs/backend/seed.json")).getAsJsonObject()
                .getAsJsonArray("empresas").get(0).getAsJsonObject();
        Set<String> borradas = new HashSet<>();
        insertar(db, empresa.getAsJsonObject("tablas"), borradas);
        insertar(db, empresa.getAsJsonObject("usuarios").getAsJsonObject(USUARIO).getAsJsonObject("tablas"), borradas);
        for (JsonElement tablas : empresa.getAsJsonArray("ordenes")) {
            JsonArray ordenes = tablas.getAsJsonObject().getAsJsonArray("open_ordenes");
            int numOs = ordenes.get(0).getAsJsonArray().asList().indexOf(new JsonPrimitive("NUM_OS"));
            if (ordenes.get(1).getAsJsonArray().get(numOs).getAsString().equals(orden)) insertar(db, tablas.getAsJsonObject(), borradas);
        }
        Date ahora = new Date();
        ManagerLogin.insertarLogin(ctx, USUARIO, "sol1032", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ahora),
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(ahora), "imei", empresa.get("bd").getAsString());
        return db;
    }

    /** Then the technician's signature, as VerOrdenMovilActivity stores it before it commits or reports an order. */
    public static AppDatabaseManager signed(String orden) throws Exception {
        AppDatabaseManager db = synced(orden);
        File firma = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("imagenes"), "f-" + orden + "2.jpg");
        try (FileOutputStream out = new FileOutputStream(firma)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new Imagen(db, "Tecnico", "0", firma.getAbsolutePath(), "", "enviada_y_enviada", "2024-05-02 07:00:00", "", "").insert();
        return db;
    }

    /**
     * Then committed as VerOrdenMovilActivity commits it (state 4, principal_2, principal_5), its acta made as
     * CrearActaPaso1Activity makes it (acta = order, state 2), and ManagerOrden on it.
     */
    public static AppDatabaseManager inExecution(String orden) throws Exception {
        AppDatabaseManager db = signed(orden);
        Context ctx = RuntimeEnvironment.getApplication();
        db.cambiaEstadoOrden(orden, 4);
        db.iniciarActaPrincipal2(orden);
        ContentValues comprometida = new ContentValues();
        comprometida.put("ca_orden", orden);
        comprometida.put("f_comprometida", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        db.realizarInsert("principal_5", comprometida);

        FormVerOrdenMovil acta = db.datosOrden(orden);
        acta.setActa(orden);
        try (Cursor cliente = db.verClienteMovil(USUARIO)) {
            cliente.moveToFirst();
            acta.setCliente(cliente.getString(0));
        }
        db.crearActa(acta, ctx, null);
        db.cambiaEstadoOrden(orden, 2);
        FormVerOrdenMovil ver = db.getVerOrdenMovil(orden, USUARIO);
        ver.setF_ESTM_REST(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        db.llenarResolurod(ver);
        ManagerOrden.setOrden(ctx, orden);
        return db;
    }

    /** The first column of the first row the query gives, or null. */
    public static String valor(AppDatabaseManager db, String sql, String... args) {
        try (Cursor c = db.realizarQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The sync empties each table it gets (some come with rows from the database's creation) and inserts the rows. */
    private static void insertar(AppDatabaseManager db, JsonObject tablas, Set<String> borradas) {
        for (Map.Entry<String, JsonElement> tabla : tablas.entrySet()) {
            if (borradas.add(tabla.getKey())) db.ejecutarDelete(tabla.getKey());
            JsonArray filas = tabla.getValue().getAsJsonArray();
            JsonArray columnas = filas.get(0).getAsJsonArray();
            String sql = "INSERT INTO " + tabla.getKey() + " (" + String.join(",", columnas.asList().stream().map(JsonElement::getAsString).toArray(String[]::new))
                    + ") VALUES (" + String.join(",", Collections.nCopies(columnas.size(), "?")) + ")";
            for (int i = 1; i < filas.size(); i++) {
                db.ejecutarSQL(sql, filas.get(i).getAsJsonArray().asList().stream()
                        .map(v -> v.isJsonNull() ? null : v.getAsString()).toArray(String[]::new));
            }
        }
    }
}
