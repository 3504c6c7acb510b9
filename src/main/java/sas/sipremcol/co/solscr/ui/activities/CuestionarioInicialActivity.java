/*
 * Builds and submits an initial safety questionnaire for the logged-in user. On creation it
 * fetches the question table with Retrofit and replaces the local copy. It then builds one row
 * with a Spinner per stored question, and does so even when the request fails. Answers are kept in
 * posSpinnerSeleccionado by question id. A photo path arrives through the MediaImageHelper
 * callback, and a technician signature path is read from the "firmas" preferences. On save,
 * validarCampos sets a status, the signature and photo become Imagen records, and the answers are
 * stored locally and posted before returning to MainActivity.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaPrincipalPreguntasSeguridad;
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaPrincipalRespuestasSeguridad;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.PrincipalPreguntasSeguridad;
import sas.sipremcol.co.solscr.domain.models.PrincipalRespuestasSeguridad;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

/**
 * Serves as the click listener for its four buttons and as the MediaImageHelper callback that
 * receives the captured photo file.
 */
public class CuestionarioInicialActivity extends AppCompatActivity implements View.OnClickListener, MediaImageHelper.SaveImageCallback {
    private static final int INTENT_CAMARA = 2314;

    private TableLayout tblEncuesta;
    private TextView txtPreguntaNoApta;
    private EditText edtObservacionEncu;
    private ImageView imgFotoEncu;
    private ImageView imgFirmaTecnico;
    private Button btnTomarFotoEncu;
    private Button btnFirmaTecnico;
    private Button btnGuardarEncu;
    private Button btnCancelarEncu;
    private ProgressBar progressBar;
    private LinearLayout layoutProgresoImagen;

    private Bitmap bitmap;
    /**
     * Absolute path of the last photo shown in imgFotoEncu. It is null until a photo loads, and
     * validarCampos refuses to save while it is null.
     */
    private String rutaImg;
    private String rutaFirma;
    /**
     * Flips after every added row so that agregarFila paints alternate rows light gray.
     */
    private boolean fondoGris = false;
    /**
     * Chosen spinner position per question, indexed by question id, with index 0 as filler. A
     * value of 0 means the first option, "Si, buen estado".
     */
    private ArrayList<Integer> posSpinnerSeleccionado;

    /**
     * Collects each permission that estanLosPermisosConsedidos finds denied, for use in the
     * request built by pedirPermisosFaltantes.
     */
    private ArrayList<String> permisosFaltantes;
    /**
     * Request code passed to requestPermissions together with the missing permissions.
     */
    private final int COD_PERMISOS = 444;

    private AppDatabaseManager appDatabaseManager;
    private SipremWebService sipremWebService;
    /**
     * The "firmas" preferences. The key "rutaFirmaTecnico" holds the technician signature path,
     * and an empty string counts as no signature.
     */
    private SharedPreferences preferencesRutasImg;

    /**
     * Status read from the local database for the logged-in user. The value -1 is treated as no
     * stored answers: rows start at option 0 and saving inserts instead of updating.
     */
    private int estado;
    /**
     * Status for a first save, used only when estado is -1. validarCampos sets it to 2 when every
     * answer is the first option and to 1 otherwise.
     */
    private int nuevoEstado;

    /**
     * Starts the camera capture and hands the resulting file back through onImageFileCreated.
     */
    private MediaImageHelper mMediaImageHelper;
    private String TAG = "CuestionarioInicial";

