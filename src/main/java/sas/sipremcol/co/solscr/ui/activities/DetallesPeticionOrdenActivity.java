/*
 * Shows the stored details of one order request, looked up by the integer id passed in the
 * launching intent. The details appear as a list of labels and values, a list of the request's
 * irregularity types, and a map with a marker at its position that cannot be moved. onCreate loads
 * the request and its irregularities from the local database, binds the views, and then hands the
 * MapView to the map library. Each later lifecycle callback is forwarded to the MapView so the
 * embedded map follows the activity's own lifecycle. If no request matches the id, the activity
 * finishes before any view is bound.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;
import sas.sipremcol.co.solscr.domain.models.Posicion;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;
import sas.sipremcol.co.solscr.ui.adapters.StringAdapter;
import sas.sipremcol.co.solscr.ui.adapters.TipoIrregularidadesAdapter;

public class DetallesPeticionOrdenActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Opened in onCreate and used only there, for the two lookups.
     */
    private AppDatabaseManager db;

    /**
     * Null only when the lookup fails, in which case the activity finishes; every other method
     * reads it assuming it is set.
     */
    private PeticionOrden peticion;

    private MapView mapview;
    private ArrayList<TipoIrregularidad> irregularidades;
    private RecyclerView recyclerIrregularidades;
    private TipoIrregularidadesAdapter irregularidadesAdapter;
    private RecyclerView recyclerDatos;

    public interface Extras{
        String ID_PETICION = "id_peticion";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalles_peticion_orden);

        // -1 is used when the extra is absent, so the query below then searches for the id "-1".
        int idPeticion = getIntent().getIntExtra(Extras.ID_PETICION, -1);

        db = new AppDatabaseManager(this);

        // The id is passed as a bound argument, e.g. id 42 gives the selection "id = ?" with the
        // argument "42".
        peticion = db.consultarUnaPeticionesDeOrden("id = ?", new String[]{idPeticion + ""});

        // Loaded before the null check, so this query runs even when the request is missing.
        irregularidades = db.consultarTipoIrregularidadesDePeticion(idPeticion);

        if(peticion == null){
            finish();
            Toast.makeText(this, "Petición nula", Toast.LENGTH_SHORT).show();
            // Returning here leaves mapview unset, so onResume and onPause depend on the activity
            // being finished before they run, and onDestroy checks for it.
            return;
        }

        enlazarXML();

        // onMapReady runs later, once the map is loaded, and reads peticion, which is non-null
        // there because this line is reached only after the check above.
        mapview.getMapAsync(this);
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapview.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    private void enlazarXML(){
        Toolbar toolbar = findViewById(R.id.toolbar_detalles_peticion_orden);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerDatos = findViewById(R.id.recycler_datos);
        RecyclerView.LayoutManager managerDatos = new LinearLayoutManager(this);
        recyclerDatos.setLayoutManager(managerDatos);

        // The labels and the values below are two lists built in the same order, index for index,
        // so adding or moving a row means changing both lists the same way.
        ArrayList<String> etiquetas = new ArrayList<>();
        etiquetas.add("ORDEN");
        etiquetas.add("MEDIDOR");
        etiquetas.add("NIC");
        etiquetas.add("NIC REFERENCIA");
        etiquetas.add("DIRECCIÓN");
        etiquetas.add("DIRECCIÓN REFERENCIA");
        etiquetas.add("FECHA");
        etiquetas.add("HORA");
        etiquetas.add("ESTADO");
        etiquetas.add("OBSERVACIONES");

        ArrayList<String> valores = new ArrayList<>();
        valores.add(peticion.getOrden());
        valores.add(peticion.getNumMedidorMarca());
        valores.add(peticion.getNic());
        valores.add(peticion.getNicReferencia());
        valores.add(peticion.getDireccion());
        valores.add(peticion.getDireccionReferencia());
        valores.add(peticion.getFecha());
        valores.add(peticion.getHora());
        // The state is stored as a code and turned into readable text here.
        valores.add(PeticionOrden.pasarEstadoToTexto(peticion.getEstado()));
        valores.add(peticion.getObservacionDeAnalista());

        StringAdapter adapterDatos = new StringAdapter(etiquetas, valores);
        recyclerDatos.setAdapter(adapterDatos);
        // Turning off nested scrolling keeps this list from handling scroll gestures itself,
        // leaving scrolling to its parent; the irregularities list is set up the same way.
        recyclerDatos.setNestedScrollingEnabled(false);

        recyclerIrregularidades = findViewById(R.id.recycler_irregularidades);
        RecyclerView.LayoutManager managerIrregularidades = new LinearLayoutManager(this);
        recyclerIrregularidades.setLayoutManager(managerIrregularidades);

        irregularidadesAdapter = new TipoIrregularidadesAdapter(irregularidades);
        recyclerIrregularidades.setAdapter(irregularidadesAdapter);
        recyclerIrregularidades.setNestedScrollingEnabled(false);

        // Assigned last, so mapview stays null until this runs; the null checks in onLowMemory and
        // onDestroy rely on this.
        mapview = findViewById(R.id.mapview);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        UiSettings uiSettings = googleMap.getUiSettings();
        // With every gesture off, the map is a fixed preview that the user cannot pan or zoom.
        uiSettings.setAllGesturesEnabled(false);
        Posicion p = peticion.getPosicion();
        MarkerOptions marker = new MarkerOptions()
                .position(p.getLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_desasignada));
        googleMap.addMarker(marker);
        // Centres the camera on the marker's point at zoom 15.5, without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(p.getLatLng(), 15.5f));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in enlazarXML, arrives as android.R.id.home and closes
        // the screen; super is still called for every item.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onStop() {
        // The map is stopped before the activity's own onStop, the reverse of onStart, where super
        // runs first.
        mapview.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapview != null) mapview.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mapview != null){
            mapview.onDestroy();
        }
    }
}
