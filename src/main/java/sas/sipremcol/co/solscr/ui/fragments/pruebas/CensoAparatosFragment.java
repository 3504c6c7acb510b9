/*
 * Shows and saves an appliance census for one work order. The order number arrives in the fragment
 * arguments, and the view is bound and filled when it is created. The save button rewrites that
 * order's census rows, totals them with any extra wattage typed in, stores the kilowatt figure on
 * the principal record and shows it. A parent may register a listener that is told after each
 * save. The database helper is created in onCreateView, so consultarAndLlenarDatos and
 * guardarCenso only work after it has run.
 */
package sas.sipremcol.co.solscr.ui.fragments.pruebas;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.ItemAparato;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.ui.adapters.AdapterAparatos;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;
import sas.sipremcol.co.solscr.utils.MatematicasUtils;

public class CensoAparatosFragment extends Fragment implements View.OnClickListener{

    /**
     * Bundle key under which getInstance stores the order number that onCreate reads back.
     */
    public interface Args {
        String NUM_ORDEN = "num_orden";
    }

    private AppDatabaseManager db;
    /**
     * Order number taken from the arguments, used to key every census row read and written here;
     * it stays null if the fragment was built without arguments.
     */
    private String orden;

    private RecyclerView recyclerAparatos;
    private EditText edtPotenciaOtrosAparatos;
    private AdapterAparatos adapterAparatos;
    private Button btnGuardar;
    private Spinner spnTipoCenso;
    private TextView txtvKwPp;
    /**
     * Optional parent callback, null until setOnClickGuardarPruebasFragment is called, which is
     * why onClick checks it.
     */
    private TabsPruebasFragment.OnClickGuardarPruebasFragment onClickGuardarPruebasFragment;

    public CensoAparatosFragment() {
        // Required empty public constructor
    }

    public static CensoAparatosFragment getInstance(@NonNull String num_orden) {
        CensoAparatosFragment fragment = new CensoAparatosFragment();
        Bundle args = new Bundle();
        args.putString(Args.NUM_ORDEN, num_orden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orden = getArguments().getString(Args.NUM_ORDEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_censo_aparatos, container, false);
        db= new AppDatabaseManager(getContext());

        // Widgets and the adapter must exist before consultarAndLlenarDatos hands the appliance
        // list to the adapter.
        this.enlazarXML(view);
        consultarAndLlenarDatos();

        return view;
    }

    public void enlazarXML(View v){
        txtvKwPp = v.findViewById(R.id.txtvKwPp);
        spnTipoCenso = v.findViewById(R.id.spn_tipo_censo);
        recyclerAparatos = v.findViewById(R.id.recycler_aparatos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerAparatos.setNestedScrollingEnabled(false);
        recyclerAparatos.setLayoutManager(linearLayoutManager);
        edtPotenciaOtrosAparatos = v.findViewById(R.id.edt_potencia_otros_aparatos);
        adapterAparatos = new AdapterAparatos(new ArrayList<ItemAparato>());
        recyclerAparatos.setAdapter(adapterAparatos);
        btnGuardar = v.findViewById(R.id.btn_guardar_censo);
        btnGuardar.setOnClickListener(this);
    }

    public void consultarAndLlenarDatos(){
        // The order used to fetch the principal record comes from ManagerOrden and the logged-in
        // user, while the appliance list below uses the order from the arguments.
        FormVerOrdenMovil formVerOrdenMovil = db.getVerOrdenMovil(ManagerOrden.getOrden(getContext()), ManagerLogin.getUsuarioLogueado(getContext()));
        Principal principal = db.verActaOrden(ManagerOrden.getOrden(getContext()), formVerOrdenMovil.getTipoOs());
        adapterAparatos.setAparatos(db.getAparatosCenso(orden));

        // A blank stored census leaves the label as the layout defines it; otherwise the stored
        // kilowatt value is parsed and shown.
        if(!principal.getCenso().trim().isEmpty())
        {
            double censo=Double.parseDouble(principal.getCenso());
            txtvKwPp.setText("CENSO ACTUAL "+censo+" kW");
        }


    }

    private void guardarCenso() {

        // Spinner positions start at zero, so the first entry is stored as census type 1.
        int tipoCenso= spnTipoCenso.getSelectedItemPosition() + 1;
        String nombreTipoCenso= spnTipoCenso.getSelectedItem().toString();
        ManagerOrden.setTipoCenso(tipoCenso,nombreTipoCenso,getContext());
        // All existing rows for the order are removed first, so a save replaces the census rather
        // than adding to it; appliances with a quantity of zero or less are not written back.
        db.ejecutarSQL("DELETE FROM principal_censo_datos WHERE ca_orden=?", new String[]{orden});
        ArrayList<ItemAparato> itemAparatos = adapterAparatos.getAparatos();
        ItemAparato itemAparato;
        for (int i = 0; i < itemAparatos.size(); i++) {
            itemAparato = itemAparatos.get(i);
            if (itemAparato.getCantidad() > 0) {
                db.ejecutarSQL("INSERT INTO principal_censo_datos (ca_orden, cod_equipo, cantidad, vatios) VALUES (?, ?, ?, ?)"
                        , new String[]{
                                orden,
                                itemAparato.getCodigo()+"",
                                itemAparato.getCantidad()+"",
                                itemAparato.getWatunidad()+""
                        }
                );
            }
        }

        // Each remaining row contributes quantity times unit wattage, and the summed result is
        // read as an int.
        Cursor cursor = db.realizarQuery("SELECT SUM(cantidad*vatios) as censo FROM principal_censo_datos WHERE ca_orden=?", new String[]{orden.trim()});
        double censoTotal = 0;
        String estrOtrosAparatos = edtPotenciaOtrosAparatos.getText().toString().trim();
        // Watts typed for other appliances are added only when the field is not blank, and they
        // are parsed as a whole number.
        if (!estrOtrosAparatos.isEmpty())
            censoTotal += Integer.parseInt(estrOtrosAparatos);
        if (cursor.moveToFirst()) {
            int censoDatos = cursor.getInt(cursor.getColumnIndex("censo"));
            censoTotal += censoDatos;
        }
        // Watts become kilowatts here: for example, 2 appliances at 150 W plus 500 W typed in
        // gives 800 W, which is divided to 0.8 and passed to redondearDecimales with 2 decimal
        // places before being stored and shown.
        censoTotal = MatematicasUtils.redondearDecimales((censoTotal / 1000), 2);
        db.ejecutarSQL("UPDATE principal SET censo=? WHERE ca_orden=?", new String[]{censoTotal+"", orden});

        txtvKwPp.setText("CENSO ACTUAL "+censoTotal+" kW");

        cursor.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_guardar_censo:
                guardarCenso();
                // The listener is called only after the save has finished, with the value 4.
                if(onClickGuardarPruebasFragment!=null) onClickGuardarPruebasFragment.onFragmentClickGuardar(4);
                break;
        }
    }

    /**
     * Registers the parent callback; a later call replaces any earlier one.
     */
    public void setOnClickGuardarPruebasFragment(@NonNull TabsPruebasFragment.OnClickGuardarPruebasFragment onClickGuardarPruebasFragment) {
        this.onClickGuardarPruebasFragment = onClickGuardarPruebasFragment;
    }

}
