/*
 * Collects a request for a new work order: meter number or NIC, reference NIC, addresses, one or
 * more irregularity types chosen on another screen, one to three photos, and the current position
 * from fused location updates. The draft survives leaving the screen. Irregularities and image
 * rows are stored in the local database under the order code "Generar", and the text fields go to
 * PedirOrdenPref in onDestroy and are read back by llenarCampos in onCreate. Submitting starts
 * SendRequestOrdersIntentService, whose local broadcasts drive MiReceiver; on success the draft is
 * wiped, the returned request is stored and the screen closes. instanciarObjetos must run before
 * llenarCampos, because setearCampos writes into the views and adapters it creates.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.DatosLogin;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;
import sas.sipremcol.co.solscr.infrastructure.intent.SendRequestOrdersIntentService;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.ui.adapters.TipoIrregularidadesAdapter;
import sas.sipremcol.co.solscr.utils.ActivityUtils;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.LoggerUtils;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.solscr.utils.PedirOrdenPref;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

import timber.log.Timber;

/**
 * Acts as the click listener for the add-image, submit and add-irregularity buttons, and as the
 * SaveImageCallback that MediaImageHelper calls once a camera or gallery image file is ready.
 */
public class PedirOrdenActivity extends AppCompatActivity implements
        View.OnClickListener, MediaImageHelper.SaveImageCallback {

    /**
     * Constantes
     */
    private static final String COD_ORDEN_GENERAR = "Generar";
    private static final int INTENT_GALERIA = 289;
    private static final int INTENT_CAMARA = 790;
    private static final int COD_PERMISOS = 823;
    /**
     * Stored as the paso of every image taken here; llenarCampos reloads the draft images by
     * matching this value.
     */
    public static final String IMG_PEDIR_ORDEN = "PO";
    /**
     * Request code that onActivityResult uses to recognise the result returned by
     * ListaIrregularidadesActivity.
     */
    private static final int COD_SELECCIONAR_IRREGULARIDAD = 534;
    /**
     * NICs loaded from the database in onCreate; the NIC field's TextWatcher disables the submit
     * button whenever the typed text equals one of them exactly.
     */
    ArrayList<String> arrayListNic;

    /**
     * Keys for the extras sent to SendRequestOrdersIntentService; several of them also serve as
     * keys in PedirOrdenPref for the saved draft fields.
     */
    public interface Extras {
        String NUM_MED_MARCA = "num_med_marca";
        String NIC = "nic";
        String NIC_REF = "nic_ref";
        String DIRECCION = "direccion";
        String DIRECCION_REF = "direccion_ref";
        String IRREGULARIDADES = "irregularidades";
        String LATITUD = "latitud";
        String LONGITUD = "IRREGULARIDADES";
    }

    /**
     * Clase de BroadCastReceiver
     */
    private MiReceiver receiver;

    /**
     * Componentes gráficos y sus adaptadores
     */
    private EditText edtNumMedidorMarca, edtNic, edtNicReferencia, edtDireccion,
            edtDireccionReferencia;
    private Button btnPedirOrden;
    private ProgressBar progress;
    private RecyclerView recyclerImgs;
    private Button btnAddImg;
    private TextView txtNoHayImgs;
    private ProgressDialog progressDialog;
    private TipoIrregularidadesAdapter irregularidadesAdapter;
    private TextView txtNoHayIrregularidades;
    private TextView txtNicRepetido;

    /**
     * Variables varias
     */
    private Location posicion;
    /**
     * Created first in onCreate and used for every query, insert and delete on this screen,
     * including those made from the adapter listeners and the receiver.
     */
    private AppDatabaseManager appDatabaseManager;
    /**
     * Read in onCreate; its usuario becomes the prefix of the image file names requested in
     * pedirFoto.
     */
    private DatosLogin datosLogin;
    private ImagenesAdapter imgsAdapter;
    private MediaImageHelper mMediaImageHelper;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Writes each received fix into posicion; it is unregistered in onDestroy so updates stop once
     * the screen is gone.
     */
    private PosicionesCallback mLocationCallback;

    /**
     * Called by MediaImageHelper after a camera capture or gallery pick; a null file means no file
     * could be created, so only a toast is shown, otherwise the path goes to saveImage.
     */
    @Override
    public void onImageFileCreated(@Nullable File imageFile) {
        if (imageFile != null) {

            saveImage(imageFile.getAbsolutePath());

        } else {

            Toast.makeText(this, "No se pudo crear la imagen, " +
                            "intentelo nuevamente",
                    Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Checks the path three ways (null, empty, file missing on disk) and shows a toast and stops
     * on the first failure; otherwise it inserts an image row and shows the image in the
     * horizontal list.
     */
    private void saveImage(String absolutePath) {

        if (absolutePath == null) {

            Toast.makeText(this,
                    "La imagen no pudo ser creada, " +
                            "intente nuevamente",
                    Toast.LENGTH_SHORT).show();

        } else {

            try {

                if (absolutePath.isEmpty()) {

                    Toast.makeText(this,
                            "La ruta no es válida, intente " +
                                    "nuevamente",
                            Toast.LENGTH_SHORT).show();

                    return;

                }

                File fileImagen = new File(absolutePath);
                if (!fileImagen.exists()) {

                    Toast.makeText(this,
                            "La imagen no existe, " +
                                    "intente nuevamente",
                            Toast.LENGTH_SHORT).show();

                    return;

                }

                // Timestamp down to milliseconds; the four S letters zero-pad the millisecond
                // count to four digits, so 45 ms is written as 0045.
                String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSSS",
                        Locale.getDefault()).format(new Date());

                // The order code "Generar" and the paso "PO" are what later let limpiarCampos
                // delete this row and llenarCampos find it again.
                Imagen imagen = new Imagen(appDatabaseManager,
                        COD_ORDEN_GENERAR, // num_orden
                        IMG_PEDIR_ORDEN, // paso
                        absolutePath, // ruta
                        "",
                        "temporal",
                        timestamp, // timestamp
                        "",
                        "Generar"
                );

                // The insert returns the new row id; only a positive id counts as success. On any
                // other value the image is neither shown nor reported to the user.
                long insert = imagen.insert();
                if (insert > 0) {

                    // The row id is kept on the object so that the long-press delete can later
                    // remove this exact row.
                    imagen.setId((int) insert);
                    imgsAdapter.agregarImagen(imagen);
                    recyclerImgs.smoothScrollToPosition(0);
                    if (txtNoHayImgs.getVisibility() == View.VISIBLE) {

                        txtNoHayImgs.setVisibility(View.GONE);

                    }
                    // Asks the container to bring the add button into view after the list grows.
                    btnAddImg.getParent().requestChildFocus(btnAddImg, btnAddImg);

                }

            } catch (Exception e) {

                e.printStackTrace();

                Toast.makeText(this, "Inconveniente al guardar la imagen",
                        Toast.LENGTH_SHORT).show();

            }

        }

    }

    /**
     * Order matters here: the database manager must exist before the views, the location listener,
     * the login data and the NIC list are loaded, and the receiver is registered only after the
     * form has been filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pedir_orden);

        appDatabaseManager = new AppDatabaseManager(this);

        instanciarObjetos();
        setListenerGPS();
        datosLogin = appDatabaseManager.getDatosLogin();

        // The authority string is passed to MediaImageUtils, which the helper uses for camera and
        // gallery files; init and setCallback route finished files back to onImageFileCreated.
        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", this);
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);

        // Must be assigned before llenarCampos: setting the NIC text there fires the TextWatcher,
        // which reads this list.
        arrayListNic = appDatabaseManager.consultarNics();

        receiver = new MiReceiver();

        llenarCampos();

        // The same five actions that MiReceiver handles; they arrive through
        // LocalBroadcastManager, so only broadcasts sent inside this app's process reach the
        // receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SendRequestOrdersIntentService.INICIO_ENVIO_IMAGENES");
        intentFilter.addAction("SendRequestOrdersIntentService.INICIO_ENVIO_DATOS_PETICION");
        intentFilter.addAction("SendRequestOrdersIntentService.FIN_ENVIO_DATOS_PETICION_OKAY");
        intentFilter.addAction("SendRequestOrdersIntentService.FIN_ENVIO_DATOS_PETICION_FAIL");
        intentFilter.addAction("SendRequestOrdersIntentService.FALTARON_IMAGENES_POR_ENVIAR");
        LocalBroadcastManager.getInstance(PedirOrdenActivity.this)
                .registerReceiver(receiver, intentFilter);

    }

    /**
     * Método para instanciar los objetos
     */
    private void instanciarObjetos() {

        Toolbar toolbar = findViewById(R.id.toolbar_pedir_orden);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        progressDialog = new ProgressDialog(PedirOrdenActivity.this);
        progressDialog.setTitle("Realizando petción...");
        progressDialog.setMessage("por favor, espere un momento.");
        progressDialog.setCancelable(false);

        edtNumMedidorMarca = findViewById(R.id.edt_num_medidor_marca);

        edtNic = findViewById(R.id.edt_nic);
        edtNic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke and compares the whole text, so a partial NIC such as
                // the first six digits of a stored one leaves the button enabled until the text
                // matches exactly.
                if (arrayListNic.contains(s.toString())) {

                    Toast.makeText(PedirOrdenActivity.this,
                            "El Nic ingresado ya se encuentra asignado a una orden.",
                            Toast.LENGTH_LONG).show();

                    txtNicRepetido.setVisibility(View.VISIBLE);

                    btnPedirOrden.setEnabled(false);

                } else {

                    txtNicRepetido.setVisibility(View.GONE);

                    btnPedirOrden.setEnabled(true);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtNicReferencia = findViewById(R.id.edt_nic_referencia);
        edtDireccion = findViewById(R.id.edt_direccion);
        edtDireccionReferencia = findViewById(R.id.edt_direccion_referencia);
        btnPedirOrden = findViewById(R.id.btn_pedir_orden);
        progress = findViewById(R.id.progress_pedir_orden);

        RecyclerView recyclerViewIrregularidades = findViewById(R.id.recycler_irregularidades);

        txtNoHayIrregularidades = findViewById(R.id.txt_no_hay_irregularidades);

        Button btnAddIrregularidades = findViewById(R.id.btn_add_irregularidades);
        btnAddIrregularidades.setOnClickListener(this);

        txtNicRepetido = findViewById(R.id.txt_nic_repetido);
        txtNicRepetido.setVisibility(View.GONE);

        recyclerViewIrregularidades.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewIrregularidades.setNestedScrollingEnabled(false);

        irregularidadesAdapter = new TipoIrregularidadesAdapter(new ArrayList<>());
        // A long press asks for confirmation and then deletes the database row matched by
        // irregularity id and order "Generar"; the item leaves the list only if at least one row
        // was deleted. Here posicion is the adapter position, which shadows the location field.
        irregularidadesAdapter.setListenerLongClickItem((irregularidad, posicion) -> {

            AlertDialog.Builder alert = new AlertDialog.Builder(PedirOrdenActivity.this);
            alert.setMessage("¿Seguro que quiere eliminar esta irregularidad?")
                    .setPositiveButton("SI", (dialog, which) -> {
                        String[] condiciones = {
                                irregularidad.getId() + "",
                                COD_ORDEN_GENERAR
                        };

                        if (appDatabaseManager.ejecutarDelete("principal_irregularidades",
                                "codigo_irreg = ? AND  numorden = ?", condiciones) > 0) {

                            irregularidadesAdapter.eliminarTipoIrregularidad(posicion);
                            // When the last irregularity is removed, the empty-state text is shown
                            // again.
                            if (irregularidadesAdapter.getItemCount() == 0) {

                                txtNoHayIrregularidades.setVisibility(View.VISIBLE);

                            }

                        }

                    }).setNegativeButton("NO", null);

            alert.create().show();

        });
        recyclerViewIrregularidades.setAdapter(irregularidadesAdapter);

        recyclerImgs = findViewById(R.id.recycler_imgs_pedir_orden);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false);

        recyclerImgs.setLayoutManager(layoutManager);
        imgsAdapter = new ImagenesAdapter(this, new ArrayList<>(), ImagenesAdapter.TIPO_HORIZONTAL);
        // A long press deletes the image after confirmation: the file on disk is removed first,
        // then the database row. The item leaves the list only when the row delete reports at
        // least one row.
        imgsAdapter.setLongClickListener((imagen, posicion) -> {

            AlertDialog.Builder alert = new AlertDialog.Builder(PedirOrdenActivity.this);
            alert.setMessage("¿Seguro que quiere eliminar esta imagen?")
                    .setPositiveButton("SI", (dialog, which) -> {

                        // The manager is set on the image before delete() is called on it.
                        imagen.setAppDatabaseManager(appDatabaseManager);

                        File fileImagen = new File(imagen.getRuta());
                        fileImagen.delete();

                        if (imagen.delete() > 0) {

                            imgsAdapter.eliminarImagen(posicion);
                            if (imgsAdapter.getItemCount() == 0) {

                                txtNoHayImgs.setVisibility(View.VISIBLE);

                            }

                        }

                    }).setNegativeButton("NO", null);

            alert.create().show();

        });
        recyclerImgs.setAdapter(imgsAdapter);

        // The adapter is still empty at this point, so the check below leaves the text visible;
        // setearCampos updates it once the stored images are loaded.
        txtNoHayImgs = findViewById(R.id.txt_no_hay_imgs_pedir_orden);

        if (imgsAdapter.getItemCount() > 0) {

            txtNoHayImgs.setVisibility(View.GONE);

        }

        btnAddImg = findViewById(R.id.btn_add_img_pedir_orden);

        btnPedirOrden.setOnClickListener(this);
        btnAddImg.setOnClickListener(this);

        Timber.tag("PedirOrdenActivity").v("instanciarObjetos: Método finalizado");
        LoggerUtils.Log(this, "instanciarObjetos", "método finalizado");

    }

    /**
     * The toolbar up arrow closes the screen; onDestroy then saves the text fields as a draft.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests high-accuracy updates with zero intervals, so fixes arrive as often as the provider
     * can deliver them. Without the fine-location permission nothing is requested, posicion stays
     * null, and validarCampos refuses to submit.
     */
    @SuppressLint("MissingPermission")
    private void setListenerGPS() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationRequest request = new LocationRequest();
        request.setInterval(0);
        request.setFastestInterval(0);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationCallback = new PosicionesCallback();

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A null looper means callbacks run on the calling thread's looper, here the main
            // thread. These updates are removed in onDestroy().
            mFusedLocationClient.requestLocationUpdates(request, mLocationCallback, null);
            // The last known fix seeds posicion so that a submit can happen before the first live
            // update; whichever of the two arrives later wins.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(location -> {

                if (location != null) {

                    posicion = location;

                }

            });
        }
    }

    /**
     * Método para llenar los campos
     */
    private void llenarCampos() {

        PedirOrdenPref prefs = new PedirOrdenPref(this);

        ArrayList<Imagen> imgs = appDatabaseManager
                .getImagenes("paso = ?", new String[]{IMG_PEDIR_ORDEN});

        ArrayList<TipoIrregularidad> irregularidades = appDatabaseManager
                .consultarTipoIrregularidadesDeUnaOrden(COD_ORDEN_GENERAR);


        setearCampos(
                prefs.pref().getString(Extras.NUM_MED_MARCA, ""),
                prefs.pref().getString(Extras.NIC, ""),
                prefs.pref().getString("nic_referencia", ""),
                prefs.pref().getString(Extras.DIRECCION, ""),
                prefs.pref().getString("direccion_referencia", ""),
                irregularidades,
                imgs
        );

    }

    /**
     * Método para llenar los campos
     */
    private void setearCampos(String numMedidorMarca, String nic, String nicRef,
                              String direccion, String direccionRef,
                              ArrayList<TipoIrregularidad> irregularidades,
                              ArrayList<Imagen> imagenes) {

        edtNumMedidorMarca.setText(numMedidorMarca);
        edtNic.setText(nic);
        edtNicReferencia.setText(nicRef);
        edtDireccion.setText(direccion);
        edtDireccionReferencia.setText(direccionRef);

        imgsAdapter.setImagenes(imagenes);
        irregularidadesAdapter.setTipoIrregularidades(irregularidades);

        txtNoHayImgs.setVisibility(imgsAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        txtNoHayIrregularidades.setVisibility(irregularidadesAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Método para escuchar los eventos
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_add_img_pedir_orden:

                // A photo is offered only when ActivityUtils reports the permissions as granted,
                // and at most three images are allowed: with two in the list a third can be added,
                // and with three a toast is shown instead.
                if (ActivityUtils.estanLosPermisosConsedidos(this, COD_PERMISOS,
                        true)) {

                    if (imgsAdapter.getItemCount() < 3) {

                        pedirFoto();

                    } else {

                        Toast.makeText(this, "Maximo de fotos alcanzado", Toast.LENGTH_SHORT).show();

                    }

                }

                break;
            case R.id.btn_pedir_orden:

                // Nothing is sent unless every check in validarCampos passes; the blocking dialog
                // stays up until MiReceiver gets the service's first broadcast.
                if (validarCampos()) {

                    progressDialog.show();

                    // Llamar al sevicio
                    Intent intent = new Intent(this, SendRequestOrdersIntentService.class);
                    intent.putExtra(Extras.NUM_MED_MARCA, edtNumMedidorMarca.getText().toString().trim());
                    intent.putExtra(Extras.NIC, edtNic.getText().toString().trim());
                    intent.putExtra(Extras.NIC_REF, edtNicReferencia.getText().toString().trim());
                    intent.putExtra(Extras.DIRECCION, edtDireccion.getText().toString().trim());
                    intent.putExtra(Extras.DIRECCION_REF, edtDireccionReferencia.getText().toString().trim());
                    intent.putExtra(Extras.IRREGULARIDADES, irregularidadesAdapter.getTipoIrregularidades());
                    // validarCampos has already rejected a null posicion, so the coordinates of
                    // the latest fix are read here.
                    intent.putExtra(Extras.LATITUD, posicion.getLatitude());
                    intent.putExtra(Extras.LONGITUD, posicion.getLongitude());
                    startService(intent);

                }

                break;
            case R.id.btn_add_irregularidades:

                // The chosen irregularity comes back through onActivityResult with
                // COD_SELECCIONAR_IRREGULARIDAD.
                startActivityForResult(new Intent(this,
                        ListaIrregularidadesActivity.class), COD_SELECCIONAR_IRREGULARIDAD);

                break;

        }

    }

    /**
     * Método para validar todos los campos
     */
    private boolean validarCampos() {

        if (edtNic.getText().toString().trim().isEmpty() &&
                edtNumMedidorMarca.getText().toString().trim().isEmpty()) {

            Toast.makeText(this,
                    "Debe digitar el nic o el numero del medidor",
                    Toast.LENGTH_SHORT).show();

            return false;

        }

        if (!edtNic.getText().toString().trim().isEmpty()) {

            if (edtNic.getText().toString().trim().length() != 7) {

                edtNic.setError("El NIC debe tener 7 caracteres");
                edtNic.requestFocus();

                return false;

            }

        }

        if (!edtNicReferencia.getText().toString().trim().isEmpty()) {

            if (edtNicReferencia.getText().toString().trim().length() != 7) {

                edtNicReferencia.setError("El NIC debe tener 7 caracteres");
                edtNicReferencia.requestFocus();

                return false;

            }

        }

        if (irregularidadesAdapter.getItemCount() == 0) {

            Toast.makeText(this, "Debe agregar al menos una irregularidad",
                    Toast.LENGTH_SHORT).show();

            return false;

        }

        if (posicion == null) {

            Toast.makeText(this, "Aún no se ha cargado la posición", Toast.LENGTH_SHORT).show();

            return false;

        }

        if (imgsAdapter.getItemCount() < 1) {

            Toast.makeText(this, "Debe agregar minimo una imagenes",
                    Toast.LENGTH_SHORT).show();

            return false;

        }

        return true;

    }

    /**
     * Método para pedir la fotografía
     */
    private void pedirFoto() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Elija de donde tomar la imagen")
                .setPositiveButton("CAMARA", (dialog, which) -> {

                    try {

                        List<String> values = new ArrayList<>();
                        values.add("CAMERA");

                        String timestamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                                Locale.getDefault()).format(new Date());
                        values.add(timestamp);

                        SharedPreferences sharedPreferences = getSharedPreferences("POS", Context.MODE_PRIVATE);
                        String lat = sharedPreferences.getString("lat", "NULL");
                        String lng = sharedPreferences.getString("lng", "NULL");

                        values.add("Lat: " + lat + " - Lng: " + lng);

                        // For a user u1 the prefix is "u1_po_". The resulting file comes back
                        // through onImageFileCreated.
                        mMediaImageHelper.takePicture(datosLogin.getUsuario() + "_po_");

                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }).setNegativeButton("GALERIA", (dialog, which) -> {

            List<String> values = new ArrayList<>();
            values.add("CAMERA");

            String timestamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                    Locale.getDefault()).format(new Date());
            values.add(timestamp);

            SharedPreferences sharedPreferences = getSharedPreferences("POS", Context.MODE_PRIVATE);
            String lat = sharedPreferences.getString("lat", "NULL");
            String lng = sharedPreferences.getString("lng", "NULL");

            values.add("Lat: " + lat + " - Lng: " + lng);

            mMediaImageHelper.getContent(datosLogin.getUsuario() + "_po_");

        });

        alert.create().show();

    }

    /**
     * Método para limpiar los campos
     */
    private void limpiarCampos() {

        appDatabaseManager.ejecutarDelete("principal_irregularidades",
                "numorden = ?",
                new String[]{COD_ORDEN_GENERAR});

        File carpetaImagenes = new File(Constantes.getRutaCarpetaImgPedirOrden());
        if (carpetaImagenes.isDirectory()) {

            // list() yields null when the folder cannot be read; requireNonNull turns that into an
            // exception instead of an empty loop.
            String[] ruta = Objects.requireNonNull(carpetaImagenes.list());

            for (String s : ruta) {

                File archives = new File(carpetaImagenes, s);

                // Every file in the folder is deleted, whether or not a database row points to it.
                archives.delete();

            }

        }

        appDatabaseManager.ejecutarDelete("imagenes",
                "num_orden = ?",
                new String[]{COD_ORDEN_GENERAR});

        PedirOrdenPref prefs = new PedirOrdenPref(this);

        prefs.pref().edit()
                .putString(Extras.NUM_MED_MARCA, "")
                .putString(Extras.NIC, "")
                .putString("nic_referencia", "")
                .putString(Extras.DIRECCION, "")
                .putString("direccion_referencia", "")
                .apply();

        setearCampos("", "",
                "", "",
                "", new ArrayList<>(),
                new ArrayList<>()
        );

    }

    /**
     * Método llamado después que algún intent responda
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {


                case COD_SELECCIONAR_IRREGULARIDAD:
                    int idTipoIrregularidad = data.getIntExtra
                            ("extra_id_tipo_irregularidad_seleccionado", -1);

                    String observacion = data.getStringExtra
                            ("extra_observacion");

                    // The picked type is looked up in the database, given the observation typed on
                    // the other screen, and rejected if it is already in the list.
                    if (idTipoIrregularidad > -1) {

                        TipoIrregularidad tipoIrregularidad =
                                appDatabaseManager.consultarUnTipoIrregularidad(idTipoIrregularidad);

                        if (tipoIrregularidad != null) {

                            tipoIrregularidad.setObservacion(observacion);

                            if (!irregularidadesAdapter.estaEnElArray(tipoIrregularidad.getId())) {

                                ContentValues values = new ContentValues();
                                values.put("numorden", COD_ORDEN_GENERAR);
                                values.put("codigo_irreg", tipoIrregularidad.getId());
                                values.put("observacion", tipoIrregularidad.getObservacion());

                                // The row is inserted before the item is added to the adapter, so
                                // the list shows only irregularities that were stored for
                                // "Generar".
                                if (appDatabaseManager.ejecutarInsert("principal_irregularidades", values) > 0) {

                                    irregularidadesAdapter.addTipoIrregularidad(tipoIrregularidad);

                                    txtNoHayIrregularidades.setVisibility(View.GONE);

                                }

                            } else {

                                Toast.makeText(this, "No puede agregar dos veces la misma irregularidad",
                                        Toast.LENGTH_SHORT).show();

                            }

                        } else {

                            Toast.makeText(this, "Irregularidad nula",
                                    Toast.LENGTH_SHORT).show();

                        }

                    } else {

                        Toast.makeText(this, "Irregularidad seleccionada no valida",
                                Toast.LENGTH_SHORT).show();

                    }

                    break;


            }

        }

    }

    /**
     * Método para cuando se destruya la clase
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mFusedLocationClient != null && mLocationCallback != null) {

            mFusedLocationClient.removeLocationUpdates(mLocationCallback);

        }

        if (receiver != null) {

            LocalBroadcastManager.getInstance(PedirOrdenActivity.this)
                    .unregisterReceiver(receiver);

        }

        PedirOrdenPref prefs = new PedirOrdenPref(this);

        prefs.pref().edit()
                .putString(Extras.NUM_MED_MARCA, edtNumMedidorMarca.getText().toString().trim())
                .putString(Extras.NIC, edtNic.getText().toString().trim())
                .putString("nic_referencia", edtNicReferencia.getText().toString().trim())
                .putString(Extras.DIRECCION, edtDireccion.getText().toString().trim())
                .putString("direccion_referencia", edtDireccionReferencia.getText().toString().trim())
                .apply();

    }

    /**
     * Clase propia para recibir los datos desde el servicio
     */
    private class MiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {

                switch (intent.getAction()) {

                    // Both start actions fall through to the same handling and close the blocking
                    // dialog, because the inline progress bar now shows the work.
                    case "SendRequestOrdersIntentService.INICIO_ENVIO_DATOS_PETICION":
                    case "SendRequestOrdersIntentService.INICIO_ENVIO_IMAGENES":

                        progressDialog.dismiss();

                        btnPedirOrden.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);

                        break;
                    // On success the caller's result is 1 when the service reports the NIC as
                    // already existing, and RESULT_OK otherwise. The draft is wiped, then the
                    // returned request is saved with estado 1.
                    case "SendRequestOrdersIntentService.FIN_ENVIO_DATOS_PETICION_OKAY":

                        progressDialog.dismiss();

                        btnPedirOrden.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);

                        boolean nicExiste = intent.getBooleanExtra("nic_existe", false);
                        if (nicExiste) {

                            PedirOrdenActivity.this.setResult(1);

                        } else {

                            PedirOrdenActivity.this.setResult(RESULT_OK);

                        }

                        limpiarCampos();

                        PeticionOrden peticionOrden = (PeticionOrden)
                                intent.getSerializableExtra("peticion");

                        // Throws if the broadcast carries no "peticion" extra. The screen closes
                        // only when the insert returns a positive id; otherwise it stays open with
                        // the cleared form.
                        Objects.requireNonNull(peticionOrden).setEstado(1);
                        if (appDatabaseManager.insertarPeticionOrden(peticionOrden) > 0)
                            finish();
                        else
                            Toast.makeText(context, "No se insertó correctamente", Toast.LENGTH_SHORT).show();
                        break;

                    case "SendRequestOrdersIntentService.FIN_ENVIO_DATOS_PETICION_FAIL":

                        progressDialog.dismiss();

                        btnPedirOrden.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);

                        Toast.makeText(context, "Petición fallida, intente de nuevo mas tarde",
                                Toast.LENGTH_SHORT).show();

                        break;

                    // Images left unsent are treated like a failure: the button comes back so the
                    // user can retry.
                    case "SendRequestOrdersIntentService.FALTARON_IMAGENES_POR_ENVIAR":

                        progressDialog.dismiss();

                        btnPedirOrden.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);

                        Toast.makeText(context, "Faltaron imagenes por enviar, intente de nuevo",
                                Toast.LENGTH_SHORT).show();

                        break;

                }

            }

        }
    }

    /**
     * Callback que guarda la última posición recibida
     */
    private class PosicionesCallback extends LocationCallback {

        PosicionesCallback() {
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            if (locationResult == null)
                return;

            for (Location location : locationResult.getLocations()) {

                posicion = location;

            }

        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }

    }

}
