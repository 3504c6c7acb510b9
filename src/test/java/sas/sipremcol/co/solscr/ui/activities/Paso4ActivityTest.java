package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.testing.Orders;

@RunWith(RobolectricTestRunner.class)
public class Paso4ActivityTest {

    private AppDatabaseManager db;

    @Before
    public void ordenEnPaso4() throws Exception {
        db = Orders.inExecution("5001");
        // FlujoNuevoActivity's step row: action AV01 allows seals (501) and meters (502) to be installed.
        db.ejecutarSQL("INSERT INTO openr_nuevoflujopasos (NUM_LOTE,NUM_OS,NO_PASO,OPCOND,PASO,CONDICION,CUMPLIDO,IND_AV,COD_AV) VALUES (?,?,?,?,?,?,?,?,?)",
                new String[]{"L100", "5001", "1", "0", "LM", "0", "0", "1", "AV01"});
        db.ejecutarSQL("UPDATE articulos SET codigoucc = referencia, codfamilia = CASE codarticulo WHEN 501 THEN 3 ELSE 1 END", null);
        db.ejecutarSQL("UPDATE series SET actalega = '', orden = ''", null);
        db.ejecutarSQL("INSERT INTO posibles_materiales VALUES (?,?,?,?,?,?)", new String[]{"502", "502", "MEDIDOR DEL USUARIO", "502", "11", "ITRON"});
    }

    @Test
    public void sealsFromStockAndTheUsersMeterAreInstalled() {
        Paso4Activity activity = Robolectric.buildActivity(Paso4Activity.class).setup().visible().get();
        Spinner material = activity.findViewById(R.id.spn_material_4);
        material.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_cantidad_4)).setText("3");
        activity.findViewById(R.id.btn_agregar_4).performClick();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("dm " + Orders.valor(db, "SELECT dm_codigo||'/'||dm_cantmat||'/'||dm_cobrable FROM dato_material WHERE dm_orden=?", "5001"));
        System.out.println("sc " + Orders.valor(db, "SELECT CO_ACCEJE||'/'||CO_ELEMENTO||'/'||CANTIDAD||'/'||COBRABLE FROM openr_sconstr WHERE NUM_OS=?", "5001"));
        System.out.println("stock " + Orders.valor(db, "SELECT cantidad_material FROM articuloscliente WHERE codigo_material=501"));

        activity.findViewById(R.id.btn_add_aporte_usaurio).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lista = dialogo.findViewById(R.id.recycler_mat_aporte);
        System.out.println("items " + lista.getAdapter().getItemCount() + " vh " + lista.findViewHolderForAdapterPosition(0));
        lista.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) dialogo.findViewById(R.id.edt_serie_mat_aporte)).setText("U-777");
        dialogo.findViewById(R.id.btn_guardar_aporte).performClick();
        System.out.println("apa " + Orders.valor(db, "SELECT NUM_APA||'/'||CO_MARCA FROM openr_nuevoapa WHERE NUM_OS=?", "5001"));
        System.out.println("aporte " + Orders.valor(db, "SELECT cod_articulo FROM orden_aporte WHERE num_orden=?", "5001"));

        material.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_cantidad_4)).setText("1");
        activity.findViewById(R.id.btn_agregar_4).performClick();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_guardar_4).performClick();
        Intent siguiente = shadowOf(activity).getNextStartedActivity();
        System.out.println("next " + siguiente);
        System.out.println("exc " + Orders.valor(db, "SELECT mensaje||' '||observacion FROM excepciones"));
    }
}
