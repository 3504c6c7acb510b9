/*
 * Runs step one of creating an acta for a work order: the screen shows the order number and
 * today's date, a table of Si/No questions loaded from the local database, an optional acta number
 * field and a photo picked by camera or gallery. The questions are written to the local table
 * first and then read back into rows. Each row's spinner writes its answer into
 * posSpinnerSeleccionado at the question's id. MediaImageHelper reports the picked file back
 * through onImageFileCreated, which sets rutaImg. The fused location client keeps posicion
 * current. On save, once the acta number and the photo pass validation, the image record, the
 * survey answers and the acta itself are written to the database. The order then moves to state 2
 * and the activity hands over to FlujoInicialActivity.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.PrincipalPreguntas;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

import timber.log.Timber;

/**
 * Listens for clicks on its three buttons and receives MediaImageHelper's result as
 * SaveImageCallback, so photo results come back to this activity.
 */
public class CrearActaPaso1Activity extends AppCompatActivity implements View.OnClickListener, MediaImageHelper.SaveImageCallback {
    private String TAG = "CrearActaPaso1";

    /**
     * Path of the accepted photo. Null means there is no photo yet, and validarCampos then blocks
     * saving. It is set only by saveImage after the file is found on disk.
     */
    private String rutaImg;
    /**
     * Flipped after each row is added. A row is painted light gray while the flag is false, so the
     * first, third and fifth rows are gray.
     */
    private boolean fondoGris = false;
    private AppDatabaseManager appDatabaseManager;

    /**
     * Index is the question id and the value is the chosen spinner position (0 Si, 1 No, 2 N.A.).
     * Slot 0 is a placeholder so that ids can start at 1, and the save step reads slots 1 to 11.
     */
    private ArrayList<Integer> posSpinnerSeleccionado;
    private ProgressBar barraProgresoPreguntas;
    private TableLayout tablePreguntas;
    private TextView txtvNordenCrear, txtvFecha;
    private EditText edtActa, edtObservacion;
    private ImageView imgFoto;
    private Bitmap bitmap;
    private Button btnTomarFotoCuest, btnGuardar, btnCancelar;
    private LinearLayout layoutProgresoImagen;
    private ProgressBar barraProgreso;
    private String nOrden;
    /**
     * Latest known device location. It stays null if fine location was not granted at creation or
     * no fix has arrived yet, and it is passed as is to crearActa.
     */
    private Location posicion;
    private FusedLocationProviderClient posicionCliente;
    private PosicionesCallback miPosicionCallback;

    private CheckBox checkEsActa;

    private CardView cardActa;

    private MediaImageHelper mMediaImageHelper;

    /**
     * Collects missing permissions. Nothing clears it, so repeated checks append the same
     * permission again.
     */
    private ArrayList<String> permisosFaltantes;
    private final int COD_PERMISOS = 444;

