/*
 * Runs the closing step of a field order: the user can flag an anomaly with its sub-anomaly,
 * property characterizations and up to two photos, add up to two custody-record photos, and
 * collect four signatures before saving. onCreate starts GPS updates, reads the anomaly mode from
 * the intent extra or from principal_5, wires the views in referenciaVistas, shows stored
 * signatures and fills the anomaly spinner in procesamiento. The save button runs validarCampos,
 * validateGPSTaked and isBeforeStartTime in that order. It then writes signature image rows, an
 * order key with its QR image, the GPS position and every row built by metodosGuardar, and starts
 * two intent services. Anomaly photos stay in an in-memory list until metodosGuardar inserts them,
 * while custody photos are written to the database as soon as they are taken; the latest GPS fix
 * is kept in one field that the location callbacks and the save checks share.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.PrincipalGpsTrafo;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.domain.models.Principal2;
import sas.sipremcol.co.solscr.domain.models.Principal3;
import sas.sipremcol.co.solscr.domain.models.SubAnomalia;
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices;
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.ui.adapters.SimpleRecyclerAdapter;
import sas.sipremcol.co.solscr.ui.adapters.SpnUnaLineaAdapter;
import sas.sipremcol.co.solscr.ui.dialogs.selectWithSearch.SelectItem;
import sas.sipremcol.co.solscr.ui.dialogs.selectWithSearch.SelectWSearchDialog;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;
import sas.sipremcol.co.solscr.utils.ManipuladorImagen;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.solscr.utils.MediaPhotoUtils;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

import timber.log.Timber;

/**
 * Handles the signature, custody-photo, cancel and save buttons through onClick, and receives
 * captured or picked image files from MediaImageHelper through onImageFileCreated.
 */
public class Paso7Activity extends AppCompatActivity implements View.OnClickListener, MediaImageHelper.SaveImageCallback {

    /**
     * Tag passed to Timber when starting the camera fails.
     */
    private String TAG = "Paso7Activity";
    /**
     * Latest GPS fix, written by getLastLocation and by PosicionesCallback. It stays null until
     * the first fix arrives, and while it is null validateGPSTaked blocks the save and
     * takeAndSaveLocation stores nothing.
     */
    private Location posicion;
    private Switch switchAnomalia;
    private Switch switchDescripcion1Anom, switchDescripcion2Anom, switchDescripcion3Anom, switchDescripcion4Anom;
    private EditText edtNumcuotasAnom, edtObservacion;
    private RelativeLayout rlFirmaTecnicoPart, rlFirmaTestigo, rlFirmaUsuario;
    private Spinner spnTipoFinAnom;
    private Button btnFirmarTecnico, btnFirmarTestigo, btnFirmarUsuario,
            btnFirmarTecnicoParticular, btnGuargar7, btnCancelar7,
            btnAddImgActaResguardo;
    /**
     * Filled by estanLosPermisosConsedidos with the name of each permission it finds not granted;
     * it is only appended to.
     */
    private ArrayList<String> permisosFaltantes;
    /**
     * Meter number and brand code taken from the order in procesamiento. metodosGuardar replaces
     * both with the values from openr_nuevoapa when that table has a row for the order, and uses
     * them for the seal rows.
     */
    private String num_apa, CO_MARCA;
    /**
     * The "firmas" preferences, which hold the file paths of the user, witness and
     * private-technician signatures under keys such as rutaFirmaUsuario. The save handler writes
     * these keys to empty strings once their image rows are stored.
     */
    private SharedPreferences preferencesRutasImg;
    /**
     * Holds an order number under key_anomala; referenciaVistas shows the anomaly card only when
     * that value equals the current order.
     */
    private SharedPreferences preferenceAnomala;
    private SharedPreferences.Editor sharePfE;
    /**
     * The "qr" preferences, where createQR stores the generated QR image path under "rutaQR"
     * followed by the order number.
     */
    private SharedPreferences preferencesRutaImgQr;
    private Spinner spnAnomalia;
    /**
     * orden comes from ManagerOrden, and acta and numlote come from procesamiento. anomalia is the
     * anomaly mode: the value "obligatoria" locks the anomaly switch on, and any non-empty value
     * makes the anomaly card visible.
     */
    private String orden, acta, numlote, anomalia;

    private RecyclerView recyclerImgsActaResguardo;
    private TextView txtNoHayImgsFinales;

    /**
     * One row per entry of spnAnomalia, holding the anomaly code in column 0 and its description
     * in column 1. When codes exist, row 0 is the empty "Seleccione" placeholder, so each spinner
     * position indexes its own code directly.
     */
    private String [][] anomalias;
    private ImageView imgFirmaTecnico, imgFirmaUsuario, imgFirmaTestigo, imgFirmaTecnicoParticular;
    private CardView cardViewAnom;
    private TextView txtvActaAnom, txtvMedidorAnom;
    private TextView txtvNicAnom;
    private TextView txtvOrdenAnom;
    /**
     * Technician code from the order's principal record, written to dato_manoobra as do_codtec.
     */
    private int codtecnico;

    /**
     * Characterizations chosen for the property. The selection dialog leaves out items already in
     * this list, so an id cannot be added twice. metodosGuardar replaces the stored rows for the
     * order with this list.
     */
    private final ArrayList<SelectItem> listCaractPredio = new ArrayList<>();
    private SimpleRecyclerAdapter caractPredioAdapter;
    private RecyclerView recyclerViewImagesAnomaly;
    private ImagenesAdapter imagesAnomalyAdapter;
    /**
     * Anomaly photos held in memory only. They are shared by reference with imagesAnomalyAdapter
     * and are inserted into the database only in metodosGuardar, so leaving the screen without
     * saving discards them.
     */
    private ArrayList<Imagen> listImagesAnomaly;
    private LinearLayout linearImagesByStep;
    private TextView textEmptyImagesAnomaly;
    private Button btnImagesAnomaly;
    private TextView txtEmptyCaractPredio;
    /**
     * Image index to reuse for the next anomaly photo's name; -1 means none, and
     * addImageToImagesByStepAdapter resets it to -1 after use.
     */
    private int posImgEditar = -1;
    private Integer firmaUsu = 0;
    private Integer firmaTes = 0;
    private Integer firmaTecPart = 0;
    private ImagenesAdapter imgsActaResguardoAdapter;

    private AppDatabaseManager appDatabaseManager;
    private LinearLayout linearFinanciacion;
    private MediaImageHelper mMediaImageHelper;

    /**
     * Which kind of photo the next captured file belongs to, IMG_ANOMALIA or IMG_ACTA_RESGUARDO.
     * The button handlers set it before pedirFoto, and both the file name in pedirFoto and the
     * branch taken in saveImage depend on it.
     */
    private String imgToTomar;
    /**
     * Values stored in the paso column of the imagenes rows. IMG_ACTA_RESGUARDO is also the filter
     * used to reload and update the custody photos of the order.
     */
    private static final String IMG_ANOMALIA = "7_ANOM";
    private static final String IMG_ACTA_RESGUARDO = "7_R";
    private static final int INTENT_CAMARA = 5364;
    private static final int INTENT_GALERIA = 1243;

    private Spinner spnSubanomalia;
    private LinearLayout lnSubAnomalia;
    private SpnUnaLineaAdapter subanomaliasAdapter;
    /**
     * Sub-anomalies of the selected anomaly, replaced on each selection. metodosGuardar reads it
     * at the spinner position minus one, so spinner position 0 has no entry here.
     */
    private ArrayList<SubAnomalia> subAnomaliaList = new ArrayList<>();
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Kept so onDestroy can unregister the same callback that startGetLocations registered.
     */
    private LocationCallback posicionesCallback;

