/*
 * Shows stored order positions as markers on a Google Map, with an icon for each order's ESTADO2,
 * and a details panel that slides up when a marker is tapped. Positions are read from the local
 * database in onCreateView, but drawing waits for onMapReady, because refreshPosiciones does
 * nothing until both the list and the map exist. Tapping a marker fills the panel from the order
 * data and tapping the map slides the panel down. Tapping the panel stores the order number
 * through ManagerOrden and opens VerOrdenMovilActivity. The lifecycle overrides forward each
 * callback to MapView, which needs them to run the map.
 */
package sas.sipremcol.co.solscr.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.domain.models.PosOrden;
import sas.sipremcol.co.solscr.ui.activities.VerOrdenMovilActivity;
import sas.sipremcol.co.solscr.utils.ManagerOrden;

public class MapFragment extends Fragment
                            implements OnMapReadyCallback, GoogleMap.OnMapClickListener,
                                       View.OnClickListener , GoogleMap.OnMarkerClickListener {

    /**
     * Created in onCreateView; used to read positions and to look up each order's data.
     */
    private AppDatabaseManager dbManager;

    private MapView mapView; // mapa
    /**
     * Null until onMapReady delivers the map.
     */
    private GoogleMap mapa;

    // bottom sheet
    private boolean layoutFueAnimado; // Para controlar si el layout fue subido para mostrar los datos o no
    /**
     * Root layout whose height sets how far the details panel moves up.
     */
    private RelativeLayout layoutFragment;
    private View lineaVertical;
    private LinearLayout layoutDetalles;
    private TextView txtOrden, txtNic, txtTipo, txtDireccion;

    // posiciones ordenes
    private ArrayList<PosOrden> posiciones;

    public MapFragment() {}

    @Override
    public void onResume() {

        super.onResume();

        // Forwarded after super on start and resume, and before super on pause and stop, as
        // MapView needs.
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Null-checked because low memory can be reported when no view exists.
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        dbManager = new AppDatabaseManager(getContext());

        // mapView
        mapView = view.findViewById(R.id.mapview_fragment_map);
        // Must run before getMapAsync; passing savedInstanceState lets the map restore its own
        // state.
        mapView.onCreate(savedInstanceState);
        // Asynchronous: the map arrives later in onMapReady.
        mapView.getMapAsync(this);

        // extraer elementos
        layoutFueAnimado = false;
        layoutFragment = view.findViewById(R.id.layout_mapa_fragment);
        lineaVertical = view.findViewById(R.id.det_linea_vertical);
        layoutDetalles = view.findViewById(R.id.layout_detalles);

        txtOrden = view.findViewById(R.id.txt_det_orden);
        txtNic = view.findViewById(R.id.txt_det_nic);
        txtTipo = view.findViewById(R.id.txt_det_tipo);
        txtDireccion = view.findViewById(R.id.txt_det_direccion);

        // Eventos
        layoutDetalles.setOnClickListener(this);

        // Obtener posiciones
        posiciones = dbManager.getPosicionesOrden();

        return view;

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mapa = googleMap;
        // The fragment handles both map taps and marker taps.
        mapa.setOnMapClickListener(this);
        mapa.setOnMarkerClickListener(this);

        // Deshabilitar barra de herramientas google maps
        mapa.getUiSettings().setMapToolbarEnabled(false);

        // Pintar ordenes si es que hay
        refreshPosiciones();

    }

    // pintar las ordenes cargadas desde la base de datos local
    public void refreshPosiciones() {

        // Draws nothing while either the list or the map is missing; onMapReady calls this method
        // again once the map exists.
        if (posiciones != null && mapa != null) {

            // Removes existing markers so repeated calls do not stack duplicates.
            mapa.clear();

            for (int i=0; i < posiciones.size(); i++) {

                PosOrden po = posiciones.get(i);

                // poner icono según estado de la orden
                int estadoReal = R.drawable.ic_marker_desasignada;
                // Each marker needs its own database lookup to get the order's ESTADO2.
                String estado2Orden = dbManager.getDatosOrden(po.getNumOrden()).getESTADO2();

                // Any value not listed, including "6", keeps the desasignada icon.
                switch(estado2Orden) {

                    case "0":
                    case "1": // sin ejecutar
                        estadoReal = R.drawable.ic_marker_sin_ejecutar;
                    break;
                    case "2": // en ejecución
                        estadoReal = R.drawable.ic_marker_en_ejecucion;
                    break;
                    case "3": // ejecutada
                        estadoReal = R.drawable.ic_marker_ejecutada;
                    break;
                    case "4": // comprometida
                        estadoReal = R.drawable.ic_marker_comprometida;
                    break;
                    case "5": // enviada
                        estadoReal = R.drawable.ic_marker_enviada;
                    break;

                }

                mapa.addMarker(new MarkerOptions()
                        .position(po.getLatLng())
                        .title(po.getNumOrden())
                        .icon(BitmapDescriptorFactory.fromResource(estadoReal))
                );

                // solo mover camara al primer punto
                if (i == 0) mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        po.getLatLng(), 14));

            } // for

        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Set from the order number in refreshPosiciones.
        String numOrden = marker.getTitle();

        if (numOrden != null) {

            setDatosOrden( numOrden );

        }

        // Returning false lets the map also run its default marker behavior of centering and
        // showing the info window.
        return false;

    }

    // obtener e insertar en vistas la información de la orden
    private void setDatosOrden(String numOrden) {

        // May return null, in which case only a toast is shown.
        OpenOrdenes orden = dbManager.getDatosOrden(numOrden);

        if (orden != null) {

            // insertar valores
            txtOrden.setText(orden.getNUM_OS());
            txtNic.setText(orden.getNIC());
            txtTipo.setText(orden.getTIP_OS());
            txtDireccion.setText(orden.getDIRECCION());

            // asignar color a linea vertical según estado
            int color = R.color.negro;

            switch (orden.getESTADO2()) {

                case "0": case "1": // sin ejecutar
                    color = R.color.fondo_item_sin_ejecutar;
                break;

                case "2": // en ejecución
                    color = R.color.fondo_item_en_ejecucion;
                break;

                case "3": // ejecutada
                    color = R.color.fondo_item_ejecutada;
                break;

                case "4": // comprometida
                    color = R.color.fondo_item_comprometida;
                break;

                case "5": // enviada
                    color = R.color.fondo_item_enviada;
                break;

                case "6": // desasignada
                    color = R.color.fondo_item_desasignada;
                    break;

            }

            lineaVertical.setBackgroundResource(color);

            // Animates only when the panel is down, so later marker taps just refresh the texts.
            if (!layoutFueAnimado) animarHaciaArribaInfowindow();

        } else {

            Toast.makeText(getContext(), "No se encontró orden", Toast.LENGTH_SHORT).show();

        }

    }

    // animar el hacia arriba y hacia abajo el infowindow
    private void animarHaciaArribaInfowindow() {

        // Moves the panel up by the full fragment height, e.g. a height of 1200 px gives
        // translationY -1200.
        int h = layoutFragment.getHeight() * -1;
        layoutDetalles.animate().translationY(h).start();
        layoutFueAnimado = true;

    }
    private void animarHaciaBajoInfoWindow() {

        // Moves the panel down by its own height and marks it as lowered.
        layoutDetalles.animate().translationY(layoutDetalles.getHeight()).start();
        layoutFueAnimado = false;

    }

    @Override
    public void onMapClick(LatLng latLng) {

        // A map tap only lowers the panel when it is raised.
        if (layoutFueAnimado) animarHaciaBajoInfoWindow();

    }

    @Override
    public void onClick(View v) {

        // Only the details panel is registered with this listener.
        if (v.getId() == R.id.layout_detalles) {

            //ir a ver la orden
            Intent intent = new Intent(getContext(), VerOrdenMovilActivity.class);

            try {
                // The order number is read back from the displayed text and trimmed; if setOrden
                // throws, the error is printed and the activity is not started.
                ManagerOrden.setOrden(getContext(), txtOrden.getText().toString().trim());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    // manejar ciclos de vida
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The MapView is destroyed together with the fragment's view.
        mapView.onDestroy();

    }

}
