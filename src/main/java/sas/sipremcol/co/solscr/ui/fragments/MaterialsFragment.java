/*
 * Lists materials with positive stock in a vertical RecyclerView with divider lines. onViewCreated
 * builds an empty adapter and then calls loadMaterials, which queries the local database and hands
 * the rows to the adapter. onResume reloads the list again.
 */
package sas.sipremcol.co.solscr.ui.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Material;
import sas.sipremcol.co.solscr.ui.adapters.MaterialsAdapter;

import timber.log.Timber;

public class MaterialsFragment extends Fragment {

    private MaterialsAdapter materialsAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_materials, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // instanceObjects must run first, because loadMaterials uses materialsAdapter.
        instanceObjects( view );
        loadMaterials();

    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display this causes a second load right after the one in onViewCreated.
        loadMaterials();

    }

    private void instanceObjects(View v) {

        // recyclerview materials
        final RecyclerView rvMaterials = v.findViewById(R.id.recyclerview);
        materialsAdapter = new MaterialsAdapter(new ArrayList<>());
        rvMaterials.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMaterials.setAdapter(materialsAdapter);

        // poner un simple decorador de lineas vertical
        rvMaterials.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL));

    }

    public void loadMaterials() {

        Timber.v("List of materials are Reloaded");

        // obtener la información de la base de datos local
        AppDatabaseManager dbManager = new AppDatabaseManager(getContext());

        ArrayList<Material> materials = new ArrayList<>();

        // Joins articulos to articuloscliente on the material code, keeps rows with stock above 0,
        // and limits clientes to rows whose nif equals a login usuario; the aliases DESC, REF and
        // STOCK are the column names read below.
        String selection = "SELECT ar.descripcion as DESC,       ar.referencia as REF,       ac.cantidad_material as STOCK  FROM articulos AS ar,       articuloscliente AS ac,       clientes AS cl,       login AS lo WHERE ac.codigo_material = ar.codarticulo AND        ac.cantidad_material > 0 AND       cl.nif = lo.usuario";

        // Raw query with no selection arguments.
        Cursor c = dbManager.realizarQuery(selection, null);

        // An empty result skips the loop, so the adapter receives an empty list.
        if (c.moveToFirst()) {

            do {

                // Each row becomes a Material of description, reference read as an int, and stock.
                materials.add(new Material(
                        c.getString(c.getColumnIndex("DESC")),
                        c.getInt(c.getColumnIndex("REF")),
                        c.getInt(c.getColumnIndex("STOCK"))
                ));
            } while (c.moveToNext());

        }

        // cargar información materiales
        materialsAdapter.setMaterials(materials);

    }

}
