package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.databinding.ActivityMapsBinding;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.domain.models.PosOrden;

/**
 * Mapa ampliado de una orden: recibe su posición en el extra "pos_orden" (VerOrdenMovilActivity),
 * pinta su marcador según el estado y muestra sus datos en el panel de detalles.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private ActivityMapsBinding binding;
    private PosOrden pos;
    private OpenOrdenes orden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pos = (PosOrden) getIntent().getSerializableExtra("pos_orden");
        orden = new AppDatabaseManager(this).getDatosOrden(pos.getNumOrden());

        // El mapa va debajo del panel de detalles.
        FrameLayout contenedorMapa = new FrameLayout(this);
        contenedorMapa.setId(R.id.map_orden);
        binding.layoutMapaActividad.addView(contenedorMapa, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_orden);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.map_orden, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);

        binding.imgbtnIrGooglemaps.setImageResource(R.drawable.google_maps);
        binding.imgbtnIrGooglemaps.setOnClickListener(v -> {
            // Pide la ruta hasta la orden a la aplicación que atienda la URL.
            String url = "http://maps.google.com/maps?daddr=" + pos.getLatitud() + "," + pos.getLongitud();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });

        setDatosOrden();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.addMarker(new MarkerOptions()
                .position(pos.getLatLng())
                .title(pos.getNumOrden())
                .icon(BitmapDescriptorFactory.fromResource(marcadorSegunEstado())));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos.getLatLng(), 16f));
    }

    private String estado() {
        return orden != null && orden.getESTADO2() != null ? orden.getESTADO2() : "";
    }

    // Mismos iconos que MapFragment; un estado no listado conserva el de desasignada.
    private int marcadorSegunEstado() {
        switch (estado()) {
            case "0":
            case "1":
                return R.drawable.ic_marker_sin_ejecutar;
            case "2":
                return R.drawable.ic_marker_en_ejecucion;
            case "3":
                return R.drawable.ic_marker_ejecutada;
            case "4":
                return R.drawable.ic_marker_comprometida;
            case "5":
                return R.drawable.ic_marker_enviada;
            default:
                return R.drawable.ic_marker_desasignada;
        }
    }

    private void setDatosOrden() {
        if (orden == null) {
            binding.txtDetOrden.setText(pos.getNumOrden());
            binding.txtDetNic.setText("");
            binding.txtDetTipo.setText("");
            binding.txtDetDireccion.setText("");
            return;
        }
        binding.txtDetOrden.setText(orden.getNUM_OS());
        binding.txtDetNic.setText(orden.getNIC());
        binding.txtDetTipo.setText(orden.getTIP_OS());
        binding.txtDetDireccion.setText(orden.getDIRECCION());

        // Color de la línea vertical según el estado, como en MapFragment.
        int color = R.color.negro;
        switch (estado()) {
            case "0":
            case "1":
                color = R.color.fondo_item_sin_ejecutar;
                break;
            case "2":
                color = R.color.fondo_item_en_ejecucion;
                break;
            case "3":
                color = R.color.fondo_item_ejecutada;
                break;
            case "4":
                color = R.color.fondo_item_comprometida;
                break;
            case "5":
                color = R.color.fondo_item_enviada;
                break;
            case "6":
                color = R.color.fondo_item_desasignada;
                break;
        }
        binding.detLineaVertical.setBackgroundResource(color);
    }
}
