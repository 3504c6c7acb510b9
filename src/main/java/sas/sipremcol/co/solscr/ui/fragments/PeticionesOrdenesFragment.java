/*
 * Lists order requests stored in the local database and opens the detail screen for the one
 * tapped, passing its id. The list is reloaded from the database on every resume. It is also
 * reloaded when a local broadcast with ACTUALIZAR_LISTA_PETICIONES arrives, through a receiver
 * registered in onCreateView and unregistered in onDestroyView, so it listens only while the view
 * exists.
 */
package sas.sipremcol.co.solscr.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;
import sas.sipremcol.co.solscr.ui.activities.DetallesPeticionOrdenActivity;
import sas.sipremcol.co.solscr.ui.adapters.PeticionOrdenAdapter;

public class PeticionesOrdenesFragment extends Fragment implements PeticionOrdenAdapter.ListenerPeticionClick {

    public interface Acciones{

        /**
         * Sending a local broadcast with this action makes the receiver reload the list.
         */
        String ACTUALIZAR_LISTA_PETICIONES = "PeticionesOrdenesFragment.ACTUALIZAR_LISTA_PETICIONES";
    }

    private PeticionOrdenAdapter peticionesAdapter;
    private AppDatabaseManager db;
    private LinearLayout contNoHayPeticiones;
    private MiReceriver receiver;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView has set db and the adapter, so both are non-null here.
        peticionesAdapter.setPeticiones(db.consultarPeticionesDeOrden());
        // Must follow setPeticiones, because the empty-state check reads the adapter's current
        // item count.
        toggleVisibilidadNoHayPeticiones();

    }

    public PeticionesOrdenesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peticiones_ordenes, container, false);
        db = new AppDatabaseManager(getContext());
        enlazarXML(view);
        /*
        Registramos un receptor de acontecimientos que sirve para actualizar la lista de peticiones
         */
        receiver = new MiReceriver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Acciones.ACTUALIZAR_LISTA_PETICIONES);
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).registerReceiver(receiver, filter);
        return view;
    }

    private void enlazarXML(View view){

        RecyclerView rvPeticiones = view.findViewById(R.id.recycler_peticiones_ordenes);
        rvPeticiones.setLayoutManager(new LinearLayoutManager(getContext()));
        this.peticionesAdapter = new PeticionOrdenAdapter(new ArrayList<>(), this);
        rvPeticiones.setAdapter(peticionesAdapter);
        contNoHayPeticiones = view.findViewById(R.id.layout_no_hay_peticiones_ordenes);

    }

    @Override
    public void onClickPeticionOrden(PeticionOrden peticion, int vistaID) {
        Intent intent = new Intent(getContext(), DetallesPeticionOrdenActivity.class);
        // The detail screen receives the request under the extra key "id_peticion".
        intent.putExtra("id_peticion", peticion.getId());
        startActivity(intent);
    }


    private void toggleVisibilidadNoHayPeticiones(){
        // Zero items shows the "no requests" layout; one or more hides it.
        int visibilidad = peticionesAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE;
        contNoHayPeticiones.setVisibility(visibilidad);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(receiver != null){
            // Unregistering here matches the registration in onCreateView, so a recreated view
            // doesn't leave an extra receiver behind.
            LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).unregisterReceiver(receiver);
        }
    }

    private class MiReceriver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored; any action other than the update action is
            // also skipped below.
            if(intent == null || intent.getAction() == null){
                return;
            }
            if(Acciones.ACTUALIZAR_LISTA_PETICIONES.equals(intent.getAction())){
                peticionesAdapter.setPeticiones(db.consultarPeticionesDeOrden());
            }
        }
    }
}