    /**
     * Setup order matters: orden must be read before the queries that use it, and anomalia must be
     * resolved before referenciaVistas, which decides from it how the anomaly switch behaves.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paso7);

        // Started first so a fix has time to arrive while the user fills in the form.
        startGetLocations();
        // The helper is given this activity as its callback so photos come back through
        // onImageFileCreated.
        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", this);
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);
        orden = ManagerOrden.getOrden(this);
        appDatabaseManager = new AppDatabaseManager(this);

        Bundle extra = getIntent().getExtras();

        // Empty default, which makes the card-visibility check and the "obligatoria" comparison
        // treat the order as having no anomaly mode when no extras were passed.
        anomalia = "";

        // A mode received through the intent is saved into principal_5 for this order, so a later
        // opening of the screen without extras reads the same mode back in the else branch.
        if (extra != null) {
            anomalia = extra.getString("anomalia");

            ContentValues contentValues = new ContentValues();
            contentValues.put("anomalia", anomalia);

            appDatabaseManager.realizarUpdate(
                    DBConstantsHelper.TABLE_PRINCIPAL_5,
                    contentValues,
                    "ca_orden = ?",
                    new String[]{orden}
            );
        } else {
            String query = "SELECT * FROM " + DBConstantsHelper.TABLE_PRINCIPAL_5 + " WHERE ca_orden = ?";

            Cursor cursor = appDatabaseManager.realizarQuery(query, new String[]{orden});

            // Only the first row for the order is read; a null column becomes "" so later string
            // checks do not fail.
            if (cursor.moveToFirst()) {
                anomalia = cursor.getString(cursor.getColumnIndex("anomalia"));
                if (anomalia == null) anomalia = "";
            }

            cursor.close();
        }

        permisosFaltantes = new ArrayList<>();
        preferencesRutasImg = getSharedPreferences("firmas", Context.MODE_PRIVATE);
        preferencesRutaImgQr = getSharedPreferences("qr", Context.MODE_PRIVATE);
        preferenceAnomala = getSharedPreferences(getString(R.string.key_anomala), Context.MODE_PRIVATE);
        sharePfE = preferenceAnomala.edit();

        // referenciaVistas assigns the button fields, so it must run before the setOnClickListener
        // calls below.
        referenciaVistas();

        instanceListener();

        btnFirmarTestigo.setOnClickListener(this);
        btnFirmarUsuario.setOnClickListener(this);
        btnFirmarTecnico.setOnClickListener(this);
        btnFirmarTecnicoParticular.setOnClickListener(this);
        btnGuargar7.setOnClickListener(this);
        btnCancelar7.setOnClickListener(this);
        // Runs after referenciaVistas, so a non-empty anomaly mode shows the card even when the
        // preference check there hid it.
        if (!anomalia.isEmpty()) {
            cardViewAnom.setVisibility(View.VISIBLE);
        }
        // Also called from onResume, so both calls load the stored signatures.
        setImagenFirmas();
        // Fills the anomaly spinner and the order header once the views exist.
        procesamiento();
    }

    /**
     * A null file means the helper could not produce the image, and the user is asked to try
     * again.
     */
    @Override
    public void onImageFileCreated(File file) {
        if (file != null) {
            this.saveImage(file.getAbsolutePath());
        } else {
            toast("No se pudo crear la imagen, intentelo nuevamente");
        }
    }