    /**
     * Guarda la imagen
     *
     * @param image: La imagen o foto tomada por el usuario.
     */
    @Override
    public void onImageFileCreated(File image) {
        // A null file means the helper produced no image, so only a real file's path reaches
        // saveImage.
        if (image != null) {
            saveImage(image.getAbsolutePath());
        } else {
            Toast.makeText(this, "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the path in three steps: not null, not empty, and present on disk. Any failed check
     * shows a toast and leaves rutaImg untouched. If loading throws, rutaImg is reset to null, the
     * view goes back to the add-image placeholder, and the exception is stored in the local
     * exceptions table.
     */
    private void saveImage(String rutaImagen) {
        if (rutaImagen == null) {
            Toast.makeText(this, "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show();
        } else {
            try {
                if (rutaImagen.isEmpty()) {
                    Toast.makeText(this, "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!(new File(rutaImagen).exists())) {
                    Toast.makeText(this, "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Disk and memory caching are turned off so that a file rewritten at the same path
                // is read again rather than served from Glide's cache.
                Glide.with(getApplicationContext())
                        .load(rutaImagen)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imgFotoEncu);

                // Assigned only after the load call returns, so an exception from Glide sends
                // control to the catch and rutaImg ends up null.
                rutaImg = rutaImagen;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "No se pudo guardar la imagen.", Toast.LENGTH_SHORT).show();
                rutaImg = null;

                Glide.with(getApplicationContext())
                        .load("")
                        .placeholder(R.drawable.img_add_image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imgFotoEncu);

                // Date and time are formatted separately because insertarExcepcion takes them as
                // two arguments. The same pattern appears in onClick.
                String fechaActual = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                String horaActual = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                appDatabaseManager.insertarExcepcion("", "", fechaActual, horaActual, String.valueOf(e.getClass()), e.getMessage(), "No se pudo copiar la imagen a la carpeta sipremImagnes", "Ruta original " + rutaImagen);
            }
        }
    }

    /**
     * Order matters in this method. The image helper and its callback are wired before any click
     * can start the camera. referenciaVistas binds the views before the progress bar and listeners
     * use them. appDatabaseManager is created before the Retrofit callback can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuestionario_inicial);

        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", this);
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);

        setToolbar();

        // Each session starts with no photo, so validation requires a photo taken on this screen.
        rutaImg = null;
        bitmap = null;
        txtPreguntaNoApta = null;

        permisosFaltantes = new ArrayList<>();
        preferencesRutasImg = getSharedPreferences("firmas", Context.MODE_PRIVATE);

        referenciaVistas();

        appDatabaseManager = new AppDatabaseManager(CuestionarioInicialActivity.this);

        sipremWebService = WebServiceInstance.getWebService("");

        progressBar.setVisibility(View.VISIBLE);
        // The request is asynchronous, and success, error and failure all end in extraerPreguntas.
        // When the server is unreachable or answers with an error, the form is built from the
        // questions already stored locally.
        sipremWebService.pedirTablaPreguntas("listarTabla", "siprem_servienergia", "principal_preguntas_seguridad").enqueue(new Callback<RespuestaPrincipalPreguntasSeguridad>() {
            @Override
            public void onResponse(Call<RespuestaPrincipalPreguntasSeguridad> call, Response<RespuestaPrincipalPreguntasSeguridad> response) {
                if (response.isSuccessful()) {
                    Log.v("responsePreguntas", "exitoso");
                    Log.v("raw", response.raw().toString());

                    RespuestaPrincipalPreguntasSeguridad listaRespuestas = response.body();
                    // Stored questions are deleted before the server list is inserted, so the
                    // local table holds only the latest response.
                    appDatabaseManager.borrarPreguntasCuestionario();
                    for (PrincipalPreguntasSeguridad preguntasSeguridad : listaRespuestas.getPrincipal_preguntas_seguridad()) {
                        appDatabaseManager.insertarModelo(preguntasSeguridad);
                    }

                    // On success the progress bar stays visible here; extraerPreguntas hides it
                    // once the rows are built.
                    extraerPreguntas();
                } else {
                    Log.v("responsePreguntas", "no exitoso");
                    progressBar.setVisibility(View.GONE);
                    extraerPreguntas();
                }
            }

            @Override
            public void onFailure(Call<RespuestaPrincipalPreguntasSeguridad> call, Throwable t) {
                Log.v("responsePreguntas", "onFailure " + t.getClass() + " -> " + t.getMessage());
                progressBar.setVisibility(View.GONE);
                extraerPreguntas();
            }
        });

        btnTomarFotoEncu.setOnClickListener(this);
        btnFirmaTecnico.setOnClickListener(this);

        btnGuardarEncu.setOnClickListener(this);
        btnCancelarEncu.setOnClickListener(this);
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_app);

        if (toolbar != null)
            setSupportActionBar(toolbar);
    }

    private void referenciaVistas() {
        tblEncuesta = (TableLayout) findViewById(R.id.tbl_encuesta);
        edtObservacionEncu = findViewById(R.id.edt_observacion_encu);
        imgFotoEncu = findViewById(R.id.imgFoto_encu);
        imgFirmaTecnico = findViewById(R.id.imgFirmaTecnico);
        btnFirmaTecnico = findViewById(R.id.btnFirmarTecnicoQuest);
        btnTomarFotoEncu = findViewById(R.id.btn_tomarFoto_encu);
        btnGuardarEncu = findViewById(R.id.btn_guardar_encu);
        btnCancelarEncu = findViewById(R.id.btn_cancelar_encu);
        progressBar = findViewById(R.id.progressbar_preguntas_seguridad);
        layoutProgresoImagen = findViewById(R.id.layout_progreso_macta);
    }

    /**
     * Fetches the earlier answers table from the server, replaces the local copy, and calls
     * extraerPreguntas again. On an error response or failure it only hides the progress bar.
     */
    public void pedirInsertarRespuestasAnteriores() {
        sipremWebService.pedirTablaRespuestas("listarTabla", "siprem_servienergia", "principal_respuestas_seguridad").enqueue(new Callback<RespuestaPrincipalRespuestasSeguridad>() {
            @Override
            public void onResponse(Call<RespuestaPrincipalRespuestasSeguridad> call, Response<RespuestaPrincipalRespuestasSeguridad> response) {
                if (response.isSuccessful()) {
                    Log.v("responseRespuestas", "exitoso");
                    Log.v("raw", response.raw().toString());

                    RespuestaPrincipalRespuestasSeguridad listaRespuestas = response.body();

                    appDatabaseManager.borrarRespuestasAnterioresCuestionario();
                    for (PrincipalRespuestasSeguridad preguntasSeguridad : listaRespuestas.getPrincipal_respuestas_seguridad()) {
                        appDatabaseManager.insertarModelo(preguntasSeguridad);
                    }

                    extraerPreguntas();
                } else {
                    Log.v("responsePreguntas", "no exitoso");
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RespuestaPrincipalRespuestasSeguridad> call, Throwable t) {
                Log.v("responseRespuestas", "onFaillure");
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the question list on a worker thread, then switches to the UI thread to read the
     * status and stored answers and to create views, because views may only be changed on that
     * thread. Each call creates a new posSpinnerSeleccionado, so earlier selections are discarded.
     */
    private void extraerPreguntas() {
        // La posición 0 es de relleno: los índices siguientes corresponden al id de cada pregunta
        posSpinnerSeleccionado = new ArrayList<>(30);
        posSpinnerSeleccionado.add(0, 0);

        new Thread(() -> {
            ArrayList<PrincipalPreguntasSeguridad> listaPreguntas = appDatabaseManager.getPreguntasSeguridad();

            runOnUiThread(() -> {
                // These two queries, unlike the question query above, run on the UI thread.
                estado = appDatabaseManager.getEstadoCuestionarioInicial(ManagerLogin.getUsuarioLogueado(this));
                Cursor cursor = appDatabaseManager.getRespuestasCuestionarioInicial(ManagerLogin.getUsuarioLogueado(this));

                int respuesta = 0;
                for (PrincipalPreguntasSeguridad preguntasSeguridad : listaPreguntas) {
                    String columnaPregunta = "p" + preguntasSeguridad.getId();
                    // With estado at -1, respuesta stays 0 and every spinner starts on its first
                    // option. Otherwise the answer comes from the column "p" plus the question id;
                    // for example, id 7 reads column "p7".
                    if (estado != -1) {
                        respuesta = cursor.getInt(cursor.getColumnIndex(columnaPregunta));
                    }
                    agregarFila(preguntasSeguridad.getId(), preguntasSeguridad.getPregunta(), preguntasSeguridad.getOpcion(), respuesta);
                }

                // Closed once every row has been added, after the last column read.
                cursor.close();
                progressBar.setVisibility(View.GONE);
            });
        }).start();
    }

    /**
     * Adds one question row. pos_spinner is the question id and must not exceed the current size
     * of posSpinnerSeleccionado, because ArrayList.add(index, value) throws in that case. Ids
     * arriving in order 1, 2, 3 always meet this. tipoOpcion sets how many of the four options are
     * offered and must be between 0 and 4. For example, 3 offers "Si, buen estado", "Si, mal
     * estado" and "No".
     */
    private void agregarFila(int pos_spinner, String pregunta, int tipoOpcion, int posicionSeleccionado) {
        TableRow row = new TableRow(this);
        String[] opciones = {"Si, buen estado", "Si, mal estado", "No", "No aplica"};
        String[] gestionOpciones = new String[tipoOpcion];
        for (int i = 0; i < tipoOpcion; i++)
            gestionOpciones[i] = opciones[i];
        ArrayAdapter<String> adapterOpcionSeguridad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gestionOpciones);
        adapterOpcionSeguridad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        row.setClickable(true);
        // A weight sum of 5, with weights 3 and 2 below, gives the question text three fifths of
        // the row and the spinner two fifths.
        row.setWeightSum(5);

        TextView txtView = new TextView(this);
        Spinner spinner = new Spinner(this);

        txtView.setText(pregunta);
        txtView.setTextSize(16);
        txtView.setPadding(5, 5, 5, 5);
        txtView.setGravity(Gravity.CENTER);
        txtView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 3f));

        spinner.setAdapter(adapterOpcionSeguridad);
        // The stored answer is selected before the listener is attached. If onItemSelected later
        // fires for this selection, it writes back the same value.
        spinner.setSelection(posicionSeleccionado, true);
        spinner.setPadding(10, 15, 15, 10);
        spinner.setGravity(Gravity.CENTER);
        spinner.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 2f));

        // The initial answer is recorded so that a question the user never touches is still saved
        // with its stored or default position.
        posSpinnerSeleccionado.add(pos_spinner, posicionSeleccionado);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // set replaces the entry at the question id, so each question keeps exactly one
                // value.
                posSpinnerSeleccionado.set(pos_spinner, position);
                Log.v("posicion seleccionado", pos_spinner + " -> " + posSpinnerSeleccionado.get(pos_spinner));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        row.addView(txtView);
        row.addView(spinner);

        // The first row added is gray because the flag starts false. After that the flag
        // alternates, so rows 1, 3, 5 are gray and rows 2, 4, 6 keep the default background.
        if (!fondoGris)
            row.setBackgroundColor(Color.LTGRAY);

        fondoGris = !fondoGris;
        tblEncuesta.addView(row);
    }

    /**
     * Returns true only when every entry is 0, a photo path exists and a signature path is stored.
     * The status is set before the photo and signature checks, so an all-zero form with no photo
     * still records status 2. The status goes into estado when a record exists and into
     * nuevoEstado when estado is -1.
     */
    private boolean validarCampos() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Okay", null);

        // Only logs each answer other than the first option; it has no effect on the result.
        for (int campo : posSpinnerSeleccionado) {
            if (campo > 0) {
                Log.e("Campo no apto", String.valueOf(campo));
            }
        }

        // Example: entries [0, 0, 2, 0] (filler plus three answers) contain 2, so the form is
        // refused and the status becomes 1. Entries [0, 0, 0, 0] pass this test and go on to the
        // photo and signature checks.
        if (!posSpinnerSeleccionado.contains(1)
                && !posSpinnerSeleccionado.contains(2)
                && !posSpinnerSeleccionado.contains(3)
                && !posSpinnerSeleccionado.contains(4)) {
            if (estado != -1) {
                estado = 2;
            } else {
                nuevoEstado = 2;
            }

            if (rutaImg == null) {
                builder.setMessage("Debe tomar una imagen");
                builder.create().show();
                return false;
            } else if (preferencesRutasImg.getString("rutaFirmaTecnico", "").equals("")) {
                builder.setMessage("Debe ingresar su firma");
                builder.create().show();
                return false;
            } else {
                return true;
            }
        } else {
            builder.setMessage("No cumple con las condiciones requeridas");
            builder.create();
            Toast.makeText(CuestionarioInicialActivity.this, "No se cumplen las condiciones requeridas.", Toast.LENGTH_SHORT).show();
            // The failing status is recorded even though the save is refused.
            if (estado != -1) {
                estado = 1;
            } else {
                nuevoEstado = 1;
            }

            return false;
        }
    }

    /**
     * Checks six runtime permissions and appends each denied one to permisosFaltantes. Returns
     * true only when all six are granted.
     */
    private boolean estanLosPermisosConsedidos() {
        boolean permisoCamara = ContextCompat.checkSelfPermission(CuestionarioInicialActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
                permisoWriteStorage = ContextCompat.checkSelfPermission(CuestionarioInicialActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED,
                permisoReadExtStorage = ContextCompat.checkSelfPermission(CuestionarioInicialActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED,
                permisoAccessFineLocation = ContextCompat.checkSelfPermission(CuestionarioInicialActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
                permisoAccessCoarseLocation = ContextCompat.checkSelfPermission(CuestionarioInicialActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED,
                permisoReadPhoneState = ContextCompat.checkSelfPermission(CuestionarioInicialActivity.this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        boolean flag = true;

        if (!permisoCamara) {
            permisosFaltantes.add(android.Manifest.permission.CAMERA);
            flag = false;
        }

        if (!permisoWriteStorage) {
            permisosFaltantes.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            flag = false;
        }

        if (!permisoReadExtStorage) {
            permisosFaltantes.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            flag = false;
        }

        if (!permisoAccessFineLocation) {
            permisosFaltantes.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            flag = false;
        }

        if (!permisoAccessCoarseLocation) {
            permisosFaltantes.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            flag = false;
        }

        if (!permisoReadPhoneState) {
            permisosFaltantes.add(android.Manifest.permission.READ_PHONE_STATE);
            flag = false;
        }

        return flag;
    }

    /**
     * Returns true when a permission request was started and false when nothing was missing. The
     * user's answer is delivered to onRequestPermissionsResult.
     */
    private boolean pedirPermisosFaltantes() {
        if (!estanLosPermisosConsedidos()) {
            ActivityCompat.requestPermissions(CuestionarioInicialActivity.this, permisosFaltantes.toArray(new String[permisosFaltantes.size()]), COD_PERMISOS);
            return true;
        }
        return false;
    }

    /**
     * Opens FirmaActivity with the signer in "quien" and "inicial" in "orden". This screen reads
     * the signature path from the "firmas" preferences in onResume rather than from an activity
     * result.
     */
    private void irAFirmar(String quien) {
        Intent irAFirma = new Intent(CuestionarioInicialActivity.this, FirmaActivity.class);
        irAFirma.putExtra("quien", quien);
        irAFirma.putExtra("orden", "inicial");
        startActivity(irAFirma);
    }

    /**
     * Shows the stored technician signature when a path exists. Caching is off so that a signature
     * saved again to the same path is displayed.
     */
    private void setImageFirma() {
        if (!preferencesRutasImg.getString("rutaFirmaTecnico", "").equals("")) {
            Glide.with(this)
                    .load(preferencesRutasImg.getString("rutaFirmaTecnico", ""))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgFirmaTecnico);
        }
    }

    /**
     * CLEAR_TOP brings an existing MainActivity forward and removes the activities above it.
     * finish closes this screen so Back does not return to the submitted form.
     */
    private void irMainActivity() {
        Intent irProcesoServicio = new Intent(this, MainActivity.class);
        irProcesoServicio.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(irProcesoServicio);
        finish();
    }

    /**
     * Only delegates to the superclass; granting or denying permissions changes nothing on this
     * screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tomarFoto_encu:

                // The photo is named "c-", then the logged-in user, "_" and the current day as
                // yyyyMMdd. Any exception is sent to Crashlytics, stored locally along with the
                // Android SDK level, and reported to the user with a toast.
                try {
                    List<String> leyendas = new ArrayList<>();
                    leyendas.add("CAMERA");
                    leyendas.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                    leyendas.add("Lat: " + getSharedPreferences("POS", Context.MODE_PRIVATE).getString("lat", "NULL") + " - Lng: " + getSharedPreferences("POS", Context.MODE_PRIVATE).getString("lng", "NULL"));
                    String fechaNombre = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                    String username = ManagerLogin.getUsuarioLogueado(this);
                    mMediaImageHelper.takePicture("c-" + username + "_" + fechaNombre);
                } catch (Exception e) {
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.log(e.toString());
                    Log.e(TAG, "Error al tomar la foto " + e.getClass() + " " + e.getMessage());
                    String fechaActual = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                    String horaActual = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                    appDatabaseManager.insertarExcepcion("", "", fechaActual, horaActual, String.valueOf(e.getClass()), e.getMessage(), "Intentó tomar foto en cuestionario inicial", "Version android " + Build.VERSION.SDK_INT);
                    Toast.makeText(this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnFirmarTecnicoQuest:
                irAFirmar("tecnico");
                break;
            case R.id.btn_guardar_encu:
                // The save runs in this order: the signature Imagen is inserted, the preferences
                // are cleared, the photo Imagen is inserted, then the answers are stored locally
                // and posted. The button stays disabled until a server callback runs.
                if (validarCampos()) {
                    btnGuardarEncu.setEnabled(false);
                    Log.v("ClickModificar", "Campos confirmados");

                    // The photo record is created here but inserted only after the signature
                    // record has been inserted successfully.
                    Imagen imagen = new Imagen(appDatabaseManager, "Cuestionario", "", rutaImg, "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(rutaImg), "", "");
                    if (!preferencesRutasImg.getString("rutaFirmaTecnico", "").equals("")) {
                        Imagen imagenTecnico = new Imagen(appDatabaseManager, "Tecnico", "0", preferencesRutasImg.getString("rutaFirmaTecnico", ""), "", "enviada", FechaUtils.extraerFechaTomadaImagen(preferencesRutasImg.getString("rutaFirmaTecnico", "")), "", "");
                        if (imagenTecnico.insert() > 0) {
                            // Clearing removes the signature path. If the photo insert then fails,
                            // a new signature is needed before the next save attempt.
                            preferencesRutasImg.edit().clear().apply();

                            if (imagen.insert() > 0) {
                                Date dateActual = new Date();
                                String fechaCuestionario = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateActual);

                                PrincipalRespuestasSeguridad respuestasSeguridad = new PrincipalRespuestasSeguridad();
                                respuestasSeguridad.setUsuario(ManagerLogin.getUsuarioLogueado(this));
                                respuestasSeguridad.setFecha(fechaCuestionario);
                                respuestasSeguridad.setAccion("manageTabla");
                                respuestasSeguridad.setId(0);
                                respuestasSeguridad.setEmpresa(ManagerLogin.getEmpresa(this));
                                // Indices 1 to 20 are read directly, so at least 20 questions with
                                // ids 1 to 20 must have been added. With fewer, get throws
                                // IndexOutOfBoundsException.
                                respuestasSeguridad.setP1(posSpinnerSeleccionado.get(1));
                                respuestasSeguridad.setP2(posSpinnerSeleccionado.get(2));
                                respuestasSeguridad.setP3(posSpinnerSeleccionado.get(3));
                                respuestasSeguridad.setP4(posSpinnerSeleccionado.get(4));
                                respuestasSeguridad.setP5(posSpinnerSeleccionado.get(5));
                                respuestasSeguridad.setP6(posSpinnerSeleccionado.get(6));
                                respuestasSeguridad.setP7(posSpinnerSeleccionado.get(7));
                                respuestasSeguridad.setP8(posSpinnerSeleccionado.get(8));
                                respuestasSeguridad.setP9(posSpinnerSeleccionado.get(9));
                                respuestasSeguridad.setP10(posSpinnerSeleccionado.get(10));
                                respuestasSeguridad.setP11(posSpinnerSeleccionado.get(11));
                                respuestasSeguridad.setP12(posSpinnerSeleccionado.get(12));
                                respuestasSeguridad.setP13(posSpinnerSeleccionado.get(13));
                                respuestasSeguridad.setP14(posSpinnerSeleccionado.get(14));
                                respuestasSeguridad.setP15(posSpinnerSeleccionado.get(15));
                                respuestasSeguridad.setP16(posSpinnerSeleccionado.get(16));
                                respuestasSeguridad.setP17(posSpinnerSeleccionado.get(17));
                                respuestasSeguridad.setP18(posSpinnerSeleccionado.get(18));
                                respuestasSeguridad.setP19(posSpinnerSeleccionado.get(19));
                                respuestasSeguridad.setP20(posSpinnerSeleccionado.get(20));
                                respuestasSeguridad.setEstado(estado);

                                respuestasSeguridad.setObservacion(edtObservacionEncu.getText().toString());

                                // An existing record is updated with estado, which validarCampos
                                // set to 2 on this path. A new record uses nuevoEstado, so -1 is
                                // never written as a status.
                                if (estado != -1) {
                                    Log.v("estado a actualizar", "" + respuestasSeguridad.getEstado());
                                    appDatabaseManager.actualizarRespuestasSeguridad(respuestasSeguridad);
                                } else {
                                    respuestasSeguridad.setEstado(nuevoEstado);
                                    Log.v("estado a insertar", "" + respuestasSeguridad.getEstado());
                                    appDatabaseManager.insertarModelo(respuestasSeguridad);
                                }

                                Log.v("datosEnviados", respuestasSeguridad.getAccion() + ", " +
                                        respuestasSeguridad.getValoresRespuestas() + ", " +
                                        respuestasSeguridad.getNombreTabla() + ", " +
                                        respuestasSeguridad.getEmpresa());

                                // Posts the answers to the server. Both callbacks go to
                                // MainActivity, so the locally stored answers remain whether or
                                // not the server accepted them.
                                sipremWebService.enviarTabla(respuestasSeguridad.getAccion(),
                                        "insertTabla",
                                        respuestasSeguridad.getValoresRespuestas(),
                                        respuestasSeguridad.getNombreTabla(),
                                        respuestasSeguridad.getEmpresa()).enqueue(new Callback<Mensaje>() {
                                    @Override
                                    public void onResponse(Call<Mensaje> call, Response<Mensaje> response) {
                                        if (response.isSuccessful()) {
                                            Log.v("reponse", response.body().getMensaje());
                                        } else {
                                            Log.v("responsePreguntas", "no exitoso");
                                        }

                                        irMainActivity();
                                        btnGuardarEncu.setEnabled(true);
                                    }

                                    @Override
                                    public void onFailure(Call<Mensaje> call, Throwable t) {
                                        Log.v("onFailure:", t.getClass() + "->" + t.getMessage());
                                        irMainActivity();
                                        btnGuardarEncu.setEnabled(true);
                                    }
                                });
                            } else {
                                Toast.makeText(this, "Inconveniente al insertar la imagen, intente de nuevo", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "Error al guardar la firma.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Error al guardar la firma.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Closes the screen without saving anything.
            case R.id.btn_cancelar_encu:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs every time the screen returns to the foreground, which is how a signature saved while
     * FirmaActivity was open appears in imgFirmaTecnico.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setImageFirma();
    }

}
