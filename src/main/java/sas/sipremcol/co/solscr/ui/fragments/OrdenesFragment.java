/*
 * Shows the signed-in user's mobile orders in a searchable list and opens the detail screen for
 * the one tapped. Each time the fragment resumes, extraerOrdenesMovil reads the orders from the
 * local database on a worker thread, turns them into list items and hands them back on the UI
 * thread. There it fills the adapter, shows or hides the empty-state layout and reports the count
 * to the host. The search box filters that loaded list by the field picked in the "Buscar por..."
 * dialog and changes only what the adapter shows.
 */
package sas.sipremcol.co.solscr.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Objects;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.ItemOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.ui.activities.VerOrdenMovilActivity;
import sas.sipremcol.co.solscr.ui.adapters.OrdenAdapter;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

import timber.log.Timber;

public class OrdenesFragment extends Fragment {

    private final String TAG = "FragmentOrdenes";

    private OrdenAdapter mAdapter;

    /**
     * The last list built by extraerOrdenesMovil. It is set only on the UI thread and stays null
     * until the first load finishes; searching reads from it.
     */
    private ArrayList<ItemOrdenMovil> ordenes;
    private ArrayList<OpenOrdenes> listOpenOrdenes;

    private ProgressBar progressBarOrdenes;
    private LinearLayout layoutNoTieneOrdenes;


    private AppDatabaseManager appDatabaseManager;
    private ComunicadorConActivity comunicadorConActivity;

    /**
     * usuario is set in onCreateView, so the view must exist before a load uses it.
     * criterioDeBusqueda holds the label chosen in the search dialog, and "" means search by
     * address.
     */
    private String usuario, criterioDeBusqueda;

    public OrdenesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Timber.tag(TAG).v("onCreateView");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.tag(TAG).v("onCreateView");
        try{
            // Stays null when the host activity doesn't implement ComunicadorConActivity; the
            // failed cast is only logged.
            comunicadorConActivity = (ComunicadorConActivity) context;

        }catch (ClassCastException e){
            Timber.tag(TAG).e("No se pudo castear activity en onAttach");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            comunicadorConActivity = (ComunicadorConActivity) activity;

        }catch (ClassCastException e){
            Timber.tag(TAG).e("No se pudo castear activity en onAttach");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.tag(TAG).v("onCreateView");

        View view = inflater.inflate(R.layout.fragment_ordenes, container, false);

        usuario = ManagerLogin.getUsuarioLogueado(getActivity());

        appDatabaseManager = new AppDatabaseManager(getActivity());

        progressBarOrdenes = view.findViewById(R.id.progressbar_ordenes);
        RecyclerView mRecycler = view.findViewById(R.id.recyclerOrdenes);
        layoutNoTieneOrdenes = view.findViewById(R.id.layout_no_tiene_ordenes);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrdenAdapter(new ArrayList<>(), new ListenerClick());
        mRecycler.setAdapter(mAdapter);


        return view;
    }



    /**
     * Host-side callback that gets the number of loaded orders after each reload.
     */
    public interface ComunicadorConActivity{
        void cambioEnNumeroDeOrdenes(int numeroOrdenes);
    }