    /**
     * Rejects a null path, an empty path or a missing file, each with its own message, before
     * handling the image by its kind.
     */
    private void saveImage(String rutaImagen) {
        if (rutaImagen == null) {
            toast("La imagen no pudo ser creada, intente nuevamente");
            return;
        }

        try {

            if (rutaImagen.isEmpty()) {
                toast("La ruta no es válida, intente nuevamente");
                return;
            }

            File file = new File(rutaImagen);

            if (!file.exists()) {
                toast("La imagen no existe, intente nuevamente");
                return;
            }

            // Anomaly images stay in memory until the save, where metodosGuardar inserts them.
            // Custody-record images are inserted right away.
            if (IMG_ANOMALIA.equals(imgToTomar))
                addImageToImagesByStepAdapter(orden + " 7", IMG_ANOMALIA, rutaImagen);
            // A custody photo is inserted at once. Only when the insert returns a positive id does
            // it get that id and appear at the head of the list; otherwise it is not shown and no
            // message is given.
            if (IMG_ACTA_RESGUARDO.equals(imgToTomar)) {
                Imagen imgActaResguardo = createImageEntity(orden + " 7", IMG_ACTA_RESGUARDO, rutaImagen);
                long id = imgActaResguardo.insert();

                if (id > 0) {
                    imgActaResguardo.setId((int) id);
                    imgsActaResguardoAdapter.agregarImagen(imgActaResguardo);
                    recyclerImgsActaResguardo.smoothScrollToPosition(0);

                    if (txtNoHayImgsFinales.getVisibility() == View.VISIBLE) {
                        txtNoHayImgsFinales.setVisibility(View.GONE);
                    }

                    // Asks the parent to bring the add button into view, so the user can add the
                    // next photo without scrolling.
                    btnAddImgActaResguardo.getParent().requestChildFocus(btnAddImgActaResguardo, btnAddImgActaResguardo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("Inconveniente al guardar la imagen");
        }
    }

    /**
     * Only forwards to the superclass; no request result is handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds an image entity with state "no_enviada" and the capture date that FechaUtils reads
     * from the file path; it is not inserted here. The second argument becomes the image name,
     * matching the "nombre" column that setImagenFirmas queries for the technician signature.
     */
    private Imagen createImageEntity(String codigo, String paso, String ruta) {
        return new Imagen(appDatabaseManager, codigo, paso, ruta, "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(ruta), "", orden);
    }

    /**
     * Names each anomaly photo after its position. For order 123 with codigo "123 7", the first
     * photo is named "123 71" and the second "123 72", because the index is the current item count
     * plus one unless posImgEditar supplies one.
     */
    private void addImageToImagesByStepAdapter(String codigo, String paso, String ruta) {
        int lastPositionId = imagesAnomalyAdapter.getItemCount() + 1;
        if (posImgEditar != -1) {
            lastPositionId = posImgEditar;
            posImgEditar = -1;
        }
        Imagen img = createImageEntity(codigo + lastPositionId, paso, ruta);

        listImagesAnomaly.add(img);
        imagesAnomalyAdapter.setImagenes(listImagesAnomaly);
        recyclerViewImagesAnomaly.smoothScrollToPosition(0);

        if (textEmptyImagesAnomaly.getVisibility() == View.VISIBLE)
            textEmptyImagesAnomaly.setVisibility(View.GONE);
    }

    /**
     * Positions outside the list are ignored. After the removal the range change refreshes the
     * positions of the following items, and the empty-state text comes back when no photos remain.
     */
    private void deleteImageFromImagesByStepAdapter(int position) {
        if (position >= 0 && position < listImagesAnomaly.size()) {
            listImagesAnomaly.remove(position);
            imagesAnomalyAdapter.notifyItemRemoved(position);
            imagesAnomalyAdapter.notifyItemRangeChanged(position, listImagesAnomaly.size());
            textEmptyImagesAnomaly.setVisibility(listImagesAnomaly.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Wires every view of the screen: the anomaly photo list, the characterization list, the
     * anomaly switch and spinners, the payment spinner, the custody photo list and the signature
     * views. It reads anomalia and preferenceAnomala, so both must be set before it runs.
     */
    void referenciaVistas() {
        linearImagesByStep = findViewById(R.id.linear_imagesAnomaly);
        textEmptyImagesAnomaly = findViewById(R.id.text_imagesAnomaly_empty);

        // The same list object is handed to the adapter, so later changes to it are what the
        // adapter shows.
        listImagesAnomaly = new ArrayList<>();
        imagesAnomalyAdapter = new ImagenesAdapter(this, listImagesAnomaly, ImagenesAdapter.TIPO_HORIZONTAL);
        // Tapping a photo opens it full-size in ImagenActivity by its file path; the add-deleted
        // action only logs.
        imagesAnomalyAdapter.setListener(new ImagenesAdapter.ImagenesListener() {
            @Override
            public void clickImg(Imagen imagen, int pos) {
                Intent intent = new Intent(Paso7Activity.this, ImagenActivity.class);
                intent.putExtra("arg_ruta_imagen", imagen.getRuta());
                startActivity(intent);
            }

            @Override
            public void clickAddImgBorrada(Imagen imagen, int pos) {
                Timber.i("Click action (clickAddImgBorrada) on image %s", imagen.getRuta());
            }
        });

        // Long-press removal for anomaly photos only touches the in-memory list, because these
        // photos have no database rows until the save.
        imagesAnomalyAdapter.setLongClickListener((imagen, position) -> new AlertDialog.Builder(this)
                .setTitle("Confirmación")
                .setMessage("¿Está seguro de eliminar la imagen " + imagen.getNombre() + "?")
                .setPositiveButton("Si, eliminar", (dialog, which) -> {
                    deleteImageFromImagesByStepAdapter(position);
                })
                .create().show()
        );

        recyclerViewImagesAnomaly = findViewById(R.id.recyclerview_imagesAnomaly);
        recyclerViewImagesAnomaly.setAdapter(imagesAnomalyAdapter);
        recyclerViewImagesAnomaly.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        btnImagesAnomaly = findViewById(R.id.button_add_imagesAnomaly);
        // Marks the next file as an anomaly photo before asking for it, so saveImage routes it to
        // the in-memory list.
        btnImagesAnomaly.setOnClickListener((v) -> {
            imgToTomar = IMG_ANOMALIA;
            // The limit is two anomaly images. The custody-record button (btn_add_img_acta_resguardo)
            // applies the same limit.
            if (listImagesAnomaly.size() < 2) {
                pedirFoto();
            } else {
                Toast.makeText(this, "Maximo de imagenes alcanzado", Toast.LENGTH_SHORT).show();
            }
        });

        txtEmptyCaractPredio = findViewById(R.id.text_empty_caractPredio);
        // Each tap reloads every characterization from its table and drops those whose id is
        // already selected, so the dialog offers only new items.
        CardView cardCaractPredio = findViewById(R.id.card_select_caractPredio);
        cardCaractPredio.setOnClickListener((view) -> {

            ArrayList<SelectItem> caracPredioList = new ArrayList<>();

            String query = "SELECT * FROM " + DBConstantsHelper.TABLE_CARACTERIZACION_PREDIO;

            Cursor cursor = appDatabaseManager.realizarQuery(query, new String[]{});

            if(cursor.moveToFirst()){
                do {
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String descripcion = cursor.getString(cursor.getColumnIndex("descripcion"));
                    caracPredioList.add(new SelectItem(id, descripcion));
                } while (cursor.moveToNext());
            }

            ArrayList<SelectItem> filteredList = caracPredioList.stream().filter(
                    lastEmployee -> listCaractPredio.stream().noneMatch(newEmployee -> newEmployee.getId().equals(lastEmployee.getId())))
                    .collect(Collectors.toCollection(ArrayList::new));

            if(!cursor.isClosed()) cursor.close();

            // When every characterization is already chosen, or the table is empty, no dialog
            // opens.
            if(filteredList.isEmpty()){
                toast("No hay Caracterizaciones de predio para ser listadas");
                return;
            }

            SelectWSearchDialog search = SelectWSearchDialog.newInstance(
                    "Lista de Sub-Actividades",
                    filteredList,
                    (item) -> {
                        listCaractPredio.add(item);
                        caractPredioAdapter.setData(listCaractPredio);
                        txtEmptyCaractPredio.setVisibility(listCaractPredio.isEmpty() ? View.VISIBLE : View.GONE);
                    }
            );

            // The tag check keeps a second tap from opening a second dialog while one is still
            // showing.
            if (getSupportFragmentManager().findFragmentByTag("t_select_w_search") == null)
                search.show(getSupportFragmentManager(), "t_select_w_search");

        });

        caractPredioAdapter = new SimpleRecyclerAdapter();
        caractPredioAdapter.setData(listCaractPredio);
        // Tapping a selected characterization asks for confirmation and removes it; the listener
        // must return a value, hence the null.
        caractPredioAdapter.setOnItemClick(((item, position)-> {
            new AlertDialog.Builder(this)
                    .setTitle("Eliminar")
                    .setMessage("¿Está seguro de eliminar la Caracterización de Predio " + item.getName() + "?")
                    .setPositiveButton("Si, eliminar", (dialog, which) -> {
                        listCaractPredio.remove(item);
                        caractPredioAdapter.setData(listCaractPredio);
                        txtEmptyCaractPredio.setVisibility(listCaractPredio.isEmpty() ? View.VISIBLE : View.GONE);
                    })
                    .setNegativeButton("Cancelar", null)
                    .create()
                    .show();
            return null;
        }));
        RecyclerView recyclerCaractPredio = findViewById(R.id.recyclerCaractPredio);
        // Nested scrolling is off so this list scrolls together with the enclosing page instead of
        // on its own.
        recyclerCaractPredio.setNestedScrollingEnabled(false);
        recyclerCaractPredio.setAdapter(caractPredioAdapter);
        recyclerCaractPredio.setLayoutManager(new LinearLayoutManager(this));
        recyclerCaractPredio.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        );

        linearFinanciacion = findViewById(R.id.linear_financiacion);
        lnSubAnomalia = findViewById(R.id.linearLayout_spnSub);
        txtvActaAnom = findViewById(R.id.txtv_acta_anom);
        txtvOrdenAnom = findViewById(R.id.txtv_orden_anom);
        txtvMedidorAnom = findViewById(R.id.txtv_medidor_anom);
        txtvNicAnom = findViewById(R.id.txtv_nic_anom);
        edtNumcuotasAnom = findViewById(R.id.edt_numcuotas_anom);
        edtObservacion = findViewById(R.id.edt_observacion);
        switchAnomalia = findViewById(R.id.switch_anomalia);
        switchDescripcion1Anom = findViewById(R.id.switch_descripcion1_anom);
        switchDescripcion2Anom = findViewById(R.id.switch_descripcion2_anom);
        switchDescripcion3Anom = findViewById(R.id.switch_descripcion3_anom);
        switchDescripcion4Anom = findViewById(R.id.switch_descripcion4_anom);
        spnAnomalia = findViewById(R.id.spn_anomalia);
        spnSubanomalia = findViewById(R.id.spn_subanomalia);
        spnTipoFinAnom = findViewById(R.id.spn_tipo_fin_anom);
        cardViewAnom = findViewById(R.id.cardView_anomalias);
        btnGuargar7 = findViewById(R.id.btn_guardar7);
        btnCancelar7 = findViewById(R.id.btn_cancelar7);
        imgFirmaTecnico = findViewById(R.id.imgFirmaTecnico);
        btnFirmarTecnico = findViewById(R.id.btnFirmarTecnico);
        imgFirmaUsuario = findViewById(R.id.imgFirmaUsuario);
        btnFirmarUsuario = findViewById(R.id.btnFirmarUsuario);
        rlFirmaUsuario = findViewById(R.id.relative_firmaUsuario);
        imgFirmaTestigo = findViewById(R.id.imgFirmaTestigo);
        btnFirmarTestigo = findViewById(R.id.btnFirmarTestigo);
        rlFirmaTestigo = findViewById(R.id.relative_firmaTestigo);
        imgFirmaTecnicoParticular = findViewById(R.id.imgFirmaTecnicoParticular);
        btnFirmarTecnicoParticular = findViewById(R.id.btnFirmarTecnicoParticular);
        rlFirmaTecnicoPart = findViewById(R.id.relative_firmaTecnicoPart);

        // Both stay disabled until the anomaly switch is turned on, or until the mandatory mode
        // below turns them on.
        spnAnomalia.setEnabled(false);
        edtObservacion.setEnabled(false);

        // Outside the mandatory mode, each toggle of the switch, in either direction, clears the
        // anomaly photos and the characterizations, so nothing gathered under one state carries
        // into the other. In the mandatory mode no listener is attached and the switch is locked
        // on with its inputs enabled.
        if (!anomalia.equals("obligatoria")) {
            switchAnomalia.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    //Muestra anomalia seleccionada
                    switchAnomalia.setText("SI");
                    spnAnomalia.setEnabled(true);
                    edtObservacion.setEnabled(true);
                    linearImagesByStep.setVisibility(View.VISIBLE);
                } else {
                    //Muestra que  no tiene anomalia
                    switchAnomalia.setText("NO");
                    spnAnomalia.setEnabled(false);
                    edtObservacion.setEnabled(false);
                    linearImagesByStep.setVisibility(View.GONE);
                }

                listImagesAnomaly.clear();
                imagesAnomalyAdapter.setImagenes(listImagesAnomaly);
                textEmptyImagesAnomaly.setVisibility(listImagesAnomaly.isEmpty() ? View.VISIBLE : View.GONE);
                listCaractPredio.clear();
                caractPredioAdapter.setData(listCaractPredio);
                txtEmptyCaractPredio.setVisibility(listCaractPredio.isEmpty() ? View.VISIBLE : View.GONE);
            });
        } else {
            switchAnomalia.setChecked(true);
            switchAnomalia.setEnabled(false);
            spnAnomalia.setEnabled(true);
            edtObservacion.setEnabled(true);
            linearImagesByStep.setVisibility(View.VISIBLE);
        }

        // Choosing an anomaly loads its sub-anomalies by the code at the same position in
        // anomalias. Position 0, the placeholder, hides the sub-anomaly row, and validarCampos
        // then skips the sub-anomaly check.
        spnAnomalia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    lnSubAnomalia.setVisibility(View.VISIBLE);
                    String[] valores = new String[] { anomalias[position][0] };

                    Cursor cursor = appDatabaseManager.realizarQuery("SELECT * FROM sub_anomalias WHERE av_anomalia = ?", valores);

                    subAnomaliaList = new SubAnomalia().convertToObject(cursor);
                    subanomaliasAdapter.setItems(new SubAnomalia().convertToListString(subAnomaliaList));
                    // A converted list of exactly two entries is preselected at position 1, which
                    // metodosGuardar maps to index 0 of subAnomaliaList, so a single sub-anomaly
                    // needs no manual choice.
                    if (new SubAnomalia().convertToListString(subAnomaliaList).size() == 2)
                        spnSubanomalia.setSelection(1);
                    subanomaliasAdapter.notifyDataSetChanged();
                } else {
                    lnSubAnomalia.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The cuotas field is editable only at position 1, the position that metodosGuardar turns
        // into payment type 2 together with the typed number of cuotas.
        spnTipoFinAnom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    //Se habilita el numero de cuotas para que el usuario lo digite
                    edtNumcuotasAnom.setEnabled(true);
                } else {
                    //Se desabilita la cantidad de cuotas para que el usuario no lo digite
                    edtNumcuotasAnom.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Custody photos already stored for this order are loaded, so photos taken in an earlier
        // visit to this screen show again and count toward the limit and the validation.
        ArrayList<Imagen> actasImagenes = appDatabaseManager.getImagenes("num_orden = ? AND paso = ?", new String[]{orden, IMG_ACTA_RESGUARDO});
        recyclerImgsActaResguardo = findViewById(R.id.recycler_imgs_actas_reguardo);
        recyclerImgsActaResguardo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imgsActaResguardoAdapter = new ImagenesAdapter(this, actasImagenes, ImagenesAdapter.TIPO_HORIZONTAL);
        // Deleting a custody photo removes its database row, and the adapter drops the item only
        // when at least one row was deleted.
        imgsActaResguardoAdapter.setLongClickListener((img, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("¿Seguro que quiere eliminar esta imagen?")
                    .setPositiveButton("SI", (dialog, which) -> {
                        img.setAppDatabaseManager(appDatabaseManager);
                        int rows = img.delete();

                        if (rows > 0) {
                            imgsActaResguardoAdapter.eliminarImagen(position);
                        }
                    })
                    .setNegativeButton("NO", null);

            builder.create().show();
        });
        recyclerImgsActaResguardo.setAdapter(imgsActaResguardoAdapter);
        txtNoHayImgsFinales = findViewById(R.id.txt_no_hay_imgs_finales);
        if (!actasImagenes.isEmpty()) txtNoHayImgsFinales.setVisibility(View.GONE);

        btnAddImgActaResguardo = findViewById(R.id.btn_add_img_acta_resguardo);
        btnAddImgActaResguardo.setOnClickListener(this);

        // The anomaly card is shown only when the stored order under key_anomala is the current
        // order; onCreate then also shows it for any non-empty anomaly mode.
        if (!(preferenceAnomala.getString(getString(R.string.key_anomala), "")).equals(orden)) {
            cardViewAnom.setVisibility(View.GONE);
        } else {
            cardViewAnom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the order header, fills the anomaly spinner and its code table, creates the empty
     * sub-anomaly adapter and shows the financing section unless the order's line is "SCR".
     */
    private void procesamiento() {
        // Records page 7 as the current page; metodosGuardar sets it back to -1 when the order is
        // closed.
        ManagerOrden.setPagina(this, 7);

        // The order is looked up for the logged-in user, and its type selects the principal record
        // that supplies the technician code and the line.
        FormVerOrdenMovil ordenMovil = appDatabaseManager.getVerOrdenMovil(orden, ManagerLogin.getUsuarioLogueado(this));
        Principal objetoOrigen = appDatabaseManager.verActaOrden(orden, ordenMovil.getTipoOs());

        ordenMovil.getEstado();
        numlote = ordenMovil.getNumLote();
        String nic = ordenMovil.getNic();
        num_apa = ordenMovil.getMedidor();
        String num_apa_marca = ordenMovil.getMarca();
        CO_MARCA = ordenMovil.getCO_MARCA();
        acta = ordenMovil.getActa();
        codtecnico = objetoOrigen.getCa_cod_tec();

        //Colocar informacion de la orden en las vistas(Referente al Formulario 4)
        txtvActaAnom.setText(acta);
        txtvOrdenAnom.setText(orden);
        txtvNicAnom.setText(nic);
        // The pattern matches a literal backslash followed by "n", not a line break. For example,
        // "ABC\nXYZ" written with those two characters becomes "ABCXYZ".
        if (num_apa_marca != null) {
            num_apa_marca = num_apa_marca.replaceAll("\\\\n", "");
        } else {
            num_apa_marca = "";
        }
        txtvMedidorAnom.setText(num_apa_marca);


        // Lists each distinct anomaly code in open_anom that also exists in the anomalias table,
        // sorted by its description.
        Cursor c1 = appDatabaseManager.realizarQuery("SELECT DISTINCT COD,DESC_COD FROM open_anom as opanom " +
                "INNER JOIN anomalias as anom ON  opanom.COD  = anom.av_anomalia " +
                "ORDER BY DESC_COD ASC", null);

        //Se obtienen todas las anomalias en la tabla open_anom
        anomalias = new String[c1.getCount()][2];

        ArrayList<String> anomaliasCombo = new ArrayList<>(); //Combo de las anomalias
        ArrayList<String> spn_finAnomaliaCombo = new ArrayList<>(); //Combo para el tipo de financiación
        int i = 0;
        if (c1.moveToFirst()) {
            if (c1.getCount() >= 1) {
                // Se agrega un item vacio al inicio
                anomalias = new String[c1.getCount() + 1][2];
                anomalias[0][0] = "";
                anomaliasCombo.add("Seleccione");
                i = 1;
            }

            //Todo esto es para el item del spinner que dice si para elegir contado:0 o financiado:1
            spn_finAnomaliaCombo.add("Sí");
            spn_finAnomaliaCombo.add("No");

            // For rows (A01, "Desc1") and (B02, "Desc2") this gives the spinner entries
            // "Seleccione", "Desc1" and "Desc2", with anomalias rows 1 and 2 holding A01 and B02,
            // so choosing position 2 yields code B02.
            do {
                anomalias[i][0] = c1.getString(0);
                anomalias[i][1] = c1.getString(1);
                anomaliasCombo.add(anomalias[i][1].replaceAll("\\\\n", ""));
                i++;
            } while (c1.moveToNext());
        }

        c1.close();;

        //Se establece un adaptador para el spinner de la anomalia
        SpnUnaLineaAdapter spnAdapter = new SpnUnaLineaAdapter(this, R.layout.item_texto, anomaliasCombo);
        spnAnomalia.setAdapter(spnAdapter);


        // Starts empty; the anomaly spinner's listener fills it after each selection.
        subanomaliasAdapter = new SpnUnaLineaAdapter(this, R.layout.item_texto, new String[0]);
        spnSubanomalia.setAdapter(subanomaliasAdapter);
        //Solo cuando la linea de la orden no sea SCR se mostrara el combo para seleccionar financiaciones
        if (!objetoOrigen.getCa_lineaac().equals("SCR")) {
            linearFinanciacion.setVisibility(View.VISIBLE);
        } else {
            linearFinanciacion.setVisibility(View.GONE);
        }
    }

    /**
     * The technician signature comes from the imagenes table (name "Tecnico", paso 0), and the
     * other three come from the paths in preferencesRutasImg. Caching is turned off so a signature
     * saved again at the same path shows its new content, and a button reads "CAMBIAR FIRMA" once
     * its signature exists.
     */
    private void setImagenFirmas() {
        Imagen firmaTecnico = appDatabaseManager.getImagen("nombre = ? AND paso = 0", new String[]{"Tecnico"});
        //firma tecnico
        if (firmaTecnico != null) {
            Glide.with(this)
                    .load(firmaTecnico.getRuta())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgFirmaTecnico);

            btnFirmarTecnico.setText("CAMBIAR FIRMA");
        }
        //firma usuario
        if (!preferencesRutasImg.getString("rutaFirmaUsuario","" ).equals("")){
            Glide.with(this)
                    .load(preferencesRutasImg.getString("rutaFirmaUsuario","" ))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgFirmaUsuario);

            btnFirmarUsuario.setText("CAMBIAR FIRMA");
        }

        if (!preferencesRutasImg.getString("rutaFirmaTestigo","" ).equals("")){
            Glide.with(this)
                    .load(preferencesRutasImg.getString("rutaFirmaTestigo","" ))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgFirmaTestigo);

            btnFirmarTestigo.setText("CAMBIAR FIRMA");
        }

        if (!preferencesRutasImg.getString("rutaFirmaTecnicoParticular","" ).equals("")){
            Glide.with(this)
                    .load(preferencesRutasImg.getString("rutaFirmaTecnicoParticular","" ))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgFirmaTecnicoParticular);

            btnFirmarTecnicoParticular.setText("CAMBIAR FIRMA");
        }
    }

    /**
     * Reloads the signatures so any path stored while another screen, such as FirmaActivity, was
     * open shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setImagenFirmas();
    }

    /**
     * Returns "" when principal_2 has no row for the order and null when the query fails;
     * isBeforeStartTime treats both as "not before".
     */
    private String getPrincipal2_StartTime() {
        try {
            String startTime = "";

            Cursor cursor = appDatabaseManager.realizarQuery(
                    "SELECT hora_inicio FROM principal_2 WHERE ca_orden = ?",
                    new String[]{orden}
            );

            if (cursor.moveToFirst()) {
                startTime = cursor.getString(cursor.getColumnIndex("hora_inicio"));
            }

            if (!cursor.isClosed()) cursor.close();

            return startTime;
        } catch (Exception ex) {
            Timber.e("getHoraActual: %s", ex.getMessage());
            return null;
        }
    }

    /**
     * Tells whether the current time is earlier than the order's start time in principal_2, which
     * blocks the save. With no start time it returns false, and a parse error also returns false.
     */
    private boolean isBeforeStartTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String horaInicio = getPrincipal2_StartTime();

        if (horaInicio == null || horaInicio.isEmpty()) return false;

        // The start time is stored without a date; the commit date stored with it in principal_5
        // gives its day, so an order started before midnight can be closed after it.
        Cursor cursor = appDatabaseManager.realizarQuery(
                "SELECT f_comprometida FROM principal_5 WHERE ca_orden = ?", new String[]{orden});
        // When principal_5 has a commit date, both times gain a date. For example, a start of
        // "23:50:00" on day D is compared as "D 23:50:00" with the full current date and time, so
        // closing at 00:10 the next day is allowed.
        if (cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            horaInicio = cursor.getString(0) + " " + horaInicio;
        }
        cursor.close();

        // The current time is formatted and parsed again with the same pattern, so both sides
        // carry the same precision. Without a date, a start of 23:50:00 and a current time of
        // 00:10:00 give true and block the save.
        String nowString = simpleDateFormat.format(new Date());

        Date horaInicioDate;
        try {
            horaInicioDate = simpleDateFormat.parse(horaInicio);
            Date nowDate = simpleDateFormat.parse(nowString);

            // Without a commit date both times are parsed from HH:mm:ss only, so the comparison
            // ignores the date.
            return Objects.requireNonNull(nowDate).compareTo(horaInicioDate) < 0;
        } catch (ParseException e) {
            Timber.e("isBeforeStartTime: %s", e.getMessage());
            return false;
        }
    }

