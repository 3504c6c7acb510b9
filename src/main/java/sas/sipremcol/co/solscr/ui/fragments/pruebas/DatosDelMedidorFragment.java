/*
 * Shows and saves the meter data for one work order. getInstance puts the order number in the
 * arguments, and onCreate reads it into orden. onCreateView creates the database manager and the
 * image helper, binds the views, fills them from the order, Principal and Principal3 records and
 * any stored image, and then wires the supply radio group. The save button runs
 * validarDatosMedidor, then guardarMedidor, then tells the parent tab with code 2. Validation must
 * run first because it computes rangoDeCorrienteMedidor, which the save writes. A camera or
 * gallery result returns through onImageFileCreated into saveImage, which sets
 * rutaImgVueltaMedidor for validation and saving.
 */
package sas.sipremcol.co.solscr.ui.fragments.pruebas;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.domain.models.Principal3;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

/**
 * Handles clicks for both buttons and receives image files from MediaImageHelper. Two spinners
 * forward their selected positions to listeners set by the parent.
 */
@SuppressWarnings("SameParameterValue")
public class DatosDelMedidorFragment extends Fragment implements
        View.OnClickListener,
        MediaImageHelper.SaveImageCallback {

    /**
     * Argument key written by getInstance and read back in onCreate.
     */
    public interface Args {
        String NUM_ORDEN = "num_orden";

    }

    /**
     * Value stored in the paso column of the imagenes table. It is also part of the image file
     * name built in onClick.
     */
    public interface Imgs {
        String VUELTA_MEDIDOR = "VM_VM";
    }

    private EditText edtNumMedidor, edtMarca, edtTipoMedidor;
    private EditText edtNFases, edtLectura, edtDigitos;
    private CardView cardRevision;
    private Spinner spnTiposRevision;
    private LinearLayout contDatosAparatoVm;
    private Spinner spnNumeroFases;
    private RadioButton radioButtonEpp, radioButtonUsuario;
    private Spinner spnTecnologias;
    /**
     * Set only by validarDatosMedidor when the device section is visible. It is then written as
     * med_corriente. If the section is hidden it keeps its previous value, which starts at 0.
     */
    private int rangoDeCorrienteMedidor;
    private Spinner spnPropiedades;
    private EditText edtNumCertCelebracion;
    private EditText edtLaboratorio;
    private EditText edtProtocolo;
    private EditText edtResolucionAcreditacion;
    private ImageView imgVueltaMedidor;
    private Button btnTomarImgVueltaMedidor;
    /**
     * Stays null until a stored image row is found or saveImage accepts a file. Validation rejects
     * null while the device section is visible.
     */
    private String rutaImgVueltaMedidor;
    private MediaImageHelper mMediaImageHelper;
    private Spinner spnKdKh;
    private EditText edtValorKdKh;
    private EditText edtDecimales;
    private Spinner spnVoltajesNominales;
    private EditText edtCorrienteMinima;
    private EditText edtCorrienteMaxima;
    private AppDatabaseManager db;
    private String orden;
    private RadioGroup radioSuministro;
    /**
     * An empty string means no supply type is chosen. Only the radio listener changes it, and the
     * fill step never checks a radio button. So after the view is created, a visible device
     * section needs a fresh radio choice before it passes validation.
     */
    private String suministroSelected = "";
    private Button btnGuardar;
    private OnChangeSpnNumFases onChangeSpnNumFasesListener;
    private OnChangeSpnTecnologia onChangeSpnTecnologiaListener;
    private TabsPruebasFragment.OnClickGuardarPruebasFragment onClickGuardarPruebasFragment;

    /**
     * MediaImageHelper calls this after a capture or pick. A null file only shows a message and
     * leaves the current image and path unchanged.
     */
    @Override
    public void onImageFileCreated(File photoFile) {
        if (photoFile != null){
            saveImage(photoFile.getAbsolutePath());
        }else {
            Toast.makeText(requireContext(), "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    private static final int INTENT_CAMARA = 453;
    private static final int INTENT_GALERIA = 390;
    private static final int COD_PERMISOS = 587;

    /**
     * Rejects a null path, an empty path or a missing file, showing a message for each. In those
     * cases the old path is kept. Only after the Glide load has been requested is the path stored,
     * so validation sees a file that existed when it was picked. Any exception is caught and shown
     * as a message.
     */
    private void saveImage(String absolutePath) {
        
        if (absolutePath == null){
            Toast.makeText(requireContext(), "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show();
            return;
        }
        
        try {

            if (absolutePath.isEmpty()){
                Toast.makeText(requireContext(), "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
                return;
            }

            File file = new File(absolutePath);
            if (!file.exists()){
                Toast.makeText(requireContext(), "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
                return;
            }

            // Disk and memory caching are turned off so that a new image written to a path that
            // was loaded before is read again from the file and not served from the cache.
            Glide.with(requireContext())
                    .load(absolutePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgVueltaMedidor);

            rutaImgVueltaMedidor = absolutePath;
            // Asks the button's parent to treat the button as its focused child. In a scrolling
            // parent this brings the image area back into view.
            btnTomarImgVueltaMedidor.getParent().requestChildFocus(btnTomarImgVueltaMedidor, btnTomarImgVueltaMedidor);

        }catch (Exception ex){
            ex.printStackTrace();
            Toast.makeText(getContext(), "Inconveniente al guardar la imagen", Toast.LENGTH_SHORT).show();
        }
    }

    public DatosDelMedidorFragment() {
        // Required empty public constructor
    }

    /**
     * Keeping the order in the arguments bundle lets it survive recreation of the fragment.
     * onCreate restores it from there.
     */
    public static DatosDelMedidorFragment getInstance(String orden){
        DatosDelMedidorFragment fragment = new DatosDelMedidorFragment();
        Bundle args = new Bundle();
        args.putString(Args.NUM_ORDEN, orden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orden stays null and every later query receives null.
        if (getArguments() != null) {
            orden = getArguments().getString(Args.NUM_ORDEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_datos_del_medidor, container, false);

        // The database manager must exist before consultarAndLlenarDatos. The helper must be set
        // up before either image button can be used.
        db = new AppDatabaseManager(getContext());

        MediaImageUtils utils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", requireContext());

        mMediaImageHelper = new MediaImageHelper(utils);

        // Registers this fragment with the helper before setting the callback, so results come
        // back to onImageFileCreated.
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);


        // Views must be bound before they are filled, and both must happen before the radio
        // listener is attached.
        enlazarXML(v);
        consultarAndLlenarDatos();
        instanceListener();

        return v;
    }

    /**
     * Maps the checked radio id to "Empresa" or "Usuario". Any other id, such as -1 when the group
     * is cleared, resets the choice to empty.
     */
    public void instanceListener(){
        radioSuministro.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_epp) {
                suministroSelected = "Empresa";
            } else if (checkedId == R.id.radio_usuario) {
                suministroSelected = "Usuario";
            } else {
                suministroSelected = "";
            }
        });
    }

    /**
     * Binds every field and attaches the listeners. The number-of-phases and technology spinners
     * pass their raw position to the outside listener when one is set. The revision-type spinner
     * controls whether the device section is visible.
     */
    public void enlazarXML(View v){
        edtNumMedidor = v.findViewById(R.id.edtNumMedidorPp);
        edtMarca = v.findViewById(R.id.edtMarcaPp);
        edtTipoMedidor = v.findViewById(R.id.edtTipoMedidorPp);
        edtNFases = v.findViewById(R.id.edtNFasesPp);
        edtLectura = v.findViewById(R.id.edtLecturaPp);
        edtDigitos = v.findViewById(R.id.edtDigitosPp);
        cardRevision = v.findViewById(R.id.card_revision);
        spnTiposRevision = v.findViewById(R.id.spn_tipos_revision);
        contDatosAparatoVm = v.findViewById(R.id.cont_existe_aparato_vm);
        spnNumeroFases = v.findViewById(R.id.spn_numero_fases);
        radioSuministro = v.findViewById(R.id.radio_suministro);
        radioButtonEpp = v.findViewById(R.id.radio_epp);
        radioButtonUsuario = v.findViewById(R.id.radio_usuario);
        // Android spinners also call onItemSelected for their first selection after layout, so the
        // outside listener can get a position without any user action.
        spnNumeroFases.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (onChangeSpnNumFasesListener != null) {
                    onChangeSpnNumFasesListener.onChangeSpnNumFases(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnTecnologias = v.findViewById(R.id.spn_tecnologias);
        spnPropiedades = v.findViewById(R.id.spn_propiedades);
        edtNumCertCelebracion = v.findViewById(R.id.edt_num_cert_calibracion);
        edtLaboratorio = v.findViewById(R.id.edt_laboratorios);
        edtProtocolo = v.findViewById(R.id.edt_protocolo);
        edtResolucionAcreditacion = v.findViewById(R.id.edt_resolucion_acreditacion);
        imgVueltaMedidor = v.findViewById(R.id.img_vuelta_medidor);
        btnTomarImgVueltaMedidor = v.findViewById(R.id.btn_tomar_img_vuelta_medidor);
        btnTomarImgVueltaMedidor.setOnClickListener(this);
        spnKdKh = v.findViewById(R.id.spn_kd_kh);
        edtValorKdKh = v.findViewById(R.id.edt_valor_kd_kh);
        edtDecimales = v.findViewById(R.id.edt_decimales);
        spnVoltajesNominales = v.findViewById(R.id.spn_voltajes_nominales);
        edtCorrienteMaxima = v.findViewById(R.id.edt_corriente_maxima);
        edtCorrienteMinima = v.findViewById(R.id.edt_corriente_minima);
        btnGuardar = v.findViewById(R.id.btn_guardar_medidor);
        btnGuardar.setOnClickListener(this);
        spnTecnologias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (onChangeSpnTecnologiaListener != null) {
                    onChangeSpnTecnologiaListener.onChangeSpnTecnologia(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnTiposRevision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 4 hide the device section. Because validation and saving both
                // check visibility, a hidden section skips every device field. For example, at
                // position 4 validation returns true right after the revision check.
                if (position == 0 || position == 4) {
                    contDatosAparatoVm.setVisibility(View.GONE);
                }else{
                    contDatosAparatoVm.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A null listener means phase changes are ignored.
     */
    public void setOnChangeSpnNumFasesListener(OnChangeSpnNumFases onChangeSpnNumFasesListener) {
        this.onChangeSpnNumFasesListener = onChangeSpnNumFasesListener;
    }

    /**
     * A null listener means technology changes are ignored.
     */
    public void setOnChangeSpnTecnologiaListener(OnChangeSpnTecnologia onChangeSpnTecnologiaListener) {
        this.onChangeSpnTecnologiaListener = onChangeSpnTecnologiaListener;
    }

    /**
     * The parent is told only after a validated save. With no listener set, the save still
     * happens.
     */
    public void setOnClickGuardarPruebasFragment(TabsPruebasFragment.OnClickGuardarPruebasFragment onClickGuardarPruebasFragment) {
        this.onClickGuardarPruebasFragment = onClickGuardarPruebasFragment;
    }

    /**
     * The save button saves only when validation passes, then reports code 2 to the parent. The
     * image button offers camera or gallery, both using the file name "o-" + orden + "_VM_" +
     * VUELTA_MEDIDOR. For order "123" that name is "o-123_VM_VM_VM".
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_guardar_medidor) {
            if (validarDatosMedidor()) {
                guardarMedidor();
                if (onClickGuardarPruebasFragment != null) {
                    onClickGuardarPruebasFragment.onFragmentClickGuardar(2);
                }
            }
        } else if (id == R.id.btn_tomar_img_vuelta_medidor) {
            new AlertDialog.Builder(requireContext())
                    .setMessage("Elija de donde tomar la imagen")
                    .setPositiveButton("CAMARA", (dialogInterface, i) -> {
                        // Only the camera start is wrapped in a try block. A failure there shows a
                        // message instead of ending the dialog action with an exception.
                        try {
                            mMediaImageHelper.takePictureFrag("o-" + orden + "_VM_" + Imgs.VUELTA_MEDIDOR);
                        }catch (Exception e){
                            Toast.makeText(getContext(), "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("GALERIA", (dialogInterface, i) -> {
                        mMediaImageHelper.getContentFrag("o-" + orden + "_VM_" + Imgs.VUELTA_MEDIDOR);
                    }).create().show();
        }
    }

    /**
     * Expects non-null order and Principal records, because it reads their fields without checks.
     * Device fields are restored only when the saved revision type is above 0. Only the first
     * matching image row supplies the shown path.
     */
    private void consultarAndLlenarDatos(){

        FormVerOrdenMovil verOrdenMovil = db.getVerOrdenMovil(orden, ManagerLogin.getUsuarioLogueado(getContext()));
        Principal principal = db.verActaOrden(orden, verOrdenMovil.getTipoOs());


        if (principal.getMed_num() != null) {
            edtNumMedidor.setText(principal.getMed_num());
        }

        if (verOrdenMovil.getMarca() != null){
            // The Java literal "\\\\n" is the regex \\n, which matches a backslash followed by the
            // letter n, not a newline character. For example, the text A\nB becomes AB.
            edtMarca.setText(verOrdenMovil.getMarca() != null ?
                    verOrdenMovil.getMarca().replaceAll("\\\\n", "") : "");
        }

        if (verOrdenMovil.getTIP_APA() != null){
            // The order stores type codes. Their display text is looked up, and the same
            // backslash-n removal is applied to it.
            String descTipoApa = db.getDescripcionOpenTipos(verOrdenMovil.getTIP_APA());
            edtTipoMedidor.setText(descTipoApa != null ? descTipoApa.replaceAll("\\\\n", "") : "");
        }

        if (verOrdenMovil.getTIP_FASE() != null){
            String descFase = db.getDescripcionOpenTipos(verOrdenMovil.getTIP_FASE());
            edtNFases.setText(descFase != null ? descFase.replaceAll("\\\\n", "") : "");
        }


        edtLectura.setText(principal.getLectura() + "");
        // A wheel count of 0 is shown as an empty field, not as "0".
        edtDigitos.setText(verOrdenMovil.getNUM_RUE() != 0 ? verOrdenMovil.getNUM_RUE() + "" : "");

        Principal3 p3 = db.consultarPrincipal3(orden);
        // Reveals the section for any saved type above 0. The selection listener from enlazarXML
        // applies its own position rule when it fires for this selection.
        spnTiposRevision.setSelection(p3.getTipoRev());
        if (spnTiposRevision.getSelectedItemPosition() > 0){
            contDatosAparatoVm.setVisibility(View.VISIBLE);

            spnNumeroFases.setSelection(p3.getNumFases());
            spnTecnologias.setSelection(p3.getTecnologia());
            spnPropiedades.setSelection(p3.getPropiedad());
            edtNumCertCelebracion.setText(p3.getCertCalibracion());
            edtLaboratorio.setText(p3.getLaboratorio());
            edtProtocolo.setText(p3.getProtocolo());
            edtResolucionAcreditacion.setText(p3.getResolAcreditacion());
            spnKdKh.setSelection(p3.getKdkh());
            edtValorKdKh.setText(p3.getValorKdkh());
            edtDecimales.setText(p3.getDecimales());
            spnVoltajesNominales.setSelection(p3.getVoltajeNominal());
            edtCorrienteMinima.setText(p3.getcMin());
            edtCorrienteMaxima.setText(p3.getcMax());
        }

        // Looks up images stored for this order under the VUELTA_MEDIDOR step, the same key
        // guardarMedidor uses when it deletes and inserts.
        ArrayList<Imagen> imagenes = db.getImagenes("paso = ? AND num_orden = ?", new String[]{Imgs.VUELTA_MEDIDOR, orden});
        if (!imagenes.isEmpty()){
            rutaImgVueltaMedidor = imagenes.get(0).getRuta();
            Glide.with(getContext()).load(rutaImgVueltaMedidor)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgVueltaMedidor);
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a message. Empty text fields
     * also get an error mark and focus. With the section hidden, only the revision type is
     * checked. On success it also sets rangoDeCorrienteMedidor, so it must run before
     * guardarMedidor.
     */
    public boolean validarDatosMedidor(){
        if (spnTiposRevision.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), "Debe seleccionar un tipo de revisión", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        if (contDatosAparatoVm.getVisibility() == View.VISIBLE) {
            if (spnNumeroFases.getSelectedItemPosition() == 0){
                Toast.makeText(getContext(), "Debe seleccionar un numero de fase", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (spnTecnologias.getSelectedItemPosition() == 0){
                Toast.makeText(getContext(), "Debe seleccionar una tecnología", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (suministroSelected.equals("")) {
                Toast.makeText(getContext(), "Debe seleccionar un tipo de suministro", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (spnKdKh.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "Debe seleccionar KH o KD", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (edtValorKdKh.getText().toString().trim().isEmpty()) {
                Toast.makeText(getContext(), "Digite el valor KD o KH", Toast.LENGTH_SHORT).show();
                edtValorKdKh.setError(getString(R.string.campo_obligatorio));
                edtValorKdKh.requestFocus();
                return false;
            }

            if (edtDecimales.getText().toString().trim().isEmpty()) {
                Toast.makeText(getContext(), "Digite los decimales", Toast.LENGTH_SHORT).show();
                edtDecimales.setError(getString(R.string.campo_obligatorio));
                edtDecimales.requestFocus();
                return false;
            }

            if (spnVoltajesNominales.getSelectedItemPosition() == 0){
                Toast.makeText(getContext(), "Debe seleccionar el voltaje nominal", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (edtCorrienteMinima.getText().toString().trim().isEmpty()){
                Toast.makeText(getContext(), "Digite la corriente minima", Toast.LENGTH_SHORT).show();
                edtCorrienteMinima.setError(getString(R.string.campo_obligatorio));
                edtCorrienteMinima.requestFocus();
                return false;
            }

            if (edtCorrienteMaxima.getText().toString().trim().isEmpty()){
                Toast.makeText(getContext(), "Digite la corriente maxima", Toast.LENGTH_SHORT).show();
                edtCorrienteMaxima.setError(getString(R.string.campo_obligatorio));
                edtCorrienteMaxima.requestFocus();
                return false;
            }

            if(rutaImgVueltaMedidor == null) {
                Toast.makeText(getContext(), "Debe tomar la imagen de la vuelta del medidor", Toast.LENGTH_SHORT).show();
                return false;
            }


            // Text that is not a whole number, such as "5.5", makes Integer.parseInt throw a
            // NumberFormatException, which this method does not catch.
            int cMin = Integer.parseInt(edtCorrienteMinima.getText().toString().trim());
            int cMax = Integer.parseInt(edtCorrienteMaxima.getText().toString().trim());
            // Equal values pass and give a range of 0.
            if (cMax < cMin){
                Toast.makeText(getContext(), "La corriente maxima debe ser mayor a la minima", Toast.LENGTH_SHORT).show();
                return false;
            }

            // For example, a minimum of 5 and a maximum of 60 give a stored range of 55.
            rangoDeCorrienteMedidor = cMax - cMin;

        }
        return true;
    }

    /**
     * Writes in sequence to the wheel count table, principal, principal_2, principal_4, the image
     * table and Principal3. All writes use orden as the key.
     */
    private void guardarMedidor(){
        FormVerOrdenMovil verOrdenMovil = db.getVerOrdenMovil(orden, ManagerLogin.getUsuarioLogueado(getContext()));

        //consultamos en apacon
        String sq = "SELECT count(*) as apaconen FROM open_apaconen " +
                "WHERE NUM_OS=?";
        // Counts the rows for this order in open_apaconen. Only a count above 0 updates NUM_RUEDAS
        // from the digits field.
        Cursor crs = db.realizarQuery(sq, new String[]{orden.trim()});
        if (crs.moveToFirst()){
            // Reads the count through the column alias given in the query.
            if (crs.getInt(crs.getColumnIndex("apaconen")) > 0){
                sq = "UPDATE openr_lectuapa SET NUM_RUEDAS=? WHERE NUM_OS=?";
                db.ejecutarSQL(sq, new String[]{edtDigitos.getText().toString().trim(), orden.trim()});
            }
        }
        crs.close();

        // The meter type saved here is the TIP_APA code from the order, not the description shown
        // in the field.
        String sql = "UPDATE principal SET med_num=?, med_tipo=?, " +
                "med_marca=? WHERE ca_orden=?";
        db.ejecutarSQL(sql, new String[]{edtNumMedidor.getText().toString().trim(), verOrdenMovil.getTIP_APA(),
                edtMarca.getText().toString().trim(), orden});

        // KD/KH position 1 puts the value in med_kh and position 2 puts it in med_kd. The other
        // column is written empty. med_fases takes TIP_FASE from the order, not from the phases
        // spinner.
        sql = "UPDATE principal_2 SET med_digitos=?, med_kh=?, " +
                "med_kd=?, med_corriente=?, med_fases=? WHERE ca_orden=?";
        db.ejecutarSQL(sql, new String[]{edtDigitos.getText().toString().trim(),
                spnKdKh.getSelectedItemPosition() == 1 ? edtValorKdKh.getText().toString() : "",
                spnKdKh.getSelectedItemPosition() == 2 ? edtValorKdKh.getText().toString() : "",
                rangoDeCorrienteMedidor + "",
                verOrdenMovil.getTIP_FASE(), orden});

        // Written on every save, so an empty choice is stored when the device section is hidden.
        sql = "UPDATE principal_4 SET suministro = ? WHERE ca_orden=?";
        db.ejecutarSQL(sql, new String[]{suministroSelected, orden});


        // Starts from the stored record so that, with the section hidden, its device values stay
        // as they were. Only the order number and revision type change.
        Principal3 p3 = db.consultarPrincipal3(orden);
        p3.setCaOrden(orden);
        p3.setTipoRev(spnTiposRevision.getSelectedItemPosition());
        if (contDatosAparatoVm.getVisibility() == View.VISIBLE){
            int numFases = spnNumeroFases.getSelectedItemPosition();
            // Technology position 3 is stored as 2. Positions 0 to 2 are stored unchanged.
            int numTecnologia = spnTecnologias.getSelectedItemPosition() == 3 ? 2 : spnTecnologias.getSelectedItemPosition();
            int tipoPropiedad = spnPropiedades.getSelectedItemPosition();
            String numCertificado = edtNumCertCelebracion.getText().toString().trim();
            String laboratorio = edtLaboratorio.getText().toString().trim();
            String protocolo = edtProtocolo.getText().toString().trim();
            String resAcreditacion = edtResolucionAcreditacion.getText().toString().trim();
            int tipKdKh = spnKdKh.getSelectedItemPosition();
            String valorKdKh = edtValorKdKh.getText().toString().trim();
            String decimales = edtDecimales.getText().toString().trim();
            int voltNominal = spnVoltajesNominales.getSelectedItemPosition();
            String corrienteMax = edtCorrienteMaxima.getText().toString().trim();
            String corrienteMin = edtCorrienteMinima.getText().toString().trim();

            p3.setNumFases(numFases);
            p3.setTecnologia(numTecnologia);
            p3.setPropiedad(tipoPropiedad);
            p3.setCertCalibracion(numCertificado);
            p3.setLaboratorio(laboratorio);
            p3.setProtocolo(protocolo);
            p3.setResolAcreditacion(resAcreditacion);
            p3.setKdkh(tipKdKh);
            p3.setValorKdkh(valorKdKh);
            p3.setDecimales(decimales);
            p3.setVoltajeNominal(voltNominal);
            p3.setcMax(corrienteMax);
            p3.setcMin(corrienteMin);

            //quitamos todas las imagenes de este numero de orden y paso
            db.ejecutarSQL("DELETE FROM imagenes WHERE num_orden = ? AND paso = ?", new String[]{
                    orden, Imgs.VUELTA_MEDIDOR
            });

            // Validation already requires a path while the section is visible. The capture date is
            // taken from the image path, and the new row uses the same order and step key that the
            // delete above cleared.
            if (rutaImgVueltaMedidor != null){
                Imagen imgVueltaMedidor = new Imagen(db, orden,
                        Imgs.VUELTA_MEDIDOR,
                        rutaImgVueltaMedidor,
                        "", "temporal",
                        FechaUtils.extraerFechaTomadaImagen(rutaImgVueltaMedidor), "", orden);
                imgVueltaMedidor.insert();
            }

        }
        // Runs whether or not the section is visible, so the revision type is always saved.
        db.actualizarPrincipal3(p3, orden);

    }



    /**
     * Receives the raw spinner position, including 0.
     */
    public interface OnChangeSpnNumFases{
        void onChangeSpnNumFases(int position);
    }

    /**
     * Receives the raw spinner position, before the 3-to-2 mapping that guardarMedidor applies.
     */
    public interface OnChangeSpnTecnologia{
        void onChangeSpnTecnologia(int position);
    }

}
