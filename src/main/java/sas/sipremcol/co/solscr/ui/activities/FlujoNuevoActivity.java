/*
 * Runs one step of a multi-step order workflow. It reads the current step number and the order
 * data from local storage, then builds a form whose visible sections depend on the step's
 * description (RI, MDV, LM or any other). On save it writes the step's records and moves on.
 * onCreate wires the views, then procesamiento loads the step and sets visibility; the save button
 * runs validarCampos, then guardarImagenes, then metodosGuardar. A save either relaunches this
 * same activity with the step number advanced through ManagerOrden, or hands off to Paso4Activity
 * after the last step. Images come back through MediaImageHelper into onImageFileCreated and
 * saveImage, which route them by tipoImgTomada to the step image view or to one of two image
 * lists.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.FormIrregularidades;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccionFlujo;
import sas.sipremcol.co.solscr.domain.models.OpenPasosFlujo;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.domain.models.Principal3;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.ui.adapters.SpnUnaLineaAdapter;
import sas.sipremcol.co.solscr.ui.adapters.TipoIrregularidadesAdapter;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

/**
 * Serves as the click listener for the buttons, as both listeners of the support image adapter,
 * and as the SaveImageCallback that receives every file MediaImageHelper creates. Step state lives
 * in ManagerOrden, so each step runs in a fresh instance of this screen.
 */
public class FlujoNuevoActivity extends AppCompatActivity implements View.OnClickListener, ImagenesAdapter.ImagenesListener, ImagenesAdapter.ImagenesLongClickListener, MediaImageHelper.SaveImageCallback {
    private final String TAG = "flujoNuevoActivity";

    //CODIGOS
    private static final int INTENT_GALERIA = 3241;
    private static final int INTENT_CAMARA = 9758;
    /**
     * Request code sent with ListaIrregularidadesActivity; onActivityResult acts on this code
     * only, and only when the result is RESULT_OK.
     */
    private static final int COD_SELECCIONAR_IRREGULARIDAD = 395;
    private final int COD_PERMISOS = 444;
    /**
     * IMG_PASO and IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA are type tags stored in tipoImgTomada before a
     * capture starts; saveImage switches on them, along with the literal "RI_S" for support
     * images, to decide where a returned file goes.
     */
    private static final String IMG_PASO = "img_paso";
    private static final String IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA = "MED-CUST";
    private static final String TIPO_IMG = "tipo_img";

    //VARIABLES
    private AppDatabaseManager db;
    private ArrayList<String> permisosFaltantes;
    /**
     * dat is the order row and dat2 its acta row, both loaded in procesamiento; most of the string
     * fields below are copied from them.
     */
    private FormVerOrdenMovil dat;
    private Principal dat2;
    private ArrayList<OpenOsaccionFlujo> lisav;
    /**
     * osaccions lists the actions offered in spnAccionNuevo, possibly narrowed for step RI. It is
     * read one index behind the spinner position: the spinner's selected position minus one is its
     * index in this list.
     */
    private ArrayList<OpenOsaccionFlujo> osaccions;
    /**
     * The current step's row. Its description picks the visible sections and is also part of every
     * image file name.
     */
    private OpenPasosFlujo paso;
    private MediaImageHelper mMediaImageHelper;
    private String tecnico;
    private int estado;
    /**
     * npaso is the current step number kept in ManagerOrden; steps run from 1 to numpasos, and -1
     * is written back once the flow ends or is skipped.
     */
    private int npaso;
    /**
     * Total step count for this lot and flow type; a value of 0 skips this screen and goes to
     * Paso4Activity.
     */
    private int numpasos;
    private String orden;
    private String nic, nisrad, num_apa, marca,
            acta, tipo, f_est, cod_emp, hora_cita, hoy, hoy2, tipo_flujo,
                numlote;
    /**
     * Path of the last image that saveImage accepted. validarCampos requires it to be non-null
     * while the step image card is visible.
     */
    private String rutaImg;
    /**
     * Set by the camera and gallery dialogs before MediaImageHelper is launched, and read in
     * saveImage when the file returns. It keeps its last value between captures, and saveImage
     * treats null as IMG_PASO.
     */
    private String tipoImgTomada = null;
    /**
     * Adapter position of a support image being replaced through a long press, or -1 for a new
     * image. saveImage resets it to -1 after one use, so the next capture is added rather than
     * replacing.
     */
    private int posImgSoporte = -1;
    private Bitmap bitmap;
    private String censo;
    private int lectura;
    private int codtecnico;
    private int numart;

    //VISTAS
    private Button btnGuardarFlujoNuevo, btnTomarFoto, btnOrdenAnomalaNuevo;
    private ImageView imagen;
    private Switch switchCobrableNuevo;
    private TextView txtvOrdenNuevo, txtvActaNuevo, txtTituloFlujoNuevo;
    private Spinner spnAccionNuevo;
    private EditText edtObservacionNuevo;
    private LinearLayout linearMdvRiNuevo, linearRiNuevo , linearAccionNuevoFlujo;
    private TextView txtAccion;
    private CardView cardImgPaso;