    /**
     * Writes the closing data for the order in sequence. The anomaly, labour, sub-anomaly,
     * characterization and anomaly photo rows are written only when the switch is on and the
     * spinner has entries. The observation, payment type, principal_3, seal rows, closing date and
     * time, order state, final time and control flags are always written. It then clears the
     * ManagerOrden state and finishes the activity.
     */
    private void metodosGuardar() {
        String observacionPrincipal = appDatabaseManager.getObservacionPrincipal(acta, orden);
        String codigoAnomalia;
        //Se consigue el codigo de la anomalia seleccionada en el spinner
        if(spnAnomalia.getCount() > 0){
            codigoAnomalia = anomalias[spnAnomalia.getSelectedItemPosition()][0];
        }else {
            codigoAnomalia = "0";
        }

        //El tipo de financiacion es la posicion seleccionada en el spinner + 1
        int tipofinanc = spnTipoFinAnom.getSelectedItemPosition() + 1;
        // The new text is appended to the principal observation with no separator, so "A" plus "B"
        // is stored in principal as "AB", while openr_anomalia receives only "B".
        String observacion = observacionPrincipal + edtObservacion.getText().toString();
        String observacion2 = "" + edtObservacion.getText().toString();
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String strFecha = sdf1.format(new Date());
        String strHoraActual = sdf2.format(new Date());
        // The date here uses dd/MM/yyyy; the same strFecha goes into the seal rows below, while
        // principal_5 gets a yyyy-MM-dd closing date.
        String[] campos3 = new String[]{numlote, orden, String.valueOf(codigoAnomalia), strFecha, strHoraActual, observacion2};

        if (switchAnomalia.isChecked()) {
            if (spnAnomalia.getCount() > 0) {
                //AQUI GUARDA LA ANOMALIA SELECCIONADA EN OPENR_ANOMALIA
                appDatabaseManager.ejecutarSQL("INSERT INTO openr_anomalia (NUM_LOTE,NUM_OS,COD,FECHA,HORA,OBSERVACION) VALUES (?,?,?,?,?,?)", campos3);
                //AQUI GUARDA LA ANOMALIA EN DATO_MANOOBRA

                //Se consulta desde la tabla mano_obras
                Cursor c3 = appDatabaseManager.realizarQuery("SELECT mo_codigo FROM mano_obras WHERE mo_tipo=? LIMIT 1", new String[]{String.valueOf(codigoAnomalia)});


                // The first labour code whose mo_tipo equals the anomaly code is recorded in
                // dato_manoobra, and only when it is positive.
                if (c3.moveToFirst()) {
                    if (c3.getInt(c3.getColumnIndex("mo_codigo")) > 0) {
                        // Inserta un registro en la tabla dato_manoobra
                        String[] campos_manoobras = new String[]{acta, String.valueOf(c3.getInt(c3.getColumnIndex("mo_codigo"))), orden, String.valueOf(codtecnico)};
                        appDatabaseManager.ejecutarSQL("INSERT INTO dato_manoobra (do_acta,do_codigo,do_orden,do_codtec) VALUES (?,?,?,?)", campos_manoobras);
                    }
                }

                //Guarda la subanomalia
                String[] subanomaliaSave = new String[]{
                        orden,
                        subAnomaliaList.get(spnSubanomalia.getSelectedItemPosition() - 1).getId(),
                        subAnomaliaList.get(spnSubanomalia.getSelectedItemPosition() - 1).getCodAnom(),
                        subAnomaliaList.get(spnSubanomalia.getSelectedItemPosition() - 1).getDescAnom()
                };

                // The sub-anomaly row stores its id, the anomaly code and the description of the
                // entry at spinner position minus one.
                appDatabaseManager.ejecutarSQL("INSERT INTO dato_anomalia (orden,id_subanomalia,av_anomalia,desc_anomalia) VALUES (?,?,?,?)", subanomaliaSave);
                // The stored characterizations for the order are deleted before the current list
                // is inserted, so saving again replaces them instead of adding duplicates.
                String deleteQuery = "DELETE FROM " + DBConstantsHelper.TABLE_DATO_CARACTERIZACION_PREDIO + " WHERE ca_orden = ?";
                appDatabaseManager.ejecutarSQL(deleteQuery, new String[]{orden});
                String nonQuery = "INSERT INTO " + DBConstantsHelper.TABLE_DATO_CARACTERIZACION_PREDIO + " (codigo,descripcion, ca_orden) VALUES (?,?,?)";
                listCaractPredio.forEach((d) -> {
                    String[] values = {d.getId(), d.getName(), orden};
                    appDatabaseManager.ejecutarSQL(nonQuery, values);
                });
                // The in-memory anomaly photos get their database rows only here.
                listImagesAnomaly.forEach(Imagen::insert);
            }
        }

        //Se actualiza el campo de la observacion en la tabla principal
        appDatabaseManager.ejecutarSQL("UPDATE principal SET ca_observacion=? WHERE ca_orden=?", new String[]{observacion, orden});
        String[] campos_openr_tipopago;

        // Type 2 stores the typed cuotas text as entered; any other type stores a single cuota.
        if (tipofinanc == 2) {
            // Tipo de pago 2: se guarda el numero de cuotas digitado
            campos_openr_tipopago = new String[]{numlote, orden, "2", edtNumcuotasAnom.getText().toString()};
            appDatabaseManager.ejecutarSQL("INSERT INTO openr_tipopago (NUM_LOTE,NUM_OS,TIPO,NUM_CUOTAS) VALUES (?,?,?,?)", campos_openr_tipopago);

        } else {
            // Tipo de pago 1 con una sola cuota
            campos_openr_tipopago = new String[]{numlote, orden, "1", "1"};
            appDatabaseManager.ejecutarSQL("INSERT INTO openr_tipopago (NUM_LOTE,NUM_OS,TIPO,NUM_CUOTAS) VALUES (?,?,?,?)", campos_openr_tipopago);

        }

        // principal_3 receives the same position-plus-one payment type, and its cuota count is set
        // to "1" for both types.
        Principal3 principal3 = appDatabaseManager.consultarPrincipal3(orden);
        principal3.setTipoPago(spnTipoFinAnom.getSelectedItemPosition() + 1);
        principal3.setNumCuotas("1");

        appDatabaseManager.actualizarPrincipal3(principal3, orden);

        // Si hay un aparato nuevo registrado para la orden se toman su numero y su marca
        Cursor c4 = appDatabaseManager.realizarQuery("SELECT COUNT(*) AS cantidad FROM openr_nuevoapa WHERE NUM_OS=?", new String[]{orden});
        int numFilas = 0; //Numero de registros encontrados

        if (c4.moveToFirst()) {
            numFilas = c4.getInt(0);
        }

        //Si se encontro algun registro
        if (numFilas > 0) {
            Cursor c5 = appDatabaseManager.realizarQuery("SELECT NUM_APA,CO_MARCA FROM openr_nuevoapa WHERE NUM_OS=? LIMIT 1", new String[]{orden});
            if (c5.moveToFirst()) {
                num_apa = c5.getString(c5.getColumnIndex("NUM_APA"));
                CO_MARCA = c5.getString(c5.getColumnIndex("CO_MARCA"));
            }
            c5.close();
        }

        // Each series of the order whose article is in family '3' becomes one openr_precirel row.
        // A null meter number is written as "", and the row is skipped while the brand is null.
        Cursor c6 = appDatabaseManager.realizarQuery("SELECT series.serie as sello FROM series, articulos WHERE series.orden=? AND series.codarticulo=articulos.codarticulo AND articulos.codfamilia='3'", new String[]{orden});

        if (c6.moveToFirst()) {
            do {
                String sello = c6.getString(0);
                if (num_apa == null) {
                    num_apa = "";
                }
                if (CO_MARCA != null) {
                    String[] campos_precirel1 = new String[]{numlote, orden, num_apa, CO_MARCA, sello, strFecha};
                    appDatabaseManager.ejecutarSQL("INSERT INTO openr_precirel (NUM_LOTE,NUM_OS,NUMAPA,MARCA,SELLO,FECHA) VALUES (?,?,?,?,?,?)", campos_precirel1);
                }
            } while (c6.moveToNext());
        }

        c6.close(); //Cierra el objeto Cursor

        // Se guarda la fecha y hora de cierre de la orden en la tabla principal_5
        ContentValues values = new ContentValues();
        // The closing date and time are stored in principal_5 in ISO-style formats, separate from
        // the dd/MM/yyyy date used in the openr tables.
        SimpleDateFormat fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String strFechaF = fecha.format(new Date());
        String strHoraActualF = hora.format(new Date());
        values.put("f_cierre_orden", strFechaF);
        values.put("h_cierre_orden", strHoraActualF);



        appDatabaseManager.realizarUpdate(DBConstantsHelper.TABLE_PRINCIPAL_5, values, "ca_orden = ?", new String[]{orden});

        // The principal_2 record of the order supplies the five seal fields read below.
        Principal2 mostrarPrincipal2 = new Principal2();
        mostrarPrincipal2 = appDatabaseManager.verPrincipal2(orden);
        // Cada campo de sello guarda "numero~estado"; se insertan los sellos con estado 0
        String[] sellosCampos = new String[]{"sello_tapa", "sello_bornera", "sello_caja", "sello_4", "sello_5"};
        // Builds one multi-row insert: each seal field holds "number~state", and only non-empty
        // numbers with state "0" become rows. For example, "A123~0" adds a row and "A123~1" is
        // skipped.
        String sellosValores = "";
        ArrayList<String> sellosArgs = new ArrayList<>();
        int filasInsertadas = 0;

        for (int p = 0; p < 5; p++) {
            if (mostrarPrincipal2.get(sellosCampos[p]) != null) {
                if (!mostrarPrincipal2.get(sellosCampos[p]).equals("")) {
                    String[] repartirSellos = mostrarPrincipal2.get(sellosCampos[p]).split("~");
                    String num_sello = repartirSellos[0];
                    String estado = repartirSellos[1];
                    if (estado.equals("0")) {
                        if (!repartirSellos[0].equals("")) {
                            // The number of value placeholders follows num_apa: six arguments with
                            // the meter number, or five with a literal NULL in its place, so
                            // sellosArgs always matches the placeholders written.
                            if (num_apa != null) {
                                sellosValores = sellosValores + " (?, ?, ?, ?, ?, ?), ";
                                sellosArgs.add(numlote);
                                sellosArgs.add(orden);
                                sellosArgs.add(num_apa);
                                sellosArgs.add(CO_MARCA);
                                sellosArgs.add(num_sello);
                                sellosArgs.add(strFecha);
                            } else {
                                sellosValores = sellosValores + " (?, ?, NULL, ?, ?, ?), ";
                                sellosArgs.add(numlote);
                                sellosArgs.add(orden);
                                sellosArgs.add(CO_MARCA);
                                sellosArgs.add(num_sello);
                                sellosArgs.add(strFecha);
                            }
                            filasInsertadas = filasInsertadas + 1;

                        }
                    }

                }
            }
        }

        // Two included seals build " (?, ?, ?, ?, ?, ?),  (?, ?, ?, ?, ?, ?), ". Removing the last
        // two characters (", ") leaves valid SQL with twelve arguments, and the insert runs only
        // when the brand is known.
        if (filasInsertadas > 0) {
            //Se eliminan la ultima coma y espacios de la variable
            sellosValores = sellosValores.substring(0, (sellosValores.length() - 2));
            //Se hace el INSERT
            if (CO_MARCA != null)
                appDatabaseManager.ejecutarSQL("INSERT INTO openr_precirel (NUM_LOTE,NUM_OS,NUMAPA,MARCA,SELLO,FECHA) VALUES " + sellosValores, sellosArgs.toArray(new String[0]));
        }


        // The final time written to principal_2 is taken at this point, after the other rows were
        // built.
        SimpleDateFormat horaCierreOrden = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String horactual = horaCierreOrden.format(new Date());

        //Se actualiza el estado de la orden a 3
        appDatabaseManager.ejecutarSQL("UPDATE open_ordenes SET ESTADO2='3' WHERE NUM_OS=?", new String[]{orden});
        //Inserta una hora final en la tabla de relacion Principal2
        appDatabaseManager.ejecutarSQL("UPDATE principal_2 SET hora_final=? WHERE ca_orden=?", new String[]{horactual, orden});

        // Each flag is 1 when its description switch is off and 0 when it is on.
        int con1 = 0;
        int con2 = 0;
        int con3 = 0;
        int con4 = 0;

        if (!switchDescripcion1Anom.isChecked()) {
            con1 = 1;
        }

        if (!switchDescripcion2Anom.isChecked()) {
            con2 = 1;
        }

        if (!switchDescripcion3Anom.isChecked()) {
            con3 = 1;
        }

        if (!switchDescripcion4Anom.isChecked()) {
            con4 = 1;
        }

        String[] arg = new String[]{orden, String.valueOf(con1), String.valueOf(con2), String.valueOf(con3), String.valueOf(con4)};
        appDatabaseManager.ejecutarSQL("INSERT INTO principal_control (ca_orden,con1,con2,con3,con4) VALUES (?,?,?,?,?)", arg);


        // Clears the page, step and flow state in ManagerOrden, so the next screen does not resume
        // this order's form. finish() only schedules the close, so the caller's code after this
        // method still runs.
        ManagerOrden.setPagina(this,-1);
        ManagerOrden.setNPason(this, -1);
        ManagerOrden.setNPaso(this, -1);
        ManagerOrden.setFlujo(this,-1);
        this.finish();
    }

