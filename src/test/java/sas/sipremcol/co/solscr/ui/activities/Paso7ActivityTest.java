/*
 * Drives the last work step of an order under Robolectric with native graphics: step 6 hands over
 * to Paso7Activity, which takes signatures, a custody-record photo and, for anomalous orders, a
 * sub-anomaly with its photo, then closes the order and queues its upload. Two static helpers
 * answer the activities the screen launches: tomarFoto answers the camera and firmar answers the
 * signature screen, and ReprogramarOrdenActivityTest also uses tomarFoto. Each test seeds an order
 * with Orders, builds the screen through paso7 or paso7SinFix, and reads the database and shared
 * preferences back through Orders.valor and the context. Upload is checked by running the queued
 * intent services one after another while Backend is open.
 */
package sas.sipremcol.co.solscr.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices;
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService;
import sas.sipremcol.co.solscr.testing.Backend;
import sas.sipremcol.co.solscr.testing.Orders;
import sas.sipremcol.co.solscr.testing.Screens;
import se.warting.signatureview.views.SignaturePad;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Paso7ActivityTest {

    /**
     * Application context, used for the location service and for the "firmas" and "qr" preferences
     * the screen writes.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Picks "CAMARA" in the screen's dialog and answers the camera it opens with a photo. */
    static void tomarFoto(Activity activity) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's click handler so the camera intent has been started before the loop
        // below looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camara;
        // Other activities may have been started for a result before the camera, so entries are
        // taken off the queue until one asks for an image capture.
        do camara = shadowOf(activity).getNextStartedActivityForResult();
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camara.intent.getAction()));
        // The photo has to be written to the Uri the screen put in EXTRA_OUTPUT, as a camera
        // would; the result intent sent below carries no data.
        Uri salida = camara.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(salida)) {
            // A 64×48 solid blue image saved as JPEG at quality 90; callers check only that a row
            // appears in a list, not its pixels.
            Bitmap foto = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            foto.eraseColor(Color.BLUE);
            foto.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Sends RESULT_OK against the captured intent so the screen's own request is answered; the
        // photo shows in a list afterwards, which callers wait for.
        shadowOf(activity).receiveResult(camara.intent, Activity.RESULT_OK, null);
    }

    /** Draws a stroke in the FirmaActivity the screen started and saves it; gives the path it returns. */
    static String firmar(Activity desde) throws Exception {
        // Builds the signature screen from the intent the caller started, so any extras it set
        // reach FirmaActivity; visible() attaches its views before touches are sent.
        FirmaActivity firma = Robolectric.buildActivity(FirmaActivity.class, shadowOf(desde).getNextStartedActivity()).setup().visible().get();
        SignaturePad pad = firma.findViewById(R.id.firma);
        // All three events share one timestamp and draw a stroke from (10,10) through (120,60) to
        // (200,20).
        long t = SystemClock.uptimeMillis();
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 20, 0));
        // Saving goes through the menu item, as a tap on the toolbar action would.
        shadowOf(firma).clickMenuItem(R.id.item_guardarfirma);
        // The click alone does not finish the activity, so the looper is idled until isFinishing
        // turns true, failing past the limit of 10 given to Screens.idleUntil.
        assertTrue(Screens.idleUntil(firma::isFinishing, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(firma).getResultCode());
        // Callers compare this path with what the order's rows and preferences hold.
        return shadowOf(firma).getResultIntent().getStringExtra("rutaFirma");
    }

    /**
     * The fix is sent only after setup, so it reaches a running activity that has the permission
     * and provider from paso7SinFix; these coordinates are the ones later read from
     * principal_gps_transfo.
     */
    private ActivityController<Paso7Activity> paso7(Intent intent) {
        ActivityController<Paso7Activity> controller = paso7SinFix(intent);
        Screens.gpsFix(10.9685, -74.7813);
        return controller;
    }

    /** The screen with GPS on and permission granted, before any fix has arrived. */
    private ActivityController<Paso7Activity> paso7SinFix(Intent intent) {
        // Permission and provider are set before the activity is built, so its create and resume
        // already find location available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // setup() runs create, start and resume; visible() lets clicks and layout behave as on
        // screen.
        return Robolectric.buildActivity(Paso7Activity.class, intent).setup().visible();
    }

    @Test
    public void stepSixGoesOnToStepSeven() throws Exception {
        // With no step rows for the order, step 6 has nothing to ask and forwards at once, unlike
        // the next test.
        Orders.inExecution("5001");
        Paso6Activity paso6 = Robolectric.buildActivity(Paso6Activity.class).setup().get();
        assertEquals(Paso7Activity.class.getName(), shadowOf(paso6).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paso6.isFinishing());
    }

    /** Step 6 stays open while the order's action offers a removed material, stores the one added, and goes on when saved. */
    @Test
    public void stepSixRecordsARemovedMaterialOfTheOrdersAction() throws Exception {
        // inExecution returns the database the order was seeded in, used both for the extra row
        // and for reading results back.
        AppDatabaseManager db = Orders.inExecution("5001");
        // FlujoNuevoActivity's step row: its action AV01 offers the removed cable (601).
        db.ejecutarSQL("INSERT INTO openr_nuevoflujopasos (NUM_LOTE,NUM_OS,NO_PASO,OPCOND,PASO,CONDICION,CUMPLIDO,IND_AV,COD_AV) VALUES (?,?,?,?,?,?,?,?,?)",
                new String[]{"100", "5001", "1", "0", "LM", "0", "0", "1", "AV01"});
        Paso6Activity paso6 = Robolectric.buildActivity(Paso6Activity.class).setup().visible().get();
        assertFalse(paso6.isFinishing());
        // The spinner offers the material of action AV01 named in the inserted row.
        assertEquals("CABLE ACOMETIDA RETIRADO", ((Spinner) paso6.findViewById(R.id.spn_material_6)).getSelectedItem());
        ((EditText) paso6.findViewById(R.id.edt_cantidad_6)).setText("2");
        paso6.findViewById(R.id.btn_agregar_6).performClick();
        assertEquals(1, ((RecyclerView) paso6.findViewById(R.id.recyclerMateriales)).getAdapter().getItemCount());
        // The typed 2 is stored as -2 for a removed material, under action AV01 and element 601.
        assertEquals("AV01/601/-2", Orders.valor(db, "SELECT CO_ACCEJE||'/'||CO_ELEMENTO||'/'||CANTIDAD FROM openr_sconstr WHERE NUM_OS=?", "5001"));

        paso6.findViewById(R.id.btn_guardar_6).performClick();
        assertEquals(Paso7Activity.class.getName(), shadowOf(paso6).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paso6.isFinishing());
    }

    @Test
    public void signatureIsSavedAsAnImageAndItsPathReturned() throws Exception {
        Orders.inExecution("5001");
        // A null intent has no extras, so no anomaly is required.
        Paso7Activity paso7 = paso7(null).get();
        paso7.findViewById(R.id.btnFirmarTestigo).performClick();
        String ruta = firmar(paso7);
        // The first argument to assertTrue is the message, so a failing run prints the actual
        // path.
        assertTrue(ruta, ruta.endsWith("/f-50013.jpg"));
        Bitmap firma = BitmapFactory.decodeStream(new FileInputStream(ruta));
        // The bottom-left corner is far from the stroke and keeps the white background.
        assertEquals(Color.WHITE, firma.getPixel(0, firma.getHeight() - 1));
        // (65,35) is the midpoint of (10,10) and (120,60), on the first segment drawn in firmar,
        // so its red channel is dark.
        assertTrue(Color.red(firma.getPixel(65, 35)) < 100);
        // The path is also kept under rutaFirmaTestigo, the key for the witness button clicked
        // above.
        assertEquals(ruta, ctx.getSharedPreferences("firmas", Context.MODE_PRIVATE).getString("rutaFirmaTestigo", ""));
    }

    @Test
    public void orderIsClosedWithItsKeyAndQrAndUploaded() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        ActivityController<Paso7Activity> controller = paso7(null);
        Paso7Activity paso7 = controller.get();
        paso7.findViewById(R.id.btnFirmarUsuario).performClick();
        String firmaUsuario = firmar(paso7);
        // The label is asserted to read CAMBIAR FIRMA only after this pause and resume cycle.
        controller.pause().resume();
        assertEquals("CAMBIAR FIRMA", ((Button) paso7.findViewById(R.id.btnFirmarUsuario)).getText().toString());

        // The custody record's photo is required.
        paso7.findViewById(R.id.btn_guardar7).performClick();
        assertEquals("Debe agregar minimo una imagen de acta de resguardo", ShadowToast.getTextOfLatestToast());
        // The refused save leaves ESTADO2 at 2, the value inExecution seeded; a successful close
        // turns it into 3.
        assertEquals("2", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
        paso7.findViewById(R.id.btn_add_img_acta_resguardo).performClick();
        tomarFoto(paso7);
        RecyclerView resguardo = paso7.findViewById(R.id.recycler_imgs_actas_reguardo);
        // The photo reaches the list only after the result is handled, so the looper is idled
        // until the list shows one row.
        assertTrue(Screens.idleUntil(() -> resguardo.getAdapter().getItemCount() == 1, 10));

        paso7.findViewById(R.id.btn_guardar7).performClick();
        assertTrue(paso7.isFinishing());
        assertEquals("3", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
        String clave = Orders.valor(db, "SELECT clave FROM clave_orden WHERE num_orden=?", "5001");
        // The key must be pairs of a letter A to J and a digit, optionally ending in one such
        // letter: "A1J0C" matches, "A1K" does not.
        assertTrue(clave, clave.matches("([A-J][0-9])*[A-J]?"));
        // The QR image path is stored under rutaQR followed by the order number.
        String qr = ctx.getSharedPreferences("qr", Context.MODE_PRIVATE).getString("rutaQR5001", "");
        Bitmap imagenQr = BitmapFactory.decodeStream(new FileInputStream(qr));
        // The pixels are copied out as ARGB ints so ZXing can build a luminance source;
        // PURE_BARCODE tells the reader the image holds only the code.
        int[] pixeles = new int[imagenQr.getWidth() * imagenQr.getHeight()];
        imagenQr.getPixels(pixeles, 0, imagenQr.getWidth(), 0, 0, imagenQr.getWidth(), imagenQr.getHeight());
        // The decoded URL carries the order and the key, so the key stored above must be the one
        // encoded.
        assertEquals("https://consultas.example?orden=5001&clave=" + clave + "&buscar=Consultar", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(imagenQr.getWidth(), imagenQr.getHeight(), pixeles))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        assertEquals("10.9685/-74.7813", Orders.valor(db, "SELECT latitud||'/'||longitud FROM principal_gps_transfo WHERE num_orden=?", "5001"));
        assertEquals(firmaUsuario, Orders.valor(db, "SELECT ruta FROM imagenes WHERE nombre='Usuario' AND paso='7' AND num_orden=?", "5001"));
        // Besides the user's signature, exactly one step-7 image named Tecnico is written.
        assertEquals("1", Orders.valor(db, "SELECT COUNT(*) FROM imagenes WHERE nombre='Tecnico' AND paso='7' AND num_orden=?", "5001"));
        // Only the length of the closing date is checked, since its value follows the day the test
        // runs.
        assertTrue(Orders.valor(db, "SELECT f_cierre_orden FROM principal_5 WHERE ca_orden=?", "5001").length() == 10);
        // After a successful close the user's signature path is reset to the empty string; the
        // refused saves in the next test leave it set.
        assertEquals("", ctx.getSharedPreferences("firmas", Context.MODE_PRIVATE).getString("rutaFirmaUsuario", null));

        // Backend is up only for the upload and is closed by try-with-resources; each service runs
        // synchronously through handleIntent.
        try (Backend ignored = Backend.start()) {
            // Closing queued the send service first; getNextStartedService takes it off the queue.
            Intent envio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(EnviarOrdenesEjecutadasIntentServices.class.getName(), envio.getComponent().getClassName());
            Robolectric.buildIntentService(EnviarOrdenesEjecutadasIntentServices.class, envio).create().handleIntent();
            // Handling it moves the order from 3 to 5 and queues the image service that is read
            // next.
            assertEquals("5", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
            Intent imagenes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildIntentService(SendImagesIntentService.class, imagenes).create().handleIntent();
            // valor gives null when no row matches, so no image of the order is left in the
            // no_enviada state.
            assertNull(Orders.valor(db, "SELECT nombre FROM imagenes WHERE estado='no_enviada' AND num_orden=?", "5001"));
        }
    }

    /** The order is not closed, and nothing of it is written, without a GPS fix or before its start time; a start before midnight does not hold it after. */
    @Test
    public void orderIsNotClosedWithoutGpsFixOrBeforeItsStartTime() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        // Built without a fix, so the first save finds no GPS position.
        ActivityController<Paso7Activity> controller = paso7SinFix(null);
        Paso7Activity paso7 = controller.get();
        paso7.findViewById(R.id.btnFirmarUsuario).performClick();
        String firmaUsuario = firmar(paso7);
        controller.pause().resume();
        paso7.findViewById(R.id.btn_add_img_acta_resguardo).performClick();
        tomarFoto(paso7);
        RecyclerView resguardo = paso7.findViewById(R.id.recycler_imgs_actas_reguardo);
        assertTrue(Screens.idleUntil(() -> resguardo.getAdapter().getItemCount() == 1, 10));

        // No fix yet: the GPS warning, and the order stays open.
        paso7.findViewById(R.id.btn_guardar7).performClick();
        // The latest dialog is now the GPS warning, no longer the camera choice dialog opened
        // above.
        AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(aviso.isShowing());
        assertTrue(((TextView) aviso.findViewById(android.R.id.message)).getText().toString().startsWith("No se tiene registro de GPS"));
        assertFalse(paso7.isFinishing());
        assertEquals("2", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
        // The refused save writes no coordinates row.
        assertNull(Orders.valor(db, "SELECT latitud FROM principal_gps_transfo WHERE num_orden=?", "5001"));

        // With a fix, but the clock before the order's start time: nothing is written.
        Screens.gpsFix(10.9685, -74.7813);
        // A start time of 23:59:59 on the order's day puts the current clock before it on any run
        // except during that second.
        db.ejecutarSQL("UPDATE principal_2 SET hora_inicio='23:59:59' WHERE ca_orden=?", new String[]{"5001"});
        paso7.findViewById(R.id.btn_guardar7).performClick();
        assertEquals("La hora actual no puede ser menor a la hora de inicio de orden", ShadowToast.getTextOfLatestToast());
        assertFalse(paso7.isFinishing());
        // A refused save writes no key and no step-7 image, and keeps the signature path, so the
        // same screen can try again.
        assertNull(Orders.valor(db, "SELECT clave FROM clave_orden WHERE num_orden=?", "5001"));
        assertEquals("0", Orders.valor(db, "SELECT COUNT(*) FROM imagenes WHERE paso='7' AND num_orden=?", "5001"));
        assertEquals(firmaUsuario, ctx.getSharedPreferences("firmas", Context.MODE_PRIVATE).getString("rutaFirmaUsuario", null));

        // Started at that time yesterday, the day it was committed: it is closed after midnight.
        Calendar ayer = Calendar.getInstance();
        // With the committed date moved back one day, the start is 23:59:59 yesterday, the current
        // time is after it, and the save goes through.
        ayer.add(Calendar.DATE, -1);
        // The date is written as yyyy-MM-dd in the default locale.
        db.ejecutarSQL("UPDATE principal_5 SET f_comprometida=? WHERE ca_orden=?", new String[]{new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ayer.getTime()), "5001"});
        paso7.findViewById(R.id.btn_guardar7).performClick();
        assertTrue(paso7.isFinishing());
        assertEquals("3", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
    }

    @Test
    public void anomalousOrderNeedsItsSubAnomalyAndPhoto() throws Exception {
        AppDatabaseManager db = Orders.inExecution("5001");
        // FlujoNuevoActivity's "orden anómala".
        Paso7Activity paso7 = paso7(new Intent(ctx, Paso7Activity.class).putExtra("anomalia", "obligatoria")).get();
        paso7.findViewById(R.id.btn_add_img_acta_resguardo).performClick();
        tomarFoto(paso7);
        ((Spinner) paso7.findViewById(R.id.spn_anomalia)).setSelection(1);
        // Idling runs the spinner's selection callback before the save.
        shadowOf(Looper.getMainLooper()).idle();
        paso7.findViewById(R.id.btn_guardar7).performClick();
        // The custody photo is present but the anomaly photo is still missing, so the save is
        // refused.
        assertEquals("Debe tomar al menos una imagen de anomalía", ShadowToast.getTextOfLatestToast());

        paso7.findViewById(R.id.button_add_imagesAnomaly).performClick();
        tomarFoto(paso7);
        RecyclerView anomalia = paso7.findViewById(R.id.recyclerview_imagesAnomaly);
        assertTrue(Screens.idleUntil(() -> anomalia.getAdapter().getItemCount() == 1, 10));
        // Second save, now with both photos.
        paso7.findViewById(R.id.btn_guardar7).performClick();

        assertEquals("3", Orders.valor(db, "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?", "5001"));
        assertEquals("AN02", Orders.valor(db, "SELECT COD FROM openr_anomalia WHERE NUM_OS=?", "5001"));
        assertEquals("2/AN02/CLIENTE AUSENTE", Orders.valor(db, "SELECT id_subanomalia||'/'||av_anomalia||'/'||desc_anomalia FROM dato_anomalia WHERE orden=?", "5001"));
        assertEquals("obligatoria", Orders.valor(db, "SELECT anomalia FROM principal_5 WHERE ca_orden=?", "5001"));
        // The anomaly photo is stored under step 7_ANOM.
        assertEquals("5001 71", Orders.valor(db, "SELECT nombre FROM imagenes WHERE paso='7_ANOM' AND num_orden=?", "5001"));
    }
}