    /**
     * Called before onCreateView has run, the progress bar is null; that NullPointerException is
     * caught and logged to Crashlytics, and the worker thread still starts.
     */
    public void extraerOrdenesMovil() throws NullPointerException {
        try{
            progressBarOrdenes.setVisibility(View.VISIBLE);
        }catch (NullPointerException e){
         FirebaseCrashlytics.getInstance().log(e.toString());
        }

        new Thread(() -> {
            try{
                listOpenOrdenes = appDatabaseManager.getOrdenesMovil(usuario);
                ArrayList<ItemOrdenMovil> nuevasOrdenes = new ArrayList<>();
                Timber.e("Size: %s, Usuario %s", listOpenOrdenes.size(), usuario);

                for(OpenOrdenes orden : listOpenOrdenes){
                    // The item's state text comes from pending images: 0 gives "Lista para
                    // enviar", while 2 gives "Falta enviar imagenes".
                    String estate = orden.getCantidadImgPendientes() == 0 ? "Lista para enviar": "Falta enviar imagenes";
                    ItemOrdenMovil item = new ItemOrdenMovil(orden.getTIP_OS(),orden.getNIC(),orden.getNUM_OS(),orden.getDIRECCION(),orden.getESTADO2(), estate);
                    nuevasOrdenes.add(item);

                }

                // getActivity() is null once the fragment has left its activity. requireNonNull
                // then throws, the catch below logs "activity destruida" and the built list is
                // dropped.
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    // The list is swapped in and the views are touched only here on the UI thread,
                    // so the adapter never sees a half-built list.
                    ordenes = nuevasOrdenes;
                    if(ordenes.size()>0){
                        layoutNoTieneOrdenes.setVisibility(View.GONE);
                    }else{
                        layoutNoTieneOrdenes.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setOrdenes(ordenes);
                    progressBarOrdenes.setVisibility(View.GONE);
                    comunicadorConActivity.cambioEnNumeroDeOrdenes(ordenes.size());

                });
            }catch(NullPointerException e){
                Timber.tag(TAG).v("activity destruida");

            }
        }).start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_ordenes, menu);
        MenuItem search = menu.findItem(R.id.item_buscar);
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setQueryHint("Buscar...");
        searchView.setOnQueryTextListener(new FragmentOrdenes_Buscador());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.item_buscar){
            // Reset to "" on every tap, so the criterion is address until a choice is clicked.
            // Index 3 ("Dirección") is only preselected visually and never fires the listener.
            final CharSequence[] opciones = {"Tipo", "Nic", "Orden", "Dirección"};
            int seleccionado = 3;
            criterioDeBusqueda = "";
            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
            builder.setTitle("Buscar por...")
                    .setSingleChoiceItems(opciones, seleccionado, (dialogInterface, i) -> {
                        // Stores the label text; the search switch matches on these exact strings.
                        criterioDeBusqueda = ""+ opciones[i];
                    })
                    .setPositiveButton("Aceptar", null)
                    .setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            return  true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class FragmentOrdenes_Buscador implements SearchView.OnQueryTextListener{

        @Override
        public boolean onQueryTextSubmit(String textoIngresado) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String textoIngresado) {

            if(ordenes == null){
                return false;
            }
            // Blank or whitespace-only text restores the full loaded list.
            if(!textoIngresado.trim().isEmpty()){
                ArrayList<ItemOrdenMovil> listaOrdenesFiltrada = new ArrayList<>();
                String valorCampo;
                // Filters the last loaded list; if no load has finished yet, nothing is filtered.
                for(ItemOrdenMovil o: ordenes){
                    // Every comparison is lowercased and uses contains. With "Nic" chosen and text
                    // "12", an item whose NIC is "A123" matches.
                    switch (criterioDeBusqueda){
                        case "Tipo":
                            valorCampo = o.getTipo().toLowerCase();
                            break;
                        case "Nic":
                            valorCampo = o.getNic().toLowerCase();
                            break;
                        case "Orden":
                            valorCampo = o.getOrden().toLowerCase();
                            break;
                        case "Dirección":
                        default:
                            valorCampo = o.getDireccion().toLowerCase();
                            break;
                    }
                    if(valorCampo.contains(textoIngresado.toLowerCase())){
                        listaOrdenesFiltrada.add(o);
                    }
                }
                mAdapter.setOrdenes(listaOrdenesFiltrada);
            }else{
                mAdapter.setOrdenes(ordenes);
            }
            // Returning false leaves the SearchView's own default handling in place.
            return false;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Runs on every resume, so the list is read again whenever the user comes back to this
            // screen.
            extraerOrdenesMovil();
            Timber.tag(TAG).e("onResume cargamos lista ordenes");
        }catch(NullPointerException e){
            FirebaseCrashlytics.getInstance().log(e.toString());
            Timber.tag(TAG).e("onResume "+e.getClass() +" " +e.getMessage());
        }
    }

    private class ListenerClick implements OrdenAdapter.ListenerClickOrden{

        @Override
        public void onClickItem(ItemOrdenMovil orden, int id) {
            try{
                // Only the order number is stored before the detail activity starts; the Intent
                // itself carries no extras. Any failure is printed and nothing opens.
                ManagerOrden.setOrden(getActivity(), orden.getOrden());

                Intent intent = new Intent(getActivity(), VerOrdenMovilActivity.class);
                startActivity(intent);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


}