    /**
     * Requests high-accuracy updates with no minimum interval and also reads the last known
     * location for an immediate fix. Without the fine-location permission nothing is requested,
     * posicion stays null and the save is blocked. A null looper means callbacks arrive on the
     * calling thread's looper, here the main thread.
     */
    private void startGetLocations(){
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        posicionesCallback = new PosicionesCallback();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            fusedLocationProviderClient.requestLocationUpdates(locationRequest,posicionesCallback,null);
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null){
                    posicion = location;
                }
            });
        }
    }

    /**
     * Shows a warning dialog and returns false while no fix has been received yet.
     */
    private boolean validateGPSTaked(){
        if (posicion == null) {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_baseline_warning_24_red_light)
                    .setTitle("Advertencia")
                    .setMessage("No se tiene registro de GPS, verifique que este se encuentre activo, en caso de que lo esté " +
                            "espere unos segundos a que este capture la posición")
                    .setPositiveButton("entendido", null)
                    .create().show();

            return false;
        }

        return true;
    }

    /**
     * Keeps one GPS row of type 3 for each order and lot: an existing row gets the new
     * coordinates, and otherwise a row is inserted with the order's NIC and order type. Any
     * exception is printed and swallowed, so the save continues without the position.
     */
    private void takeAndSaveLocation(){
        try {
            if (!validateGPSTaked()) return;

            PrincipalGpsTrafo principalGpsTrafo = appDatabaseManager.principalGpsTrafo().getByOrden(orden, numlote, 3);
            FormVerOrdenMovil ordenMovil = appDatabaseManager.getVerOrdenMovil(orden, ManagerLogin.getUsuarioLogueado(Paso7Activity.this));

            if (principalGpsTrafo == null){
                PrincipalGpsTrafo principalGpsTrafo2 = new PrincipalGpsTrafo();
                principalGpsTrafo2.setLatitud(String.valueOf(posicion.getLatitude()));
                principalGpsTrafo2.setLongitud(String.valueOf(posicion.getLongitude()));
                principalGpsTrafo2.setNumOrden(orden);
                principalGpsTrafo2.setNumLote(numlote);
                principalGpsTrafo2.setNic(ordenMovil.getNic());
                principalGpsTrafo2.setTipoOs(ordenMovil.getTipoOs());
                principalGpsTrafo2.setTipo(3);
                appDatabaseManager.principalGpsTrafo().insert(principalGpsTrafo2);
            } else {
                principalGpsTrafo.setLatitud(String.valueOf(posicion.getLatitude()));
                principalGpsTrafo.setLongitud(String.valueOf(posicion.getLongitude()));
                appDatabaseManager.principalGpsTrafo().update(principalGpsTrafo);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks camera, storage, location and phone-state permissions, adds each missing one to
     * permisosFaltantes, and returns true only when all six are granted.
     */
    private boolean estanLosPermisosConsedidos() {
        boolean permitido0 = true,
                permitido1 = true,
                permitido2 = true,
                permitido3 = true,
                permitido4 = true,
                permitido5 = true;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permitido0 = false;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permitido1 = false;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permitido2 = false;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permitido3 = false;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permitido4 = false;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permitido5 = false;
        }

        if (!permitido0) {
            permisosFaltantes.add(Manifest.permission.CAMERA);
        }
        if (!permitido1) {
            permisosFaltantes.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permitido2) {
            permisosFaltantes.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permitido3) {
            permisosFaltantes.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!permitido4) {
            permisosFaltantes.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!permitido5) {
            permisosFaltantes.add(Manifest.permission.READ_PHONE_STATE);
        }

        return permitido0 && permitido1 && permitido2 && permitido3 && permitido4 && permitido5;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with its own message:
     * anomaly chosen, at least one anomaly photo, GPS provider on, sub-anomaly chosen when its row
     * is visible, and at least one custody photo.
     */
    private boolean validarCampos() {
        boolean todoListo = true;

        // The getCount check means that an empty anomaly spinner, with no codes loaded, does not
        // block saving with the switch on.
        if (switchAnomalia.isChecked() && spnAnomalia.getCount() >= 1 && spnAnomalia.getSelectedItemPosition() == 0) {
            todoListo = false;
            Toast.makeText(this, "Seleccione una anomalia", Toast.LENGTH_SHORT).show();
            return todoListo;
        }

        if (switchAnomalia.isChecked() && listImagesAnomaly.isEmpty()) {
            toast("Debe tomar al menos una imagen de anomalía");
            return false;
        }

        // When the GPS provider is off, the dialog offers the location settings screen and the
        // save stops here; a missing LocationManager skips this check.
        LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Paso7Activity.this);

            builder.setMessage("Debe activar el GPS")
                    .setPositiveButton("Ir a ajustes", (dialog, which) -> {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    });

            builder.create().show();
            return false;
        }

        if(lnSubAnomalia.getVisibility() == View.VISIBLE && spnSubanomalia.getSelectedItemPosition() == 0){
            todoListo = false;
            Toast.makeText(this, "Debe seleccionar una Subanomalía", Toast.LENGTH_SHORT).show();
            return todoListo;
        }

        // The count includes custody photos loaded from earlier visits, not only those taken now.
        if (imgsActaResguardoAdapter.getItemCount() == 0) {
            Toast.makeText(this, "Debe agregar minimo una imagen de acta de resguardo", Toast.LENGTH_SHORT).show();
            return false;
        }

        return todoListo;
    }

    /**
     * Offers camera or gallery for the pending photo. pedirPermisosFaltantes returns false, so the
     * dialog is shown every time.
     */
    private void pedirFoto() {

        if (!pedirPermisosFaltantes()) {
            // The timestamp is fixed when the dialog is built and gives the file name, e.g.
            // "o-123_7_ANOMALIA_" followed by this timestamp for order 123; camera and gallery use
            // the same name.
            String strFecha = new SimpleDateFormat("yyyyMMddHHmmssSSSS", Locale.getDefault()).format(new Date());

            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage("Elija de donde tomar la imagen")
                    .setPositiveButton("CAMARA", (dialog, i) -> {

                        try {
                            String orden_ss = imgToTomar.equals(IMG_ANOMALIA)
                                    ? "o-" + orden + "_7_ANOMALIA_" + strFecha
                                    : "o-" + orden + "_6_RESGUARDO_" + strFecha;
                            mMediaImageHelper.takePicture(orden_ss);
                        } catch (Exception e) {
                            // A camera start failure is logged to Crashlytics and Timber and
                            // stored in the local exception table with the current date and time
                            // before the user is told.
                            FirebaseCrashlytics.getInstance().log(e.toString());
                            Timber.tag(TAG).e("Error al tomar la foto " + e.getClass() + " " + e.getMessage());
                            String currentDateString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                            String currentHourString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                            appDatabaseManager.insertarExcepcion(
                                    "",
                                    "",
                                    currentDateString,
                                    currentHourString,
                                    e.getClass() + "",
                                    e.getMessage(),
                                    "Intentó tomar foto en paso 7",
                                    "Linea 711");
                            toast("No se pudo iniciar la camara.");
                        }
                    })
                    .setNegativeButton("GALERIA", (dialog, i) -> {
                        String orden_ss = imgToTomar.equals(IMG_ANOMALIA)
                                ? "o-" + orden + "_7_ANOMALIA_" + strFecha
                                : "o-" + orden + "_6_RESGUARDO_" + strFecha;
                        mMediaImageHelper.getContent(orden_ss);
                    })
                    .create().show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFirmarTecnico:
                if (!pedirPermisosFaltantes()) {
                    irAFirmar("tecnico");
                }
                break;
            case R.id.btnFirmarTecnicoParticular:
                if (!pedirPermisosFaltantes()) {
                    irAFirmar("tecnico_particular");
                }
                break;
            case R.id.btnFirmarTestigo:
                if (!pedirPermisosFaltantes()) {
                    irAFirmar("testigo");
                }
                break;
            case R.id.btnFirmarUsuario:
                if (!pedirPermisosFaltantes()) {
                    irAFirmar("usuario");
                }
                break;
            // Marks the next file as a custody photo and allows at most two, counting those
            // already stored for the order.
            case R.id.btn_add_img_acta_resguardo:
                imgToTomar = IMG_ACTA_RESGUARDO;
                if (imgsActaResguardoAdapter.getItemCount() < 2) {
                    pedirFoto();
                } else {
                    Toast.makeText(this, "Maximo de imagenes alcanzado", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_cancelar7:
                finish();
                break;


            // The three checks come before any write, so a failed check leaves the database
            // untouched.
            case R.id.btn_guardar7: {
                if (!validarCampos()) return;
                if (!validateGPSTaked()) return;
                if (isBeforeStartTime()) {
                    Toast.makeText(this, "La hora actual no puede ser menor a la hora de inicio de orden", Toast.LENGTH_SHORT).show();
                    return;
                }

                Imagen imgTecnico = appDatabaseManager.getImagen("nombre = ? AND paso = 0", new String[]{"Tecnico"});

                // The technician signature is copied to a per-order file name under the images
                // folder. Files.copy needs API 26, so the copy is skipped on older devices;
                // without REPLACE_EXISTING an existing target makes the copy throw, and that
                // exception is caught.
                String rutaImgTecnico = new MediaPhotoUtils(this, Constantes.PROVIDER).getPathImages() + "/f-" + orden + "2.jpg";

                if (imgTecnico != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    File in = new File(imgTecnico.getRuta());
                    try {
                        Files.copy(in.toPath(), new File(rutaImgTecnico).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // guarda imagen tecnico
                if (imgTecnico != null && new File(imgTecnico.getRuta()).exists()) {
                    // The technician signature row is recorded with name "Tecnico" and paso "7";
                    // when no signature is found only a message is shown and the save goes on.
                    new Imagen(
                            appDatabaseManager,
                            "Tecnico",
                            "7",
                            rutaImgTecnico,
                            "",
                            "no_enviada",
                            FechaUtils.extraerFechaTomadaImagen(imgTecnico.getRuta()),
                            "",
                            orden
                    ).insert();
                } else {
                    Toast.makeText(this, "No se ha encontrado la firma!", Toast.LENGTH_LONG).show();
                }

                //guarda imagen usuario
                if (!preferencesRutasImg.getString("rutaFirmaUsuario", "").equals("")) {
                    // The user, witness and private-technician signature rows are added only when
                    // their stored path is not empty.
                    new Imagen(
                            appDatabaseManager,
                            "Usuario",
                            "7",
                            preferencesRutasImg.getString("rutaFirmaUsuario", ""),
                            "",
                            "no_enviada",
                            FechaUtils.extraerFechaTomadaImagen(preferencesRutasImg.getString("rutaFirmaUsuario", "")),
                            "",
                            orden
                    ).insert();
                }

                //guarda imagen testigo
                if (!preferencesRutasImg.getString("rutaFirmaTestigo", "").equals("")) {
                    new Imagen(
                            appDatabaseManager,
                            "Testigo",
                            "7",
                            preferencesRutasImg.getString("rutaFirmaTestigo", ""),
                            "",
                            "no_enviada",
                            FechaUtils.extraerFechaTomadaImagen(preferencesRutasImg.getString("rutaFirmaTestigo", "")),
                            "",
                            orden
                    ).insert();
                }

                // guarda imagen tecnico particular
                if (!preferencesRutasImg.getString("rutaFirmaTecnicoParticular", "").equals("")) {
                    new Imagen(
                            appDatabaseManager,
                            "Tec. Part.",
                            "7",
                            preferencesRutasImg.getString("rutaFirmaTecnicoParticular", ""),
                            "",
                            "no_enviada",
                            FechaUtils.extraerFechaTomadaImagen(preferencesRutasImg.getString("rutaFirmaTecnicoParticular", "")),
                            "", orden
                    ).insert();
                }

                // Custody photo rows of this order still marked "temporal" are switched to
                // "no_enviada".
                ContentValues contentValues = new ContentValues();
                contentValues.put("estado", "no_enviada");

                // actualiza imagenes
                appDatabaseManager.abrirEnModoEscritura().update(
                        "imagenes",
                        contentValues,
                        "num_orden = ?  AND estado = ?  AND paso = ? ",
                        new String[]{orden, "temporal", IMG_ACTA_RESGUARDO}
                );


                // A random key is stored for the order, and a QR image encoding the consultation
                // address with the order and key is created only when the key is not empty.
                String clave = Constantes.generarClaveAleatoria();

                String claveQuery = "INSERT INTO clave_orden (num_orden, clave) VALUES (?, ?)";

                appDatabaseManager.ejecutarSQL(claveQuery, new String[]{orden, clave});

                String uriToQR = "https://consultas.example?orden=" + orden + "&clave=" + clave + "&buscar=Consultar";

                if (!clave.equals("")) {
                    createQR(orden, uriToQR);
                }

                // Writes empty strings to all signature paths, so the next order starts without
                // signatures.
                SharedPreferences.Editor editor = preferencesRutasImg.edit();
                editor.putString("rutaFirmaUsuario", "");
                editor.putString("rutaFirmaTecnico", "");
                editor.putString("rutaFirmaTestigo", "");
                editor.putString("rutaFirmaTecnicoParticular", "");
                editor.apply();

                // The location is stored before metodosGuardar, which finishes the activity on
                // success. The start time was checked above, before anything was written.
                takeAndSaveLocation();
                metodosGuardar();

                // Both services start after metodosGuardar has written its rows, because finish()
                // there does not stop this handler.
                Intent enviarOrdenesIntent = new Intent(getApplicationContext(), EnviarOrdenesEjecutadasIntentServices.class);
                enviarOrdenesIntent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES");
                startService(enviarOrdenesIntent);

                Intent sendImagesIntent = new Intent(getApplicationContext(), SendImagesIntentService.class);
                sendImagesIntent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES");
                startService(sendImagesIntent);
            }
        }
    }

    /**
     * Opens FirmaActivity with who is signing and the order number; the result is picked up
     * through onResume.
     */
    private void irAFirmar(String quien) {
        Intent i = new Intent(this, FirmaActivity.class);
        i.putExtra("quien", quien);
        i.putExtra("orden", orden);
        startActivity(i);
    }

    /**
     * Opens the tutorial screen and closes this one.
     */
    private void mostrarTutorialEnviarBD(){
        startActivity(new Intent(this, TutorialEnviarBDActivity.class));
        finish();
    }

    /**
     * Encodes the text as a 512 by 512 QR matrix and turns it pixel by pixel into a black and
     * white bitmap.
     */
    public void createQR(String num_os, String uriToQR) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(uriToQR, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            // The bitmap is saved as PNG named "qr-" plus the order plus "clave" under the hidden
            // images folder.
            String rutaImagenQR = ManipuladorImagen.guardarBitmapEnDispositivo(
                    bmp,
                    "qr-" + num_os + "clave",
                    "/.SipremImagenes/",
                    Bitmap.CompressFormat.PNG,
                    false,
                    this
            );

            // commit() writes synchronously, so the path can be read back right away; on a
            // WriterException nothing is saved or stored.
            SharedPreferences.Editor editor = preferencesRutaImgQr.edit();
            editor.putString("rutaQR" + num_os, rutaImagenQR);
            editor.commit();

            Timber.i("Result: " + preferencesRutaImgQr.getString("rutaQR" + num_os, ""));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void toast(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false with no other work, so every caller goes ahead with signing or taking a photo.
     */
    private boolean pedirPermisosFaltantes() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback that startGetLocations registered, so updates stop once the
        // screen is gone.
        if (fusedLocationProviderClient != null && posicionesCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(posicionesCallback);
        }
    }

    /**
     * Registers nothing; onCreate wires the buttons right after calling it.
     */
    void instanceListener() {
    }

    /**
     * Stores each delivered fix in posicion in turn, so the last location of each batch is kept.
     */
    private class PosicionesCallback extends LocationCallback {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult != null) {
                for (Location location : locationResult.getLocations()) {
                    posicion = location;
                }
            }
        }

        /**
         * Availability changes are only forwarded; an unavailable provider leaves the last stored
         * fix in place.
         */
        @Override
        public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    }
}