    @Override
    public void onImageFileCreated(File file) {
        // A null file means the helper could not produce an image, so the user is only told to
        // retry and the current photo is kept.
        if (file != null) {
            saveImage(file.getAbsolutePath());
        } else {
            Toast.makeText(this, "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameter hides the field of the same name. The field changes only when the path is
     * non-empty and the file exists. An empty or missing path returns early without refreshing the
     * preview, while a null path still falls through to the preview refresh.
     */
    private void saveImage(String rutaImg) {
        if (rutaImg == null) {
            Toast.makeText(this, "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show();
        } else {

            try {
                if (rutaImg.isEmpty()) {
                    Toast.makeText(this, "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rejects a path whose file was never written, so saving cannot point the image
                // record at a missing file.
                if (!new File(rutaImg).exists()) {
                    Toast.makeText(this, "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
                    return;
                }
                Timber.e("Route: %s", rutaImg);
                this.rutaImg = rutaImg;
            } catch (Exception e) {
                e.printStackTrace();
                this.rutaImg = null;

                String fechaHoy = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                String horaHoy = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());

                appDatabaseManager.insertarExcepcion("", "", fechaHoy, horaHoy,
                        e.getClass().toString(), e.getMessage(),
                        "No se pudo copiar la imagen a la carpeta sipremImagnes",
                        "Ruta original null  Version android " + Build.VERSION.SDK_INT);
            }
        }

        // Shows the accepted photo, or the add-image drawable when rutaImg is null. Glide's disk
        // and memory caches are disabled, so a file replaced at the same path is read again
        // instead of showing the old picture.
        runOnUiThread(() -> Glide.with(getApplicationContext())
                .load(this.rutaImg != null ? this.rutaImg : R.drawable.img_add_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imgFoto));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_acta_paso1);

        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", this);
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        // The callback is registered right after init, before any button can ask for a picture, so
        // created files always reach onImageFileCreated.
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);

        setToolbar();
        appDatabaseManager = new AppDatabaseManager(this);

        permisosFaltantes = new ArrayList<>();

        // With no extras, nOrden stays null. That null then reaches the header text, the picture
        // file name and every order query.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            nOrden = extras.getString("n_orden");
        }
        referenciaVistas();
        txtvNordenCrear.setText(nOrden);

        String hoy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

        txtvFecha.setText(hoy);
        btnTomarFotoCuest.setOnClickListener(this);
        btnGuardar.setOnClickListener(this);
        btnCancelar.setOnClickListener(this);
        bitmap = null;
        rutaImg = null;

        // Must run before extraerPreguntas, which reads back the rows this call writes to the
        // question table.
        appDatabaseManager.llenarTablaCuestionarioCrearActa();

        extraerPreguntas();

        //POSICION
        posicionCliente = LocationServices.getFusedLocationProviderClient(this);

        // Interval 0 together with high accuracy asks for fixes as often as the provider can give
        // them. Delivering them on the main looper means PosicionesCallback writes posicion on the
        // UI thread.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        miPosicionCallback = new PosicionesCallback();
        // Updates start only if fine location is already granted when the screen opens. Otherwise
        // nothing in onCreate sets posicion.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            posicionCliente.requestLocationUpdates(locationRequest, miPosicionCallback, Looper.getMainLooper());

            // Gives a quick first value from the last cached fix. A null result is ignored, and
            // later fixes from the callback simply overwrite it.
            posicionCliente.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    posicion = location;
                }
            });
        }

    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_app);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    void referenciaVistas() {
        tablePreguntas = findViewById(R.id.tabla_cuestionario);
        layoutProgresoImagen = findViewById(R.id.layout_progreso_cuest);
        txtvNordenCrear = findViewById(R.id.txtv_norden_crear);
        txtvFecha = findViewById(R.id.txtv_fecha);

        edtActa = findViewById(R.id.edt_acta);
        // Rejects the whole inserted chunk by returning "" as soon as one character is not a
        // letter or digit; returning null accepts the input unchanged. Typing "AB12" is kept,
        // while pasting "AB-12" inserts nothing.
        InputFilter filtroLetrasNumeros = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        };

        edtActa.setFilters(new InputFilter[]{filtroLetrasNumeros});

        edtObservacion = findViewById(R.id.edt_observacion);
        imgFoto = findViewById(R.id.img_foto);
        barraProgreso = findViewById(R.id.barra_progreso);
        btnTomarFotoCuest = findViewById(R.id.btn_tomar_foto_cuest);
        btnGuardar = findViewById(R.id.btn_guardar);
        btnCancelar = findViewById(R.id.btn_cancelar);

        barraProgreso = findViewById(R.id.progressbar_cuestionario);

        checkEsActa = findViewById(R.id.check_es_acta);
        cardActa = findViewById(R.id.card_edt_acta);

        //fecha
        Date date = new Date();
        String strDateFormat = "dd/MM/yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strDateFormat, Locale.getDefault());
        String formattedDate = simpleDateFormat.format(date);
        txtvFecha.setText(formattedDate);

        // The card's visibility, not the checkbox itself, is what validarCampos and the save step
        // check to decide whether an acta number is required and used.
        checkEsActa.setOnCheckedChangeListener((buttonView, isChecked) -> cardActa.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }


    private void extraerPreguntas() {
        // 15 is only the starting capacity. The placeholder at index 0 makes the first question
        // id, 1, land at index 1.
        posSpinnerSeleccionado = new ArrayList<>(15);
        posSpinnerSeleccionado.add(0, 0);
        // The new thread immediately posts all the work back to the UI thread, so the database
        // read and the row building run on the main thread, after onCreate has returned. The
        // progress bar is hidden only after every row has been added.
        Thread t = new Thread(() -> runOnUiThread(() -> {
            Log.v("extraerPreguntas", "comenzó");
            List<PrincipalPreguntas> listaPreguntas = appDatabaseManager.listarPreguntasSeguridad();
            for (PrincipalPreguntas pregunta : listaPreguntas) {
                agregarFila(pregunta.getId(), pregunta.getPregunta(), pregunta.getOpcion(), 0);

            }
            barraProgreso.setVisibility(View.GONE);

        }));
        t.start();
    }

    /**
     * Builds one table row: question text on the left and an answer spinner on the right. The
     * spinner starts at posicionSeleccionada, and that starting value is also recorded under the
     * question's id.
     */
    private void agregarFila(int idPregunta, String pregunta, String opciones, int posicionSeleccionada) {

        TableRow row = new TableRow(this);

        String opcionesUno[] = {"Si", "No"};
        String opcionesDos[] = {"Si", "No", "N.A."};

        ArrayAdapter<String> adaptador;
        // The options string is split on "|", and only its last piece matters here. "a|b|0" ends
        // in "0" and gets Si/No/N.A.; "a|b|1" gets only Si/No.
        String separarOpciones[] = opciones.split("\\|");
        if (separarOpciones[separarOpciones.length - 1].equals("0")) {
            adaptador = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, opcionesDos);
        } else {
            adaptador = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, opcionesUno);
        }

        adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        row.setClickable(true);
        // With a weight sum of 5, text weight 4 and spinner weight 1, the text takes 80% of the
        // row width and the spinner takes 20%.
        row.setWeightSum(5);
        TextView txtAutorPregunta = new TextView(this);
        Spinner spinnerAutorPregunta = new Spinner(this);

        txtAutorPregunta.setText(pregunta);
        txtAutorPregunta.setTextSize(16);
        txtAutorPregunta.setPadding(5, 5, 5, 5);
        txtAutorPregunta.setGravity(Gravity.CENTER);
        TableRow.LayoutParams paramsTxt = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 4);
        txtAutorPregunta.setLayoutParams(paramsTxt);

        spinnerAutorPregunta.setAdapter(adaptador);
        spinnerAutorPregunta.setSelection(posicionSeleccionada, true);

        spinnerAutorPregunta.setPadding(10, 15, 15, 10);
        spinnerAutorPregunta.setGravity(Gravity.CENTER);
        TableRow.LayoutParams paramsSpinner = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
        spinnerAutorPregunta.setLayoutParams(paramsSpinner);

        // Inserts at index idPregunta, which lines up only if questions arrive in ascending id
        // order with no gaps. For ids 1, 2, 3 the list becomes [0, 0, 0, 0].
        posSpinnerSeleccionado.add(idPregunta, posicionSeleccionada);
        spinnerAutorPregunta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Overwrites the slot for this question, so the list always holds the latest
                // choice, for example 2 when N.A. is picked.
                posSpinnerSeleccionado.set(idPregunta, position);
                Log.v("posicion seleccionado", idPregunta + " -> " + posSpinnerSeleccionado.get(idPregunta));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        row.addView(txtAutorPregunta);
        row.addView(spinnerAutorPregunta);
        if (!fondoGris) {
            row.setBackgroundColor(Color.LTGRAY);
        }
        fondoGris = !fondoGris;

        tablePreguntas.addView(row);
    }

    /**
     * Stops at the first failure, so at most one problem is reported per tap. An empty acta number
     * shows an inline error and takes focus, and a missing photo shows a dialog.
     */
    private boolean validarCampos() {
        // Validar Acta
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Okay", null);
        if (cardActa.getVisibility() == View.VISIBLE) {
            if (edtActa.getText().toString().trim().isEmpty()) {
                edtActa.setError("Este campo es obligatorio");
                edtActa.requestFocus();
                return false;
            }
        }


        // Validar imagen
        if (rutaImg == null) {
            builder.setMessage("Debe tomar una imagen");
            AlertDialog mensaje = builder.create();
            mensaje.show();
            return false;
        }

        return true;
    }

    /**
     * Checks camera, both storage permissions, both location permissions and phone state. It
     * appends each one not granted to permisosFaltantes and returns true only if all six are
     * granted.
     */
    private boolean estanLosPermisosConsedidos() {

        boolean permisosConsedidos = true;
        boolean permisoCAMERA, permisoSTORAGE, permisoSTORAGE2, permisoFINE_LOCATION, permisoCOARSE_LOCATION, permisoREAD_PHONE;

        permisoCAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        permisoSTORAGE = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        permisoSTORAGE2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        permisoFINE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        permisoCOARSE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        permisoREAD_PHONE = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;

        if (!permisoCAMERA) {
            permisosConsedidos = false;
            permisosFaltantes.add(Manifest.permission.CAMERA);
        }
        if (!permisoSTORAGE) {
            permisosConsedidos = false;
            permisosFaltantes.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permisoSTORAGE2) {
            permisosConsedidos = false;
            permisosFaltantes.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permisoFINE_LOCATION) {
            permisosConsedidos = false;
            permisosFaltantes.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!permisoCOARSE_LOCATION) {
            permisosConsedidos = false;
            permisosFaltantes.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!permisoREAD_PHONE) {
            permisosConsedidos = false;
            permisosFaltantes.add(Manifest.permission.READ_PHONE_STATE);
        }

        return permisosConsedidos;
    }

    private boolean pedirPermisosFaltantes() {

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 12345 is the request code used by pedirPermisosPosicionamiento. An empty result array
        // does nothing. The first denied permission logs the user out, opens LoginActivity and
        // finishes, and the break stops this from happening again for later denials.
        if (requestCode == 12345) {
            if (grantResults.length > 0) {
                for (int permissionIndex = 0; permissionIndex < grantResults.length; permissionIndex++) {
                    if (grantResults[permissionIndex] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Debe conceder los permisos.", Toast.LENGTH_SHORT).show();
                        ManagerLogin.insertarLogout(this);
                        Intent loginActivity = new Intent(this, LoginActivity.class);
                        startActivity(loginActivity);
                        finish();
                        break;
                    }
                }
            }

        }
    }

    private void pedirPermisosPosicionamiento() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE},
                12345);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both choices pass the same file name, "o-" plus the order number plus "_1". A failure to
        // start the camera or the gallery is logged to Crashlytics and to the local exceptions
        // table and shown in a toast.
        if (id == R.id.btn_tomar_foto_cuest) {
            if (!pedirPermisosFaltantes()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CrearActaPaso1Activity.this);

                builder.setMessage("Elija de donde tomar la imagen")
                        .setPositiveButton("CAMARA", (dialogInterface, i) -> {
                            try {
                                mMediaImageHelper.takePicture("o-" + nOrden + "_1");
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                                crashlytics.log(e.toString());
                                Log.e(TAG, "Error al tomar la foto " + e.getClass() + " " + e.getMessage());
                                String fechaHoy = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                String horaHoy = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                                appDatabaseManager.insertarExcepcion("", "", fechaHoy, horaHoy,
                                        e.getClass() + "", e.getMessage(), "Intentó tomar foto en Crear acta paso 1", "Linea 457");

                                Toast.makeText(CrearActaPaso1Activity.this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                            }

                        })
                        .setNegativeButton("GALERIA", (dialogInterface, i) -> {
                            try {
                                mMediaImageHelper.getContent("o-" + nOrden + "_1");
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                                crashlytics.log(e.toString());
                                Log.e(TAG, "Error al tomar la foto " + e.getClass() + ": " + e.getMessage());
                                String fechaHoy = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                String horaHoy = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                                appDatabaseManager.insertarExcepcion("", "", fechaHoy, horaHoy,
                                        e.getClass() + "", e.getMessage(), "Intentó tomar foto en Crear acta paso 1", "Linea 457");
                                Toast.makeText(CrearActaPaso1Activity.this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                            }

                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        } else if (id == R.id.btn_guardar) {
            //crear acta pero antes almacena la información del form en la otra tabla
            if (validarCampos()) {
                // Disabled so a second tap cannot start a second save while this one runs on the
                // UI thread. It is enabled again just before the activity finishes.
                btnGuardar.setEnabled(false);
                FormVerOrdenMovil paquete = appDatabaseManager.datosOrden(nOrden);
                String fechaConHoraHoy = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                // The image record is stored for step "1" with status "no_enviada", and the
                // capture date is taken from the file at rutaImg.
                Imagen imagenInsert = new Imagen(appDatabaseManager, nOrden, "1", rutaImg, "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(rutaImg), "", paquete.getNorden());
                imagenInsert.insert();
                // Sends the spinner positions for question ids 1 to 11, plus the observation text,
                // as this order's survey answers.
                appDatabaseManager.llenaEncuestaOrden(nOrden, posSpinnerSeleccionado.get(1), posSpinnerSeleccionado.get(2),
                        posSpinnerSeleccionado.get(3), posSpinnerSeleccionado.get(4),
                        posSpinnerSeleccionado.get(5), posSpinnerSeleccionado.get(6),
                        posSpinnerSeleccionado.get(7), posSpinnerSeleccionado.get(8),
                        posSpinnerSeleccionado.get(9), posSpinnerSeleccionado.get(10),
                        posSpinnerSeleccionado.get(11), edtObservacion.getText().toString());

                // The acta number is the trimmed typed value when the acta card is visible;
                // otherwise the order number is used.
                paquete.setActa(cardActa.getVisibility() == View.VISIBLE ? edtActa.getText().toString().trim() : nOrden);

                FormVerOrdenMovil ordenActual = appDatabaseManager.getVerOrdenMovil(nOrden, ManagerLogin.getUsuarioLogueado(this));

                Cursor dataCliente = appDatabaseManager.verClienteMovil(ManagerLogin.getUsuarioLogueado(this));

                // Client and supervisor codes come from the first row for the logged-in user. If
                // there is no row, they stay as they were in paquete and the case is only logged.
                if (dataCliente.moveToFirst()) {
                    paquete.setCliente(dataCliente.getInt(dataCliente.getColumnIndex("codcliente")) + "");
                    paquete.setSupervisor(dataCliente.getInt(dataCliente.getColumnIndex("codsupervisor")) + "");
                } else {
                    Log.v("CrearActa", "procesamiento: cursos cliente VACIO");
                }
                dataCliente.close();

                // Meter number, type and brand are copied only when the stored order has them, so
                // a null never replaces an existing value in paquete.
                if (ordenActual.getNUM_APA() != null) {
                    paquete.setMed_num(ordenActual.getNUM_APA());
                }

                if (ordenActual.getTIP_CSMO() != null) {
                    paquete.setMed_tipo(ordenActual.getTIP_CSMO());
                }

                if (ordenActual.getCO_MARCA() != null) {
                    paquete.setMed_marca(ordenActual.getCO_MARCA());
                }
                // posicion may still be null here. The order is then moved to state 2 and read
                // again, so the record sent to llenarResolurod has the new state and today's date
                // in dd/MM/yyyy.
                appDatabaseManager.crearActa(paquete, this, posicion);
                appDatabaseManager.cambiaEstadoOrden(nOrden, 2);
                ordenActual = appDatabaseManager.getVerOrdenMovil(nOrden, ManagerLogin.getUsuarioLogueado(this));
                ordenActual.setF_ESTM_REST(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
                appDatabaseManager.llenarResolurod(ordenActual);

                String querySelectImagenPasoOrden = "SELECT * FROM imagenes WHERE paso = ? AND num_orden = ?";
                Cursor cur = appDatabaseManager.realizarQuery(querySelectImagenPasoOrden, new String[]{"1", ordenActual.getNorden()});

                // More than one image row for step 1 of this order is recorded as an exception and
                // shown in a toast. The save still goes ahead.
                if (cur.getCount() > 1) {
                    appDatabaseManager.insertarExcepcion(ManagerLogin.getUsuarioLogueado(CrearActaPaso1Activity.this), ManagerLogin.getEmpresa(CrearActaPaso1Activity.this),
                            fechaConHoraHoy + " < Fecha de la imagen", "DUPLICIDAD EN PASO 1", "", "", "", "");
                    Toast.makeText(this, "Duplicidad en paso 1", Toast.LENGTH_SHORT).show();
                }

                Intent flujoInicialIntent = new Intent(this, FlujoInicialActivity.class);
                startActivity(flujoInicialIntent);

                btnGuardar.setEnabled(true);
                finish();
            }

        } else if (id == R.id.btn_cancelar) {
            // Leaves without writing anything to the database.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the location updates started in onCreate, so the callback no longer writes
        // posicion after the activity is gone.
        if (posicionCliente != null && miPosicionCallback != null) {
            posicionCliente.removeLocationUpdates(miPosicionCallback);
        }
    }

    private class PosicionesCallback extends LocationCallback {

        public PosicionesCallback() {
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Each batch may hold several fixes. The loop overwrites posicion each time, so the
            // last fix in the batch is kept.
            for (Location ubicacion : locationResult.getLocations()) {
                posicion = ubicacion;
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    }
}
