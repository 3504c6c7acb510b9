/*
 * Drives the meter step of FlujoInicialActivity, a TabsPruebasFragment whose child fragments are
 * tabs for seals found, meter data, meter tests and census, each save opening the next tab. The
 * private helpers act on the tab field, which each part of a test first sets to the view of the
 * tab it fills. After changing spinners or clicking, the helpers idle the main looper so callbacks
 * have run. One test fills all four tabs and then reads the rows written; the other checks that a
 * recycled row of the dosing list keeps a long saved R value.
 */
package sas.sipremcol.co.solscr.ui.fragments.pruebas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.ui.adapters.PruebaRSTAdapter;
import sas.sipremcol.co.solscr.ui.activities.FlujoInicialActivity;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

@RunWith(RobolectricTestRunner.class)
public class TabsPruebasFragmentTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * View of the tab being filled; escribir, elegir, filas and click all look up ids in it, so it
     * must be set first.
     */
    private View tab;

    private File foto(String nombre) throws Exception {
        // Writes three bytes under the app's external imagenes directory; the assertions compare
        // only the file's path with the stored rows.
        File foto = new File(ctx.getExternalFilesDir("imagenes"), nombre + ".jpg");
        try (FileOutputStream out = new FileOutputStream(foto)) {
            out.write(new byte[]{1, 2, 3});
        }
        return foto;
    }

    private void escribir(int id, String texto) {
        ((EditText) tab.findViewById(id)).setText(texto);
    }

    private void elegir(int posicion, int... ids) {
        // Sets the same position on each spinner, then idles once so every selection callback has
        // run.
        for (int id : ids) ((Spinner) tab.findViewById(id)).setSelection(posicion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void filas(String valor, int... recyclers) {
        for (int id : recyclers) {
            RecyclerView lista = tab.findViewById(id);
            // Only rows attached as children get the value; rows the list has not laid out are
            // left as they are.
            for (int i = 0; i < lista.getChildCount(); i++) ((EditText) lista.getChildAt(i).findViewById(R.id.edt_r)).setText(valor);
        }
    }

    private void click(int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meterStepSavesSealsMeterDataTestsAndCensusTabByTab() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        // FlujoInicialActivity after the supply check (step 2): the meter step of the seed, step 3.
        ManagerOrden.setNPaso(ctx, 3);
        FlujoInicialActivity flujo = Robolectric.buildActivity(FlujoInicialActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Verificación del Medidor", ((TextView) flujo.findViewById(R.id.titulo_flujo_inicial)).getText().toString());
        TabsPruebasFragment pasoPruebas = (TabsPruebasFragment) flujo.getSupportFragmentManager().findFragmentById(R.id.linearPasoPruebas);
        FragmentManager tabs = pasoPruebas.getChildFragmentManager();
        TabLayout pestanas = pasoPruebas.requireView().findViewById(R.id.tabs);

        // Seals found: a seal typed but not filled in keeps the next tab closed.
        tab = tabs.findFragmentById(R.id.cont_fragment_sellos_encontrados).requireView();
        escribir(R.id.edt_sello_1, "S-9");
        // Selecting tab 1 while a seal is typed but not filled in leaves tab 0 selected.
        pestanas.getTabAt(1).select();
        assertEquals(0, pestanas.getSelectedTabPosition());
        // Once the seal is cleared, saving opens tab 1; the two seal columns are later read back
        // as ~0.
        escribir(R.id.edt_sello_1, "");
        click(R.id.btn_guardar_sellos_encontrados);
        assertEquals(1, pestanas.getSelectedTabPosition());

        // Meter data, prefilled from the acta and the order.
        tab = tabs.findFragmentById(R.id.cont_fragment_datos_medidor).requireView();
        // Position 1 on all five spinners gives the one-phase electronic meter whose tests fill
        // the next tab.
        elegir(1, R.id.spn_tipos_revision, R.id.spn_numero_fases, R.id.spn_tecnologias, R.id.spn_kd_kh, R.id.spn_voltajes_nominales);
        ((RadioGroup) tab.findViewById(R.id.radio_suministro)).check(R.id.radio_epp);
        escribir(R.id.edtNumMedidorPp, "123456");
        escribir(R.id.edtMarcaPp, "ELSTER");
        escribir(R.id.edt_valor_kd_kh, "1600");
        escribir(R.id.edt_decimales, "1");
        escribir(R.id.edt_corriente_minima, "5");
        escribir(R.id.edt_corriente_maxima, "60");
        File vuelta = foto("o-5001_VM_VM_VM");
        ((DatosDelMedidorFragment) tabs.findFragmentById(R.id.cont_fragment_datos_medidor)).onImageFileCreated(vuelta);
        click(R.id.btn_guardar_medidor);
        assertEquals(2, pestanas.getSelectedTabPosition());

        // Tests of a one-phase electronic meter: R of every load and high and low test, four photo groups.
        tab = tabs.findFragmentById(R.id.cont_fragment_pruebas_medidor).requireView();
        // With a one-phase meter the RS voltage block is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.cont_volt_rs).getVisibility());
        // An empty save keeps tab 2 selected.
        click(R.id.btnGuardarPruebas);
        assertEquals(2, pestanas.getSelectedTabPosition());
        escribir(R.id.edt_corriente_n, "2");
        escribir(R.id.edt_corriente_fn, "3");
        escribir(R.id.edt_voltaje_nt, "120");
        // R of every row of the load, high and low tests is set to 7; the low-test row is read
        // back as 7/7/0.
        filas("7", R.id.recycler_cargas, R.id.recycler_pruebas_alta, R.id.recycler_pruebas_baja);
        PruebasMedidorFragment pruebas = (PruebasMedidorFragment) tabs.findFragmentById(R.id.cont_fragment_pruebas_medidor);
        // Each group's button is clicked just before its file is handed over; the four files end
        // up in four VM_ rows.
        for (int boton : new int[]{R.id.btn_add_imgs_cargas, R.id.btn_add_imgs_prueba_alta, R.id.btn_add_imgs_prueba_baja, R.id.btn_add_imgs_prueba_funcionamiento}) {
            click(boton);
            pruebas.onImageFileCreated(foto("o-5001_VM_" + boton));
        }
        elegir(1, R.id.spnConexionesPp, R.id.spnContinuidadPp, R.id.spnPruebasPp, R.id.spnDisplayPp, R.id.spnEstadoIntegradorPp, R.id.spnRequiereRevisionPp);
        click(R.id.btnGuardarPruebas);
        assertEquals(3, pestanas.getSelectedTabPosition());

        // Census: two ceiling fans (167 W) and 300 W of other appliances.
        tab = tabs.findFragmentById(R.id.cont_fragment_censo).requireView();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ((RecyclerView) tab.findViewById(R.id.recycler_aparatos)).getChildAt(0).findViewById(R.id.edt_cantidad_aparato)).setText("2");
        escribir(R.id.edt_potencia_otros_aparatos, "300");
        click(R.id.btn_guardar_censo);

        assertEquals("~0/~0", Orders.valor(db, "SELECT sello_tapa||'/'||sello_5 FROM principal_2 WHERE ca_orden=?", "5001"));
        // 0.63 is 634 W, two fans at 167 W plus 300 W, in kilowatts to two places.
        assertEquals("123456/EM/ELSTER/0.63", Orders.valor(db, "SELECT med_num||'/'||med_tipo||'/'||med_marca||'/'||censo FROM principal WHERE ca_orden=?", "5001"));
        // 55 is the maximum current 60 minus the minimum 5 typed above.
        assertEquals("1600/55", Orders.valor(db, "SELECT med_kh||'/'||med_corriente FROM principal_2 WHERE ca_orden=?", "5001"));
        // Empresa is what the radio_epp choice is saved as.
        assertEquals("Empresa", Orders.valor(db, "SELECT suministro FROM principal_4 WHERE ca_orden=?", "5001"));
        assertEquals(vuelta.getAbsolutePath(), Orders.valor(db, "SELECT ruta FROM imagenes WHERE paso='VM_VM' AND num_orden=?", "5001"));
        assertEquals("7/7/0", Orders.valor(db, "SELECT voltaje||'/'||corriente||'/'||conexiones FROM principal_pruebas_baja WHERE ca_orden=?", "5001"));
        // ESCAPE makes the underscore literal in LIKE, so only paso values starting with VM_
        // count, and the meter-data photo VM_VM is excluded.
        assertEquals("4", Orders.valor(db, "SELECT COUNT(*) FROM imagenes WHERE paso LIKE 'VM\\_%' ESCAPE '\\' AND paso<>'VM_VM' AND num_orden=?", "5001"));
        assertEquals("1/2", Orders.valor(db, "SELECT cod_equipo||'/'||cantidad FROM principal_censo_datos WHERE ca_orden=?", "5001"));
    }

    /** A dosing row the list reuses for a test whose R takes more digits shows and keeps that test's saved R whole. */
    @Test
    public void reusedDosingRowKeepsTheWholeSavedRValue() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        // Dosing tests saved before: 19 and 20 take up to 6 digits in R, 21 up to 9.
        for (String[] prueba : new String[][]{{"19", "12"}, {"20", "34"}, {"21", "123456789"}}) {
            // s and t are empty; only r matters here.
            db.ejecutarSQL("INSERT INTO principal_pruebas (id_prueba, ca_orden, r, s, t) VALUES (?,'5001',?,'','')", prueba);
        }
        ManagerOrden.setNPaso(ctx, 3);
        FlujoInicialActivity flujo = Robolectric.buildActivity(FlujoInicialActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabsPruebasFragment pasoPruebas = (TabsPruebasFragment) flujo.getSupportFragmentManager().findFragmentById(R.id.linearPasoPruebas);
        RecyclerView dosificacion = pasoPruebas.getChildFragmentManager().findFragmentById(R.id.cont_fragment_pruebas_medidor)
                .requireView().findViewById(R.id.recycler_dosificacion);
        // One row in sight and none cached: the row that scrolls out is the next one shown.
        dosificacion.setItemViewCacheSize(0);
        // A height of 1 pixel keeps one row attached at a time.
        dosificacion.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        dosificacion.layout(0, 0, 480, 1);
        // R field of the row first bound to test 19.
        EditText r19 = dosificacion.getChildAt(0).findViewById(R.id.edt_r);
        // Each scroll moves one row height, so after two the row that held test 19 is rebound to
        // position 2, test 21.
        for (int i = 0; i < 2; i++) dosificacion.scrollBy(0, dosificacion.getChildAt(0).getHeight());

        // The same EditText now belongs to test 21, which shows the row was reused.
        assertEquals(r19, dosificacion.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.edt_r));
        // The field and the adapter's model both hold all nine digits, not a shortened value.
        assertEquals("123456789", r19.getText().toString());
        assertEquals("123456789", ((PruebaRSTAdapter) dosificacion.getAdapter()).getPruebas().get(2).getValorEdtR());
    }
}
