/*
 * Lets a technician reschedule an open order. It loads or creates the order's rescheduling record,
 * fills the anomaly spinner from the database, and writes the chosen anomaly code and the
 * observations back to that record on every change. Photos from the camera or gallery come back
 * through the media helper callback and are stored as image rows keyed by the order number, and
 * the list is rebuilt from the database after each add or delete. On report, validation copies the
 * technician signature into the images folder as a new row. The record is then updated with state
 * 1, a sub-anomaly row is inserted, the order state becomes 10 and the send service is started.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.OrdenesReprogramadas;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.domain.models.SubAnomalia;
import sas.sipremcol.co.solscr.domain.models.TextWithID;
import sas.sipremcol.co.solscr.infrastructure.intent.SendRescheduledOrderService;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.ui.adapters.SpnUnaLineaAdapter;
import sas.sipremcol.co.solscr.ui.adapters.TextWithIDAdapter;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.solscr.utils.MediaPhotoUtils;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

public class ReprogramarOrdenActivity extends AppCompatActivity implements MediaImageHelper.SaveImageCallback {

    private AppDatabaseManager appDatabaseManager;
    /**
     * Order number taken from the "orden" intent extra; it is shown in the header and used as the
     * order key for the sub-anomaly and signature rows.
     */
    private String orden;
    /**
     * Formatted once in onCreate, so the rescheduling date saved on report is when the screen
     * opened, not when the button was pressed.
     */
    private String date;
    private OpenOrdenes openOrdenes;
    /**
     * Shared by the spinner and text listeners, each of which writes it back to the database at
     * once, so partial edits persist before the report is sent.
     */
    private OrdenesReprogramadas ordenesReprogramadas;
    private SharedPreferences sharedPreferences;
    private MediaImageHelper mMediaImageHelper;

    private RecyclerView recyclerViewImagenes;
    private TextView textViewNotImages;
    private EditText editTextActa;
    private TextInputEditText textInputEditTextObservaciones;
    private ImageView imageViewSignature;
    private ImagenesAdapter imagenesAdapter;
    /**
     * Replaced by a fresh list on every loadImages call; the five-photo limit and validation both
     * read its size.
     */
    private ArrayList<Imagen> arrayListImagenes;
    private Spinner spinnerReport;
    private Button buttonReport;
    private Button buttonSign;
    private Spinner spnSubAnom;
    /**
     * Filled when an anomaly is picked. Sub-anomaly spinner position 0 counts as no choice, and
     * position p maps to entry p - 1 here.
     */
    private ArrayList<SubAnomalia> subAnomaliaList = new ArrayList<>();
    private SpnUnaLineaAdapter subanomaliasAdapter;

    private LinearLayout lnSubAnomalia;
    private CardView cardViewActa;

    /**
     * Called by the media helper once the camera or gallery result has been written to a file; a
     * null file means the file could not be created.
     */
    @Override
    public void onImageFileCreated(@Nullable File file) {
        if (file != null) {
            saveImage(file.getAbsolutePath());
        } else {
            Toast.makeText(this, "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks that the path is non-empty and the file exists, names the image after the order's
     * current image count, inserts it and reloads the list. Any exception during the count or
     * insert is reported with a toast.
     */
    private void saveImage(@Nullable String path) {
        if (!Objects.isNull(path)) {
            try {

                if (path.isEmpty() ) {
                    Toast.makeText(this, "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
                }else if(!new File(path).exists()) {
                    Toast.makeText(this, "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
                }else {
                    // Counts every image row for this order number, so two existing images make
                    // the new one "R3".
                    final int numImages = appDatabaseManager.getImagenes("num_orden = ?", new String[]{openOrdenes.getNUM_OS()}).size();

                    final Imagen imagen = new Imagen(
                            appDatabaseManager, openOrdenes.getNUM_OS() + " R", "R" + (numImages + 1),
                            path, "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(path), "", openOrdenes.getNUM_OS()
                    );

                    // Only a positive row id is treated as success; the id is set on the object
                    // before the list is refreshed.
                    final long result = imagen.insert();
                    if (result > 0) {
                        imagen.setId((int) result);
                        arrayListImagenes.add(imagen);
                        // Rebuilds the list from the database, so the view shows exactly the
                        // stored rows.
                        loadImages();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Inconveniente al guardar la imagen", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportar_orden);
        // The helper receives this activity as its callback, so created image files arrive in
        // onImageFileCreated.
        MediaImageUtils mediaImageUtils = new MediaImageUtils(
                "sas.sipremcol.co.solscr.provider",
                this
        );
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);
        appDatabaseManager = new AppDatabaseManager(this);
        arrayListImagenes = new ArrayList<>();
        // requireNonNull throws if the activity was started without extras.
        orden = Objects.requireNonNull(getIntent().getExtras()).getString("orden");
        openOrdenes = appDatabaseManager.getDatosOrden(orden);
        // Holds the stored signature paths; onClickReport clears them after a successful report.
        sharedPreferences = getSharedPreferences("firmas", 0);
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

        try{
            // Reuses the existing rescheduling record for this order, or inserts a new one, so the
            // later update calls have a row to change.
            if(appDatabaseManager.ordenesReprogramadas().getBy(openOrdenes.getNUM_OS()) != null){
                ordenesReprogramadas = appDatabaseManager.ordenesReprogramadas().getBy(openOrdenes.getNUM_OS());
            }else{
                ordenesReprogramadas = new OrdenesReprogramadas(openOrdenes.getNUM_OS());
                appDatabaseManager.ordenesReprogramadas().insert(ordenesReprogramadas);
            }
        }catch (SQLException e){
            e.printStackTrace();
            // The dialog cannot be dismissed except through its button, which closes the screen.
            new AlertDialog.Builder(ReprogramarOrdenActivity.this)
                    .setTitle("Error")
                    .setMessage("Hubo un problema al momento de registrar la reprogramación: " + e.getMessage())
                    .setNegativeButton("Entendido", (dialogInterface, i) -> {
                        finish();
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }

        // instanceObjects must run first, because loadImages uses the adapter and the empty-list
        // label that it creates.
        instanceObjects();
        loadImages();
        setImage();
    }

    /**
     * Shows the signature row named "Tecnico" with paso 0. The query does not filter by order.
     * Caching is turned off so a new signature saved at the same path is displayed.
     */
    private void setImage() {
        final Imagen imagen = appDatabaseManager.getImagen("nombre = ? AND paso = 0", new String[]{"Tecnico"});

        if (imagen !=  null) {
            Glide.with(this)
                    .load(imagen.getRuta())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true) // Para invalidar la carga de imagenes
                    .into(imageViewSignature);
        }
    }

    /**
     * Binds the views, fills the anomaly spinner, restores the saved code and observations, and
     * then attaches the listeners that keep the record in sync.
     */
    private void instanceObjects() {
        Toolbar toolbar;
        TextView textViewOrden;
        TextView textViewFecha;
        CheckBox checkBoxPreforma;

        toolbar = findViewById(R.id.toolbar);
        textViewNotImages = findViewById(R.id.textView_not_images);
        textViewOrden = findViewById(R.id.textView_orden);
        textViewFecha = findViewById(R.id.textView_fecha);
        editTextActa = findViewById(R.id.editText_acta);
        textInputEditTextObservaciones = findViewById(R.id.textInputEditText_observaciones);
        checkBoxPreforma = findViewById(R.id.checkBox_preforma);
        cardViewActa = findViewById(R.id.cardView_acta);
        imageViewSignature = findViewById(R.id.imageView_signature);
        spinnerReport = findViewById(R.id.spinner_anomalias);
        lnSubAnomalia = findViewById(R.id.linearLayout_subAnomalia);
        spnSubAnom = findViewById(R.id.spinner_subAnomalia);
        recyclerViewImagenes = findViewById(R.id.recyclerView_imagenes);
        buttonReport = findViewById(R.id.button_report);

        final ArrayList<TextWithID> reportesArray = new ArrayList<>();
        // Distinct code and description pairs that exist both in open_anom and in anomalias,
        // sorted by description.
        Cursor c = appDatabaseManager.realizarQuery("SELECT DISTINCT COD,DESC_COD FROM open_anom as opanom INNER JOIN anomalias as anom ON  opanom.COD  = anom.av_anomalia ORDER BY DESC_COD ASC",null);
        // Starts empty; the anomaly spinner listener loads the sub-anomalies for each chosen code.
        subanomaliasAdapter = new SpnUnaLineaAdapter(this, R.layout.item_texto, new String[0]);
        spnSubAnom.setAdapter(subanomaliasAdapter);


        if (c.moveToFirst()) {
            do {
                String id = c.getString(c.getColumnIndex(DBConstantsHelper.U_COD));
                // String.replace is literal, so this removes the two-character sequence backslash
                // followed by n, not real line breaks.
                String text = c.getString(c.getColumnIndex("DESC_COD")).replace("\\n","");
                reportesArray.add(new TextWithID(id, text));
            }while(c.moveToNext());
        }

        final TextWithIDAdapter spinnerReportAdapter = new TextWithIDAdapter(this, reportesArray);

        spinnerReport.setAdapter(spinnerReportAdapter);
        // Selects the position whose id equals the saved code; if nothing matches, the spinner
        // stays at position 0.
        for (int i = 0; i < reportesArray.size(); i++) {
            if (Objects.nonNull(ordenesReprogramadas.getCod()) && ordenesReprogramadas.getCod().equals(reportesArray.get(i).getId())) {
                spinnerReport.setSelection(i);
            }
        }
        // Set before the text watcher is added below, so restoring the text does not trigger a
        // database write.
        textInputEditTextObservaciones.setText(ordenesReprogramadas.getObservaciones());

        imagenesAdapter = new ImagenesAdapter(this, arrayListImagenes, ImagenesAdapter.TIPO_GRILLA);
        recyclerViewImagenes.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewImagenes.setAdapter(imagenesAdapter);
        // A long press asks for confirmation. The database manager is attached to the image before
        // delete, and the adapter entry is removed only when a row was actually deleted.
        imagenesAdapter.setLongClickListener((imagen, position) ->
                new AlertDialog.Builder(this)
                        .setMessage("¿Seguro que quiere eliminar esta imagen?")
                        .setPositiveButton("SI", (dialogInterface, i) -> {
                            imagen.setAppDatabaseManager(appDatabaseManager);
                            long result = imagen.delete();
                            if (result > 0) {
                                imagenesAdapter.eliminarImagen(position);
                                loadImages();
                            }
                        })
                        .setNegativeButton("NO", null)
                        .create()
                        .show()
        );

        if (!Objects.isNull(toolbar)) {
            setSupportActionBar(toolbar);
            if (!Objects.isNull(getSupportActionBar())) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Reprogramar Order");
            }
        }

        textViewOrden.setText(orden);
        textViewFecha.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));

        // Android also calls this on the first layout, so the restored selection is written back
        // once on open. Position 0 updates the record but leaves the sub-anomaly section as it
        // was.
        spinnerReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextWithID textWithID = (TextWithID) adapterView.getSelectedItem();
                ordenesReprogramadas.setCod(textWithID.getId());
                ordenesReprogramadas.setDesc_cod(textWithID.getText());
                appDatabaseManager.ordenesReprogramadas().update(ordenesReprogramadas);

                if(i != 0){
                    lnSubAnomalia.setVisibility(View.VISIBLE);

                    // The chosen anomaly code selects its sub-anomalies.
                    String codigo[] = {textWithID.getId()};
                    Cursor cursor = appDatabaseManager.realizarQuery("SELECT * FROM sub_anomalias WHERE av_anomalia = ?", codigo);

                    SubAnomalia objsubAnomalia = new SubAnomalia();
                    subAnomaliaList = objsubAnomalia.convertToObject(cursor);

                    subanomaliasAdapter.setItems(objsubAnomalia.convertToListString(subAnomaliaList));

                    // With exactly two entries there is only one real choice after position 0, so
                    // it is preselected; for example, one sub-anomaly row gives the list size 2
                    // and position 1.
                    if(objsubAnomalia.convertToListString(subAnomaliaList).size() == 2){
                        spnSubAnom.setSelection(1);
                    }

                    subanomaliasAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
        textInputEditTextObservaciones.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                ordenesReprogramadas.setObservaciones(editable.toString());
                appDatabaseManager.ordenesReprogramadas().update(ordenesReprogramadas);
            }
        });
        // Only toggles the card's visibility; the acta text is saved on report whether or not the
        // card is shown.
        checkBoxPreforma.setOnCheckedChangeListener((compoundButton, b) -> cardViewActa.setVisibility(b ? View.VISIBLE : View.GONE));
    }

    /**
     * Rebuilds the image list from the database for this order number and hands the new list to
     * the adapter. The "no images" label is shown only when the list is empty.
     */
    private void loadImages() {
        arrayListImagenes =  new ArrayList<>();
        arrayListImagenes.addAll(
            appDatabaseManager.getImagenes("num_orden = ?", new String[]{openOrdenes.getNUM_OS()})
        );

        imagenesAdapter.setImagenes(arrayListImagenes);

        if (arrayListImagenes.isEmpty()) {
            textViewNotImages.setVisibility(View.VISIBLE);
        } else {
            textViewNotImages.setVisibility(View.GONE);
        }
    }

    /**
     * Allows at most five images per order. Both the camera and the gallery use the prefix
     * "r-<order>_REPORTE_", and the result returns through onImageFileCreated.
     */
    public void onClickAddImage(View view) {
        if (arrayListImagenes.size() < 5) {
            new AlertDialog.Builder(this)
                    .setMessage("Elija de donde tomar la imagen")
                    .setPositiveButton("CAMARA", (dialogInterface, i) -> {
                        try {
                            mMediaImageHelper.takePicture("r-" + openOrdenes.getNUM_OS() + "_REPORTE_");
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().log(e.toString());
                            Toast.makeText(this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("GALERIA", (dialogInterface, i) ->
                        mMediaImageHelper.getContent("r-" + openOrdenes.getNUM_OS() + "_REPORTE_")
                    )
                    .create()
                    .show();
        } else {
            Toast.makeText(this, "No se pueden añadir más de cinco fotos", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickReport(View view) {
        // Disabled to stop a second tap from submitting twice. It is enabled again only when
        // validation fails; after a failed update it stays disabled.
        buttonReport.setEnabled(false);
        if (validate()) {
            TextWithID textWithID = (TextWithID) spinnerReport.getSelectedItem();
            ordenesReprogramadas.setActa(editTextActa.getText().toString());
            ordenesReprogramadas.setTipo_os(openOrdenes.getTIP_OS());
            ordenesReprogramadas.setLote(openOrdenes.getNUM_LOTE());
            ordenesReprogramadas.setFecha_reprogramacion(date);
            // The technician code is read from the clientes table.
            ordenesReprogramadas.setTecnico(String.valueOf(appDatabaseManager.clientes().get().getCodcliente()));
            ordenesReprogramadas.setCod(textWithID.getId());
            ordenesReprogramadas.setDesc_cod(textWithID.getText());
            ordenesReprogramadas.setObservaciones(Objects.requireNonNull(textInputEditTextObservaciones.getText()).toString());
            // State 1 is written together with all the fields gathered above in a single update.
            ordenesReprogramadas.setEstado(1);

            long result = appDatabaseManager.ordenesReprogramadas().update(ordenesReprogramadas);
            String sql = "INSERT INTO dato_anomalia (orden,id_subanomalia,av_anomalia,desc_anomalia) VALUES (?,?,?,?)";
            // validate guarantees that the sub-anomaly position is at least 1, so position - 1 is
            // a valid index; position 2, for example, reads entry 1.
            final String datosOrd[] = {
                    orden,
                    subAnomaliaList.get(spnSubAnom.getSelectedItemPosition() - 1).getId(),
                    subAnomaliaList.get(spnSubAnom.getSelectedItemPosition() - 1).getCodAnom(),
                    subAnomaliaList.get(spnSubAnom.getSelectedItemPosition() - 1).getDescAnom()
            };
            // This row is inserted whether or not the record update above succeeded.
            appDatabaseManager.ejecutarSQL(sql,datosOrd);

            // On success the order state is set to 10, the stored signature paths are cleared, the
            // main screen opens, the send service starts, and this screen closes.
            if (result > 0) {
                Intent intent = new Intent(getApplicationContext(), SendRescheduledOrderService.class);
                intent.setAction("sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES_REPROGRAMADAS");
                appDatabaseManager.cambiaEstadoOrden(openOrdenes.getNUM_OS(), 10);

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("rutaFirmaUsuario", "");
                editor.putString("rutaFirmaTecnico", "");
                editor.apply();

                startActivity(new Intent(this, MainActivity.class));
                startService(intent);
                finish();
            } else {
                Toast.makeText(this, "No se pudo guardar la anomalía", Toast.LENGTH_LONG).show();
            }
        } else {
            buttonReport.setEnabled(true);
        }
    }

    /**
     * Opens the signature screen for the technician; onResume reloads the signature when the user
     * comes back.
     */
    public void onClickSign(View view) {
        final Intent intent = new Intent(this, FirmaActivity.class);
        intent.putExtra("quien", "tecnico");
        intent.putExtra("orden", orden);
        startActivity(intent);
    }

    /**
     * Checks each condition in order and returns false, with a message, at the first one that
     * fails. When all checks pass it also copies the signature and inserts an image row, so every
     * successful call adds one more row.
     */
    private boolean validate() {
        if (spinnerReport.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Debe seleccionar una anomalía para continuar", Toast.LENGTH_LONG).show();
            spinnerReport.requestFocus();
            return false;
        }
        //Validaciones subanomalia
        int CodAnomalia = spinnerReport.getSelectedItemPosition();
        int CodSubAnomalia = spnSubAnom.getSelectedItemPosition();
        if(spinnerReport.getSelectedItemPosition() != 0){
            if(spnSubAnom.getSelectedItemPosition() == 0){
                Toast.makeText(this, "Debe seleccionar una subAnomalia para continuar", Toast.LENGTH_LONG).show();
                spinnerReport.requestFocus();
                return false;
            }
        }

        // Observations are required; the error is shown on the field itself.
        if (Objects.requireNonNull(textInputEditTextObservaciones.getText()).toString().isEmpty()) {
            textInputEditTextObservaciones.setError("Este campo es obligatorios");
            textInputEditTextObservaciones.requestFocus();
            return false;
        }
        if (arrayListImagenes.isEmpty()) {
            Toast.makeText(this, "Debe adjuntar una imagen mínimo para continuar", Toast.LENGTH_LONG).show();
            recyclerViewImagenes.requestFocus();
            return false;
        }
        // Uses the same lookup as setImage: any "Tecnico" row with paso 0.
        final Imagen imagen = appDatabaseManager.getImagen("nombre = ? AND paso = 0", new String[]{"Tecnico"});
        if (imagen == null) {
            Toast.makeText(this, "El tecnico debe firmar.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Creación de rutas para copia de firma
        final String pathImages = new MediaPhotoUtils(
            this, Constantes.PROVIDER
        ).getPathImages();
        // For order 123 the copy is named "f-1232.jpg" inside the images folder.
        final String rutaFirmaTecnico = pathImages + "/f-"+orden+"2.jpg";
        // Ruta firma de origen - tecnico
        final File fileFirmaTecnico = new File(imagen.getRuta());

        // Copia firmas a Imagenes
        try {
            // Files.copy needs API 26, so the copy runs only there. COPY_ATTRIBUTES without
            // REPLACE_EXISTING throws when the target already exists; that IOException is caught
            // and validation continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.copy(fileFirmaTecnico.toPath(),
                        new File(rutaFirmaTecnico).toPath(),StandardCopyOption.COPY_ATTRIBUTES);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The source signature file must still exist. The new row points at the copy, takes its
        // date from the source file, and is stored under this order.
        if (new File(imagen.getRuta()).exists()) {
            final Imagen ft = new Imagen(
                appDatabaseManager, "Tecnico", "7", rutaFirmaTecnico, "",
                "no_enviada", FechaUtils.extraerFechaTomadaImagen(imagen.getRuta()), "", orden
            );
            ft.insert();
        } else {
            Toast.makeText(this, "El tecnico debe firmar.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without saving anything further.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Repeats the setImage lookup so that a signature saved in FirmaActivity appears when the user
     * returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final Imagen imagen = appDatabaseManager.getImagen("nombre = ? AND paso = 0", new String[]{"Tecnico"});

        if (imagen !=  null) {
            Glide.with(this)
                    .load(imagen.getRuta())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true) // Para invalidar la carga de imagenes
                    .into(imageViewSignature);
        }
    }
}
