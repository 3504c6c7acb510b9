/*
 * Checks that MapsActivity, opened with only a PosOrden for order 5001, puts one titled marker at
 * the order's coordinates, centres the camera there and fills the detail panel. The test gets the
 * GoogleMap by asking the activity's SupportMapFragment for it and then draining the main looper,
 * so the callback has run before any assertion reads the map.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.PosOrden;
import sas.sipremcol.co.solscr.testing.Orders;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void showsTheOrdersMarkerAndDetails() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Order 5001 is prepared before launch because the NIC, type and address checked at the
        // end are not in the intent, so the activity can only get them from this prepared state.
        Orders.synced("5001");

        // As VerOrdenMovilActivity.clickAmpliarMapa opens it.
        Intent intent = new Intent(ctx, MapsActivity.class)
                .putExtra("pos_orden", new PosOrden("5001", 10.9685, -74.7813));
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // A one-slot array lets the lambda below hand the map out, since a local captured by a
        // lambda must be effectively final.
        GoogleMap[] mapa = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_orden))
                .getMapAsync(m -> mapa[0] = m);
        // getMapAsync delivers its callback through the main looper; without idling here mapa[0]
        // would still be null when the assertions read it.
        ShadowLooper.idleMainLooper();

        assertEquals(1, mapa[0].getMarkers().size());
        Marker marcador = mapa[0].getMarkers().get(0);
        assertEquals(new LatLng(10.9685, -74.7813), marcador.getPosition());
        assertEquals("5001", marcador.getTitle());
        // The camera target is the same point as the marker, so the map is centred on the order.
        assertEquals(new LatLng(10.9685, -74.7813), mapa[0].getCameraPosition().target);
        assertEquals("5001", ((TextView) activity.findViewById(R.id.txt_det_orden)).getText().toString());
        assertEquals("7000101", ((TextView) activity.findViewById(R.id.txt_det_nic)).getText().toString());
        assertEquals("TO154", ((TextView) activity.findViewById(R.id.txt_det_tipo)).getText().toString());
        assertEquals("ATLANTICO - BARRANQUILLA - CENTRO - CALLE 45 No. A - 20-10",
                ((TextView) activity.findViewById(R.id.txt_det_direccion)).getText().toString());
    }
}
