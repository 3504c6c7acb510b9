/*
 * Tests FlujoInicialActivity, the screen for the steps synced from the plan. Before each test,
 * rows are inserted by hand: a logged-in user; order 5001 in lot 100 with steps 1 ACTA and 2 VS;
 * action AV01 for step 2 of TO154 with labour item 7; and flow 1 for AV01. The database manager's
 * own methods then carry the order through commit and acta creation to state 2, and ManagerOrden
 * is pointed at it. One test saves the supply-check step and follows it into FlujoNuevoActivity.
 * The other adds a step 3, RI, and checks how a support image taken earlier is handled when that
 * step is saved. The valor helper always binds ORDEN as its only argument.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

@RunWith(RobolectricTestRunner.class)
public class FlujoInicialActivityTest {
    /**
     * Passed both to ManagerOrden and as the bound argument of every query in valor.
     */
    private static final String ORDEN = "5001";
    private Context ctx;
    private AppDatabaseManager db;

    @Before
    public void ordenEnEjecucion() throws Exception {
        Orders.reset();
        ctx = RuntimeEnvironment.getApplication();
        db = new AppDatabaseManager(ctx);
        // Rows as the login sync leaves them: order 5001 of the backend stand-in's seed, its plan
        // of steps (openr_pasos) and the catalogues of its lot.
        sql("INSERT INTO login (usuario, empresa, accion) VALUES (?,?,?)", "1032", "101", "login");
        sql("INSERT INTO open_ordenes (NUM_OS, TIP_OS, NIS_RAD, NIC, NUM_LOTE, COD_EMP_ASIG, F_ESTM_REST, USUARIO, ESTADO2, TIPO_SUSPENSION, DESC_TIPO_SUSPENSION) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                ORDEN, "TO154", "9000101", "7000101", "100", "101", "2024-05-03", "1032", "1", "0", "SIN SUSPENSION");
        sql("INSERT INTO open_datosum (NUM_LOTE, NIS_RAD, NIC, COD_TAR, DIRECCION) VALUES (?,?,?,?,?)", "100", "9000101", "7000101", "T1", "CL 45 No 20-10");
        // One insert statement shared by both steps. CUMPLIDO, IND_AV and COD_AV start as "0", "0"
        // and empty; saving step 2 sets COD_AV to AV01.
        String paso = "INSERT INTO openr_pasos (NUM_LOTE,NUM_OS,NO_PASO,OPCOND,PASO,CONDICION,CUMPLIDO,IND_AV,COD_AV) VALUES (?,?,?,?,?,?,?,?,?)";
        sql(paso, "100", ORDEN, "1", "0", "ACTA", "0", "0", "0", "");
        sql(paso, "100", ORDEN, "2", "0", "VS", "0", "0", "0", "");
        // Ties step 2 of TO154 in lot 100 to AV01. The mano_obras row for AV01, code 7, is the one
        // expected in dato_manoobra, and the open_osflujo row maps AV01 to flow 1, which
        // tipoFlujoMovil returns.
        sql("INSERT INTO open_osaccion (NUM_LOTE,TIP_OS,NUM_PASO,CO_ACCEJE,IND_LIQUIDABLE,DESC_COD) VALUES (?,?,?,?,?,?)", "100", "TO154", "2", "AV01", "S", "INSPECCION REALIZADA");
        sql("INSERT INTO mano_obras (mo_codigo, mo_coducc, mo_tipo, mo_descrip, mo_valor) VALUES (?,?,?,?,?)", "7", "UC900", "AV01", "INSPECCION DE SUMINISTRO", "25000");
        sql("INSERT INTO open_osflujo (NUM_LOTE,TIP_FLUJO,TIP_OS,CO_ACCEJE) VALUES (?,?,?,?)", "100", "1", "TO154", "AV01");
        sql("INSERT INTO open_pasosflujo (NUM_LOTE,TIP_FLUJO,NUM_PASO,OPCOND,DESCRIPCION,CONDICION,ELSEACCION,CO_ACCEJE) VALUES (?,?,?,?,?,?,?,?)", "100", "1", "1", "0", "LM", "0", "0", "AV01");
        // Committed in VerOrdenMovilActivity, acta created in CrearActaPaso1Activity: state 2.
        db.iniciarActaPrincipal2(ORDEN);
        // The order of these calls matters: principal is started first, then the order's data is
        // loaded, given acta A-77 and used to create the acta, and only then is the state set to
        // 2.
        FormVerOrdenMovil paquete = db.datosOrden(ORDEN);
        paquete.setActa("A-77");
        db.crearActa(paquete, ctx, null);
        db.cambiaEstadoOrden(ORDEN, 2);
        // The activity is built without extras and finds the order through ManagerOrden.
        ManagerOrden.setOrden(ctx, ORDEN);
    }

    @Test
    public void supplyCheckStepIsSavedAndTheNewFlowFollows() throws Exception {
        FlujoInicialActivity activity = Robolectric.buildActivity(FlujoInicialActivity.class).setup().get();
        // Lets the work queued during setup run before the photo and fields are set.
        shadowOf(Looper.getMainLooper()).idle();
        File foto = new File(ctx.getCacheDir(), "o-5001_VS.jpg");
        try (FileOutputStream out = new FileOutputStream(foto)) {
            out.write(new byte[]{1, 2, 3});
        }
        activity.onImageFileCreated(foto);
        escribir(activity, R.id.edtObservacionPaso, "medidor en fachada");

        // The person who attends is required in the supply check.
        activity.findViewById(R.id.btnGuardar).performClick();
        // With no person who attends, the save sets an error on that field, writes no
        // persona_atiende row and starts no activity.
        assertNotNull(((EditText) activity.findViewById(R.id.edtPersonaVs)).getError());
        assertNull(valor("SELECT nombre FROM persona_atiende WHERE num_orden=?"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        escribir(activity, R.id.edtPersonaVs, "ANA GOMEZ");
        escribir(activity, R.id.edtCedulaVs, "32111222");
        escribir(activity, R.id.edtLectura_Vs, "10300");
        activity.findViewById(R.id.btnGuardar).performClick();

        assertEquals("AV01", valor("SELECT COD_AV FROM openr_pasos WHERE NUM_OS=? AND NO_PASO=2"));
        // The saved action AV01 selects flow 1 for this order.
        assertEquals("1", db.tipoFlujoMovil(ORDEN, "TO154"));
        assertEquals("medidor en fachada", valor("SELECT OBSERVACION FROM openr_observa WHERE NUM_OS=? AND PASO='VS'"));
        // principal's observation gets each step's text prefixed with the step name and ended with
        // "; ", so further steps append to it.
        assertEquals("VS: medidor en fachada; ", valor("SELECT ca_observacion FROM principal WHERE ca_orden=?"));
        assertEquals("7", valor("SELECT do_codigo FROM dato_manoobra WHERE do_orden=?"));
        assertEquals("ANA GOMEZ", valor("SELECT nombre FROM persona_atiende WHERE num_orden=?"));
        assertEquals("32111222", valor("SELECT cc_usuario FROM principal_2 WHERE ca_orden=?"));
        assertEquals("10300", valor("SELECT lectura FROM principal WHERE ca_orden=?"));
        assertEquals(foto.getAbsolutePath(), valor("SELECT ruta FROM imagenes WHERE num_orden=? AND paso='VS'"));
        Intent siguiente = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlujoNuevoActivity.class.getName(), siguiente.getComponent().getClassName());
        // The step counter now points at step 1 of the new flow.
        assertEquals(1, ManagerOrden.getNPason(ctx));
    }

    /** Saving the RI step sends the support image taken on the order screen once: it is not stored a second time. */
    @Test
    public void supportImageTakenBeforeIsStoredOnceWhenTheIrregularityStepIsSaved() throws Exception {
        // Adds step 3, RI, to the order's plan so the activity can open on it.
        sql("INSERT INTO openr_pasos (NUM_LOTE,NUM_OS,NO_PASO,OPCOND,PASO,CONDICION,CUMPLIDO,IND_AV,COD_AV) VALUES (?,?,?,?,?,?,?,?,?)",
                "100", ORDEN, "3", "0", "RI", "0", "0", "0", "");
        // Irregularity 1 has a single type, id 1, which is the id returned in the faked result
        // below.
        sql("INSERT INTO irregularidades (id, irregularidad, mostrar_form) VALUES (?,?,?)", "1", "CONEXION DIRECTA", "0");
        sql("INSERT INTO irregularidades_tipo (id, cod_irreg, descripcion, codhgi) VALUES (?,?,?,?)", "1", "1", "PUENTE EN BORNERA", "H01");
        // VerOrdenMovilActivity stores the support images it takes in state temporal.
        File soporte = new File(ctx.getCacheDir(), "o-5001_RI_S_1.jpg");
        try (FileOutputStream out = new FileOutputStream(soporte)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Stored in state temporal under paso RI_S, the way the order screen leaves support
        // images.
        new Imagen(db, ORDEN + " S1", "RI_S", soporte.getAbsolutePath(), "", "temporal", "2024-05-02 07:00:00", "", ORDEN).insert();
        // Makes the activity open on step 3 rather than on the first pending step.
        ManagerOrden.setNPaso(ctx, 3);

        FlujoInicialActivity activity = Robolectric.buildActivity(FlujoInicialActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the irregularity list; its answer is then delivered with receiveResult against the
        // intent that this click started.
        activity.findViewById(R.id.btn_add_irregularidades).performClick();
        Intent elegida = new Intent().putExtra(ListaIrregularidadesActivity.EXTRA_ID_TIPO_IRREGULARIDAD_SELECCIONADO, 1)
                .putExtra(ListaIrregularidadesActivity.EXTRA_OBSERVACION, "Puente en la acometida");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, elegida);
        activity.findViewById(R.id.btnGuardar).performClick();

        assertEquals("1", valor("SELECT codigo_irreg FROM principal_irregularidades WHERE numorden=?"));
        // Still exactly one RI_S row, now marked no_enviada instead of temporal.
        assertEquals("1", valor("SELECT COUNT(*) FROM imagenes WHERE num_orden=? AND paso='RI_S'"));
        assertEquals("no_enviada", valor("SELECT estado FROM imagenes WHERE num_orden=? AND paso='RI_S'"));
    }

    /**
     * Runs a write through the database manager, binding args in order.
     */
    private void sql(String sql, String... args) {
        db.ejecutarSQL(sql, args);
    }

    /**
     * Returns column 0 of the first row, or null when the query finds no row; the cursor is closed
     * by the try block either way.
     */
    private String valor(String sql) {
        try (Cursor c = db.realizarQuery(sql, new String[]{ORDEN})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static void escribir(FlujoInicialActivity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }
}
