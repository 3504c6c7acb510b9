/*
 * Shows one work order stored in the local database: its data as label/value rows, its recent
 * alarms, its map position, its pending images and its support ("RI_S") images. The order is
 * loaded in onCreate from the order number and user held by ManagerOrden and ManagerLogin, and it
 * is reloaded in onResume through renombrarBoton, so the main button's text and the card
 * visibility follow the stored state. The main and report buttons call clickPasoPruebas and
 * onClickReport, which check the numeric order state and either write state changes to the
 * database or open another activity. Image capture goes through MediaImageHelper:
 * lanzarIntentImagen or longClickImg sets imgTomar and imagenCambiar, and the helper's callback
 * onImageFileCreated hands the file to saveImage, which reads those fields to choose between
 * updating an existing image and inserting a support image. A local broadcast receiver, registered
 * only while the activity is resumed, refreshes the state card and the pending image list.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.PosOrden;
import sas.sipremcol.co.solscr.ui.adapters.AlarmasAdapter;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.ui.adapters.StringAdapter;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

import timber.log.Timber;

/**
 * Acts as its own map callback, image list listener, click listener and image save callback, so
 * these fields carry state from one callback to the next: imgTomar, imagenCambiar and posImgEditar
 * are set before a capture starts and read when the file comes back.
 */
public class VerOrdenMovilActivity extends AppCompatActivity implements OnMapReadyCallback, ImagenesAdapter.ImagenesListener, ImagenesAdapter.ImagenesLongClickListener, View.OnClickListener, MediaImageHelper.SaveImageCallback {

    /**
     * Value placed in imgTomar to mark that the next captured file replaces imagenCambiar rather
     * than adding a support image, which uses the literal "RI_S" instead.
     */
    private static final String IMG_REEMPLAZAR = "IMG_REEMPLAZAR";
    /**
     * Request code for FirmaActivity, started with a result from tomarImg and matched in
     * onActivityResult.
     */
    private static final int COD_FIRMAR = 425;
    private Button btnAddImgSoporte;
    private TextView txtNoHayImgsSoporte;
    private RecyclerView recyclerImgsSoporte;

    private Button buttonMain;
    private Button buttonReport;
    private RecyclerView recyclerVerOrdenMovil;
    private AppDatabaseManager databaseManager;
    private FormVerOrdenMovil orden;
    private MapView mapView;
    private PosOrden pos;
    private ImagenesAdapter imgsAdapter;
    private TextView txtEstadoImgs;
    private TextView txtAvisoImgs;
    private CardView cardEstadoImgs;
    private CardView cardImgIrregularidades;
    /**
     * Position of the support image being replaced, or -1 when none is. saveImage uses it as the
     * image number once and then resets it to -1, so the next added image is numbered from the
     * adapter count again.
     */
    private int posImgEditar = -1;
    private MiReceiver miReceiver;
    /**
     * Capture mode read by saveImage and the dialog lambdas: IMG_REEMPLAZAR or "RI_S". It must be
     * set before MediaImageHelper returns a file, because the switch in saveImage compares it with
     * string cases.
     */
    private String imgTomar;
    private MediaImageHelper mMediaImageHelper;
    /**
     * Image whose file is being replaced by a capture or a signature. It is cleared after a
     * replacement is handled.
     */
    private Imagen imagenCambiar;
    /**
     * The "firmas" preferences. The technician signature path stored here stands in for a missing
     * "Tecnico" image record, and onActivityResult blanks every path key in them.
     */
    private SharedPreferences preferencesRutasImg;
    private static final int COD_PERMISOS = 342;
    private ArrayList<String> permisosFaltantes;
    /**
     * Adapter for the "RI_S" support images. Its item count sets both the next image number and
     * the 20-image check in onClick.
     */
    private ImagenesAdapter imgSoporteAdapter;

