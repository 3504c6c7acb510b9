/*
 * Captures and stores the meter tests for one order, read from the fragment arguments: general
 * current and voltage fields, four test tables backed by PruebaRSTAdapter, five image galleries
 * backed by ImagenesAdapter, and a group of status spinners. onCreateView wires the image helper,
 * binds the views, then loads stored images and stored data from the local database. The
 * phase-count and technology positions, read from Principal3 or pushed later by
 * DatosDelMedidorFragment, show or hide containers, and that visibility decides which fields
 * validarPruebas requires and what the save writes. Add-image buttons set tipoImgTomar before the
 * camera or gallery opens, and the helper later hands the file back through onImageFileCreated.
 * The save button validates, rewrites images and tests for the order, then notifies the registered
 * listener.
 */
package sas.sipremcol.co.solscr.ui.fragments.pruebas;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.Principal3;
import sas.sipremcol.co.solscr.domain.models.PrincipalPruebasMec;
import sas.sipremcol.co.solscr.domain.models.PruebasRST;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.ui.adapters.PruebaRSTAdapter;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

/**
 *
 * PANTALLA QUE PERMITE CAPTURAR LAS PRUEBAS REALIZADAS EN EL MEDIDOR
 *
 */
public class PruebasMedidorFragment extends Fragment implements
        ImagenesAdapter.ImagenesListener,
        ImagenesAdapter.ImagenesLongClickListener,
        View.OnClickListener,
        DatosDelMedidorFragment.OnChangeSpnTecnologia,
        DatosDelMedidorFragment.OnChangeSpnNumFases,
        MediaImageHelper.SaveImageCallback {


    /**
     * Tags written to the "paso" column of the images table to say which gallery an image belongs
     * to; saveImage also switches on them, so each value must stay distinct.
     */
    public interface Imgs {
        public static final String PRUEBAS_ALTAS = "VM_PA";
        public static final String PRUEBAS_BAJA = "VM_PB";
        public static final String PRUEBAS_FUNCIONAMIENTO = "VM_F";
        public static final String CARGA = "VM_C";
        public static final String DOSIFICACION = "VM_D";
    }
    /**
     * Bundle key under which getInstance stores the order number and onCreate reads it back.
     */
    public interface Args {
        public static final String  NUM_ORDEN = "num_orden";
    }
    //Simples tipos
    private AppDatabaseManager db;
    /**
     * Order number taken from the arguments in onCreate; every query and insert here uses it as
     * its key, and it stays null when the fragment was created without arguments.
     */
    private String orden;
    /**
     * spnNumFasesPosicion is passed to every insertarPruebas call; tipoRevisionPosicion of 2 or 4
     * makes validarPruebas accept the form without checks. Both are set only by the two setSpn...
     * methods.
     */
    private int spnNumFasesPosicion, tipoRevisionPosicion;

    private static final int COD_CAMERA = 534, COD_GALERIA = 781;
    /**
     * One of the Imgs tags, set by the add-image listener before the camera or gallery opens and
     * read by saveImage when the file arrives; switching on a null String throws
     * NullPointerException, so it must be set first.
     */
    private String tipoImgTomar;
    /**
     * Built in onCreateView; its callback delivers created image files to onImageFileCreated.
     */
    private MediaImageHelper mMediaImageHelper;

    //Datos generales
    private EditText edtCorrienteN, edtCorrienteFN, edtVoltajeNT, edtVoltajeST, edtVoltajeRT, edtVoltajeRS;

    //Obligatorios
    private LinearLayout contVoltRS, contVoltStAndRt, contGiroRozamiento, contDosificacion;

    //Imagenes
    private TextView txtNoHayImgPruebasAltas, txtNoHayImgPruebasBaja, txtNoHayImgPruebasFuncionamiento, txtNoHayImgCargas, txtNoHayImgDosificacion;
    private RecyclerView recyclerImgPruebasAltas, recyclerImgPruebasBaja, recyclerImgPruebasFuncionamiento, recyclerImgCargas, recyclerImgDosificacion;
    private Button btnAddImgPruebasAltas, btnAddImgPruebasBaja, btnAddImgPruebasFuncionamiento, btnAddImgCargas, btnAddImgDosificacion;
    /**
     * One adapter per gallery holds that gallery's images in memory; getItemCount feeds file
     * naming and the "at least one image" checks, and nothing reaches the database until
     * guardarImagenesDePruebas runs.
     */
    private ImagenesAdapter imgPruebasAltasAdapter, imgPruebasBajaAdapter, imgPruebasFuncionamientoAdapter, imgCargasAdapter, imgDosificacionAdapter;

    //Structs
    private Spinner spnGiroPp, spnRozamientoPp, spnMedidorPp, spnConexionesPp, spnContinuidadPp, spnPruebasPp, spnDisplayPp, spnEstadoIntegradorPp, spnRequiereRevisionPp;
    private Button btnGuardarPruebas;
    private RecyclerView recyclerViewPruebasPorAlta, recyclerPruebasBaja, recyclerCargas, recyclerDosificaciones;
    /**
     * Row order inside these adapters matters: guardarPruebas reads rows by fixed index (altas 0
     * to 3, baja 0 to 2, dosificaciones 4), so each list must hold at least that many rows.
     */
    private PruebaRSTAdapter pruebaAltasAdapter, pruebasBajaAdapter, cargasAdapter, dosificacionesAdapter ;


    /**
     * Shared by all five add buttons; the button id chooses the file name suffix and the gallery
     * tag. Example: order "123" with two cargas images already shown gives "o-123_VM_CARGA_3" and
     * tipoImgTomar CARGA. An unmatched id keeps the generic "o-123_VM_" name and leaves
     * tipoImgTomar as it was.
     */
    private View.OnClickListener listenerClickAddImg = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String nombreFoto = "o-"+orden+"_VM_";
            switch (view.getId()){
                case R.id.btn_add_imgs_prueba_alta:
                    nombreFoto = "o-"+orden+"_VM_PALTA_"+(imgPruebasAltasAdapter.getItemCount()+1);
                    tipoImgTomar = Imgs.PRUEBAS_ALTAS; break;
                case R.id.btn_add_imgs_prueba_baja:
                    nombreFoto = "o-"+orden+"_VM_PBAJA_"+(imgPruebasBajaAdapter.getItemCount()+1);
                    tipoImgTomar = Imgs.PRUEBAS_BAJA; break;
                case R.id.btn_add_imgs_prueba_funcionamiento:
                    nombreFoto = "o-"+orden+"_VM_PFUNC_"+(imgPruebasFuncionamientoAdapter.getItemCount()+1);
                    tipoImgTomar = Imgs.PRUEBAS_FUNCIONAMIENTO; break;
                case R.id.btn_add_imgs_cargas:
                    nombreFoto = "o-"+orden+"_VM_CARGA_"+(imgCargasAdapter.getItemCount()+1);
                    tipoImgTomar = Imgs.CARGA; break;
                case R.id.btn_add_imgs_dosificacion:
                    nombreFoto = "o-"+orden+"_VM_DOSI_"+(imgDosificacionAdapter.getItemCount()+1);
                    tipoImgTomar = Imgs.DOSIFICACION; break;
            }

            // Lambdas may capture only effectively final locals, and nombreFoto is reassigned in
            // the switch, so a final copy is handed to both dialog buttons.
            String finalNombreFoto = nombreFoto;
            // Positive button opens the camera and negative opens the gallery, both with the same
            // file name; the resulting file arrives asynchronously through the helper callback,
            // not in this listener.
            AlertDialog dialog =new AlertDialog.Builder(getContext())
                    .setMessage("Elija de donde tomar la imagen")
                    .setPositiveButton("CAMARA", (dialogInterface, i) -> {
                        try {
                            List<String> metadatos = new ArrayList<>();
                            metadatos.add("CAMERA");
                            metadatos.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                            metadatos.add("Lat: "+getContext().getSharedPreferences("POS", Context.MODE_PRIVATE).getString("lat","NULL")+" - Lng: "+getContext().getSharedPreferences("POS", Context.MODE_PRIVATE).getString("lng", "NULL"));
                            // Any exception while launching the camera is turned into a short
                            // toast, so the dialog closes without a crash.
                            mMediaImageHelper.takePictureFrag(finalNombreFoto);
                        }catch (Exception e){
                            Toast.makeText(getContext(), "Inconveniente al tomar la foto", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("GALERIA", (dialogInterface, i) -> {
                        List<String> metadatos = new ArrayList<>();
                        metadatos.add("CAMERA");
                        metadatos.add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                        metadatos.add("Lat: "+getContext().getSharedPreferences("POS", Context.MODE_PRIVATE).getString("lat","NULL")+" - Lng: "+getContext().getSharedPreferences("POS", Context.MODE_PRIVATE).getString("lng", "NULL"));
                        // Gallery choice goes through getContentFrag with the same name; the
                        // picked file also comes back through onImageFileCreated.
                        mMediaImageHelper.getContentFrag(finalNombreFoto);
                    })
                    .create();

            // The dialog can be dismissed without choosing; then no file arrives, though
            // tipoImgTomar already holds the new tag.
            dialog.show();
        }
    };

    /**
     * Receives onFragmentClickGuardar after a successful save; set from outside through
     * setonClickGuardarPruebasFragment and checked for null before use.
     */
    private TabsPruebasFragment.OnClickGuardarPruebasFragment onClickGuardarPruebasFragment;

    /**
     * Taps and long taps on thumbnails and the re-add action all land in these empty overrides, so
     * they produce no action.
     */
    @Override
    public void clickImg(Imagen imagen, int position) {

    }

    @Override
    public void longClickImg(Imagen imagen, int position) {

    }

    @Override
    public void clickAddImgBorrada(Imagen imagen, int position) {

    }


    /**
     * Android needs a public no-argument constructor to recreate fragments; getInstance is the way
     * to supply the order.
     */
    public PruebasMedidorFragment(){};

    /**
     * Puts the order in the arguments bundle rather than a field, so the value is still there when
     * the system recreates the fragment and onCreate runs again.
     */
    public static PruebasMedidorFragment getInstance(String orden) {

        PruebasMedidorFragment fragment = new PruebasMedidorFragment();
        Bundle args = new Bundle();
        args.putString(Args.NUM_ORDEN, orden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the order stays null, and the later database calls receive null as
        // their key.
        if (getArguments() != null) {
            orden = getArguments().getString(Args.NUM_ORDEN);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View vi = inflater.inflate(R.layout.fragment_pruebas_medidor, container, false);

        db = new AppDatabaseManager(getContext());


        // init gets this fragment and setCallback makes onImageFileCreated the receiver of created
        // files; this must be done before any add-image button can be pressed.
        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", requireActivity());
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);

        // Order matters: enlazarXML creates the views and adapters that the two loaders fill, and
        // consultarAndLLenarDatos ends by calling the visibility setters, which need the
        // containers already bound.
        enlazarXML(vi);
        consultarAndSetearImgs();
        consultarAndLLenarDatos();

        return vi;
    }




    /**
     * Looks up every view, gives each RecyclerView its layout manager and an empty adapter, and
     * attaches the click listeners; data is loaded afterwards by the two consultar... methods.
     */
    private void enlazarXML(View vi){
        //Datos generales
        edtCorrienteN =  vi.findViewById(R.id.edt_corriente_n);
        edtCorrienteFN =  vi.findViewById(R.id.edt_corriente_fn);
        edtVoltajeNT =  vi.findViewById(R.id.edt_voltaje_nt);

        edtVoltajeST =  vi.findViewById(R.id.edt_voltaje_st);
        edtVoltajeRT =  vi.findViewById(R.id.edt_voltaje_rt);
        contVoltRS =  vi.findViewById(R.id.cont_volt_rs);
        edtVoltajeRS =  vi.findViewById(R.id.edt_voltaje_rs);
        contVoltStAndRt =  vi.findViewById(R.id.cont_volt_st_y_rt);

        contGiroRozamiento =  vi.findViewById(R.id.cont_giro_rozamiento);
        contDosificacion =  vi.findViewById(R.id.cont_dosificacion);

        //Imágenes
        txtNoHayImgCargas =  vi.findViewById(R.id.txt_no_hay_imgs_cargas);
        recyclerImgCargas =  vi.findViewById(R.id.recycler_imgs_cargas);
        btnAddImgCargas =  vi.findViewById(R.id.btn_add_imgs_cargas);

        txtNoHayImgDosificacion =  vi.findViewById(R.id.txt_no_hay_imgs_dosificacion);
        recyclerImgDosificacion =  vi.findViewById(R.id.recycler_imgs_dosificacion);
        btnAddImgDosificacion =  vi.findViewById(R.id.btn_add_imgs_dosificacion);

        txtNoHayImgPruebasAltas =  vi.findViewById(R.id.txt_no_hay_imgs_prueba_alta);
        recyclerImgPruebasAltas =  vi.findViewById(R.id.recycler_imgs_prueba_alta);
        btnAddImgPruebasAltas =  vi.findViewById(R.id.btn_add_imgs_prueba_alta);

        txtNoHayImgPruebasBaja =  vi.findViewById(R.id.txt_no_hay_imgs_prueba_baja);
        recyclerImgPruebasBaja =  vi.findViewById(R.id.recycler_imgs_prueba_baja);
        btnAddImgPruebasBaja =  vi.findViewById(R.id.btn_add_imgs_prueba_baja);

        txtNoHayImgPruebasFuncionamiento =  vi.findViewById(R.id.txt_no_hay_imgs_prueba_funcionamiento);
        recyclerImgPruebasFuncionamiento =  vi.findViewById(R.id.recycler_imgs_prueba_funcionamiento);
        btnAddImgPruebasFuncionamiento =  vi.findViewById(R.id.btn_add_imgs_prueba_funcionamiento);


        // A LayoutManager can belong to only one RecyclerView, so a new instance is created for
        // each gallery instead of reusing llm's previous object.
        LinearLayoutManager llm;
        llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerImgPruebasAltas.setLayoutManager(llm);
        llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerImgPruebasBaja.setLayoutManager(llm);
        llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerImgPruebasFuncionamiento.setLayoutManager(llm);
        llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerImgCargas.setLayoutManager(llm);
        llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerImgDosificacion.setLayoutManager(llm);

        // Galleries start empty; consultarAndSetearImgs replaces the lists with stored images.
        imgPruebasAltasAdapter = new ImagenesAdapter(getContext(), new ArrayList<>(), ImagenesAdapter.TIPO_HORIZONTAL);
        imgPruebasBajaAdapter = new ImagenesAdapter(getContext(), new ArrayList<>(), ImagenesAdapter.TIPO_HORIZONTAL);
        imgPruebasFuncionamientoAdapter = new ImagenesAdapter(getContext(), new ArrayList<>(), ImagenesAdapter.TIPO_HORIZONTAL);
        imgCargasAdapter = new ImagenesAdapter(getContext(), new ArrayList<>(), ImagenesAdapter.TIPO_HORIZONTAL);
        imgDosificacionAdapter = new ImagenesAdapter(getContext(), new ArrayList<>(), ImagenesAdapter.TIPO_HORIZONTAL);

        // This fragment handles clicks and long clicks for every gallery through the
        // ImagenesAdapter listener interfaces.
        imgPruebasAltasAdapter.setListener(this);
        imgPruebasAltasAdapter.setLongClickListener(this);
        imgPruebasBajaAdapter.setListener(this);
        imgPruebasBajaAdapter.setLongClickListener(this);
        imgPruebasFuncionamientoAdapter.setListener(this);
        imgPruebasFuncionamientoAdapter.setLongClickListener(this);
        imgCargasAdapter.setListener(this);
        imgCargasAdapter.setLongClickListener(this);
        imgDosificacionAdapter.setListener(this);
        imgDosificacionAdapter.setLongClickListener(this);

        recyclerImgPruebasAltas.setAdapter(imgPruebasAltasAdapter);
        recyclerImgPruebasBaja.setAdapter(imgPruebasBajaAdapter);
        recyclerImgPruebasFuncionamiento.setAdapter(imgPruebasFuncionamientoAdapter);
        recyclerImgCargas.setAdapter(imgCargasAdapter);
        recyclerImgDosificacion.setAdapter(imgDosificacionAdapter);

        // All add buttons share one listener, which tells them apart by view id.
        btnAddImgPruebasAltas.setOnClickListener(listenerClickAddImg);
        btnAddImgPruebasBaja.setOnClickListener(listenerClickAddImg);
        btnAddImgPruebasFuncionamiento.setOnClickListener(listenerClickAddImg);
        btnAddImgCargas.setOnClickListener(listenerClickAddImg);
        btnAddImgDosificacion.setOnClickListener(listenerClickAddImg);

        spnGiroPp = (Spinner) vi.findViewById(R.id.spnGiroPp);
        spnRozamientoPp = (Spinner) vi.findViewById(R.id.spnRozamientoPp);
        spnMedidorPp = (Spinner) vi.findViewById(R.id.spnMedidorPp);
        spnConexionesPp = (Spinner) vi.findViewById(R.id.spnConexionesPp);
        spnContinuidadPp = (Spinner) vi.findViewById(R.id.spnContinuidadPp);
        spnPruebasPp = (Spinner) vi.findViewById(R.id.spnPruebasPp);
        spnDisplayPp = (Spinner) vi.findViewById(R.id.spnDisplayPp);
        spnEstadoIntegradorPp = (Spinner) vi.findViewById(R.id.spnEstadoIntegradorPp);
        spnRequiereRevisionPp = (Spinner) vi.findViewById(R.id.spnRequiereRevisionPp);
        btnGuardarPruebas =  (Button) vi.findViewById(R.id.btnGuardarPruebas);

        // Save clicks reach this fragment's onClick.
        btnGuardarPruebas.setOnClickListener(this);


        recyclerViewPruebasPorAlta = (RecyclerView) vi.findViewById(R.id.recycler_pruebas_alta);

        llm = new LinearLayoutManager(getContext());
        // Nested scrolling is turned off for this list and the three tables below.
        recyclerViewPruebasPorAlta.setNestedScrollingEnabled(false);
        recyclerViewPruebasPorAlta.setLayoutManager(llm);

        // Rows are set later by consultarAndLLenarDatos, from the database or from default rows.
        pruebaAltasAdapter = new PruebaRSTAdapter(new ArrayList<>());
        recyclerViewPruebasPorAlta.setAdapter(pruebaAltasAdapter);


        recyclerPruebasBaja= (RecyclerView) vi.findViewById(R.id.recycler_pruebas_baja);

        llm = new LinearLayoutManager(getContext());
        recyclerPruebasBaja.setLayoutManager(llm);
        recyclerPruebasBaja.setNestedScrollingEnabled(false);

        pruebasBajaAdapter = new PruebaRSTAdapter(new ArrayList<>());
        recyclerPruebasBaja.setAdapter(pruebasBajaAdapter);


        recyclerCargas= (RecyclerView) vi.findViewById(R.id.recycler_cargas);

        llm = new LinearLayoutManager(getContext());
        recyclerCargas.setLayoutManager(llm);
        recyclerCargas.setNestedScrollingEnabled(false);

        cargasAdapter = new PruebaRSTAdapter(new ArrayList<>());
        recyclerCargas.setAdapter(cargasAdapter);


        recyclerDosificaciones= (RecyclerView) vi.findViewById(R.id.recycler_dosificacion);

        llm = new LinearLayoutManager(getContext());
        recyclerDosificaciones.setLayoutManager(llm);
        recyclerDosificaciones.setNestedScrollingEnabled(false);

        dosificacionesAdapter = new PruebaRSTAdapter(new ArrayList<>());
        recyclerDosificaciones.setAdapter(dosificacionesAdapter);



    }


    /**
     * Only the save button is handled. Steps run in order: validate, rewrite images, rewrite
     * tests, then notify the listener; a failed validation stops before anything is deleted or
     * written.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnGuardarPruebas:
                if (validarPruebas()){
                    guardarImagenesDePruebas();
                    guardarPruebas();
                    if (onClickGuardarPruebasFragment != null){
                        // The value 3 is passed as given to the listener; its meaning lies with
                        // the receiver.
                        onClickGuardarPruebasFragment.onFragmentClickGuardar(3);
                    }
                }

                break;

        }
    }


    /**
     * Fills the form for the order: general fields, the four test tables (stored rows or default
     * rows), the baja status spinners, and finally phase and technology visibility from
     * Principal3.
     */
    private void consultarAndLLenarDatos(){

        //DG: Consulta and set al formulario de datos generales
        PrincipalPruebasMec principal = db.consultarPrincipalPruebasMec(orden);
        // With no stored record the general fields keep their empty layout text.
        if(principal != null) {
            edtCorrienteN.setText(principal.getCn());
            edtCorrienteFN.setText(principal.getCfn());
            edtVoltajeNT.setText(principal.getVnt());
            edtVoltajeST.setText(principal.getVst());
            edtVoltajeRT.setText(principal.getVrt());
            edtVoltajeRS.setText(principal.getVrs());
        }


        // Each group uses stored rows when there are any, otherwise default rows built from ids;
        // for cargas the defaults are ids 1, 2 and 3.
        ArrayList<PruebasRST> pruebas = db.consultarPruebasCargas(orden);

        if (pruebas.isEmpty()){
            pruebas.add(new PruebasRST(1));
            pruebas.add(new PruebasRST(2));
            pruebas.add(new PruebasRST(3));
        }

        cargasAdapter.setPruebas(pruebas);

        pruebas = db.consultarPruebasPorAlta(orden);

        // Default altas rows are ids 4, 6, 11 and 26, in that order; guardarPruebas maps index 0,
        // 1 and 2 to columns and copies index 3, so this order has to be kept.
        if (pruebas.isEmpty()){
            pruebas.add(new PruebasRST(4));
            pruebas.add(new PruebasRST(6));
            // Id 11 uses the four-argument constructor with the flags given here; the other altas
            // rows use the single-id one.
            pruebas.add(new PruebasRST(11, true, false, false));
            pruebas.add(new PruebasRST(26));
        }

        pruebaAltasAdapter.setPruebas(pruebas);


        pruebas = db.consultarPruebasBaja(orden);

        // Default baja rows are ids 13, 14 and 28; guardarPruebas reads index 0 and 1 as voltaje
        // and corriente and copies index 2.
        if (pruebas.isEmpty()){
            pruebas.add(new PruebasRST(13));
            pruebas.add(new PruebasRST(14));
            pruebas.add(new PruebasRST(28));
        }

        pruebasBajaAdapter.setPruebas(pruebas);


        pruebas = db.consultarPruebasDosificacion(orden);

        // Default dosificacion rows are ids 19, 20, 21, 22 and 24; only 21 and 22 also get
        // setMaxLengthR(9), and index 4 is the one copied on save.
        if (pruebas.isEmpty()){
            pruebas.add(new PruebasRST(19, true, false, false));
            pruebas.add(new PruebasRST(20, true, false, false));
            PruebasRST prueba21 = new PruebasRST(21, true, false, false);
            prueba21.setMaxLengthR(9);
            pruebas.add(prueba21);
            PruebasRST prueba22 = new PruebasRST(22, true, false, false);
            prueba22.setMaxLengthR(9);
            pruebas.add(prueba22);
            pruebas.add(new PruebasRST(24, true, false, false));
        }

        dosificacionesAdapter.setPruebas(pruebas);


        //Struct baja
        String sqlC = "SELECT * FROM principal_pruebas_baja WHERE ca_orden = ? ";
        Cursor c = db.realizarQuery(sqlC, new String[]{orden});

        // Only the first row is read; with no row the spinners keep their first item. Stored
        // values are shifted by one, since position 0 is the placeholder that guardarPruebas saves
        // as -1: stored 0 selects position 1, stored -1 selects position 0.
        if (c.moveToFirst()){
            int _giro, _rozamiento, _freno, _conexiones, _continuidad, _puentes, _display, _integrador, _revisionlab;
            _giro = c.getInt(c.getColumnIndex("giro"));
            _rozamiento = c.getInt(c.getColumnIndex("rozamiento"));
            _freno = c.getInt(c.getColumnIndex("freno"));
            _conexiones = c.getInt(c.getColumnIndex("conexiones"));
            _continuidad = c.getInt(c.getColumnIndex("continuidad"));
            _puentes = c.getInt(c.getColumnIndex("puentes"));
            _display = c.getInt(c.getColumnIndex("display"));
            _integrador = c.getInt(c.getColumnIndex("integrador"));
            _revisionlab = c.getInt(c.getColumnIndex("revision_lab"));

            spnGiroPp.setSelection(_giro+1);
            spnRozamientoPp.setSelection(_rozamiento+1);
            spnMedidorPp.setSelection(_freno+1);
            spnConexionesPp.setSelection(_conexiones+1);
            spnContinuidadPp.setSelection(_continuidad+1);
            spnPruebasPp.setSelection(_puentes+1);
            spnDisplayPp.setSelection(_display+1);
            spnEstadoIntegradorPp.setSelection(_integrador+1);
            spnRequiereRevisionPp.setSelection(_revisionlab+1);
        }


        // Runs after the adapters are filled so that cambiarFaseEnTodos applies to the loaded
        // rows; consultarPrincipal3 must return a record, as it is dereferenced without a null
        // check.
        Principal3 principal3 = db.consultarPrincipal3(orden);

        setSpnNumFasePosicion(principal3.getNumFases());
        setSpnTecnologiasPosicion(principal3.getTecnologia());


    }

    /**
     * Called by DatosDelMedidorFragment when its phase spinner changes, keeping visibility and row
     * phases here in step with it.
     */
    @Override
    public void onChangeSpnNumFases(int selection) {
        setSpnNumFasePosicion(selection);
    }

    /**
     * Called by DatosDelMedidorFragment when its technology spinner changes; this updates both the
     * containers and the validation skip.
     */
    @Override
    public void onChangeSpnTecnologia(int selection) {
        setSpnTecnologiasPosicion(selection);
    }

    /**
     * Loads each gallery by order and tag; a non-empty result hides that gallery's "no images"
     * text, while an empty one leaves it as laid out.
     */
    private void consultarAndSetearImgs(){

        ArrayList<Imagen> imgs = db.getImagenes("num_orden = ? AND paso = ?", new String[]{orden, Imgs.CARGA});
        imgCargasAdapter.setImagenes(imgs);
        if (!imgs.isEmpty()) txtNoHayImgCargas.setVisibility(View.GONE);

        imgs = db.getImagenes("num_orden = ? AND paso = ?", new String[]{orden, Imgs.PRUEBAS_ALTAS});
        imgPruebasAltasAdapter.setImagenes(imgs);
        if (!imgs.isEmpty()) txtNoHayImgPruebasAltas.setVisibility(View.GONE);

        imgs = db.getImagenes("num_orden = ? AND paso = ?", new String[]{orden, Imgs.PRUEBAS_BAJA});
        imgPruebasBajaAdapter.setImagenes(imgs);
        if (!imgs.isEmpty()) txtNoHayImgPruebasBaja.setVisibility(View.GONE);

        imgs = db.getImagenes("num_orden = ? AND paso = ?", new String[]{orden, Imgs.PRUEBAS_FUNCIONAMIENTO});
        imgPruebasFuncionamientoAdapter.setImagenes(imgs);
        if (!imgs.isEmpty()) txtNoHayImgPruebasFuncionamiento.setVisibility(View.GONE);

        imgs = db.getImagenes("num_orden = ? AND paso = ?", new String[]{orden, Imgs.DOSIFICACION});
        imgDosificacionAdapter.setImagenes(imgs);
        if (!imgs.isEmpty()) txtNoHayImgDosificacion.setVisibility(View.GONE);

    }

    /**
     * Checks in a fixed order and stops at the first failure, which sets an error with focus on
     * the field or shows a toast: general fields, cargas, cargas images, altas, altas images,
     * baja, giro group, baja images, dosificacion, status spinners, then funcionamiento images.
     */
    public boolean validarPruebas(){

        // Technology positions 2 and 4 accept the form with no checks at all.
        if (tipoRevisionPosicion == 2 || tipoRevisionPosicion == 4) return true;


        if (edtCorrienteN.getText().toString().trim().isEmpty()){
            edtCorrienteN.setError(getString(R.string.campo_obligatorio));
            edtCorrienteN.requestFocus();
            return false;
        }
        else if (edtCorrienteFN.getText().toString().trim().isEmpty()){
            edtCorrienteFN.setError(getString(R.string.campo_obligatorio));
            edtCorrienteFN.requestFocus();
            return false;
        }
        else if (edtVoltajeNT.getText().toString().trim().isEmpty()){
            edtVoltajeNT.setError(getString(R.string.campo_obligatorio));
            edtVoltajeNT.requestFocus();
            return false;
        }
        else if (contVoltRS.getVisibility() == LinearLayout.VISIBLE && edtVoltajeRS.getText().toString().trim().isEmpty()){
            edtVoltajeRS.setError(getString(R.string.campo_obligatorio));
            edtVoltajeRS.requestFocus();
            return false;
        }
        else if (contVoltStAndRt.getVisibility() == LinearLayout.VISIBLE){
            if (edtVoltajeST.getText().toString().trim().isEmpty()){
                edtVoltajeST.setError(getString(R.string.campo_obligatorio));
                edtVoltajeST.requestFocus();
                return false;
            }

            if (edtVoltajeRT.getText().toString().trim().isEmpty()){
                edtVoltajeRT.setError(getString(R.string.campo_obligatorio));
                edtVoltajeRT.requestFocus();
                return false;
            }
        }


        // getCampoFaltantePorLlenar gives null when every field is filled, or else the name of the
        // missing field for the message.
        String faltante = cargasAdapter.getCampoFaltantePorLlenar();
        if (faltante != null) {
            Toast.makeText(getContext(),"Falta llenar el campo "+faltante+" en las cargas", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (imgCargasAdapter.getItemCount() == 0){
            Toast.makeText(getContext(),"Debe tomar al menos una imagen de las cargas", Toast.LENGTH_SHORT).show();
            return false;
        }


        faltante = pruebaAltasAdapter.getCampoFaltantePorLlenar();
        if (faltante != null) {
            Toast.makeText(getContext(),"Falta llenar el campo "+faltante+" en las pruebas por alta", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (imgPruebasAltasAdapter.getItemCount() == 0){
            Toast.makeText(getContext(),"Debe tomar al menos una imagen de pruebas por alta", Toast.LENGTH_SHORT).show();
            return false;
        }


        faltante = pruebasBajaAdapter.getCampoFaltantePorLlenar();
        if (faltante != null) {
            Toast.makeText(getContext(),"Falta llenar el campo "+faltante+" en las pruebas por baja", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Giro, rozamiento and freno are required only while their container is visible, that is
        // for technology positions 2 and 3.
        if (contGiroRozamiento.getVisibility() == LinearLayout.VISIBLE){
            if (spnGiroPp.getSelectedItemPosition() == 0){
                Toast.makeText(getContext(),"Seleccione el giro", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (spnRozamientoPp.getSelectedItemPosition() == 0){
                Toast.makeText(getContext(),"Seleccione si hay rozamiento", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (spnMedidorPp.getSelectedItemPosition() == 0){
                Toast.makeText(getContext(),"Seleccione si se frena el medidor", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (imgPruebasBajaAdapter.getItemCount() == 0){
            Toast.makeText(getContext(),"Debe tomar al menos una imagen de pruebas por baja", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Dosificacion rows and images are checked only while that container is visible, matching
        // what the save writes.
        if (contDosificacion.getVisibility() == LinearLayout.VISIBLE){

            faltante = dosificacionesAdapter.getCampoFaltantePorLlenar();
            if (faltante != null) {
                Toast.makeText(getContext(),"Falta llenar el campo "+faltante+" en las pruebas de dosificación", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (imgDosificacionAdapter.getItemCount() == 0){
                Toast.makeText(getContext(),"Debe tomar al menos una imagen de dosificación", Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        // Position 0 of each status spinner is the unselected placeholder, so each must be moved
        // past it.
        if (spnConexionesPp.getSelectedItemPosition() == 0){
            Toast.makeText(getContext(),"Selecciones las conexiones", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (spnContinuidadPp.getSelectedItemPosition() == 0){
            Toast.makeText(getContext(),"Selecciones la continuidad", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (spnPruebasPp.getSelectedItemPosition() == 0){
            Toast.makeText(getContext(),"Selecciones las pruebas puentes", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (spnDisplayPp.getSelectedItemPosition() == 0){
            Toast.makeText(getContext(),"Selecciones el display", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (spnConexionesPp.getSelectedItemPosition() == 0){
            Toast.makeText(getContext(),"Selecciones las conexiones", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (spnEstadoIntegradorPp.getSelectedItemPosition() == 0){
            Toast.makeText(getContext(),"Selecciones el estado del integrador", Toast.LENGTH_SHORT).show();
            return false;
        }


        else if (spnRequiereRevisionPp.getSelectedItemPosition() == 0){
            Toast.makeText(getContext(),"Selecciones si requiere revisión de laboratorio", Toast.LENGTH_SHORT).show();
            return false;
        }


        if (imgPruebasFuncionamientoAdapter.getItemCount() == 0){
            Toast.makeText(getContext(),"Debe tomar al menos una imagen de pruebas de funcionamiento", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Deletes every stored image of the five tags for this order, then inserts what each gallery
     * holds now, so images removed from a gallery disappear from the database too.
     */
    private void guardarImagenesDePruebas(){
        db.ejecutarSQL("DELETE FROM imagenes " +
                " WHERE num_orden = ? " +
                " AND (" +
                "       paso = ?" +
                "       OR paso = ?" +
                "       OR paso = ?" +
                "       OR paso = ?" +
                "       OR paso = ?" +
                "     )",
                new String[]{
                        orden,
                        Imgs.PRUEBAS_ALTAS,
                        Imgs.PRUEBAS_BAJA,
                        Imgs.CARGA,
                        Imgs.PRUEBAS_FUNCIONAMIENTO,
                        Imgs.DOSIFICACION
                });

        for (Imagen img : imgPruebasAltasAdapter.getImagenes()) {
            img.insert();
        }
        for (Imagen img : imgPruebasBajaAdapter.getImagenes()) {
            img.insert();
        }
        for (Imagen img : imgPruebasFuncionamientoAdapter.getImagenes()) {
            img.insert();
        }

        for (Imagen img : imgCargasAdapter.getImagenes()) {
            img.insert();
        }

        // Dosificacion images are written back only when that container is visible; while it is
        // hidden they stay deleted by the statement above.
        if (contDosificacion.getVisibility() == LinearLayout.VISIBLE) {
            for (Imagen img : imgDosificacionAdapter.getImagenes()) {
                img.insert();
            }
        }

    }


    /**
     * Rewrites the order's tests: altas and baja summary rows, general fields, then the per-row
     * tests through insertarPruebas. Every block deletes before it inserts, so saving twice leaves
     * one set of rows.
     */
    private void guardarPruebas() {

        db.ejecutarSQL("DELETE FROM principal_pruebas_alta WHERE ca_orden=?",
                new String[]{orden.trim()});
        db.ejecutarSQL("DELETE FROM principal_pruebas_baja WHERE ca_orden=?",
                new String[]{orden.trim()});

        ArrayList<PruebasRST> pruebas;

        // Altas rows map by index to columns for each of R, S and T: index 0 to voltaje_fn, index
        // 1 to cte_fase, index 2 to voltaje_nt; every other column is null. With the default rows
        // those are ids 4, 6 and 11.
        pruebas = pruebaAltasAdapter.getPruebas();
        
        db.ejecutarSQL("INSERT INTO principal_pruebas_alta (ca_orden, voltaje_fn_r, voltaje_ff_r, voltaje_nt_r, cte_fase_r, cte_fn_r, tiempo_r, vueltas_r, factor_r, voltaje_fn_s, voltaje_ff_s, voltaje_nt_s, cte_fase_s, cte_fn_s, tiempo_s, vueltas_s, factor_s, voltaje_fn_t, voltaje_ff_t, voltaje_nt_t, cte_fase_t, cte_fn_t, tiempo_t, vueltas_t, factor_t) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new String[]{
                        orden.trim(),
                        pruebas.get(0).getValorEdtR(),
                        null,
                        pruebas.get(2).getValorEdtR(),
                        pruebas.get(1).getValorEdtR(),
                        null,
                        null,
                        null,
                        null,
                        pruebas.get(0).getValorEdtS(),
                        null,
                        pruebas.get(2).getValorEdtS(),
                        pruebas.get(1).getValorEdtS(),
                        null,
                        null,
                        null,
                        null,
                        pruebas.get(0).getValorEdtT(),
                        null,
                        pruebas.get(2).getValorEdtT(),
                        pruebas.get(1).getValorEdtT(),
                        null,
                        null,
                        null,
                        null,
                });


        String giro, rozamiento, freno, conexiones, continuidad, puentes, display, integrador, revision;

        // Spinner positions are stored minus one, with "-1" for the placeholder. Example: position
        // 3 is saved as "2", and loading adds one back.
        giro = spnGiroPp.getSelectedItemPosition() > 0 ? spnGiroPp.getSelectedItemPosition()-1+"" : "-1";
        rozamiento = spnRozamientoPp.getSelectedItemPosition() > 0 ? spnRozamientoPp.getSelectedItemPosition()-1+"" : "-1";
        freno = spnMedidorPp.getSelectedItemPosition() > 0 ? spnMedidorPp.getSelectedItemPosition()-1+"" : "-1";
        conexiones = spnConexionesPp.getSelectedItemPosition() > 0 ? spnConexionesPp.getSelectedItemPosition()-1+"" : "-1";
        continuidad = spnContinuidadPp.getSelectedItemPosition() > 0 ? spnContinuidadPp.getSelectedItemPosition()-1+"" : "-1";
        puentes = spnPruebasPp.getSelectedItemPosition() > 0 ? spnPruebasPp.getSelectedItemPosition()-1+"" : "-1";
        display = spnDisplayPp.getSelectedItemPosition() > 0 ? spnDisplayPp.getSelectedItemPosition()-1+"" : "-1";
        integrador = spnEstadoIntegradorPp.getSelectedItemPosition() > 0 ? spnEstadoIntegradorPp.getSelectedItemPosition()-1+"" : "-1";
        revision = spnRequiereRevisionPp.getSelectedItemPosition() > 0 ? spnRequiereRevisionPp.getSelectedItemPosition()-1+"" : "-1";

        
        // Baja row 0 fills voltaje and row 1 fills corriente; tiempo, vueltas and factor are
        // stored as null.
        db.ejecutarSQL("INSERT INTO principal_pruebas_baja (ca_orden, voltaje, corriente, tiempo, vueltas, giro, rozamiento, freno, conexiones, continuidad, puentes, display, integrador, revision_lab, factor) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 
                new String[]{
                        orden.trim(),
                        pruebasBajaAdapter.getPruebas().get(0).getValorEdtR(),
                        pruebasBajaAdapter.getPruebas().get(1).getValorEdtR(),
                        null,
                        null,
                        giro,
                        rozamiento,
                        freno,
                        conexiones,
                        continuidad,
                        puentes,
                        display,
                        integrador,
                        revision,
                        null,
                });


        // Voltages from hidden containers are saved as empty strings, so a value typed before
        // lowering the phase count is not kept.
        PrincipalPruebasMec pruebasMec = new PrincipalPruebasMec();
        pruebasMec.setCn(edtCorrienteN.getText().toString().trim());
        pruebasMec.setCfn(edtCorrienteFN.getText().toString().trim());
        pruebasMec.setVnt(edtVoltajeNT.getText().toString().trim());
        pruebasMec.setVrs(contVoltRS.getVisibility() == LinearLayout.VISIBLE ? edtVoltajeRS.getText().toString().trim(): "");
        pruebasMec.setVst(contVoltStAndRt.getVisibility() == LinearLayout.VISIBLE ? edtVoltajeST.getText().toString().trim(): "");
        pruebasMec.setVrt(contVoltStAndRt.getVisibility() == LinearLayout.VISIBLE? edtVoltajeRT.getText().toString().trim(): "");


        // Old general fields for the order are cleared before the new ones are inserted.
        db.limpiarPruebasMec(orden);
        db.insertarPruebasMec(pruebasMec, orden);


        // limpiarPruebas runs once, before all four insertarPruebas calls that follow, all tagged
        // with the current phase position.
        db.limpiarPruebas(orden);
        db.insertarPruebas(cargasAdapter.getPruebas(), orden, spnNumFasesPosicion);

        // Cada grupo guarda una copia de su último registro con un id adicional
        ArrayList<PruebasRST> _pruebas = pruebaAltasAdapter.clonarPruebas();
        // With the default rows this copies altas index 3 (id 26) as id 27, baja index 2 (id 28)
        // as id 29, and dosificacion index 4 (id 24) as id 25.
        PruebasRST prueba = _pruebas.get(3).clonar();
        prueba.setId(27);
        _pruebas.add(prueba);

        ArrayList<PruebasRST> _pruebasBaja = pruebasBajaAdapter.clonarPruebas();
        prueba = _pruebasBaja.get(2).clonar();
        prueba.setId(29);
        _pruebasBaja.add(prueba);

        ArrayList<PruebasRST> _pruebasDosif = dosificacionesAdapter.clonarPruebas();
        prueba = _pruebasDosif.get(4).clonar();
        prueba.setId(25);
        _pruebasDosif.add(prueba);

        db.insertarPruebas(_pruebas, orden, spnNumFasesPosicion);
        db.insertarPruebas(_pruebasBaja, orden, spnNumFasesPosicion);
        // Dosificacion tests are inserted only while that container is visible.
        if (contDosificacion.getVisibility() == LinearLayout.VISIBLE)
            db.insertarPruebas(_pruebasDosif, orden, spnNumFasesPosicion);
    }

    /**
     * Positions 1, 2 and 3 map to 1, 2 or 3 phases: 1 hides RS, ST and RT, 2 shows only RS, 3
     * shows all three, and every table gets cambiarFaseEnTodos with that phase. Any other
     * position, such as 0, is stored but changes neither visibility nor rows.
     */
    public void setSpnNumFasePosicion(int posicion){
        this.spnNumFasesPosicion = posicion;

        int fase = -1;
        switch (spnNumFasesPosicion){
            case 1:
                fase = 1;
                contVoltRS.setVisibility(LinearLayout.GONE);
                contVoltStAndRt.setVisibility(LinearLayout.GONE);
                break;

            case 2:
                fase = 2;
                contVoltRS.setVisibility(LinearLayout.VISIBLE);
                contVoltStAndRt.setVisibility(LinearLayout.GONE);
                break;

            case 3:
                fase = 3;
                contVoltRS.setVisibility(LinearLayout.VISIBLE);
                contVoltStAndRt.setVisibility(LinearLayout.VISIBLE);

                break;
        }

        if (fase > 0) {

            cargasAdapter.cambiarFaseEnTodos(fase);
            pruebaAltasAdapter.cambiarFaseEnTodos(fase);
            pruebasBajaAdapter.cambiarFaseEnTodos(fase);
            dosificacionesAdapter.cambiarFaseEnTodos(fase);
        }
    }

    /**
     * Position 1 hides dosificacion and giro/rozamiento, 2 and 3 show them; any other value is
     * stored without touching visibility, and validarPruebas reads the stored value.
     */
    public void setSpnTecnologiasPosicion(int posicion) {
        this.tipoRevisionPosicion = posicion;
        switch (tipoRevisionPosicion) {
            case 1:
                contDosificacion.setVisibility(LinearLayout.GONE);
                contGiroRozamiento.setVisibility(LinearLayout.GONE);
            break;

            case 2:
            case 3:
                contDosificacion.setVisibility(LinearLayout.VISIBLE);
                contGiroRozamiento.setVisibility(LinearLayout.VISIBLE);
            break;
        }

    }

    /**
     * Entry point from the image helper for camera and gallery alike; a null file means creation
     * failed and only a toast is shown.
     */
    @Override
    public void onImageFileCreated(File imageFile) {
        if (imageFile != null){
            String absolutePath = imageFile.getAbsolutePath();
            saveImage(absolutePath);
        }else{
            Toast.makeText(requireContext(), "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rejects a null, empty or nonexistent path with a toast, then adds an Imagen to the gallery
     * chosen by tipoImgTomar; the image stays only in the adapter until guardarImagenesDePruebas
     * writes it.
     */
    private void saveImage(String path){
        if(path == null){
            Toast.makeText(requireContext(), "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show();
            return;
        }
        if (path.isEmpty()){
            Toast.makeText(requireContext(), "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!new File(path).exists()){
            Toast.makeText(requireContext(), "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
            return;
        }

        Imagen imagen;
        // Every case builds the Imagen the same way except for its tag, with the date taken from
        // the file by FechaUtils.extraerFechaTomadaImagen, then scrolls the gallery to position 0,
        // hides its "no images" text and asks the button's parent to move focus to the add button.
        switch (tipoImgTomar){
            case Imgs.PRUEBAS_ALTAS:
                imagen = new Imagen(db, (orden+" P"), Imgs.PRUEBAS_ALTAS, path, "", "temporal", FechaUtils.extraerFechaTomadaImagen(path), "", orden);

                imgPruebasAltasAdapter.agregarImagen(imagen);

                recyclerImgPruebasAltas.smoothScrollToPosition(0);
                if (txtNoHayImgPruebasAltas.getVisibility() == View.VISIBLE) txtNoHayImgPruebasAltas.setVisibility(View.GONE);
                btnAddImgPruebasAltas.getParent().requestChildFocus(btnAddImgPruebasAltas, btnAddImgPruebasAltas);
                break;

            case Imgs.PRUEBAS_BAJA:
                imagen = new Imagen(db, (orden+" P"), Imgs.PRUEBAS_BAJA, path, "", "temporal", FechaUtils.extraerFechaTomadaImagen(path), "", orden);

                imgPruebasBajaAdapter.agregarImagen(imagen);

                recyclerImgPruebasBaja.smoothScrollToPosition(0);
                if (txtNoHayImgPruebasBaja.getVisibility() == View.VISIBLE) txtNoHayImgPruebasBaja.setVisibility(View.GONE);
                btnAddImgPruebasBaja.getParent().requestChildFocus(btnAddImgPruebasBaja, btnAddImgPruebasBaja);
                break;

            case Imgs.PRUEBAS_FUNCIONAMIENTO:
                imagen = new Imagen(db, (orden+" P"), Imgs.PRUEBAS_FUNCIONAMIENTO, path, "", "temporal", FechaUtils.extraerFechaTomadaImagen(path), "", orden);

                imgPruebasFuncionamientoAdapter.agregarImagen(imagen);

                recyclerImgPruebasFuncionamiento.smoothScrollToPosition(0);
                if (txtNoHayImgPruebasFuncionamiento.getVisibility() == View.VISIBLE) txtNoHayImgPruebasFuncionamiento.setVisibility(View.GONE);
                btnAddImgPruebasFuncionamiento.getParent().requestChildFocus(btnAddImgPruebasFuncionamiento, btnAddImgPruebasFuncionamiento);
                break;

            case Imgs.CARGA:
                imagen = new Imagen(db, (orden+" P"), Imgs.CARGA, path, "", "temporal", FechaUtils.extraerFechaTomadaImagen(path), "", orden);

                imgCargasAdapter.agregarImagen(imagen);

                recyclerImgCargas.smoothScrollToPosition(0);
                if (txtNoHayImgCargas.getVisibility() == View.VISIBLE) txtNoHayImgCargas.setVisibility(View.GONE);
                btnAddImgCargas.getParent().requestChildFocus(btnAddImgCargas, btnAddImgCargas);
                break;

            case Imgs.DOSIFICACION:
                imagen = new Imagen(db, (orden+" P"), Imgs.DOSIFICACION, path, "", "temporal", FechaUtils.extraerFechaTomadaImagen(path), "", orden);

                imgDosificacionAdapter.agregarImagen(imagen);

                recyclerImgDosificacion.smoothScrollToPosition(0);
                if (txtNoHayImgDosificacion.getVisibility() == View.VISIBLE) txtNoHayImgDosificacion.setVisibility(View.GONE);
                btnAddImgDosificacion.getParent().requestChildFocus(btnAddImgDosificacion, btnAddImgDosificacion);
                break;
        }
    }

    /**
     * Registers the receiver for the post-save notification; passing null turns the notification
     * off.
     */
    public void setonClickGuardarPruebasFragment(TabsPruebasFragment.OnClickGuardarPruebasFragment onClickGuardarPruebasFragment) {
        this.onClickGuardarPruebasFragment = onClickGuardarPruebasFragment;
    }




}