    private RecyclerView recyclerImgsSoporte,recyclerImgsMedidor, recyclerIrregularidadesSec;
    private ImagenesAdapter imgSoporteAdapter,imgMedidorAdapter;
    private Button btnAddImgSoporte,btnAddImgMedidor, btnAddIrregularidadesSec;
    private TextView txtNoHayImgsSoporte,txtNoHayImgsMedidor, txtNoHayIrregularidadesSec;
    private CardView cardFormIrregularidad;
    private Spinner spnTipoAcometida, spnRetiraMedidor, spnDestinoMedidor;
    private LinearLayout contVoltAmp1, contVoltAmp2, contVoltAmp3, linearLM, contDatoMedRetirado;
    private TextView edtV1,edtV2,edtV3,edtI1,edtI2,edtI3;
    private ArrayList<FormIrregularidades> irregularidades;
    private TipoIrregularidadesAdapter irregularidadesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flujo_nuevo);
        // The helper is built and its callback set before any capture can start, because
        // onImageFileCreated is the only way a captured or picked image reaches this screen.
        mMediaImageHelper = new MediaImageHelper(new MediaImageUtils("sas.sipremcol.co.solscr.provider", this));
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);
        db = new AppDatabaseManager(this);
        permisosFaltantes = new ArrayList<>();
        rutaImg = null;
        bitmap = null;
        // orden must be read before referenciarVistas, which loads the stored support images by
        // this order number.
        orden = ManagerOrden.getOrden(this);

        referenciarVistas();
        btnGuardarFlujoNuevo.setOnClickListener(this);
        btnTomarFoto.setOnClickListener(this);
        btnOrdenAnomalaNuevo.setOnClickListener(this);

        // procesamiento runs after referenciarVistas because it fills in and hides the views bound
        // there.
        procesamiento();


    }

    /**
     * Binds every view, attaches listeners that toggle dependent sections, and fills the support
     * image list from the database.
     */
    private void referenciarVistas(){

        txtTituloFlujoNuevo = findViewById(R.id.txtvTituloFlujoNuevo);
        btnGuardarFlujoNuevo = findViewById(R.id.btnGuardarFlujoNuevo);
        txtAccion = findViewById(R.id.txt_accion_paso_flujonuevo);
        linearAccionNuevoFlujo = findViewById(R.id.linearAccionNuevoFlujo);
        txtvActaNuevo = findViewById(R.id.txtvActaNuevo);
        txtvOrdenNuevo = findViewById(R.id.txtvOrdenNuevo);
        btnOrdenAnomalaNuevo = findViewById(R.id.btnOrdenAnomalaNuevo);
        switchCobrableNuevo = findViewById(R.id.switchCobrableNuevo);
        cardImgPaso = findViewById(R.id.card_img_paso);

        linearMdvRiNuevo = findViewById(R.id.linearMdvRiNuevo);
        linearRiNuevo = findViewById(R.id.linearRiNuevo);
        spnAccionNuevo = findViewById(R.id.spnAccionNuevo);
        edtObservacionNuevo = findViewById(R.id.edtObservacionNuevo);

        recyclerIrregularidadesSec = findViewById(R.id.recycler_irregularidades);
        txtNoHayIrregularidadesSec = findViewById(R.id.txt_no_hay_irregularidades);
        btnAddIrregularidadesSec = findViewById(R.id.btn_add_irregularidades);
        btnAddIrregularidadesSec.setOnClickListener(this);
        cardFormIrregularidad = findViewById(R.id.card_form_irregularidades);
        spnTipoAcometida = findViewById(R.id.spn_tipo_acometida);
        contVoltAmp1 = findViewById(R.id.cont_volt_apm_1);
        contVoltAmp2 = findViewById(R.id.cont_volt_apm_2);
        contVoltAmp3 = findViewById(R.id.cont_volt_apm_3);
        edtV1 = findViewById(R.id.edt_v1_irregularidad);
        edtV2 = findViewById(R.id.edt_v2_irregularidad);
        edtV3 = findViewById(R.id.edt_v3_irregularidad);
        edtI1 = findViewById(R.id.edt_i1_irregularidad);
        edtI2 = findViewById(R.id.edt_i2_irregularidad);
        edtI3 = findViewById(R.id.edt_i3_irregularidad);

        // Position 0 of the connection-type spinner leaves the rows as they are. Positions 1, 2
        // and 3 show that many voltage/current rows; for example, position 2 shows rows 1 and 2
        // and hides row 3. validarCampos and metodosGuardar read only the rows that are visible.
        spnTipoAcometida.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        break;
                    case 1:
                        contVoltAmp1.setVisibility(View.VISIBLE);
                        contVoltAmp2.setVisibility(View.GONE);
                        contVoltAmp3.setVisibility(View.GONE);
                        break;
                    case 2:
                        contVoltAmp1.setVisibility(View.VISIBLE);
                        contVoltAmp2.setVisibility(View.VISIBLE);
                        contVoltAmp3.setVisibility(View.GONE);
                        break;
                    case 3:
                        contVoltAmp1.setVisibility(View.VISIBLE);
                        contVoltAmp2.setVisibility(View.VISIBLE);
                        contVoltAmp3.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerIrregularidadesSec.setLayoutManager(layoutManager);
        recyclerIrregularidadesSec.setNestedScrollingEnabled(false);
        // Starts empty; irregularities are added one by one from the results of
        // ListaIrregularidadesActivity in onActivityResult.
        irregularidadesAdapter = new TipoIrregularidadesAdapter(new ArrayList<TipoIrregularidad>());
        recyclerIrregularidadesSec.setAdapter(irregularidadesAdapter);

        txtNoHayImgsSoporte = findViewById(R.id.txt_no_hay_imgs_soporte);
        recyclerImgsSoporte = findViewById(R.id.recycler_imgs_soporte);
        btnAddImgSoporte = findViewById(R.id.btn_add_img_soporte);
        LinearLayoutManager layoutManagerSoporte = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerImgsSoporte.setLayoutManager(layoutManagerSoporte);

        // Support images already stored for this order under step RI_S are shown again. A null
        // order is queried as an empty string so no selection argument is null.
        ArrayList<Imagen> imagenes = db.getImagenes("num_orden = ? AND paso = ?", new String[]{ orden == null ? "" : orden, "RI_S"});
        imgSoporteAdapter = new ImagenesAdapter(this,imagenes,ImagenesAdapter.TIPO_HORIZONTAL);
        imgSoporteAdapter.setListener(this);
        imgSoporteAdapter.setLongClickListener(this);
        recyclerImgsSoporte.setAdapter(imgSoporteAdapter);
        // The empty label is hidden here only when stored images exist; otherwise saveImage hides
        // it when the first new support image arrives.
        if(imgSoporteAdapter.getItemCount()>0){
            txtNoHayImgsSoporte.setVisibility(View.GONE);
        }
        btnAddImgSoporte.setOnClickListener(this);


        imagen = findViewById(R.id.imgFotoFlujoNuevo);
        btnTomarFoto = findViewById(R.id.btnTomarFotoFlujoNuevo);


        // The label mirrors the switch state; metodosGuardar turns checked into 1 and unchecked
        // into 2 for the chargeable columns.
        switchCobrableNuevo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchCobrableNuevo.setText("SI");
                } else {
                    switchCobrableNuevo.setText("NO");
                }
            }
        });

        //LM
        linearLM = findViewById(R.id.linear_lm);
        contDatoMedRetirado = findViewById(R.id.cont_datos_medidor_retirado);
        spnRetiraMedidor = findViewById(R.id.spn_retira_medidor);
        spnDestinoMedidor = findViewById(R.id.spn_destino_medidor);

        recyclerImgsMedidor = findViewById(R.id.recycler_imgs_med_en_bolsa);
        txtNoHayImgsMedidor = findViewById(R.id.txt_no_hay_imgs_med_en_bolsa);
        LinearLayoutManager layoutManagerMedidor = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerImgsMedidor.setLayoutManager(layoutManagerMedidor);
        // The meter-in-bag list starts empty each time the screen opens. Images reach it only
        // through saveImage and are written to the database in guardarImagenes.
        imgMedidorAdapter = new ImagenesAdapter(this,new ArrayList<Imagen>(),ImagenesAdapter.TIPO_HORIZONTAL);
        // A long press on a meter image asks for confirmation, deletes the file and removes the
        // entry, then shows the empty label again if the list became empty. The dialog is skipped
        // while the activity is finishing.
        imgMedidorAdapter.setLongClickListener((imagen, posicion) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(FlujoNuevoActivity.this);
            builder.setMessage("¿Esta seguro que quiere eliminar la imagen?")
                    .setPositiveButton("SI", (dialog, which) -> {
                        File file = new File(imagen.getRuta());
                        file.delete();
                        imgMedidorAdapter.eliminarImagen(posicion);
                        txtNoHayImgsMedidor.setVisibility(imgMedidorAdapter.getItemCount() > 0 ? View.GONE: View.VISIBLE);
                    })
                    .setNegativeButton("NO", null);
            AlertDialog dialog = builder.create();
            if(!isFinishing()){
                dialog.show();
            }
        });
        recyclerImgsMedidor.setAdapter(imgMedidorAdapter);
        btnAddImgMedidor = findViewById(R.id.btn_add_img_med_en_bolsa);
        btnAddImgMedidor.setOnClickListener(this);

        // Only position 1 shows the removed-meter section. That section's visibility later decides
        // whether validarCampos demands a destination and a photo, and whether guardarImagenes
        // stores meter images.
        spnRetiraMedidor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position == 1){
                    contDatoMedRetirado.setVisibility(View.VISIBLE);
                }else{
                    contDatoMedRetirado.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads the order, the acta and the current step, fills the header and the action spinner, and
     * shows or hides sections according to the step description.
     */
    private void procesamiento(){
        try{
            Log.v(TAG, "----------------- procesamiento: entra al metodo ----------------");
            // Records page 2 in ManagerOrden before the step number is read.
            ManagerOrden.setPagina(this,2);
            npaso = ManagerOrden.getNPason(this);

            Log.v(TAG, "procesamiento: npaso: " +npaso);

            // dat is loaded first because its order type is the key for dat2. A null result from
            // either query throws on the next getter and ends in the catch block.
            dat =  db.getVerOrdenMovil(ManagerOrden.getOrden(this),ManagerLogin.getUsuarioLogueado(this));
            dat2 = db.verActaOrden(ManagerOrden.getOrden(this),dat.getTipoOs());
            estado = dat.getEstado();
            tecnico = ManagerLogin.getUsuarioLogueado(this);
            numlote = dat.getNumLote();
            cod_emp = dat.getCOD_EMP_ASIG();

            nic = dat.getNic();
            nisrad = dat.getNIS_RAD();
            num_apa = dat.getNUM_APA();
            marca = dat.getMarca();
            acta = dat.getActa();
            tipo = dat.getTipoOs();

            f_est = dat.getF_ESTM_REST();
            // hora_cita and hoy hold the device's current time and date when the screen opens;
            // metodosGuardar recomputes hoy at save time.
            hora_cita = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            hoy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

            codtecnico = dat2.getCa_cod_tec();
            hoy2 = dat2.getCa_f_ejecucion();
            // tipo is overwritten here with the acta's action type, so every later query uses
            // dat2's value rather than dat.getTipoOs().
            tipo = dat2.getCa_tipoacc();
            lectura = dat2.getLectura();
            censo=dat2.getCenso();

            Log.v(TAG, "procesamiento: Tipo: "+ tipo);
            Log.v(TAG, "procesamiento: Orden: "+ orden);

            // The flow type comes from the order and that type; together with the lot number it
            // fixes how many steps this order has.
            tipo_flujo = db.tipoFlujoMovil(orden,tipo);
            numpasos = db.contarNumPasosFlujo(numlote,tipo_flujo);

            Log.v(TAG, "procesamiento: tipo_flujo " + tipo_flujo);
            Log.v(TAG, "procesamiento: numlote " + numlote);



            // With no steps, the stored step number becomes -1 and the user goes straight to
            // Paso4Activity; nothing else on this screen is filled in.
            if (numpasos == 0) {
                Log.v(TAG, "procesamiento: No hay flujo nuevo, numpasos = 0");
                ManagerOrden.setNPason(FlujoNuevoActivity.this,-1);
                irApaso4();
            } else {

                lisav = new ArrayList<>();
                lisav = db.listarAvPaso2(tipo, numlote);
                numart = db.contarAvPaso2(tipo,numlote);

                // Row of the step numbered npaso within this lot and flow; everything below keys
                // on its description.
                paso = db.verPasoOrdenNuevoFlujo(numlote, tipo_flujo, npaso);

                Log.v(TAG, "procesamiento: PASO " + paso.getDESCRIPCION());


                if (dat.getEstado() != 2) {
                    Log.v(TAG, "procesamiento: estado != 2 mandar a MainActivity");
                }

                // The title uses the mapped description from Constantes, while the action label
                // shows the raw description after "Paso ".
                txtTituloFlujoNuevo.setText(Constantes.getDescripcionPaso(paso.getDESCRIPCION()));
                txtvActaNuevo.setText(acta);
                txtvOrdenNuevo.setText(orden);
                txtAccion.setText("Paso " + paso.getDESCRIPCION() );




                /*-------------------ESPINER ACCION NUEVO FLUJO-------------------*/


                osaccions = db.consultarOpenOsaccionsFlujo("TIP_OS = ? AND NUM_PASO = ? AND TIP_FLUJO = ? ",
                        new String[]{tipo, String.valueOf(npaso), tipo_flujo.trim()});


                // Filtra las acciones segun el destino del medidor
                if(paso.getDESCRIPCION().equals("RI")){
                    // For step RI the stored meter destination narrows the list to two actions: 0
                    // or 2 keeps entries 0 and 2, and 1 keeps entries 1 and 3. Any other value, or
                    // no Principal3 row, leaves the full list. With fewer than four actions the
                    // get call throws, and the catch block handles it.
                    Principal3 p3 = db.consultarPrincipal3(orden);

                    if(p3 != null){
                        switch (p3.getDestMedidor()){
                            case 0:
                            case 2:
                                ArrayList<OpenOsaccionFlujo> soloDesarmado = new ArrayList<>();
                                soloDesarmado.add(osaccions.get(0));
                                soloDesarmado.add(osaccions.get(2));
                                osaccions = soloDesarmado;
                                break;
                            case 1:
                                ArrayList<OpenOsaccionFlujo> soloEnCasa = new ArrayList<>();
                                soloEnCasa.add(osaccions.get(1));
                                soloEnCasa.add(osaccions.get(3));
                                osaccions = soloEnCasa;
                                break;
                        }

                    }

                }

                // The spinner shows the strings built from osaccions, and its positions are read
                // one ahead of the list, as osaccions.get(position - 1) in metodosGuardar shows.
                SpnUnaLineaAdapter adaptador = new SpnUnaLineaAdapter(this, R.layout.item_texto,
                                        OpenOsaccionFlujo.osaccionsToStrings(osaccions));
                spnAccionNuevo.setAdapter(adaptador);
                // Si solo hay una accion siempre la agarramos
                if(osaccions.size() == 1){
                    // With one action, position 1 is preselected; it maps to osaccions.get(0), so
                    // the user does not have to pick it.
                    spnAccionNuevo.setSelection(1);
                }


                //----------------------<VISIBILIDAD>-----------------------


                //RI
                if(paso.getDESCRIPCION().equals("RI")){
                    Log.v(TAG, "procesamiento: Hacemo visible RI");
                    // Step RI hides the step image card, so validarCampos does not require rutaImg
                    // and guardarImagenes stores no step image for it.
                    cardImgPaso.setVisibility(View.GONE);

                    // The RI section follows the chosen action, keyed on the spinner's entry
                    // count. With 3 entries, position 2 shows it and position 1 hides it; with 5
                    // entries, positions 3 or 4 show it and 1 or 2 hide it. Position 0 and any
                    // other count leave it as it was. linearRiNuevo's visibility then decides
                    // whether irregularities and support images are validated and saved.
                    spnAccionNuevo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            int itemsCount = spnAccionNuevo.getAdapter().getCount();
                            switch (itemsCount){
                                case 3:
                                    if (position == 1) {
                                        linearRiNuevo.setVisibility(View.GONE);
                                    }
                                    if (position == 2) { // ver acciones RI
                                        linearRiNuevo.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 5:
                                    if (position == 1 || position == 2) {
                                        linearRiNuevo.setVisibility(View.GONE);
                                    }
                                    if (position == 3 || position == 4) { // ver acciones RI
                                        linearRiNuevo.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

                // MDV
                if (paso.getDESCRIPCION().equals("MDV")) {
                    Log.v(TAG, "procesamiento: ocultamos la imagen");
                    // MDV also needs no step image, so the card and its validation are dropped.
                    cardImgPaso.setVisibility(View.GONE);
                }

                //LM
                if(paso.getDESCRIPCION().equals("LM")){
                    // Step LM shows the meter-removal section and hides the step image card; the
                    // other step descriptions keep the card and so require a photo.
                    linearLM.setVisibility(View.VISIBLE);
                    cardImgPaso.setVisibility(View.GONE);
                }






            }
        }catch(Exception e){
            // The failure is recorded with the order, step numbers, acta and lot, then the user is
            // sent to TutorialEnviarBDActivity, which also finishes this screen.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(e.toString());
            String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            String directorio = "Orden: " + orden + " npaso: " + npaso + " numpasos: " + numpasos + " acta: " + acta + " lote: " + numlote;
            db.insertarExcepcion(ManagerLogin.getUsuarioLogueado(FlujoNuevoActivity.this),
                    ManagerLogin.getEmpresa(FlujoNuevoActivity.this),
                    fecha, hora, e.getClass()+"", e.getMessage(), "Error en procesamiento en el flujo nuevo",directorio);
            mostrarTutorialEnviarBD();
        }
    }

    /**
     * Writes the images that the visible sections call for. It runs before metodosGuardar, so the
     * images are already stored even if the later writes fail.
     */
    private void guardarImagenes(){
        Imagen imagen;
        // Si se tomo imagen de paso la insertamos en la db
        if(cardImgPaso.getVisibility() == View.VISIBLE){
            // The step image row uses the order number and step description, and its capture date
            // is taken from the file at rutaImg.
            imagen = new Imagen(db,orden,paso.getDESCRIPCION(),rutaImg,"","no_enviada", FechaUtils.extraerFechaTomadaImagen(rutaImg),"",orden);
            imagen.insert();
        }

        // Si se agrego al menos una imagen  del medidor retirado la insertamos en la db
        if(contDatoMedRetirado.getVisibility() == View.VISIBLE){
            // Meter images are inserted only while the removed-meter section is visible; images
            // added while it was shown and then hidden by a spinner change are not stored.
            for(Imagen img : imgMedidorAdapter.getImagenes()){
                Log.v("PROBANDO", "Imagen med guardada: " + img.insert());
            }
        }

        // Si se agrego al menos una imagen  de soporte la insertamos en la base de datos
        if(linearRiNuevo.getVisibility() == View.VISIBLE){
            // primero ponemos el estado de (temporal -> no_enviada) asi llegan al server
            ContentValues registro = new ContentValues();
            registro.put("estado", "no_enviada");
            String[] args = new String[]{orden, "temporal", "RI_S"};
            // Support images loaded from the database in state temporal are promoted for upload
            // first. Only the images taken on this screen (id 0) are then inserted.
            db.abrirEnModoEscritura().update("imagenes", registro, "num_orden = ?  AND estado = ?  AND paso LIKE ? ", args);
            // ahora insertamos las imagenes que no se eliminaron
            for(Imagen img : imgSoporteAdapter.getImagenes()){
                if (img.getId() == 0) img.insert();
            }
        }

    }

    /**
     * Writes everything for the current step, then advances to the next step or ends the flow.
     * Each path finishes this screen: through reiniciarActivity, irApaso4 or
     * mostrarTutorialEnviarBD.
     */
    private void metodosGuardar(){
        try{

            //Para cuando es RI
            if(linearRiNuevo.getVisibility() == View.VISIBLE){
                // validarCampos rejects an empty irregularity list while this section is visible,
                // so get(0) has an element here.
                int cod_irr = irregularidadesAdapter.getTipoIrregularidades().get(0).getIdIrregularidad(); // TODO <- Cuando tenemos mas de una irregularidad debemos tomar en cuenta los otros codigos
                String obs_irr = edtObservacionNuevo.getText().toString();
                String[] args;
                args = new String[]{String.valueOf(cod_irr), String.valueOf(acta), String.valueOf(orden)};
                String query = "UPDATE principal SET ca_codirregularidad=? " +
                        "WHERE ca_acta=? AND ca_orden=?";
                db.ejecutarSQL(query, args);
                Log.v(TAG, "procesamiento: RI -> actualizamos principal");

                args = new String[]{obs_irr, String.valueOf(orden)};
                query = "UPDATE principal_2 SET obser_irreg=? WHERE ca_orden=?";
                db.ejecutarSQL(query, args);
                Log.v(TAG, "procesamiento: RI -> actualizamos principal_2");

                // Insertamos en la nueva tabla las irregularidades
                for(TipoIrregularidad tipoIrregularidad : irregularidadesAdapter.getTipoIrregularidades()){
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("numorden", orden);
                    contentValues.put("codigo_irreg", tipoIrregularidad.getId());
                    contentValues.put("observacion", tipoIrregularidad.getObservacion());
                    db.ejecutarInsert("principal_irregularidades", contentValues);
                }

                // Si el formulario de irregularidad es visible insertamos los valores en la tabla principal_medanomalia
                if(cardFormIrregularidad.getVisibility() == View.VISIBLE){
                    ContentValues cv = new ContentValues();
                    cv.put("numorden", orden);
                    if(contVoltAmp1.getVisibility() == View.VISIBLE){
                        cv.put("v1", edtV1.getText().toString().trim());
                        cv.put("i1", edtI1.getText().toString().trim());
                    }
                    if(contVoltAmp2.getVisibility() == View.VISIBLE){
                        cv.put("v2", edtV2.getText().toString().trim());
                        cv.put("i2", edtI2.getText().toString().trim());
                    }
                    if(contVoltAmp3.getVisibility() == View.VISIBLE){
                        cv.put("v3", edtV3.getText().toString().trim());
                        cv.put("i3", edtI3.getText().toString().trim());
                    }
                    cv.put("med_anomalia", spnTipoAcometida.getSelectedItemPosition());
                    db.ejecutarInsert("principal_medanomalia", cv);
                }
            }


            //----------GUARDAMOS---------------------------------
            if(npaso == 1)
                db.realizarDelete("openr_nuevoflujopasos","NUM_OS=?",orden);
            // The delete just above runs only on step 1 and drops every openr_nuevoflujopasos row
            // of the order, so a flow started again from step 1 keeps no old step rows. Any f_est
            // other than the literal "NULL" is read as YYYYMMDD and rewritten as DD/MM/YYYY, while
            // "NULL" becomes 00/00/0000. A string shorter than eight characters makes substring
            // throw, which ends in the catch block.
            if(!f_est.equals("NULL"))
            {
                String anio =f_est.substring(0,4);
                String mes = f_est.substring(4,6);
                String dia = f_est.substring(6,8);
                f_est =dia+"/"+mes+"/"+anio;
            }
            else
            {
                f_est ="00/00/0000";
            }
            // tip swaps the first two characters of cod_emp for "11"; for example, "0512" becomes
            // "1112". A cod_emp shorter than two characters throws into the catch block.
            String tip = "11"+cod_emp.substring(2);
            // hoy is taken again so the visit row carries the save date, not the date the screen
            // opened.
            hoy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            //.........................OPCOND
            if(npaso >= 1){
                // Reads this step's OPCOND, description and CONDICION. With no matching row none
                // of the writes below run, yet the flow still advances afterwards.
                Cursor curk = db.realizarQuery("SELECT OPCOND,DESCRIPCION,CONDICION FROM open_pasosflujo WHERE TIP_FLUJO=? AND  NUM_PASO=? LIMIT 1",
                        new String[]{String.valueOf(tipo_flujo), String.valueOf(npaso)});
                if (curk.moveToFirst()){

                    int opc = curk.getInt(curk.getColumnIndex("OPCOND"));
                    String paso_opc = curk.getString(curk.getColumnIndex("DESCRIPCION"));
                    int condc = curk.getInt(curk.getColumnIndex("CONDICION"));

                    String obs = edtObservacionNuevo.getText().toString();

                    // The spinner position minus one indexes osaccions; validarCampos blocks
                    // position 0 whenever the spinner has more than one entry.
                    String pos_acc = osaccions.get(spnAccionNuevo.getSelectedItemPosition() - 1).getCO_ACCEJE();



                    String observa = paso_opc + ": " + obs;



                    // Chargeable flag: 1 when the switch is on, 2 when it is off. It is stored
                    // both as IRREG_MEDIDOR and as the labour row's cobrable.
                    int lcobrable;
                    if(switchCobrableNuevo.isChecked()){
                        lcobrable = 1;
                    }else{
                        lcobrable = 2;
                    }

                    // Each of the three step tables is cleared for this order and step before the
                    // inserts, so saving the same step again leaves one set of rows, not two.
                    db.ejecutarSQL("DELETE FROM openr_visita WHERE NUM_OS=? "+"AND PASO=?",
                            new String[]{String.valueOf(orden), String.valueOf(paso_opc)});
                    db.ejecutarSQL("DELETE FROM openr_observa WHERE NUM_OS=? "+"AND PASO=?",
                            new String[]{String.valueOf(orden), String.valueOf(paso_opc)});
                    db.ejecutarSQL("DELETE FROM openr_nuevoflujopasos WHERE NUM_OS=? "+"AND NO_PASO=?",
                            new String[]{String.valueOf(orden), String.valueOf(npaso)});
                    // The step row stores CUMPLIDO 0, IND_AV 1, and the chosen action code as
                    // COD_AV.
                    db.ejecutarSQL("INSERT INTO openr_nuevoflujopasos (NUM_LOTE,NUM_OS,NO_PASO,OPCOND,PASO,CONDICION,CUMPLIDO,IND_AV,COD_AV) VALUES (?,?,?,?,?,?,?,?,?)",
                            new String[]{numlote,orden,String.valueOf(npaso),String.valueOf(opc),paso_opc,String.valueOf(condc),"0","1",pos_acc});
                    Log.v(TAG, "procesamiento: "+ paso.getDESCRIPCION() + " -> Insertamos en openr_nuevoflujopasos");


                    String hora_actual = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                    // Start and end time are both the save time, so the visit row records a single
                    // moment.
                    db.ejecutarSQL("INSERT INTO openr_visita (NUM_LOTE,NUM_OS,FECHA,PASO,HORA_INICIO,HORA_FIN,COD_EMP_ASIG,IRREG_MEDIDOR) VALUES (?,?,?,?,?,?,?,?)",
                            new String[]{numlote,orden,hoy,paso_opc,hora_actual,hora_actual,cod_emp,String.valueOf(lcobrable)});
                    Log.v(TAG, "procesamiento: "+ paso.getDESCRIPCION() + " -> Insertamos en openr_visita");

                    // openr_observa keeps the raw observation; principal below gets it prefixed
                    // with the step description.
                    db.ejecutarSQL("INSERT INTO openr_observa (NUM_LOTE,NUM_OS,NO_PASO,OBSERVACION,PASO) VALUES (?,?,?,?,?)",
                            new String[]{numlote,orden,String.valueOf(npaso),obs,paso_opc});
                    Log.v(TAG, "procesamiento: "+ paso.getDESCRIPCION() + " -> Insertamos en openr_observa");

                    // Looks up the labour code for the chosen action. Only a positive mo_codigo
                    // replaces this order's dato_manoobra row; zero or no match writes nothing.
                    Cursor curma = db.realizarQuery("SELECT mo_codigo FROM mano_obras WHERE mo_tipo=?",
                            new String[]{String.valueOf(pos_acc)});
                    if(curma.moveToFirst()){
                        int codigo=0;
                        if(curma.getInt(curma.getColumnIndex("mo_codigo"))>0)
                        {
                            codigo =curma.getInt(curma.getColumnIndex("mo_codigo"));
                            db.ejecutarSQL("DELETE FROM dato_manoobra WHERE do_acta=? AND do_codigo=? AND do_orden=?",
                                    new String[]{String.valueOf(acta), String.valueOf(codigo), String.valueOf(orden)});
                            db.ejecutarSQL("INSERT INTO dato_manoobra (do_acta,do_codigo,do_orden,do_codtec,cobrable) VALUES (?,?,?,?,?)",
                                    new String[]{acta, String.valueOf(codigo),orden, String.valueOf(codtecnico),String.valueOf(lcobrable)});
                            Log.v(TAG, "procesamiento: "+ paso.getDESCRIPCION() + " -> Insertamos en dato_manoobra");
                        }
                    }
                    curma.close();
                    String[] valores;
                    valores = new String[]{observa + "; ", String.valueOf(acta), String.valueOf(orden)};
                    // The text is appended rather than replaced: with step "RI" and observation
                    // "x", "RI: x; " is added to ca_observacion. In SQLite, concatenating onto a
                    // NULL column gives NULL.
                    db.ejecutarSQL("UPDATE principal SET ca_observacion= ca_observacion || ? " +
                            "WHERE ca_acta=? AND ca_orden=?", valores);
                    Log.v(TAG, "procesamiento: "+ paso.getDESCRIPCION() + " -> actualizamos principal");
                }
                curk.close();

            }

            // Step LM stores the removal spinner position, and stores the destination only while
            // its section is visible; otherwise the destination already stored is kept. A missing
            // Principal3 row throws into the catch block.
            if(paso.getDESCRIPCION().equals("LM")){
                Principal3 p3 = db.consultarPrincipal3(orden);
                p3.setRetiroMedidor(spnRetiraMedidor.getSelectedItemPosition());
                if(contDatoMedRetirado.getVisibility() == View.VISIBLE){
                    p3.setDestMedidor(spnDestinoMedidor.getSelectedItemPosition());
                }
                db.actualizarPrincipal3(p3, orden);
            }

            Log.v(TAG, "procesamiento: npaso < numpasos : " + npaso + " < " + numpasos);
            // For example, step 2 of 3 stores 3 and relaunches this screen, while step 3 of 3
            // stores -1 and opens Paso4Activity.
            if(npaso < numpasos){
                ManagerOrden.setNPason(FlujoNuevoActivity.this,npaso + 1);
                reiniciarActivity();

            }else{
                Log.v(TAG, "procesamiento: se acabo Flujo Nuevo, mandar a paso 4");
                ManagerOrden.setNPason(FlujoNuevoActivity.this,-1);
                irApaso4();

            }

        }catch (Exception e){
            // The same details as in procesamiento, plus the step description, go to the exception
            // table and to Crashlytics before the tutorial screen is opened.
            e.printStackTrace();
            String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            String directorio = "Orden: " + orden + ","
                    + "npaso: " + npaso + ","
                    + " numpasos: " + numpasos + ","
                    +" paso: " + paso.getDESCRIPCION() + ","
                    + " acta: " + acta + ","
                    + " lote: " + numlote;

            db.insertarExcepcion(ManagerLogin.getUsuarioLogueado(FlujoNuevoActivity.this),
                    ManagerLogin.getEmpresa(FlujoNuevoActivity.this),
                    fecha, hora, e.getClass()+"", e.getMessage(), "Error en metodosGuardar() en el flujo nuevo", directorio);
            FirebaseCrashlytics.getInstance().log(e.toString());
            mostrarTutorialEnviarBD();
        }
    }

    /**
     * finish comes before startActivity; the new instance runs onCreate again and reads the
     * advanced step number from ManagerOrden.
     */
    private void reiniciarActivity(){
        finish();
        startActivity(getIntent());
    }

    /**
     * Leaves the step flow for Paso4Activity and finishes this screen, so the back button does not
     * return here.
     */
    private void irApaso4(){
        Intent pas4 = new Intent(FlujoNuevoActivity.this, Paso4Activity.class);
        startActivity(pas4);
        finish();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast or a field error.
     * The order is: the step image, the RI section (irregularity, form fields, support image), the
     * action choice, then the LM section.
     */
    private boolean validarCampos() {
        if(cardImgPaso.getVisibility() == View.VISIBLE && rutaImg == null){
            Toast.makeText(FlujoNuevoActivity.this,"Debe tomar una imagen",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(linearRiNuevo.getVisibility() == View.VISIBLE){

            if(irregularidadesAdapter.getItemCount() == 0){
                Toast.makeText(FlujoNuevoActivity.this,"Debe seleccionar una irregularidad",Toast.LENGTH_SHORT).show();
                return false;
            }

            // Connection-type position 0 means nothing was chosen. Each visible row then needs
            // both its voltage and its current, checked in that order.
            if(cardFormIrregularidad.getVisibility() == View.VISIBLE) {
                if (cardFormIrregularidad.getVisibility() == View.VISIBLE) {
                    if (spnTipoAcometida.getSelectedItemPosition() == 0) {
                        Toast.makeText(FlujoNuevoActivity.this, "Debe seleccionar el tipo de acometida", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (contVoltAmp1.getVisibility() == View.VISIBLE) {
                        if (edtV1.getText().toString().trim().isEmpty()) {
                            edtV1.setError("Campo requerido");
                            edtV1.requestFocus();
                            return false;
                        }
                        if (edtI1.getText().toString().trim().isEmpty()) {
                            edtI1.setError("Campo requerido");
                            edtI1.requestFocus();
                            return false;
                        }
                    }
                    if (contVoltAmp2.getVisibility() == View.VISIBLE) {
                        if (edtV2.getText().toString().trim().isEmpty()) {
                            edtV2.setError("Campo requerido");
                            edtV2.requestFocus();
                            return false;
                        }
                        if (edtI2.getText().toString().trim().isEmpty()) {
                            edtI2.setError("Campo requerido");
                            edtI2.requestFocus();
                            return false;
                        }
                    }
                    if (contVoltAmp3.getVisibility() == View.VISIBLE) {
                        if (edtV3.getText().toString().trim().isEmpty()) {
                            edtV3.setError("Campo requerido");
                            edtV3.requestFocus();
                            return false;
                        }
                        if (edtI3.getText().toString().trim().isEmpty()) {
                            edtI3.setError("Campo requerido");
                            edtI3.requestFocus();
                            return false;
                        }
                    }
                }
            }
            // The support image check runs last in the RI block, after the irregularity and form
            // checks.
            if(imgSoporteAdapter.getItemCount() == 0){
                Toast.makeText(FlujoNuevoActivity.this,"Debe agregar al menos una imagen de soporte",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The action is required only while its section is visible and the spinner has more than
        // one entry; the LM checks run only after the action check passes.
        if(linearAccionNuevoFlujo.getVisibility() == View.VISIBLE && spnAccionNuevo.getCount()>1 && spnAccionNuevo.getSelectedItemPosition() == 0){
            Toast.makeText(FlujoNuevoActivity.this,"Debe elegir una acción.",Toast.LENGTH_SHORT).show();
            return false;
        }else {
            if(linearLM.getVisibility() == View.VISIBLE){
                if(spnRetiraMedidor.getSelectedItemPosition() == 0){
                    Toast.makeText(FlujoNuevoActivity.this,"Debe especificar si retiró o no medidor",Toast.LENGTH_SHORT).show();
                    return false;
                }
                if(contDatoMedRetirado.getVisibility() == View.VISIBLE) {
                    if (spnDestinoMedidor.getSelectedItemPosition() == 0) {
                        Toast.makeText(FlujoNuevoActivity.this, "Debe seleccionar el destino del medidor retirado", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (imgMedidorAdapter.getItemCount() == 0) {
                        Toast.makeText(FlujoNuevoActivity.this, "Debe tomar al menos una imagen del medidor retirado", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /*************************************************************  CAMARA **************************************************************************************************/

    // Verifica los permisos y agrega los que faltan a permisosFaltantes
    private boolean estanLosPermisosConsedidos() {
        // Each missing permission is appended to permisosFaltantes, which is not cleared here, so
        // repeated calls append again. The result is false whenever phone state is missing;
        // otherwise it is the AND of the other five grants.
        boolean camara = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean escritura = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean lectura = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean localizacionFina = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean localizacionGruesa = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean estadoTlf = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

        if(!camara)
            permisosFaltantes.add(Manifest.permission.CAMERA);
        if(!escritura)
            permisosFaltantes.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(!lectura)
            permisosFaltantes.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if(!localizacionFina)
            permisosFaltantes.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if(!localizacionGruesa)
            permisosFaltantes.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        if(!estadoTlf)
            permisosFaltantes.add(Manifest.permission.READ_PHONE_STATE);
        else
            return camara && escritura && lectura && localizacionFina && localizacionGruesa;
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * MediaImageHelper reports the created file here. A null file only shows a toast; any other
     * file goes to saveImage by its absolute path.
     */
    @Override
    public void onImageFileCreated(File file) {
        if (file != null) {
            saveImage(file.getAbsolutePath());
        } else {
            Toast.makeText(FlujoNuevoActivity.this, "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK clears the photo button's text before the request code is checked.
        if (resultCode == Activity.RESULT_OK) {
            btnTomarFoto.setText("");
            switch (requestCode){
                case COD_SELECCIONAR_IRREGULARIDAD:
                    // The default of -1 stands for a missing extra and is rejected by the check
                    // below.
                    int id_irregularidad = data.getIntExtra("extra_id_tipo_irregularidad_seleccionado", -1);
                    final String observacion = data.getStringExtra("extra_observacion");
                    if(id_irregularidad > -1){
                        TipoIrregularidad ti = db.consultarUnTipoIrregularidad(id_irregularidad);
                        if(ti != null){
                            // A true result is treated as a new entry: the observation is attached
                            // and the form check runs again. A false result is treated as a
                            // duplicate and nothing changes.
                            boolean yaFueGuardado = irregularidadesAdapter.addTipoIrregularidad(ti);
                            if (yaFueGuardado) {
                                ti.setObservacion(observacion);
                                txtNoHayIrregularidadesSec.setVisibility(View.GONE);
                                validarSiMostratFormIrregularidad();
                            } else {
                                Toast.makeText(FlujoNuevoActivity.this, "No puede agregar dos veces la misma irregularidad", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(FlujoNuevoActivity.this, "Irregularidad nula" , Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(FlujoNuevoActivity.this, "Irregularidad seleccionada no valida" , Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnGuardarFlujoNuevo:
                if(validarCampos()){
                    // The button is disabled before anything is written so a second tap cannot
                    // save twice. It is not re-enabled because every path through metodosGuardar
                    // finishes this screen.
                    btnGuardarFlujoNuevo.setEnabled(false);
                    guardarImagenes();
                    metodosGuardar();
                }
                break;
            case R.id.btnTomarFotoFlujoNuevo:
                // pedirPermisosFaltantes returns false, so the image dialog opens straight away.
                if(!pedirPermisosFaltantes()){
                    pedirImg(IMG_PASO);
                }
                break;

            case R.id.btnOrdenAnomalaNuevo:
                //Funcion a paso 7 cuando la orden es anómala
                AlertDialog.Builder builder = new AlertDialog.Builder(FlujoNuevoActivity.this);
                // After confirmation, the order goes to Paso7Activity with anomalia set to
                // "obligatoria", and this screen finishes without saving the step.
                builder.setMessage("¿Esta seguro de mandar la orden a anomala?")
                        .setPositiveButton("SI", (dialog, which) -> {
                            Intent pas7 = new Intent(FlujoNuevoActivity.this, Paso7Activity.class);
                            pas7.putExtra("anomalia", "obligatoria");
                            startActivity(pas7);
                            finish();
                        })
                        .setNegativeButton("NO", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            case R.id.btn_add_irregularidades:
                // The chosen irregularity comes back in onActivityResult under
                // COD_SELECCIONAR_IRREGULARIDAD.
                Intent intentIrregularidades = new Intent(FlujoNuevoActivity.this, ListaIrregularidadesActivity.class);
                startActivityForResult(intentIrregularidades, COD_SELECCIONAR_IRREGULARIDAD);
                break;
            case R.id.btn_add_img_soporte:
                if(!pedirPermisosFaltantes()){
                    // At most eight support images; the ninth tap only shows the limit toast.
                    if(imgSoporteAdapter.getItemCount() < 8){
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(FlujoNuevoActivity.this);
                        builder2.setMessage("Elija de donde tomar la imagen")
                                .setPositiveButton("CAMARA", (dialog, which) -> {
                                    try {
                                        // Tipo de imagen fijo: imagen de soporte
                                        tipoImgTomada = "RI_S";
                                        List<String> extraDatosImg = new ArrayList<>();
                                        extraDatosImg.add("CAMERA");
                                        extraDatosImg.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                                        extraDatosImg.add("Lat: " + getSharedPreferences("POS", MODE_PRIVATE).getString("lat", "NULL") + " - Lng: " + getSharedPreferences("POS", MODE_PRIVATE).getString("lng", "NULL"));
                                        String nombre;
                                        // tipoImgTomada is fixed to RI_S just above, so only the
                                        // RI_S branch runs. For order 123 at step RI with two
                                        // images, the name is "o-123_RI3_".
                                        switch (tipoImgTomada){
                                            case IMG_PASO:
                                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_";
                                                break;
                                            case IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA:
                                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_MED_" + (imgMedidorAdapter.getItemCount()+1);
                                                break;
                                            case "RI_S":
                                                nombre = "o-" + orden + "_" + paso.getDESCRIPCION() + (imgSoporteAdapter.getItemCount()+1) + "_";
                                                break;
                                            default:
                                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_";
                                        }
                                        // takePicture returns the file through onImageFileCreated,
                                        // and saveImage then adds it to the support list because
                                        // of the tag set above.
                                        mMediaImageHelper.takePicture(nombre);
                                    } catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().log(e.toString());
                                        Log.e("flujoNuevoActivity", "Error al tomar la foto " + e.getClass() + " " + e.getMessage());
                                        String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                        String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                                        // A camera start failure is stored in the exception table
                                        // with empty user and company fields, and the user is told
                                        // it could not start.
                                        db.insertarExcepcion("", "", fecha, hora, e.getClass() + "", e.getMessage(), "Intentó tomar foto en el flujo inicial", "Linea 1019");
                                        Toast.makeText(FlujoNuevoActivity.this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .setNegativeButton("GALERIA", (dialog, which) -> {
                                    // Tipo de imagen fijo: imagen de soporte
                                    tipoImgTomada = "RI_S";
                                    List<String> extraDatosImg = new ArrayList<>();
                                    extraDatosImg.add("GALLERY");
                                    extraDatosImg.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                                    extraDatosImg.add("Lat: " + getSharedPreferences("POS", MODE_PRIVATE).getString("lat", "NULL") + " - Lng: " + getSharedPreferences("POS", MODE_PRIVATE).getString("lng", "NULL"));
                                    String nombre;
                                    switch (tipoImgTomada){
                                        case IMG_PASO:
                                            nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_";
                                            break;
                                        case IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA:
                                            nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_MED_" + (imgMedidorAdapter.getItemCount()+1);
                                            break;
                                        case "RI_S":
                                            nombre = "o-" + orden + "_" + paso.getDESCRIPCION() + (imgSoporteAdapter.getItemCount()+1) + "_";
                                            break;
                                        default:
                                            nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_";
                                    }
                                    // The gallery path builds the same name and tag; getContent
                                    // returns the picked file through onImageFileCreated as well.
                                    mMediaImageHelper.getContent(nombre);
                                }).create().show();
                    }else{
                        Toast.makeText(FlujoNuevoActivity.this, "Limite de imagenes alcanzado", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_add_img_med_en_bolsa:
                // Meter images go through pedirImg, which enforces their limit of one.
                if(!pedirPermisosFaltantes()){
                    pedirImg(IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA);
                }
                break;


        }
    }

    /**
     * Opens the camera-or-gallery dialog for the step image or a meter image. The tag is stored
     * only when a button is chosen, so dismissing the dialog leaves the previous tag in place.
     */
    private void pedirImg(String tipoImagen){
        if(tipoImagen.equals(IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA)){
            // One meter image is the limit; a second request stops here with a toast.
            if(imgMedidorAdapter.getItemCount()==1){
                Toast.makeText(FlujoNuevoActivity.this, "Limite de imagenes alcanzado", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(FlujoNuevoActivity.this);
        builder.setMessage("Elija de donde tomar la imagen")
                .setPositiveButton("CAMARA", (dialog, which) -> {
                    try {

                        tipoImgTomada = tipoImagen;
                        List<String> extraDatosImg = new ArrayList<>();
                        extraDatosImg.add("CAMERA");
                        extraDatosImg.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                        extraDatosImg.add("Lat: " + getSharedPreferences("POS",MODE_PRIVATE).getString("lat","NULL") + " - Lng: " + getSharedPreferences("POS",MODE_PRIVATE).getString("lng","NULL"));
                        String nombre;
                        // Names here have no trailing underscore. For order 123 at step LM, the
                        // step image is "o-123_LM" and the first meter image is "o-123_LM_MED_1".
                        switch (tipoImgTomada){
                            case IMG_PASO:
                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION();
                                break;
                            case IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA:
                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_MED_" + (imgMedidorAdapter.getItemCount()+1);
                                break;
                            case "RI_S":
                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + (imgSoporteAdapter.getItemCount()+1);
                                break;
                            default:
                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION();
                        }
                        mMediaImageHelper.takePicture(nombre);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(e.toString());
                        Log.e("flujoNuevoActivity", "Error al tomar la foto " + e.getClass() + " " + e.getMessage());
                        String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                        db.insertarExcepcion("", "", fecha, hora, e.getClass() + "", e.getMessage(), "Intentó tomar foto en el flujo inicial", "Linea 1019");
                        Toast.makeText(FlujoNuevoActivity.this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("GALERIA", (dialog, which) -> {
                    // Same tag and name as the camera branch, but the file is picked through
                    // getContent.
                    tipoImgTomada = tipoImagen;
                    List<String> extraDatosImg = new ArrayList<>();
                    extraDatosImg.add("GALLERY");
                    extraDatosImg.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.getDefault()).format(new Date()));
                    extraDatosImg.add("Lat: " + getSharedPreferences("POS",MODE_PRIVATE).getString("lat","NULL") + " - Lng: " + getSharedPreferences("POS",MODE_PRIVATE).getString("lng","NULL"));
                    String nombre;
                    switch (tipoImgTomada){
                        case IMG_PASO:
                            nombre = "o-"+orden+"_"+paso.getDESCRIPCION();
                            break;
                        case IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA:
                            nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_MED_" + (imgMedidorAdapter.getItemCount()+1);
                            break;
                        case "RI_S":
                            nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + (imgSoporteAdapter.getItemCount()+1);
                            break;
                        default:
                            nombre = "o-"+orden+"_"+paso.getDESCRIPCION();
                    }
                    mMediaImageHelper.getContent(nombre);
                }).create().show();
    }

    /**
     * Checks the returned path, then puts the image into the meter list, the support list or the
     * step image view according to tipoImgTomada.
     */
    private void saveImage(String rutaImg) {

        if (rutaImg == null) {
            Toast.makeText(FlujoNuevoActivity.this, "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show();
        } else {
            try {
                if (rutaImg.isEmpty()) {
                    Toast.makeText(FlujoNuevoActivity.this, "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
                    return;
                }
                File file = new File(rutaImg);
                if(file.exists()) {

                    // rutaImg is updated for every existing file, whatever its type, before the
                    // switch below.
                    this.rutaImg = rutaImg;

                    // Por defecto se trata como la imagen del paso
                    if(tipoImgTomada == null){
                        // A capture with no tag set is treated as the step image.
                        tipoImgTomada = IMG_PASO;
                    }

                    switch (tipoImgTomada) {
                        case IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA:

                            // The position is the replaced one when set, otherwise count plus one.
                            // With no meter images it is 1, giving num_orden "123 M1" and paso "LM
                            // M" for order 123 at step LM.
                            final int POS_INSERTAR_IMG = (posImgSoporte != -1)?posImgSoporte:imgMedidorAdapter.getItemCount()+1;
                            posImgSoporte = -1;
                            Imagen imgMed = new Imagen(
                                    db, // referencia base de datos
                                    orden + " M" + POS_INSERTAR_IMG,    // num_orden
                                    paso.getDESCRIPCION() + " M",   // paso
                                    rutaImg,       // ruta
                                    "", "no_enviada",
                                    FechaUtils.extraerFechaTomadaImagen(rutaImg),
                                    "",
                                    orden
                            );
                            imgMedidorAdapter.setImagen(imgMed,POS_INSERTAR_IMG);
                            // Scrolls the list back to its start after the image is placed.
                            recyclerImgsMedidor.smoothScrollToPosition(0);

                            if(txtNoHayImgsMedidor.getVisibility() == View.VISIBLE){
                                txtNoHayImgsMedidor.setVisibility(View.GONE);
                            }

                            break;
                        case "RI_S":

                            // With two support images and no replacement the position is 3 and
                            // num_orden becomes "123 S3"; a long press on position 1 gives 1 and
                            // "123 S1". The step is always RI_S.
                            final int POS_INSERTAR_IMG_SOP = (posImgSoporte != -1)?posImgSoporte:imgSoporteAdapter.getItemCount()+1;
                            posImgSoporte = -1;
                            Imagen img = new Imagen(
                                    db, // referencia base de datos
                                    orden + " S" + POS_INSERTAR_IMG_SOP,    // num_orden
                                    "RI_S",   // paso
                                    rutaImg,       // ruta
                                    "", "no_enviada",
                                    FechaUtils.extraerFechaTomadaImagen(rutaImg),
                                    "",
                                    orden
                            );
                            imgSoporteAdapter.setImagen(img,POS_INSERTAR_IMG_SOP);
                            recyclerImgsSoporte.smoothScrollToPosition(0);


                            if(txtNoHayImgsSoporte.getVisibility() == View.VISIBLE){
                                txtNoHayImgsSoporte.setVisibility(View.GONE);
                            }

                            break;
                        default:
                            // The step image preview is loaded without Glide's disk or memory
                            // cache, so it always reads the file as it is now.
                            Glide.with(this.getApplicationContext()).load(rutaImg).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imagen);
                            this.rutaImg = rutaImg;
                    }


                }else {
                    Toast.makeText(FlujoNuevoActivity.this, "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
                }


            } catch (Exception e) {
                // On any failure the step image path is cleared, so validarCampos asks for a new
                // photo, and the error is stored with the Android SDK level.
                e.printStackTrace();
                Toast.makeText(FlujoNuevoActivity.this, "No se pudo guardar la imagen.", Toast.LENGTH_SHORT).show();
                this.rutaImg = null;
                String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                db.insertarExcepcion("", "", fecha, hora, e.getClass() + "", e.getMessage(), "No se pudo copiar la imagen a la carpeta sipremImagnes", "Ruta original null  Version android " + Build.VERSION.SDK_INT);
            }
        }
    }

    /**
     * Opens TutorialEnviarBDActivity and finishes this screen; both catch blocks of the save flow
     * end here.
     */
    private void mostrarTutorialEnviarBD(){
        Intent tuto9 = new Intent(FlujoNuevoActivity.this,TutorialEnviarBDActivity.class);
        startActivity(tuto9);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The first selected irregularity whose stored record has mostrarForm equal to 1 shows the
     * measurement form; if none does, the form is hidden. It runs after each irregularity is
     * added.
     */
    private void validarSiMostratFormIrregularidad(){
        for(TipoIrregularidad ti : irregularidadesAdapter.getTipoIrregularidades()) {
            sas.sipremcol.co.solscr.domain.models.Irregularidad fi = db.consultarUnaIrregularidad("id = ?", new String[]{String.valueOf(ti.getIdIrregularidad())});
            if(fi.getMostrarForm() == 1){
                cardFormIrregularidad.setVisibility(View.VISIBLE);
                return;
            }
        }
        cardFormIrregularidad.setVisibility(View.GONE);
    }

    @Override
    public void longClickImg(Imagen imagen, int posicion) {
        if(!pedirPermisosFaltantes()){
            AlertDialog.Builder builder2 = new AlertDialog.Builder(FlujoNuevoActivity.this);
            builder2.setMessage("Elija de donde tomar la imagen")
                    .setPositiveButton("CAMARA", (dialog, which) -> {
                        try {
                            // Reemplaza la imagen de soporte en la posicion seleccionada
                            tipoImgTomada = "RI_S";
                            posImgSoporte = posicion;
                            List<String> extraDatosImg = new ArrayList<>();
                            extraDatosImg.add("CAMERA");
                            extraDatosImg.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                            extraDatosImg.add("Lat: " + getSharedPreferences("POS", MODE_PRIVATE).getString("lat", "NULL") + " - Lng: " + getSharedPreferences("POS", MODE_PRIVATE).getString("lng", "NULL"));
                            String nombre;
                            switch (tipoImgTomada){
                                case IMG_PASO:
                                    nombre = "o-"+orden+"_"+paso.getDESCRIPCION();
                                    break;
                                case IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA:
                                    nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_MED_" + (imgMedidorAdapter.getItemCount()+1);
                                    break;
                                case "RI_S":
                                    // The name still uses count plus one, not the replaced
                                    // position; for example, replacing position 1 of three images
                                    // at step RI of order 123 gives "o-123_RI4".
                                    nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + (imgSoporteAdapter.getItemCount()+1);
                                    break;
                                default:
                                    nombre = "o-"+orden+"_"+paso.getDESCRIPCION();
                            }
                            mMediaImageHelper.takePicture(nombre);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().log(e.toString());
                            Log.e("flujoNuevoActivity", "Error al tomar la foto " + e.getClass() + " " + e.getMessage());
                            String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                            String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                            db.insertarExcepcion("", "", fecha, hora, e.getClass() + "", e.getMessage(), "Intentó tomar foto en el flujo inicial", "Linea 1019");
                            Toast.makeText(FlujoNuevoActivity.this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("GALERIA", (dialog, which) -> {
                        // Reemplaza la imagen de soporte en la posicion seleccionada
                        tipoImgTomada = "RI_S";
                        posImgSoporte = posicion;
                        List<String> extraDatosImg = new ArrayList<>();
                        extraDatosImg.add("GALLERY");
                        extraDatosImg.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                        extraDatosImg.add("Lat: " + getSharedPreferences("POS", MODE_PRIVATE).getString("lat", "NULL") + " - Lng: " + getSharedPreferences("POS", MODE_PRIVATE).getString("lng", "NULL"));
                        String nombre;
                        switch (tipoImgTomada){
                            case IMG_PASO:
                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION();
                                break;
                            case IMG_MEDIDOR_EN_BOLSA_DE_CUSTODIA:
                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + "_MED_" + (imgMedidorAdapter.getItemCount()+1);
                                break;
                            case "RI_S":
                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION() + (imgSoporteAdapter.getItemCount()+1);
                                break;
                            default:
                                nombre = "o-"+orden+"_"+paso.getDESCRIPCION();
                        }
                        mMediaImageHelper.getContent(nombre);
                    }).create().show();
        }
    }

    /**
     * A tap opens ImagenActivity with the image's file path.
     */
    @Override
    public void clickImg(Imagen imagen, int posicion) {
        Intent verImagen = new Intent(FlujoNuevoActivity.this,ImagenActivity.class);
        verImagen.putExtra("arg_ruta_imagen", imagen.getRuta());
        startActivity(verImagen);
    }

    /**
     * Only shows a toast naming the image and its step; nothing is added.
     */
    @Override
    public void clickAddImgBorrada(Imagen imagen, int posicion) {
        Toast.makeText(FlujoNuevoActivity.this, "Agregar imagen " + imagen.getNombre() + " del paso " + imagen.getPaso(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Always returns false, so every caller goes straight on to its image dialog.
     */
    private boolean pedirPermisosFaltantes(){
        return false;
    }
}