    /**
     * Callback from MediaImageHelper after a camera or gallery image is written. A null file only
     * shows a message and leaves imgTomar and imagenCambiar as they were.
     */
    @Override
    public void onImageFileCreated(File imageFile) {
        if (imageFile != null) {
            saveImage(imageFile.getAbsolutePath());
        } else {
            Toast.makeText(this, "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores a captured file according to imgTomar. For IMG_REEMPLAZAR it points imagenCambiar at
     * the new path and updates the record; for "RI_S" it inserts a new Imagen row and adds it to
     * the support list. A null, empty or missing path only shows a message, and any other
     * exception is caught at the outer level and reported with a generic toast.
     */
    private void saveImage(String rutaDestino) {
        if (rutaDestino == null)
            Toast.makeText(this, "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show();
        else {
            try {
                if (rutaDestino.isEmpty()) {
                    Toast.makeText(this, "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
                } else if (!(new File(rutaDestino).exists()))
                    Toast.makeText(this, "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
                else {
                    int posInsertada;
                    // A value of imgTomar matching neither case falls through the switch and the
                    // file is kept but not recorded.
                    switch (imgTomar) {
                        case IMG_REEMPLAZAR:
                            // When imagenCambiar is null the file is ignored; tomarImg and
                            // longClickImg set it before the capture is launched.
                            if (imagenCambiar != null) {
                                try {
                                    // The Imagen needs the database manager before updateSinRuta
                                    // can write it, since the object may have come from the
                                    // adapter rather than straight from a query.
                                    imagenCambiar.setAppDatabaseManager(databaseManager);
                                    imagenCambiar.setRuta(rutaDestino);
                                    // Marking it "no_enviada" sends the new file through the
                                    // upload flow again even if the old one had been sent.
                                    imagenCambiar.setEstado("no_enviada");
                                    if (imagenCambiar.updateSinRuta()) {

                                        // Only the pending-images adapter is refreshed here;
                                        // replaced "RI_S" images do not reach this branch because
                                        // longClickImg sets imgTomar to "RI_S" for them.
                                        if (imgsAdapter.actualizarImagen(imagenCambiar)) {
                                            Toast.makeText(this, "Imagen insertada", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(this, "La imagen no pudo ser actualizada", Toast.LENGTH_SHORT).show();
                                    }
                                    // Clearing the reference keeps a later capture from
                                    // overwriting the same record by mistake.
                                    imagenCambiar = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Timber.e("carga imagen error");
                                    Toast.makeText(this, "No se pudo guardar la imagen, revise su almacenamiento y reintente.", Toast.LENGTH_SHORT).show();
                                    String fechaExcep = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                    String horaExcep = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                                    databaseManager.insertarExcepcion("", "", fechaExcep, horaExcep, String.valueOf(e.getClass()) + "", e.getMessage(), "No se pudo copiar la imagen a la carpeta sipremImagnes", "Ruta original " + imagenCambiar.getRuta());
                                }
                            }
                            break;
                        case "RI_S":
                            // The new image number is one past the current count unless a
                            // long-clicked position is waiting. With 3 support images and no
                            // pending edit it is 4, giving the name "<order number> S4"; after a
                            // long click on position 1 it is 1.
                            posInsertada = imgSoporteAdapter.getItemCount() + 1;
                            if (posImgEditar != -1){
                                posInsertada = posImgEditar;
                                posImgEditar = -1;
                            }
                            // Inserted with state "temporal" and the capture date read from the
                            // file path. The order number goes into both the name and the last
                            // argument, which links the row to the order for the "num_orden" query
                            // in instanceObjects.
                            Imagen imagen = new Imagen(databaseManager, orden.getNorden() + " S" + (posInsertada),
                                    "RI_S", rutaDestino, "", "temporal",
                                    FechaUtils.extraerFechaTomadaImagen(rutaDestino), "", orden.getNorden());
                            // insert() returns a positive value on success, and only then is the
                            // list updated, so a failed insert leaves the screen unchanged.
                            if (imagen.insert() > 0) {
                                imgSoporteAdapter.setImagen(imagen, posInsertada);
                                // Scrolls to the start of the list, and the "no images" label is
                                // hidden once the first image arrives.
                                recyclerImgsSoporte.smoothScrollToPosition(0);
                                if (txtNoHayImgsSoporte.getVisibility() == View.VISIBLE)
                                    txtNoHayImgsSoporte.setVisibility(View.GONE);
                            }
                            // Asks the button's parent to bring the button into view, so the add
                            // control stays visible after the list changes.
                            btnAddImgSoporte.getParent().requestChildFocus(btnAddImgSoporte, btnAddImgSoporte);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Inconveniente al guardar la imagen", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    /**
     * renombrarBoton reloads the order from the database here, so states changed by other screens
     * show when the user returns. The receiver is built fresh and registered on each resume and
     * matched by the unregister in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        renombrarBoton();

        // Only the two list-update actions are delivered, and MiReceiver handles both the same
        // way.
        miReceiver = new MiReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constantes.ACCION_ACTUALIZAR_LISTA_IMAGENES);
        filter.addAction(Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES);
        LocalBroadcastManager.getInstance(this).registerReceiver(miReceiver, filter);
    }

    /**
     * Unregistering here pairs with the registration in onResume, so broadcasts reach the activity
     * only while it is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (miReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(miReceiver);
        }
    }

    /**
     * MapView needs each activity lifecycle event forwarded to it; here the map is stopped before
     * the activity itself.
     */
    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    /**
     * Order of setup matters: the order and its position are loaded first, because instanceObjects
     * reads pos to decide whether to show the map, and establecerDatos needs the adapters that
     * instanceObjects creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_orden_movil);

        databaseManager = new AppDatabaseManager(this);
        // The order is found from the order number kept by ManagerOrden and the logged-in user, so
        // this screen depends on ManagerOrden having been set before it starts.
        orden = databaseManager.getVerOrdenMovil(ManagerOrden.getOrden(this), ManagerLogin.getUsuarioLogueado(this));

        preferencesRutasImg = this.getSharedPreferences("firmas", Context.MODE_PRIVATE);
        permisosFaltantes = new ArrayList<>();

        // pos may be null when the order has no stored position; in that case the map card is
        // hidden and the map is never requested.
        pos = databaseManager.getPosicion(orden.getNorden());

        // The provider authority string is passed to MediaImageUtils to build file URIs, and this
        // activity registers as the callback that receives the saved file.
        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", this);
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);
        Timber.e("%s",orden.getNorden());
        instanceObjects(savedInstanceState);
        establecerDatos(orden);
        renombrarBoton();
    }

    /**
     * Binds views and builds the three horizontal lists: alarms, pending images and support
     * images. It must run before establecerDatos and before any capture, because those use
     * imgsAdapter, imgSoporteAdapter and the view fields set here.
     */
    private void instanceObjects(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar_app);
        buttonMain = findViewById(R.id.btn_modificar);
        buttonReport = findViewById(R.id.button_report);
        txtNoHayImgsSoporte = findViewById(R.id.txt_no_hay_imgs_soporte);
        TextView txtNoHayAlarmas = findViewById(R.id.txt_no_hay_alarmas);
        txtEstadoImgs = findViewById(R.id.txt_estado_detalles_acta);
        txtAvisoImgs = findViewById(R.id.txt_aviso_imgs_acta);
        btnAddImgSoporte = findViewById(R.id.btn_add_img_soporte);
        CardView cardMapa = findViewById(R.id.card_mapa);
        cardEstadoImgs = findViewById(R.id.card_estado_imgs);
        cardImgIrregularidades = findViewById(R.id.card_imgs_irregularidad);
        ImageButton imgBtnGoogleMaps = findViewById(R.id.imgbtn_ir_googlemaps);
        recyclerImgsSoporte = findViewById(R.id.recycler_imgs_soporte);
        RecyclerView recyclerAlarmas = findViewById(R.id.recycler_alarmas);
        RecyclerView recyclerImgsIrregularidades = findViewById(R.id.recycler_imgs_pendientes_acta);
        recyclerVerOrdenMovil = findViewById(R.id.recyclerVerOrdenMovil);
        mapView = findViewById(R.id.mapview_orden);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Ver orden movil");
            }
        }
        // The alarm adapter starts empty and is filled later from getUltimasAlarmas; the null
        // second argument means no listener is attached.
        AlarmasAdapter alarmasAdapter = new AlarmasAdapter(new ArrayList<>(), null);
        recyclerAlarmas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerAlarmas.setAdapter(alarmasAdapter);

        // The pending-images adapter starts empty and is filled by establecerDatos and
        // refreshEstadoAndImgs; it gets the click listener but not the long-click listener, unlike
        // the support list.
        imgsAdapter = new ImagenesAdapter(this, new ArrayList<Imagen>(), ImagenesAdapter.TIPO_HORIZONTAL);
        imgsAdapter.setListener(this);
        recyclerImgsIrregularidades.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerImgsIrregularidades.setAdapter(imgsAdapter);

        // Loading an empty string leaves Glide with no image, so the button shows only its
        // placeholder drawable.
        Glide.with(this).load("").placeholder(R.drawable.google_maps).into(imgBtnGoogleMaps);

        // The map is requested only when a position exists, so onMapReady always runs with a
        // position; onCreate is still forwarded to the MapView in both cases.
        if (pos != null)
            mapView.getMapAsync(this);
        mapView.onCreate(savedInstanceState);

        recyclerVerOrdenMovil.setNestedScrollingEnabled(false);
        recyclerVerOrdenMovil.setLayoutManager(new LinearLayoutManager(this));

        // Alarms are looked up by the order's NIC, not by its order number, and the "no alarms"
        // label is hidden only when at least one is found.
        alarmasAdapter.setAlarmas(databaseManager.getUltimasAlarmas(orden.getNic()));

        if (alarmasAdapter.getItemCount() > 0)
            txtNoHayAlarmas.setVisibility(View.GONE);

        cardMapa.setVisibility(pos == null ? View.GONE : View.VISIBLE);

        // Support images are those of this order whose step is "RI_S"; the same step value is
        // written by saveImage, so new captures appear after a reload.
        ArrayList<Imagen> imagenesLista = databaseManager.getImagenes("num_orden = ? AND paso = ?", new String[]{orden.getNorden(), "RI_S"});

        imgSoporteAdapter = new ImagenesAdapter(this, imagenesLista, ImagenesAdapter.TIPO_HORIZONTAL);
        imgSoporteAdapter.setListener(this);
        imgSoporteAdapter.setLongClickListener(this);
        recyclerImgsSoporte.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerImgsSoporte.setAdapter(imgSoporteAdapter);

        // The empty label is set both ways here because saveImage only ever hides it.
        if (imgSoporteAdapter.getItemCount() > 0) {
            txtNoHayImgsSoporte.setVisibility(View.GONE);
        } else {
            txtNoHayImgsSoporte.setVisibility(View.VISIBLE);
        }

        btnAddImgSoporte.setOnClickListener(this);
    }

    /**
     * The toolbar's up arrow closes this activity instead of going to a parent activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Lighter version of the state part of establecerDatos, run on broadcasts. It swaps the
     * pending image list only when the stored count differs from what is shown, and rewrites the
     * state text only when it changes. It covers states 3 and "in progress", but not the labels
     * that establecerDatos gives to states 5, 6, 10 and 11.
     */
    private void refreshEstadoAndImgs() {
        // Orders in state 1 have no state card.
        if (orden.getEstado() != 1) {
            cardEstadoImgs.setVisibility(View.VISIBLE);

            // Pending images are all of this order's images whose state is not
            // "enviada_y_enviada", whatever their step.
            ArrayList<Imagen> imagenes = databaseManager.getImagenes("num_orden = ? AND estado != ?",
                    new String[]{orden.getNorden(), "enviada_y_enviada"});

            int cantImgs = imagenes.size();

            // Comparing counts avoids resetting the adapter on each broadcast. A list that changes
            // but keeps the same size is not reloaded here.
            if (imgsAdapter.getItemCount() != cantImgs) {

                if (imagenes.isEmpty()) {
                    txtAvisoImgs.setText("Las imagenes ya fueron enviadas");
                    txtAvisoImgs.setVisibility(View.VISIBLE);
                } else
                    txtAvisoImgs.setVisibility(View.GONE);

                imgsAdapter.setImagenes(imagenes);
            }

            String estado;
            // In state 3 the text depends on whether any pending images remain: 2 pending gives
            // "Falta enviar imagenes", 0 gives "Lista para enviar".
            if (orden.getEstado() == 3) {
                if (imgsAdapter.getItemCount() > 0)
                    estado = "Falta enviar imagenes";
                else
                    estado = "Lista para enviar";
            } else
                estado = "En ejecución";

            if (!estado.equals(txtEstadoImgs.getText().toString()))
                txtEstadoImgs.setText(estado);
        } else
            cardEstadoImgs.setVisibility(View.GONE);
    }

    /**
     * Fills the state card and the label/value list. The passed order and this.orden are the same
     * object from onCreate, and the method reads both. The labels and values are built as two
     * parallel lists, so each add to one must be matched by an add to the other, or every row
     * after it shifts.
     */
    private void establecerDatos(FormVerOrdenMovil orden) {
        if (this.orden.getEstado() != 1) {
            cardEstadoImgs.setVisibility(View.VISIBLE);

            // The pending image list is always reset here, unlike refreshEstadoAndImgs, because
            // this is the first fill.
            ArrayList<Imagen> imagenes = databaseManager.getImagenes("num_orden = ? AND estado != ?",
                    new String[]{this.orden.getNorden(), "enviada_y_enviada"});

            if (imagenes.isEmpty()) {
                txtAvisoImgs.setText("Las imagenes ya fueron enviadas");
                txtAvisoImgs.setVisibility(View.VISIBLE);
            } else
                txtAvisoImgs.setVisibility(View.GONE);

            imgsAdapter.setImagenes(imagenes);

            // The later checks override the default in order: state 5, state 6 and states 10 or 11
            // each replace the text, and states 6, 10 and 11 also hide both action buttons.
            String estado = "En ejecución";
            if (this.orden.getEstado() == 3) {
                if (imgsAdapter.getItemCount() > 0)
                    estado = "Falta enviar imagenes";
                else
                    estado = "Lista para enviar";
            }

            if (this.orden.getEstado() == 5)
                estado = "Orden enviada";
            if (this.orden.getEstado() == 6) {
                buttonMain.setVisibility(View.GONE);
                buttonReport.setVisibility(View.GONE);
                estado = "Desasignada";
            }
            if (this.orden.getEstado() == 10 || this.orden.getEstado() == 11) {
                buttonMain.setVisibility(View.GONE);
                buttonReport.setVisibility(View.GONE);
                estado = "Reprogramada";
            }
            txtEstadoImgs.setText(estado);
        } else
            cardEstadoImgs.setVisibility(View.GONE);

        // Both dates stay empty unless there is exactly one overdue invoice and the stored text
        // parses; they are only shown in that case.
        String fechaFacturación = "";
        String fechaFacturaVencida = "";

        // The stored value is expected as two eight-character parts joined by "-". A part shorter
        // than eight characters or a missing second part throws inside the try, which resets both
        // dates to empty.
        String fechaFact = databaseManager.getFechaFact(this.orden.getNorden());
        try {
            if (fechaFact != null && !fechaFact.isEmpty()) {

                // Calling getCant_fact() with no null check sits inside the try, so a null count
                // ends up in the catch and leaves both dates empty.
                if (orden.getCant_fact().equals("1")) {

                    String[] fechas = databaseManager.getFechaFact(this.orden.getNorden()).split("-");
                    String fecha1 = fechas[0];
                    String fecha2 = fechas[1];

                    // Cada fecha se muestra como XX/XX/XXXX a partir de sus 8 dígitos
                    String itemsFecha1[] = fecha1.split("");
                    // split("") gives one string per character, so a part "12345678" becomes
                    // "12/34/5678".
                    fechaFacturación = itemsFecha1[0] + itemsFecha1[1] + "/" + itemsFecha1[2] + itemsFecha1[3] + "/" + itemsFecha1[4] + itemsFecha1[5] + itemsFecha1[6] + itemsFecha1[7];

                    String itemsFecha2[] = fecha2.split("");
                    fechaFacturaVencida = itemsFecha2[0] + itemsFecha2[1] + "/" + itemsFecha2[2] + itemsFecha2[3] + "/" + itemsFecha2[4] + itemsFecha2[5] + itemsFecha2[6] + itemsFecha2[7];
                }

            }
        } catch (Exception e) {
            Timber.e("Error al obtener la fecha de facturacion");
            fechaFacturación = "";
            fechaFacturaVencida = "";
        }

        // Each label is paired with the value at the same index by StringAdapter, and null fields
        // become an empty string, or "0" for the counts.
        ArrayList<String> etiquetas = new ArrayList<>();
        ArrayList<String> valores = new ArrayList<>();
        etiquetas.add("N° ORDEN");
        valores.add(orden.getNorden() != null ? orden.getNorden() : "");

        etiquetas.add("ACTA");
        valores.add(orden.getActa() != null ? orden.getActa() : "");

        etiquetas.add("TIPO OS");
        valores.add(orden.getTipoOs() != null ? orden.getTipoOs() : "");

        etiquetas.add("TIPO DE SUSPENSIÓN");
        valores.add(orden.getTIP_SUSPENSION()!= null ? orden.getTIP_SUSPENSION() : "");

        etiquetas.add("DESC TIPO DE SUSPENSIÓN");
        valores.add(orden.getDESC_TIP_SUSPENSION()!= null ? orden.getDESC_TIP_SUSPENSION() : "");


        etiquetas.add("ESTADO DEL SERVICIO");
        valores.add("Activo");

        etiquetas.add("DESCRIPCIÓN");
        // The regex "\\\\n" matches a backslash followed by "n" written out as text, not a real
        // line break, so stored text like "A\nB" is shown as "AB".
        valores.add(orden.getDescripcion() != null ? orden.getDescripcion().replaceAll("\\\\n", "") : "");

        etiquetas.add("NIC");
        valores.add(orden.getNic() != null ? orden.getNic() : "");

        etiquetas.add("CLIENTE");
        valores.add(orden.getCliente() != null ? orden.getCliente() : "");

        etiquetas.add("MUNICIPIO");
        valores.add(orden.getMunicipio() != null ? orden.getMunicipio() : "");

        etiquetas.add("DIRECCIÓN");
        valores.add(orden.getDireccion() != null ? orden.getDireccion() : "");

        etiquetas.add("TARIFA");
        valores.add(orden.getTarifa() != null ? orden.getTarifa().replaceAll("\\\\n", "") : "");

        etiquetas.add("TELEFONO");
        valores.add(orden.getTelefono() != null ? orden.getTelefono() : "");

        etiquetas.add("DIR. REF");
        valores.add(orden.getDir_ref() != null ? orden.getDir_ref(): "");

        // The contracted load row appears only when a value is stored, and it is reformatted as a
        // double, so "5" is shown as "5.0".
        if(orden.getPOT() != null &&  !orden.getPOT().isEmpty() ){
            etiquetas.add("CARGA CONTRATADA");
            valores.add(orden.getPOT() != null ? String.valueOf(Double.parseDouble(orden.getPOT())) : "");
        }

        etiquetas.add("MEDIDOR");
        valores.add(orden.getMedidor() != null ? orden.getMedidor() : "");

        etiquetas.add("MARCA");
        valores.add(orden.getMarca() != null ? orden.getMarca().replaceAll("\\\\n", "") : "");

        etiquetas.add("ÚLTIMA LECTURA");
        // Parsing through int drops leading zeros, so "00345" is shown as "345". A reading that
        // is not a whole number is shown as stored.
        valores.add(orden.getLECT() != null ? formatearLectura(orden.getLECT()) : "");

        etiquetas.add("FECHA DE ÚLTIMA LECTURA");
        // Presence is checked on F_LECT, but the shown text comes from the order's own formatted
        // version of the date.
        valores.add(orden.getF_LECT() != null ? orden.getFechaLecturaFormateada() : "");

        etiquetas.add("DEUDA");
        valores.add(orden.getDeuda() != null ? orden.getDeuda() : "0");

        etiquetas.add("# DE FACTURAS");
        valores.add(orden.getN_FACTURAS() != null ? orden.getN_FACTURAS() : "0");

        etiquetas.add("CANT. FACTURAS VENCIDAS");
        valores.add(orden.getCant_fact() != null ? orden.getCant_fact() : "0");

        // Same condition as the parsing above, written with the literal first so a null count
        // skips the rows instead of throwing.
        if ("1".equals(orden.getCant_fact())) {

            etiquetas.add("FECHA FACTURACIÓN");
            valores.add(fechaFacturación);

            etiquetas.add("FECHA FACTURA VENCIDA");
            valores.add(fechaFacturaVencida);
        }

        etiquetas.add("COMENTARIO");
        valores.add(orden.getComentario() != null ? orden.getComentario() : "");

        // The adapter is replaced on each call rather than updated, so the whole list is redrawn.
        StringAdapter stringAdapter = new StringAdapter(etiquetas, valores);
        recyclerVerOrdenMovil.setAdapter(stringAdapter);

    }

    /**
     * Returns the integer form of the reading; "00345" gives "345", while "12.5" or an empty
     * string fails to parse and is returned unchanged.
     */
    private String formatearLectura(String lectura) {
        try {
            return String.valueOf(Integer.parseInt(lectura));
        } catch (NumberFormatException e) {
            return lectura;
        }
    }

    /**
     * Reloads the order and sets the main button text and the card and button visibility for its
     * state. It only turns things to visible or gone for the states it names and never reverses
     * them, so a view hidden for one state stays hidden if the state later changes while the
     * activity is alive.
     */
    private void renombrarBoton() {
        // Replaces the orden field with a fresh copy, which clickPasoPruebas and onClickReport
        // then read. This is why onResume calls it.
        orden = databaseManager.getVerOrdenMovil(ManagerOrden.getOrden(this), ManagerLogin.getUsuarioLogueado(this));
        int estado = orden.getEstado();
        String acta = orden.getActa();

        Timber.tag("Estado, acta").v("" + estado + ", " + acta);

        if (estado == 1) {
            buttonMain.setText("Comprometer Orden");
        }
        if (estado == 2) {
            cardImgIrregularidades.setVisibility(View.VISIBLE);
            buttonMain.setText("Modificar acta");
        }
        if (estado == 4) {
            cardImgIrregularidades.setVisibility(View.VISIBLE);
            buttonMain.setText("Crear acta");
        }
        // States 3 and 5 share the print action and have no report button.
        if (estado == 5 || estado == 3) {
            buttonMain.setText("Imprimir acta");
            buttonReport.setVisibility(View.GONE);

        }
    }

    /**
     * Returns true when GPS is on or when there is no LocationManager; otherwise it shows a dialog
     * and returns false, so the caller stays on this screen.
     */
    private boolean estarGpsActivo() {
        LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog dialog = builder.setTitle("Posición no disponible")
                    .setMessage("Active el GPS para continuar")
                    .setPositiveButton("Aceptar", null)
                    .create();

            // Showing a dialog on a finishing activity can fail, so it is shown only while the
            // activity is live.
            if (!isFinishing())
                dialog.show();

            return false;
        } else {
            return true;
        }
    }

    /**
     * Handler of the main button, branching on the state read at the start. The button is disabled
     * during the handling to block repeated taps and is enabled again at the end. Because estado
     * is a local copy, moving the order to state 4 in the first branch does not also run the
     * state-4 branch in the same call.
     */
    public void clickPasoPruebas(View view) {
        buttonMain.setEnabled(false);
        int estado = orden.getEstado();
        // The technician signature is the image record named "Tecnico"; the preferences path is
        // the fallback used when that record has no path.
        Imagen imgTecnico = databaseManager.getImagen("nombre = ?", new String[]{"Tecnico"});
        if (estado == 1) {

            // With neither a record path nor a stored path, the user is sent to sign, and the
            // order is not committed.
            if (imgTecnico.getRuta() == null && preferencesRutasImg.getString("rutaFirmaTecnico", "").isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("No se ha detectado la firma del técnico, por favor ingrese su firma!")
                        .setPositiveButton("Aceptar", (dialog, which) -> irAFirmar("tecnico"))
                        .setNegativeButton("Cancelar", null);
                builder.create().show();
            } else {

                // Turns a signature that exists only in the preferences into an image record. It
                // is marked "enviada_y_enviada", so it is not counted among the pending images.
                if (imgTecnico.getRuta() == null && !preferencesRutasImg.getString("rutaFirmaTecnico", "").isEmpty()) {
                    new Imagen(databaseManager, "Tecnico", "0", preferencesRutasImg.getString("rutaFirmaTecnico", ""), "",
                            "enviada_y_enviada", FechaUtils.extraerFechaTomadaImagen(preferencesRutasImg.getString("rutaFirmaTecnico", "")), "", "").insert();
                }

                // An order is committed only when the user has no other order in progress, which
                // limits commitments to one at a time.
                if (databaseManager.consultarOrdenesProceso(ManagerLogin.getUsuarioLogueado(this)) == 0) {
                    // The state change, the start of the acta and the commit date and time are all
                    // written before the GPS check. If GPS is off, the order stays committed and
                    // the user remains here.
                    databaseManager.cambiaEstadoOrden(orden.getNorden(), 4);
                    databaseManager.iniciarActaPrincipal2(orden.getNorden());
                    String hora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                    String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                    ContentValues values = new ContentValues();
                    values.put("ca_orden", orden.getNorden());
                    values.put("f_comprometida", fecha);
                    values.put("h_comprometida", hora);
                    // The commit date is stored as "yyyy-MM-dd" and the time as "HH:mm:ss", both
                    // from the device clock and locale.
                    databaseManager.realizarInsert(DBConstantsHelper.TABLE_PRINCIPAL_5, values);

                    if (estarGpsActivo()) {
                        Intent intent = new Intent(this, CrearActaPaso1Activity.class);
                        intent.putExtra("n_orden", orden.getNorden());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage("No puede comprometer mas de una orden")
                            .setPositiveButton("Aceptar", null)
                            .create()
                            .show();
                }

            }


        }

        // State 2 goes to FlujoInicialActivity with no order extra, so that screen must find the
        // order by other means.
        if (estado == 2) {

            Intent intent = new Intent(VerOrdenMovilActivity.this, FlujoInicialActivity.class);
            startActivity(intent);
            finish();

        }

        // A committed order reopens the acta flow with the order number, behind the same GPS check
        // as a new commit.
        if (estado == 4) {
            if (estarGpsActivo()) {
                Intent intent = new Intent(this, CrearActaPaso1Activity.class);
                intent.putExtra("n_orden", orden.getNorden());
                startActivity(intent);
                finish();
            }

        }

        // States 3 and 5 open printing under a different extra key, "numorden", and keep this
        // activity open.
        if (estado == 5 || estado == 3) {
            startActivity(new Intent(this, ImprimirActivity.class).putExtra("numorden", orden.getNorden()));
        }

        buttonMain.setEnabled(true);
    }

    /**
     * Opens the signature screen for the given signer, using the "firmainitial" marker instead of
     * an order number. It is started without a result, so its outcome reaches this screen only
     * through the preferences on the next check.
     */
    private void irAFirmar(String firmar) {
        Intent intent = new Intent(this, FirmaActivity.class);
        intent.putExtra("quien", firmar);
        intent.putExtra("orden", "firmainitial");
        startActivity(intent);
    }

    /**
     * Handler of the report button. Only state 1 leads anywhere: after the same signature check as
     * clickPasoPruebas it opens ReprogramarOrdenActivity. Other named states only show a message,
     * and unnamed states do nothing.
     */
    public void onClickReport(View view) {
        int estado = orden.getEstado();
        switch (estado) {
            case 1:
                Imagen imgTecnico = databaseManager.getImagen("nombre = ?", new String[]{"Tecnico"});
                if (imgTecnico.getRuta() == null && preferencesRutasImg.getString("rutaFirmaTecnico", "").equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("No se ha detectado la firma del técnico, por favor ingrese su firma!")
                            .setPositiveButton("Aceptar", (dialog, which) -> irAFirmar("tecnico"))
                            .setNegativeButton("Cancelar", null);
                    builder.create().show();
                } else {
                    // Same fallback as in clickPasoPruebas: a signature path found only in the
                    // preferences becomes a "Tecnico" record before rescheduling.
                    if (imgTecnico.getRuta() == null && !preferencesRutasImg.getString("rutaFirmaTecnico", "").equals("")) {
                        new Imagen(databaseManager, "Tecnico", "0", preferencesRutasImg.getString("rutaFirmaTecnico", ""), "",
                                "enviada_y_enviada", FechaUtils.extraerFechaTomadaImagen(preferencesRutasImg.getString("rutaFirmaTecnico", "")), "", "").insert();
                    }
                    Intent intent = new Intent(this, ReprogramarOrdenActivity.class);
                    intent.putExtra("orden", orden.getNorden());
                    startActivity(intent);

                }
                break;
            case 2:
                Toast.makeText(this, "La orden ya se encuentra en Ejecución", Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(this, "La orden ya se encuentra Comprometida", Toast.LENGTH_LONG).show();
                break;
            case 3:
            case 5:
                Toast.makeText(this, "La orden ya se encuentra Ejecutada o Enviada", Toast.LENGTH_LONG).show();
                break;
        }

    }

    /**
     * Only the add-support-image button is handled here; the other buttons use methods named in
     * the layout.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_img_soporte) {
            if (pedirPermisosFaltantes()) return;
            // The check allows a new capture while the count is 20 or less, so with 20 images
            // shown one more can still be added and the 22nd attempt is refused.
            if (imgSoporteAdapter.getItemCount() <= 20) {
                lanzarIntentImagen("RI_S");
            } else
                Toast.makeText(this, "Limite de imagenes alcanzado", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only when pos was present in instanceObjects. The map is made a static preview:
     * scrolling and the map toolbar are off, and a full view is opened through clickAmpliarMapa.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        if (pos != null) {
            // Marker icon by state; states outside 0–5, such as 6 or 10, keep the default icon set
            // first.
            int markerRes = R.drawable.ic_marker_desasignada;
            switch (orden.getEstado()) {
                case 0:
                case 1:
                    markerRes = R.drawable.ic_marker_sin_ejecutar;
                    break;
                case 2:
                    markerRes = R.drawable.ic_marker_en_ejecucion;
                    break;
                case 3:
                    markerRes = R.drawable.ic_marker_ejecutada;
                    break;
                case 4:
                    markerRes = R.drawable.ic_marker_comprometida;
                    break;
                case 5:
                    markerRes = R.drawable.ic_marker_enviada;
                    break;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(pos.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(markerRes));
            googleMap.addMarker(markerOptions);
            // Zoom level 15 centres the camera on the order's position.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos.getLatLng(), 15f));
        }
    }

    /**
     * Opens a maps URL with the order's coordinates as the destination, so an installed maps app
     * or browser can route to it.
     */
    public void clickIrGoogleMaps(View view) {
        String url = "http://maps.google.com/maps?daddr=" + pos.getLatitud() + "," + pos.getLongitud();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        startActivity(intent);
    }

    /**
     * The position object is passed as an extra, so PosOrden must be Parcelable or Serializable
     * for this to compile.
     */
    public void clickAmpliarMapa(View view) {
        Intent intent = new Intent(this, MapsActivity.class);
        intent.putExtra("pos_orden", pos);
        startActivity(intent);
    }

    /**
     * Long click on a support image. It keeps the image and its position and then asks for camera
     * or gallery. Because imgTomar is "RI_S" for support images, saveImage inserts a new record
     * named with the old position instead of updating the old one.
     */
    @Override
    public void longClickImg(Imagen imagen, int posicion) {
        if (pedirPermisosFaltantes()) return;
        // The long-clicked image is the one replaced, and its position is kept so the capture
        // result reuses it for the image name instead of appending a new one.
        imagenCambiar = imagen;
        posImgEditar = posicion;
        // The pending-images list has no long-click listener, so only support images reach this
        // method; the IMG_REEMPLAZAR branch covers any other step.
        if (imagen.getPaso().equals("RI_S")) {
            imgTomar = "RI_S";
        } else
            imgTomar = IMG_REEMPLAZAR;
        new AlertDialog.Builder(this)
                .setMessage("Elija de donde tomar la imagen")
                .setPositiveButton("CAMARA", (dialog, which) -> {
                    try {
                        posImgEditar = posicion;
                        // The name is the replaced image's last path segment up to its first dot.
                        String nombreImagen = imagenCambiar.getRuta()
                                .substring(imagenCambiar.getRuta().lastIndexOf("/") + 1)
                                .split("\\.")[0];
                        mMediaImageHelper.takePicture(nombreImagen);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("GALERIA", (dialog, which) -> {
                    posImgEditar = posicion;
                    // Same naming as the camera branch.
                    String nombreImagen = imagenCambiar.getRuta().substring(imagenCambiar.getRuta()
                            .lastIndexOf("/") + 1)
                            .split("\\.")[0];
                    mMediaImageHelper.getContent(nombreImagen);
                })
                .create()
                .show();

    }

    /**
     * Opens the full-size viewer with the image's file path.
     */
    @Override
    public void clickImg(Imagen imagen, int posicion) {
        Intent intent = new Intent(this, ImagenActivity.class);
        intent.putExtra("arg_ruta_imagen", imagen.getRuta());
        startActivity(intent);
    }

    /**
     * Called for an image whose file was deleted, to capture it again.
     */
    @Override
    public void clickAddImgBorrada(Imagen imgBorrar, int posicion) {
        tomarImg(imgBorrar);
    }

    /**
     * Signature images ("Tecnico", "Usuario", "Testigo") are replaced by signing again and come
     * back through onActivityResult; every other image goes through camera or gallery and comes
     * back through saveImage.
     */
    private void tomarImg(Imagen imgNuevaRuta) {
        if (pedirPermisosFaltantes()) return;
        imagenCambiar = imgNuevaRuta;
        if (imgNuevaRuta.getNombre().equals("Tecnico") || imgNuevaRuta.getNombre().equals("Usuario") || imgNuevaRuta.getNombre().equals("Testigo")) {
            Intent intent = new Intent(this, FirmaActivity.class);
            // The signer is passed in lower case, for example "Tecnico" becomes "tecnico", the
            // same form irAFirmar uses.
            intent.putExtra("quien", imgNuevaRuta.getNombre().toLowerCase());
            intent.putExtra("orden", orden.getNorden());
            startActivityForResult(intent, COD_FIRMAR);
        } else {
            lanzarIntentImagen(IMG_REEMPLAZAR);
        }
    }

    /**
     * Records the capture mode and asks for camera or gallery. Both choices build the file name
     * the same way, and the chosen name is handed to MediaImageHelper, which reports back through
     * onImageFileCreated.
     */
    private void lanzarIntentImagen(String tipo) {
        imgTomar = tipo;
        new AlertDialog.Builder(this)
                .setMessage("Elija de donde tomar la imagen")
                .setPositiveButton("CAMARA", (dialog, which) -> {
                    try {
                        String nombreImg = "";
                        switch (imgTomar) {
                            case IMG_REEMPLAZAR:
                                String cadena = imagenCambiar.getRuta();
                                int inicio = cadena.lastIndexOf('/');
                                int fin = cadena.lastIndexOf('.');
                                // A replacement keeps the old file's base name, between the last
                                // "/" and the last ".": "/dir/foto.jpg" gives "foto". A path with
                                // no "/" at index 1 or beyond, or with no dot, leaves the name
                                // empty.
                                if (inicio > 0 && fin > 0 && cadena.length() > inicio && cadena.length() > fin)
                                    nombreImg = cadena.substring(inicio + 1, fin);
                                break;
                            case "RI_S":
                                // A new support image is named after the next count, so with 2
                                // images and order 77 the name is "o-77_RI3".
                                nombreImg = "o-" + orden.getNorden() + "_RI" + (imgSoporteAdapter.getItemCount() + 1);
                                break;
                        }
                        mMediaImageHelper.takePicture(nombreImg);
                    } catch (Exception e) {
                        // Camera start failures are logged to Crashlytics and Timber and also
                        // stored through insertarExcepcion with today's date and time, then
                        // reported to the user.
                        FirebaseCrashlytics.getInstance().log(e.toString());
                        Timber.e("Error al tomar la foto " + String.valueOf(e.getClass()) + " " + e.getMessage());
                        String fechaExcep = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        String horaExcep = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                        databaseManager.insertarExcepcion("", "", fechaExcep, horaExcep, String.valueOf(e.getClass()) + "", e.getMessage(), "Intentó tomar foto en el flujo inicial", "Linea 1019");
                        Toast.makeText(this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("GALERIA", (dialog, which) -> {
                    String nombreImg = "";
                    switch (imgTomar) {
                        case IMG_REEMPLAZAR:
                            String cadena = imagenCambiar.getRuta();
                            int inicio = cadena.lastIndexOf('/');
                            int fin = cadena.lastIndexOf('.');
                            if (inicio > 0 && fin > 0 && cadena.length() > inicio && cadena.length() > fin)
                                nombreImg = cadena.substring(inicio + 1, fin);
                            break;
                        case "RI_S":
                            nombreImg = "o-" + orden.getNorden() + "_RI" + (imgSoporteAdapter.getItemCount() + 1);
                            break;
                    }
                    // The gallery path has no try/catch, so a null imagenCambiar in replace mode
                    // would end the callback with an exception.
                    mMediaImageHelper.getContent(nombreImg);
                }).create().show();
    }

    private boolean estanLosPermisosConsedidos() {
        boolean activados = false;
        int permisoPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int permisoCamara = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permisoEscritura = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permisoLectura = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permisoFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permisoCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);


        if (estarConcedidoElPermiso(permisoCamara)) {
            activados = true;
        } else {
            activados = false;
            permisosFaltantes.add(Manifest.permission.CAMERA);
        }
        if (estarConcedidoElPermiso(permisoEscritura)) {
            activados = activados && true;
        } else {
            activados = false;
            permisosFaltantes.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (estarConcedidoElPermiso(permisoLectura)) {
            activados = activados && true;
        } else {
            activados = false;
            permisosFaltantes.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (estarConcedidoElPermiso(permisoFineLocation)) {
            activados = activados && true;
        } else {
            activados = false;
            permisosFaltantes.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (estarConcedidoElPermiso(permisoCoarseLocation)) {
            activados = activados && true;
        } else {
            activados = false;
            permisosFaltantes.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (estarConcedidoElPermiso(permisoPhoneState)) {
            activados = activados && true;
        } else {
            activados = false;
            permisosFaltantes.add(Manifest.permission.READ_PHONE_STATE);
        }

        return activados;
    }

    private boolean estarConcedidoElPermiso(int permissionCheck) {
        return permissionCheck == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    private boolean pedirPermisosFaltantes() {
        return false;
    }

    /**
     * Only successful results from the signature screen are handled. The new signature path
     * replaces imagenCambiar's file and resets it to "no_enviada", like the replacement branch of
     * saveImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == COD_FIRMAR) {
                // A null path leaves imagenCambiar and the preferences untouched.
                String rutaDestino = data.getStringExtra("rutaFirma");
                if (rutaDestino!=null) {
                    imagenCambiar.setAppDatabaseManager(databaseManager);
                    imagenCambiar.setRuta(rutaDestino);
                    imagenCambiar.setEstado("no_enviada");
                    if (imagenCambiar.updateSinRuta()) {

                        if (imgsAdapter.actualizarImagen(imagenCambiar)) {
                            Toast.makeText(this, "Imagen insertada", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "La imagen no pudo ser actualizada", Toast.LENGTH_SHORT).show();
                    }
                    imagenCambiar = null;

                    // After a replacement the stored signature and image paths are all blanked, so
                    // the next commit or report check will ask for a technician signature unless a
                    // "Tecnico" record with a path exists.
                    SharedPreferences.Editor editor = this.getSharedPreferences("firmas", Context.MODE_PRIVATE)
                            .edit();
                    editor.putString("rutaFirmaUsuario", "");
                    editor.putString("rutaFirmaTecnico", "");
                    editor.putString("rutaFirmaTecnicoParticular", "");
                    editor.putString("rutaFirmaTestigo", "");
                    editor.putString("rutaImgFinal", "");
                    editor.putString("rutaImgResguardo", "");
                    editor.apply();
                }
            }
        }
    }

    /**
     * Forwards destruction to the MapView after the activity itself.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Inner class, so it can call refreshEstadoAndImgs on the activity; it is registered only
     * between onResume and onPause.
     */
    private class MiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions refresh the same state card and pending image list, and any other
            // action is ignored.
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case Constantes.ACCION_ACTUALIZAR_LISTA_IMAGENES:
                    case Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES:
                        refreshEstadoAndImgs();
                        break;
                }
            }
        }
    }
}
