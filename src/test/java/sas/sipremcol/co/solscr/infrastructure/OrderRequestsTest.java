package sas.sipremcol.co.solscr.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.infrastructure.intent.SendRequestOrdersIntentService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.solscr.ui.activities.ListaIrregularidadesActivity;
import sas.sipremcol.co.solscr.ui.activities.PedirOrdenActivity;

/** Requesting an order (PedirOrdenActivity, SendRequestOrdersIntentService) and following the requests. */
@RunWith(RobolectricTestRunner.class)
public class OrderRequestsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requestWithPhotoAndIrregularityIsUploadedPostedAndStored() throws Exception {
        AppDatabaseManager db = Orders.synced("5001");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PedirOrdenActivity activity = Robolectric.buildActivity(PedirOrdenActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(10.96);
        fix.setLongitude(-74.79);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        ((EditText) activity.findViewById(R.id.edt_nic)).setText("7009999");
        ((EditText) activity.findViewById(R.id.edt_direccion)).setText("CL 10 No 4-20");
        activity.findViewById(R.id.btn_add_irregularidades).performClick();
        Intent elegida = new Intent().putExtra(ListaIrregularidadesActivity.EXTRA_ID_TIPO_IRREGULARIDAD_SELECCIONADO,
                Integer.parseInt(Orders.valor(db, "SELECT id FROM irregularidades_tipo LIMIT 1")))
                .putExtra(ListaIrregularidadesActivity.EXTRA_OBSERVACION, "Puente en la acometida");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, elegida);
        File foto = new File(app.getExternalFilesDir("imagenes"), "1032_po_1.jpg");
        try (FileOutputStream out = new FileOutputStream(foto)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity.onImageFileCreated(foto); // the photo MediaImageHelper took
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.btn_pedir_orden).performClick();
        try (Backend backend = Backend.start()) {
            Robolectric.buildIntentService(SendRequestOrdersIntentService.class, shadowOf(app).getNextStartedService())
                    .create().handleIntent();
            assertTrue(Screens.idleUntil(activity::isFinishing, 10));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1|1|7009999|10.96|-74.79", Orders.valor(db,
                "SELECT id_server || '|' || estado || '|' || nic || '|' || latitud || '|' || longitud FROM peticiones_ordenes"));
        assertEquals("Puente en la acometida", Orders.valor(db, "SELECT observacion FROM peticion_orden_irregularidad"));
        assertTrue(Orders.valor(db, "SELECT datos FROM paquetesjson_enviados").endsWith("server retornó: ok"));
        assertFalse(foto.exists());
        assertEquals("0", Orders.valor(db, "SELECT COUNT(*) FROM imagenes"));
    }
}
