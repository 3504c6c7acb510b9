/*
 * Drives one step of the order's initial flow: onCreate reads order and user, referenciarVistas
 * wires every section once, and procesamiento loads the step, hides every optional section and
 * shows only those named by the step text. A save runs validarCampos, guardarImagenes and
 * metodosGuardar in that order, and visibility is the state they share: each check and each write
 * runs only for sections procesamiento made visible. Images come back asynchronously through
 * MediaImageHelper into onImageFileCreated, and tipoImgTomada records which list the pending
 * capture belongs to.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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

import kotlin.Unit;
import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.PrincipalGpsTrafo;
import sas.sipremcol.co.solscr.data.local.entities.UsoEnergia;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.databinding.ActivityFlujoInicialBinding;
import sas.sipremcol.co.solscr.databinding.PageActivityFlujiInicialTransfoBinding;
import sas.sipremcol.co.solscr.databinding.TabCensoBinding;
import sas.sipremcol.co.solscr.domain.models.Alarma;
import sas.sipremcol.co.solscr.domain.models.EstadoPredio;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.ItemMateriales;
import sas.sipremcol.co.solscr.domain.models.ManoObras;
import sas.sipremcol.co.solscr.domain.models.MaterR;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccion;
import sas.sipremcol.co.solscr.domain.models.OpenRPasos;
import sas.sipremcol.co.solscr.domain.models.OtherSupply;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.domain.models.Principal3;
import sas.sipremcol.co.solscr.domain.models.PrincipalDatoAcometida;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;
import sas.sipremcol.co.solscr.ui.adapters.AlarmasAdapter;
import sas.sipremcol.co.solscr.ui.adapters.ImagenesAdapter;
import sas.sipremcol.co.solscr.ui.adapters.MaterialeslAdapter;
import sas.sipremcol.co.solscr.ui.adapters.OtherSupplyAdapter;
import sas.sipremcol.co.solscr.ui.adapters.SimpleRecyclerAdapter;
import sas.sipremcol.co.solscr.ui.adapters.SpnUnaLineaAdapter;
import sas.sipremcol.co.solscr.ui.adapters.TipoIrregularidadesAdapter;
import sas.sipremcol.co.solscr.ui.dialogs.OtherSuplyDialog;
import sas.sipremcol.co.solscr.ui.dialogs.SelectMaterialRDialogFragment;
import sas.sipremcol.co.solscr.ui.dialogs.selectWithSearch.SelectItem;
import sas.sipremcol.co.solscr.ui.dialogs.selectWithSearch.SelectWSearchDialog;
import sas.sipremcol.co.solscr.ui.fragments.pruebas.TabsPruebasFragment;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.FechaUtils;
import sas.sipremcol.co.solscr.utils.ManagerLogin;
import sas.sipremcol.co.solscr.utils.ManagerOrden;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

/**
 * Screen for one step of the initial flow of the current order (the steps of openr_pasos that
 * follow the acta, step 1). The order and the step come from ManagerOrden; each saved step
 * relaunches this activity with the next step, and after the last one the order goes on to
 * FlujoNuevoActivity when the action chosen in step 2 opens a new flow, otherwise to Paso4Activity.
 */
public class FlujoInicialActivity extends AppCompatActivity implements View.OnClickListener,
        ImagenesAdapter.ImagenesListener, MediaImageHelper.SaveImageCallback, OtherSuplyDialog.DialogListener {
    private final String TAG = "flujoInicialActivity";

    //CODIGOS
    private static final int COD_SELECCIONAR_IRREGULARIDAD = 396;
    /**
     * Image kinds: IMG_PASO is the single step photo, IMG_POR_PASO the extra step images, and the
     * two support kinds also become the paso value of their stored images, which is how stored RI
     * support images are found again.
     */
    private static final String IMG_PASO = "img_paso";
    private static final String IMG_POR_PASO = "img_por_paso";
    private static final String IMG_SOPORTE_RI = "RI_S";
    private static final String IMG_SOPORTE_VM = "VM_S";
    /**
     * Cap per image list, checked in pedirImg before a capture starts; the single step photo has
     * no list and no cap.
     */
    private static final int MAX_IMAGENES = 8;

    //VARIABLES
    private ActivityFlujoInicialBinding binding;
    /**
     * Inflated only for the RDO step and null otherwise; onResume and validarCampos use that null
     * to tell whether the transformer section exists.
     */
    private PageActivityFlujiInicialTransfoBinding transfoBinding;
    /**
     * Inflated only for the VM step, into the tab content, to show just the appliances added by
     * hand.
     */
    private TabCensoBinding otrosAparatosBinding;
    private AppDatabaseManager db;
    private MediaImageHelper mMediaImageHelper;
    /**
     * Order data loaded in procesamiento; cargarVerificacionSuministro reads the meter number from
     * it, so it must run after that load.
     */
    private FormVerOrdenMovil dat;
    /**
     * Row of the current step; its PASO text picks the visible sections, names the images and keys
     * the visit and observation rows.
     */
    private OpenRPasos paso;
    /**
     * Actions of this step, loaded in procesamiento; accionSeleccionada and cargarSubActividades
     * both index into it from the spinner position.
     */
    private ArrayList<OpenOsaccion> osaccions = new ArrayList<>();
    /**
     * Labour items of the chosen action, replaced each time the action spinner changes.
     */
    private ArrayList<ManoObras> subActividades = new ArrayList<>();
    /**
     * Order identifiers filled in onCreate and procesamiento and used as keys of the queries and
     * writes below.
     */
    private String orden, acta, tipo, numlote, cod_emp, nic, tecnico;
    /**
     * npaso is the step shown, numpasos the number of steps of the order in its lot, codtecnico
     * the technician code of the acta.
     */
    private int npaso, numpasos, codtecnico;
    /**
     * Path of the single step photo; null means none taken yet, which validarCampos rejects while
     * the photo card is visible.
     */
    private String rutaImg;
    /**
     * Kind of the image being captured, set just before the camera or gallery opens and read when
     * the file comes back; null is treated as the step photo.
     */
    private String tipoImgTomada = null;

    private ImagenesAdapter imgPorPasoAdapter, imgSoporteAdapter, imgSoporteVMAdapter;
    private TipoIrregularidadesAdapter irregularidadesAdapter;
    private AlarmasAdapter alarmasAdapter;
    /**
     * Ids of stored alarms removed on screen, marked as removed on save; adding an alarm again
     * takes its id back out.
     */
    private final ArrayList<Integer> alarmasBorradas = new ArrayList<>();
    private SimpleRecyclerAdapter caractPredioAdapter;
    /**
     * Chosen property characterisations in the order picked; the save deletes the order's rows and
     * writes this list again.
     */
    private final ArrayList<SelectItem> listCaractPredio = new ArrayList<>();
    /**
     * Property states behind the VS spinner; the save reads spinner position p as entry p - 1 and
     * skips position 0.
     */
    private final ArrayList<EstadoPredio> estadosPredio = new ArrayList<>();
    /**
     * Energy uses behind the VS spinner, whose prompt sits at position 0, so position p is entry p
     * - 1.
     */
    private final ArrayList<SelectItem> usosEnergia = new ArrayList<>();
    /**
     * Economic activity picked in the search dialog; null until one is picked, and only then saved
     * as cod_act_eco.
     */
    private SelectItem actividadEco;
    private MaterialeslAdapter materialesAdapter;
    /**
     * The adapter holds this same list object, so removals and additions here need
     * notifyDataSetChanged to show.
     */
    private final ArrayList<ItemMateriales> materialesRetirados = new ArrayList<>();
    /**
     * Material picked in the dialog and waiting for a quantity; it stays set after being added, so
     * adding it again is caught by the duplicate check.
     */
    private MaterR materialSeleccionado;
    /**
     * Created only in the VM step; metodosGuardar uses a non-null value to decide whether to write
     * the hand-added appliances.
     */
    private OtherSupplyAdapter otherSupplyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlujoInicialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The helper must be initialised and given this callback before any capture, because
        // results come back through onImageFileCreated.
        mMediaImageHelper = new MediaImageHelper(new MediaImageUtils(Constantes.PROVIDER, this));
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);
        // Must exist before referenciarVistas, which already queries the stored support images.
        db = new AppDatabaseManager(this);
        // No step photo until saveImage receives one.
        rutaImg = null;
        // Every query of this screen is keyed on this order number, so it is read before the views
        // are wired.
        orden = ManagerOrden.getOrden(this);
        // The logged-in user selects the order row in procesamiento and is written with the
        // alarms.
        tecnico = ManagerLogin.getUsuarioLogueado(this);

        // Views and adapters are wired before procesamiento, whose VS branch already fills the
        // alarms adapter.
        referenciarVistas();
        procesamiento(savedInstanceState == null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // DiligenciarTransfoActivity saves the transformer and finishes, so its result is read
        // again on every return.
        if (transfoBinding != null) {
            mostrarTransfo();
        }
    }

    /**
     * Wires listeners and adapters of every section once, whatever the step; procesamiento later
     * hides those the step does not use.
     */
    private void referenciarVistas() {
        binding.btnGuardar.setOnClickListener(this);
        binding.btnTomarFoto.setOnClickListener(this);
        binding.btnOrdenAnomala.setOnClickListener(this);
        binding.btnContinuarFlujo.setOnClickListener(this);
        binding.buttonAddImagesByStep.setOnClickListener(this);
        binding.btnAddImgSoporte.setOnClickListener(this);
        binding.btnAddImgSoporteVM.setOnClickListener(this);
        binding.btnAddIrregularidades.setOnClickListener(this);
        binding.btnAddAlarma.setOnClickListener(this);
        binding.buttonUsoEnergia.setOnClickListener(this);
        binding.cardSelectCaractPredio.setOnClickListener(this);
        binding.tvMaterialSeleccionado.setOnClickListener(this);
        binding.btnAgregar6.setOnClickListener(this);

        // Only the label follows the switch here; the state itself is read on save as billable 1
        // or 2.
        binding.switchCobrablePaso.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.switchCobrablePaso.setText(isChecked ? "SI" : "NO"));

        // Imagenes del paso, de soporte RI y de soporte VM: listas horizontales
        imgPorPasoAdapter = crearAdapterImagenes(binding.recyclerviewImagesByStep, binding.textImagesByStepEmpty, new ArrayList<>());
        // Support images of RI already stored for this order (state temporal) are loaded as in
        // FlujoNuevoActivity.
        imgSoporteAdapter = crearAdapterImagenes(binding.recyclerImgsSoporte, binding.txtNoHayImgsSoporte,
                db.getImagenes("num_orden = ? AND paso = ? AND estado = ?", new String[]{orden, IMG_SOPORTE_RI, "temporal"}));
        // Starts empty: VM support images live only in memory until the save inserts them.
        imgSoporteVMAdapter = crearAdapterImagenes(binding.recyclerImgsSoporteVM, binding.txtNoHayImgsSoporteVM, new ArrayList<>());

        // Irregularidades
        binding.recyclerIrregularidades.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling off so the list scrolls with the page instead of on its own.
        binding.recyclerIrregularidades.setNestedScrollingEnabled(false);
        // Starts empty; irregularities arrive one at a time through onActivityResult.
        irregularidadesAdapter = new TipoIrregularidadesAdapter(new ArrayList<>());
        binding.recyclerIrregularidades.setAdapter(irregularidadesAdapter);
        // Hidden until an irregularity whose mostrarForm is 1 is added.
        binding.cardFormIrregularidades.setVisibility(View.GONE);
        binding.spnTipoAcometida.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt; positions 1 to 3 show that many voltage and current
                // rows, and only the visible rows are validated and saved.
                if (position == 0) return;
                binding.contVoltApm1.setVisibility(View.VISIBLE);
                // For example position 2 shows rows 1 and 2, and a later change to 1 hides row 2
                // again.
                binding.contVoltApm2.setVisibility(position >= 2 ? View.VISIBLE : View.GONE);
                binding.contVoltApm3.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Alarmas: las activas del suministro; un click largo la marca como borrada
        binding.recyclerAlarmas.setLayoutManager(new LinearLayoutManager(this));
        // A confirmed removal keeps the alarm id in alarmasBorradas, so the save marks the stored
        // alarm as removed instead of only dropping it from the screen.
        alarmasAdapter = new AlarmasAdapter(new ArrayList<>(), (alarma, pos) -> new AlertDialog.Builder(this)
                .setMessage("¿Desea eliminar la alarma " + alarma.getDescripcion() + "?")
                .setPositiveButton("SI", (dialog, which) -> {
                    alarmasBorradas.add(alarma.getId());
                    alarmasAdapter.eliminarAlarma(pos);
                    // The empty text comes back when the last alarm is removed.
                    binding.txtNoHayAlarmas.setVisibility(alarmasAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                })
                .setNegativeButton("NO", null)
                .show());
        binding.recyclerAlarmas.setAdapter(alarmasAdapter);

        // Caracterizacion del predio
        caractPredioAdapter = new SimpleRecyclerAdapter();
        // Clicking a chosen characterisation removes it, and seleccionarCaractPredio then offers
        // it again, since it lists only the unchosen ones.
        caractPredioAdapter.setOnItemClick((item, position) -> {
            listCaractPredio.remove(item);
            caractPredioAdapter.setData(listCaractPredio);
            binding.textEmptyCaractPredio.setVisibility(listCaractPredio.isEmpty() ? View.VISIBLE : View.GONE);
            // The callback is a Kotlin function type, so the Java lambda returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        binding.recyclerCaractPredio.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCaractPredio.setAdapter(caractPredioAdapter);

        // Lectura visible o motivo por el que no se pudo tomar
        binding.spnVisibilityLectura.setAdapter(ArrayAdapter.createFromResource(this, R.array.motivos_lectura_no_visible, android.R.layout.simple_spinner_dropdown_item));
        binding.switchLecturaVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.linearLayoutLectura.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.linearLayoutTipoVisibilidad.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
        binding.switchLecturaVisible.setChecked(true);
        // Set directly as well, because setChecked fires the listener only when the state actually
        // changes.
        binding.linearLayoutTipoVisibilidad.setVisibility(View.GONE);

        // Tecnico particular solicitado por el usuario
        binding.switchSolicitudVs.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.cardTecnicoSolicitado.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Hidden directly, since the listener only runs on a later change of the switch.
        binding.cardTecnicoSolicitado.setVisibility(View.GONE);

        // The save stores the relation as this spinner's position, so the order of the array is
        // part of the stored value.
        binding.spnRelacionPersonConTitular.setAdapter(ArrayAdapter.createFromResource(this, R.array.relacion_persona_titular, android.R.layout.simple_spinner_dropdown_item));
        // Position 0 of this spinner counts as no state when the acometida data is saved.
        binding.spnEstadoAcometida.setAdapter(ArrayAdapter.createFromResource(this, R.array.bueno_malo, android.R.layout.simple_spinner_dropdown_item));

        // Material retirado
        binding.recyclerMateriales.setLayoutManager(new LinearLayoutManager(this));
        // Removes the clicked row from the shared list by its position and redraws the whole list.
        materialesAdapter = new MaterialeslAdapter(materialesRetirados, (material, posicionClick) -> {
            materialesRetirados.remove(posicionClick);
            materialesAdapter.notifyDataSetChanged();
        });
        binding.recyclerMateriales.setAdapter(materialesAdapter);

        // Acciones del paso: cada accion trae sus sub-actividades (mano de obra)
        binding.spnAccionPaso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter and setSelection in procesamiento also fire this, so a
                // single action loads its labour without a tap.
                cargarSubActividades(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sets up one horizontal image list with its empty-state text; the same setup serves the step
     * images and both support lists.
     */
    private ImagenesAdapter crearAdapterImagenes(RecyclerView recycler, View textoVacio, ArrayList<Imagen> imagenes) {
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ImagenesAdapter adapter = new ImagenesAdapter(this, imagenes, ImagenesAdapter.TIPO_HORIZONTAL);
        adapter.setListener(this);
        // A long click asks for confirmation, deletes the file and then the list entry.
        adapter.setLongClickListener((imagen, posicion) -> new AlertDialog.Builder(this)
                .setMessage("¿Esta seguro que quiere eliminar la imagen?")
                .setPositiveButton("SI", (dialog, which) -> {
                    new File(imagen.getRuta()).delete();
                    adapter.eliminarImagen(posicion);
                    textoVacio.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                })
                .setNegativeButton("NO", null)
                .show());
        recycler.setAdapter(adapter);
        // Matches the empty text to the starting list, which is non-empty only for RI support
        // images already stored.
        textoVacio.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        return adapter;
    }

    /**
     * Loads order, acta and step data and shows the sections of step npaso. Any failure is logged
     * to the local exceptions table and Crashlytics, and the user is sent to the send-database
     * tutorial.
     */
    private void procesamiento(boolean primeraVez) {
        // Any exception in the loading below, including a missing order or step row, ends in the
        // catch.
        try {
            // A page above 1 means the order already went past the initial flow (2 new flow, 4 to
            // 7 the later steps); the page is kept so "Continuar flujo" can go back to it.
            int pagina = ManagerOrden.getPagina(this);
            // Example: an order left on page 5 shows Continuar flujo, which opens Paso5Activity.
            if (pagina > 1) {
                binding.btnContinuarFlujo.setVisibility(View.VISIBLE);
            } else {
                binding.btnContinuarFlujo.setVisibility(View.GONE);
                // A page of 1 or lower is stored as 1, marking the order as in the initial flow.
                ManagerOrden.setPagina(this, 1);
            }

            // dat supplies lot, company, nic and acta; dat2 supplies only the technician code and
            // the action type.
            dat = db.getVerOrdenMovil(orden, tecnico);
            Principal dat2 = db.verActaOrden(orden, dat.getTipoOs());
            numlote = dat.getNumLote();
            cod_emp = dat.getCOD_EMP_ASIG();
            nic = dat.getNic();
            acta = dat.getActa();
            codtecnico = dat2.getCa_cod_tec();
            // The action type of the acta, as in FlujoNuevoActivity; every later query uses it.
            tipo = dat2.getCa_tipoacc();

            // Step 1 is the acta (CrearActaPaso1Activity), so the initial flow starts at step 2.
            npaso = ManagerOrden.getNPaso(this);
            // Example: a stored step of -1, left by terminarFlujoInicial, opens step 2 again.
            if (npaso < 2) {
                npaso = 2;
                ManagerOrden.setNPaso(this, npaso);
            }
            // Counts the steps of the order in its lot; npaso is compared with it here to skip and
            // later in metodosGuardar to hand the order on.
            numpasos = db.contarNumPasos(orden, numlote);
            Log.v(TAG, "procesamiento: npaso " + npaso + " numpasos " + numpasos);

            // Example: with 3 steps, npaso 4 means all were saved, so the order moves on without
            // showing anything.
            if (npaso > numpasos) {
                Log.v(TAG, "procesamiento: no hay mas pasos en el flujo inicial");
                terminarFlujoInicial();
                return;
            }

            paso = db.verPasoOrden(orden, npaso);
            // The step text, such as VS or RI, chooses the title and the sections shown below.
            String descripcion = paso.getPASO();
            binding.tituloFlujoInicial.setText(Constantes.getDescripcionPaso(descripcion));
            binding.txtvActa.setText(acta);
            binding.txtvOrden.setText(orden);
            binding.txtAccionPaso.setText("Paso " + descripcion);

            String observacionActual = db.getObservacionPrincipal(acta, orden);
            binding.txtObservacionActual.setText(observacionActual);
            // Hidden when the acta has no observation yet, whether null or empty.
            binding.contObservacionActual.setVisibility(observacionActual == null || observacionActual.isEmpty() ? View.GONE : View.VISIBLE);

            /*-------------------ESPINER ACCION DEL PASO-------------------*/
            osaccions = db.consultarOpenOsaccions("TIP_OS = ? AND NUM_PASO = ?", new String[]{tipo, String.valueOf(npaso)});
            // Actions are looked up by the acta's action type and the step number; with none, the
            // whole action section is hidden and validarCampos skips it.
            if (osaccions.isEmpty()) {
                binding.linearAccion.setVisibility(View.GONE);
            } else {
                // The adapter holds a prompt at position 0, so position p is osaccions.get(p - 1).
                binding.spnAccionPaso.setAdapter(new SpnUnaLineaAdapter(this, R.layout.item_texto, OpenOsaccion.osaccionsToStrings(osaccions)));
                // A single action is selected for the user; it sits at position 1 because 0 is the
                // prompt.
                if (osaccions.size() == 1) {
                    binding.spnAccionPaso.setSelection(1);
                }
            }
            // Hidden until cargarSubActividades finds labour for the chosen action.
            binding.linearSubActividad.setVisibility(View.GONE);

            //----------------------<VISIBILIDAD>-----------------------
            binding.linearRi.setVisibility(View.GONE);
            // Every optional section starts hidden, so only those named by the step text appear
            // below.
            binding.cardViewSoporteImgVM.setVisibility(View.GONE);
            binding.linearPasoPruebas.setVisibility(View.GONE);
            binding.tabPruebas.setVisibility(View.GONE);
            binding.linearLayoutMdvRetiro.setVisibility(View.GONE);
            // Hides the VS sections through the same helper that shows them, so both lists of
            // views stay the same.
            mostrarVerificacionSuministro(false);

            // A step text outside these five cases keeps only the sections that were not hidden
            // above.
            switch (descripcion) {
                case "VS":
                    mostrarVerificacionSuministro(true);
                    cargarVerificacionSuministro();
                    break;
                case "VM":
                    binding.cardViewSoporteImgVM.setVisibility(View.VISIBLE);
                    binding.linearPasoPruebas.setVisibility(View.VISIBLE);
                    binding.tabPruebas.setVisibility(View.VISIBLE);
                    // The generic tabs give way to the tests fragment and the hand-added
                    // appliances.
                    binding.tabs.setVisibility(View.GONE);
                    // The tests (seals found, meter data, tests, census) save themselves from their
                    // own tabs; the appliances added by hand are listed here.
                    if (primeraVez) {
                        // Added only on a fresh start; after a recreation the fragment manager
                        // already restores it, and adding it again would stack a second copy.
                        getSupportFragmentManager().beginTransaction()
                                .replace(binding.linearPasoPruebas.getId(), TabsPruebasFragment.getInstance(orden))
                                .commit();
                    }
                    // Inflated into tabcontent and attached at once; mostrarSoloOtrosAparatos then
                    // hides everything but the appliance list.
                    otrosAparatosBinding = TabCensoBinding.inflate(getLayoutInflater(), binding.tabcontent, true);
                    mostrarSoloOtrosAparatos();
                    break;
                case "RI":
                    // RI, MDV and RDO hide the step photo, as in FlujoNuevoActivity.
                    binding.cardImgPaso.setVisibility(View.GONE);
                    binding.linearRi.setVisibility(View.VISIBLE);
                    break;
                case "MDV":
                    binding.cardImgPaso.setVisibility(View.GONE);
                    binding.linearLayoutMdvRetiro.setVisibility(View.VISIBLE);
                    break;
                case "RDO":
                    // The transformer page takes the place of the step photo; the photo is taken
                    // in DiligenciarTransfoActivity.
                    binding.cardImgPaso.setVisibility(View.GONE);
                    // The page is inserted into the photo card's parent at the card's index, so it
                    // appears exactly where the hidden card was.
                    ViewGroup contenedor = (ViewGroup) binding.cardImgPaso.getParent();
                    transfoBinding = PageActivityFlujiInicialTransfoBinding.inflate(getLayoutInflater(), contenedor, false);
                    contenedor.addView(transfoBinding.getRoot(), contenedor.indexOfChild(binding.cardImgPaso));
                    transfoBinding.buttonDiligenciarTransfo.setOnClickListener(this);
                    // Shows at once whether a transformer is already saved for this order;
                    // onResume repeats this on every return.
                    mostrarTransfo();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(e.toString());
            registrarExcepcion(e, "Error en procesamiento en el flujo inicial");
            // The screen is left, since the step cannot be shown without its data.
            mostrarTutorialEnviarBD();
        }
    }

    /**
     * The supply check (VS) holds the person who attends, the witness, the meter reading, the
     * connection, the alarms, the energy use, the property and the requested technician.
     */
    private void mostrarVerificacionSuministro(boolean mostrar) {
        int visibilidad = mostrar ? View.VISIBLE : View.GONE;
        binding.linearVs.setVisibility(visibilidad);
        binding.cardViewEdtLectura.setVisibility(visibilidad);
        binding.linearUsoEnergia.setVisibility(visibilidad);
        binding.cardSelectCaractPredio.setVisibility(visibilidad);
    }

    /**
     * Fills the VS step: latest alarms of the supply, property states, energy uses and the meter
     * number of the order.
     */
    private void cargarVerificacionSuministro() {
        alarmasAdapter.setAlarmas(db.getUltimasAlarmas(nic));
        binding.txtNoHayAlarmas.setVisibility(alarmasAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

        Cursor cursor = db.realizarQuery("SELECT * FROM " + DBConstantsHelper.TABLE_STATE_PREDIO, null);
        EstadoPredio estadoPredio = new EstadoPredio();
        estadosPredio.addAll(estadoPredio.getFromCursor(cursor));
        binding.spnEstadoPredioVs.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, estadoPredio.getStringList(cursor)));
        cursor.close();

        ArrayList<String> nombresUso = new ArrayList<>();
        // This prompt at position 0 is why the save reads usosEnergia at position - 1.
        nombresUso.add("Seleccione el uso de la energía");
        cursor = db.realizarQuery("SELECT * FROM " + DBConstantsHelper.TABLE_USO_ENERGIA, null);
        if (cursor.moveToFirst()) {
            do {
                SelectItem uso = new SelectItem(cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("descripcion")));
                usosEnergia.add(uso);
                nombresUso.add(uso.getName());
            } while (cursor.moveToNext());
        }
        cursor.close();
        binding.spnUsoEnergia.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, nombresUso));

        // Prefilled from the order; whatever the field holds on save goes to med_num.
        binding.edtNumMedidorVs.setText(dat.getNUM_APA());
        // A fresh screen has no characterisation chosen, so the empty text shows.
        binding.textEmptyCaractPredio.setVisibility(View.VISIBLE);
    }

    /**
     * Of the census tab only the appliances added by hand are used; the rest of the census is in
     * TabsPruebasFragment.
     */
    private void mostrarSoloOtrosAparatos() {
        otrosAparatosBinding.spnTipoCenso.setVisibility(View.GONE);
        otrosAparatosBinding.recyclerAparatos.setVisibility(View.GONE);
        otrosAparatosBinding.edtPotenciaOtrosAparatos.setVisibility(View.GONE);
        otrosAparatosBinding.btnGuardarCenso.setVisibility(View.GONE);
        otrosAparatosBinding.txtvKwPp.setVisibility(View.GONE);
        otrosAparatosBinding.txtNombreAparato.setVisibility(View.GONE);
        otrosAparatosBinding.recyclerviewOtherSupplies.setLayoutManager(new LinearLayoutManager(this));
        // Deleting only takes the appliance out of the adapter; the database is rewritten from the
        // adapter's list on save.
        otherSupplyAdapter = new OtherSupplyAdapter(new ArrayList<>(), (otherSupply, position) -> new AlertDialog.Builder(this)
                .setMessage("¿Desea eliminar el aparato " + otherSupply.getDescripcion() + "?")
                .setPositiveButton("SI", (dialog, which) -> otherSupplyAdapter.deleteSupply(otherSupply))
                .setNegativeButton("NO", null)
                .show());
        otrosAparatosBinding.recyclerviewOtherSupplies.setAdapter(otherSupplyAdapter);
        // The dialog returns its appliance through onFinish, which this activity implements.
        otrosAparatosBinding.buttonOtherSupply.setOnClickListener(v ->
                OtherSuplyDialog.newInstance().show(getSupportFragmentManager(), "other_supply"));
    }

    @Override
    public void onFinish(OtherSupply otherSupply) {
        // The adapter's list is what guardarOtrosAparatos writes on save.
        otherSupplyAdapter.setSupply(otherSupply);
    }

    /**
     * Reads the transformer saved for this order and lot and shows either its CT, MT and address
     * or the prompt to fill it; validarCampos blocks the save while the prompt shows.
     */
    private void mostrarTransfo() {
        PrincipalGpsTrafo trafo = db.principalGpsTrafo().getByOrden(orden, numlote, PrincipalGpsTrafo.TIPO_TRAFO);
        transfoBinding.linearLayoutTransfoOk.setVisibility(trafo != null ? View.VISIBLE : View.GONE);
        transfoBinding.linearLayoutTransfoFail.setVisibility(trafo != null ? View.GONE : View.VISIBLE);
        if (trafo != null) {
            transfoBinding.textViewCt.setText(trafo.getCt());
            transfoBinding.textViewMt.setText(trafo.getMt());
            transfoBinding.textViewDireccion.setText(trafo.getDireccion());
        }
    }

    /**
     * The labour items (mano de obra) of the chosen action are its sub-activities; the list is
     * shown only when the action has any.
     */
    private void cargarSubActividades(int posicionAccion) {
        // Position 0 is the prompt and yields no labour; position 2, for example, loads the labour
        // of osaccions entry 1.
        subActividades = posicionAccion > 0 ? db.getWithAvm(osaccions.get(posicionAccion - 1).getCO_ACCEJE()) : new ArrayList<>();
        if (subActividades.isEmpty()) {
            binding.linearSubActividad.setVisibility(View.GONE);
        } else {
            binding.spnSubActividad.setAdapter(new SpnUnaLineaAdapter(this, R.layout.item_texto, new ManoObras().getByList(subActividades)));
            // A single labour item is preselected at position 1, after the prompt; with more, the
            // user must choose.
            binding.spnSubActividad.setSelection(subActividades.size() == 1 ? 1 : 0);
            binding.linearSubActividad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the chosen action's code, or empty when the action section is hidden or the prompt
     * is selected; seleccionarMaterialRetirado refuses that empty code and metodosGuardar stores
     * it as COD_AV.
     */
    private String accionSeleccionada() {
        int posicion = binding.spnAccionPaso.getSelectedItemPosition();
        if (binding.linearAccion.getVisibility() != View.VISIBLE || posicion < 1) return "";
        return osaccions.get(posicion - 1).getCO_ACCEJE();
    }

    /**
     * Checks run in order and stop at the first failure with a message or a field error. Only
     * visible sections are checked.
     */
    private boolean validarCampos() {
        // rutaImg is set only when a step photo arrives in saveImage.
        if (binding.cardImgPaso.getVisibility() == View.VISIBLE && rutaImg == null) {
            toast("Debe tomar una imagen");
            return false;
        }
        // A count above 1 means the spinner holds at least one real action beyond the prompt.
        if (binding.linearAccion.getVisibility() == View.VISIBLE && binding.spnAccionPaso.getCount() > 1
                && binding.spnAccionPaso.getSelectedItemPosition() == 0) {
            toast("Debe elegir una acción.");
            return false;
        }
        if (binding.linearSubActividad.getVisibility() == View.VISIBLE && binding.spnSubActividad.getSelectedItemPosition() == 0) {
            toast("Debe elegir una sub-actividad.");
            return false;
        }

        if (binding.linearRi.getVisibility() == View.VISIBLE) {
            // RI needs at least one irregularity and at least one support image.
            if (irregularidadesAdapter.getItemCount() == 0) {
                toast("Debe seleccionar una irregularidad");
                return false;
            }
            if (binding.cardFormIrregularidades.getVisibility() == View.VISIBLE) {
                if (binding.spnTipoAcometida.getSelectedItemPosition() == 0) {
                    toast("Debe seleccionar el tipo de acometida");
                    return false;
                }
                // requerido lets hidden rows pass, so with connection type 1 only the first
                // voltage and current pair is demanded.
                if (!requerido(binding.contVoltApm1, binding.edtV1Irregularidad, binding.edtI1Irregularidad)
                        || !requerido(binding.contVoltApm2, binding.edtV2Irregularidad, binding.edtI2Irregularidad)
                        || !requerido(binding.contVoltApm3, binding.edtV3Irregularidad, binding.edtI3Irregularidad)) {
                    return false;
                }
            }
            if (imgSoporteAdapter.getItemCount() == 0) {
                toast("Debe agregar al menos una imagen de soporte");
                return false;
            }
        }

        if (binding.linearVs.getVisibility() == View.VISIBLE) {
            // The container given is the VS section itself, known visible here, so these fields
            // are always checked.
            if (!requerido(binding.linearVs, binding.edtPersonaVs, binding.edtCedulaVs)) return false;
            if (binding.switchLecturaVisible.isChecked()) {
                if (!requerido(binding.linearVs, binding.edtLecturaVs)) return false;
            } else if (binding.spnVisibilityLectura.getSelectedItemPosition() == 0) {
                toast("Debe indicar por qué no se pudo tomar la lectura");
                return false;
            }
            if (binding.cardTecnicoSolicitado.getVisibility() == View.VISIBLE
                    && !requerido(binding.cardTecnicoSolicitado, binding.edtNombreTecnicoSolicitado,
                    binding.edtApellido1TecnicoSolicitado, binding.edtCedulaTecnicoSolicitado)) {
                return false;
            }
        }

        // Only the RDO step has transfoBinding; it blocks the save while no transformer is saved
        // for the order.
        if (transfoBinding != null && transfoBinding.linearLayoutTransfoOk.getVisibility() != View.VISIBLE) {
            toast("Debe diligenciar los datos del transformador");
            return false;
        }
        return true;
    }

    /**
     * When the container is visible every field must hold text; the first empty one gets the error
     * and the focus.
     */
    private boolean requerido(View contenedor, EditText... campos) {
        if (contenedor.getVisibility() != View.VISIBLE) return true;
        for (EditText campo : campos) {
            // Whitespace alone counts as empty; the check stops at the first empty field, so later
            // fields show no error yet.
            if (campo.getText().toString().trim().isEmpty()) {
                campo.setError("Campo requerido");
                campo.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the images of the sections now visible. It runs before metodosGuardar, so images are
     * saved even if that method later fails.
     */
    private void guardarImagenes() {
        if (binding.cardImgPaso.getVisibility() == View.VISIBLE) {
            // Stored as no_enviada, the same state as the images added to the lists.
            new Imagen(db, orden, paso.getPASO(), rutaImg, "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(rutaImg), "", orden).insert();
        }
        // No visibility check: this list stays empty unless images were added on this screen.
        for (Imagen img : imgPorPasoAdapter.getImagenes()) {
            img.insert();
        }
        if (binding.linearRi.getVisibility() == View.VISIBLE) {
            // Support images loaded from the database in state temporal are promoted for upload
            // first, then only the images taken on this screen (id 0) are inserted.
            ContentValues registro = new ContentValues();
            registro.put("estado", "no_enviada");
            db.realizarUpdate(DBConstantsHelper.TABLE_IMAGENES, registro, "num_orden = ?  AND estado = ?  AND paso LIKE ? ", new String[]{orden, "temporal", IMG_SOPORTE_RI});
            for (Imagen img : imgSoporteAdapter.getImagenes()) {
                if (img.getId() == 0) img.insert();
            }
        }
        if (binding.cardViewSoporteImgVM.getVisibility() == View.VISIBLE) {
            // VM support images live only in memory, so every one of them is inserted.
            for (Imagen img : imgSoporteVMAdapter.getImagenes()) {
                img.insert();
            }
        }
    }

    /**
     * Writes the results of the current step, then moves to the next step or hands the order on.
     * The step rows follow FlujoNuevoActivity: the chosen action in openr_pasos, the visit, the
     * observation, the labour and the observation of principal.
     */
    private void metodosGuardar() {
        try {
            String pasoDesc = paso.getPASO();
            // Taken as typed, possibly empty; it goes to openr_observa and is appended to the
            // acta's observation.
            String obs = binding.edtObservacionPaso.getText().toString();
            String codAv = accionSeleccionada();
            // Date as dd/MM/yyyy and time as HH:mm in the device locale; the visit's start and end
            // hour are the same moment.
            String hoy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            String horaActual = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            // Billable is stored as 1 for yes and 2 for no, in both the visit row and the labour
            // row.
            int lcobrable = binding.switchCobrablePaso.isChecked() ? 1 : 2;

            // The step row of the order keeps the chosen action; step 2's action decides the new
            // flow (AppDatabaseManager.tipoFlujoMovil).
            ContentValues pasoRealizado = new ContentValues();
            pasoRealizado.put("IND_AV", "1");
            pasoRealizado.put("COD_AV", codAv);
            // IND_AV is set to 1 for this step whatever the action; codAv is empty when the step
            // showed no action section.
            db.realizarUpdate(DBConstantsHelper.TABLE_OPENR_PASOS, pasoRealizado, "NUM_OS=? AND NO_PASO=?", new String[]{orden, String.valueOf(npaso)});

            // Earlier rows of this step are deleted first, so saving the step again replaces them.
            db.ejecutarSQL("DELETE FROM openr_visita WHERE NUM_OS=? AND PASO=?", new String[]{orden, pasoDesc});
            db.ejecutarSQL("DELETE FROM openr_observa WHERE NUM_OS=? AND PASO=?", new String[]{orden, pasoDesc});
            db.ejecutarSQL("INSERT INTO openr_visita (NUM_LOTE,NUM_OS,FECHA,PASO,HORA_INICIO,HORA_FIN,COD_EMP_ASIG,IRREG_MEDIDOR) VALUES (?,?,?,?,?,?,?,?)",
                    new String[]{numlote, orden, hoy, pasoDesc, horaActual, horaActual, cod_emp, String.valueOf(lcobrable)});
            db.ejecutarSQL("INSERT INTO openr_observa (NUM_LOTE,NUM_OS,NO_PASO,OBSERVACION,PASO) VALUES (?,?,?,?,?)",
                    new String[]{numlote, orden, String.valueOf(npaso), obs, pasoDesc});

            if (binding.linearSubActividad.getVisibility() == View.VISIBLE) {
                // Spinner position p is subActividades entry p - 1; validarCampos already ruled
                // out the prompt.
                String codigo = subActividades.get(binding.spnSubActividad.getSelectedItemPosition() - 1).getMo_codigo();
                // Deleting by acta, code and order first keeps one labour row per item when the
                // step is saved again.
                db.ejecutarSQL("DELETE FROM dato_manoobra WHERE do_acta=? AND do_codigo=? AND do_orden=?", new String[]{acta, codigo, orden});
                db.ejecutarSQL("INSERT INTO dato_manoobra (do_acta,do_codigo,do_orden,do_codtec,cobrable) VALUES (?,?,?,?,?)",
                        new String[]{acta, codigo, orden, String.valueOf(codtecnico), String.valueOf(lcobrable)});
            }

            // Appends "STEP: observation; " to the observation of the acta.
            db.ejecutarSQL("UPDATE principal SET ca_observacion= ca_observacion || ? WHERE ca_acta=? AND ca_orden=?",
                    new String[]{pasoDesc + ": " + obs + "; ", acta, orden});

            // Section writes follow the shared step rows and run only for the sections this step
            // showed.
            if (binding.linearRi.getVisibility() == View.VISIBLE) guardarIrregularidades(obs);
            if (binding.linearVs.getVisibility() == View.VISIBLE) guardarVerificacionSuministro();
            if (binding.linearLayoutMdvRetiro.getVisibility() == View.VISIBLE) guardarMaterialesRetirados(codAv);
            // Keyed on the adapter, which exists only in the VM step.
            if (otherSupplyAdapter != null) guardarOtrosAparatos();

            // Steps are numbered from 1; below numpasos the next step is opened, the last one
            // hands the order on.
            if (npaso < numpasos) {
                // Example: after step 2 of 3, step 3 is stored and the activity reopens itself
                // with its own intent to show it.
                ManagerOrden.setNPaso(this, npaso + 1);
                // Finishing before starting the same intent keeps a single copy of this screen in
                // the back stack.
                finish();
                startActivity(getIntent());
            } else {
                terminarFlujoInicial();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(e.toString());
            registrarExcepcion(e, "Error en metodosGuardar() en el flujo inicial");
            mostrarTutorialEnviarBD();
        }
    }

    /**
     * Writes the RI section: the first irregularity into principal, the step observation into
     * principal_2, one row per irregularity, and the measurements when their form is shown.
     */
    private void guardarIrregularidades(String obsIrr) {
        // As in FlujoNuevoActivity: principal keeps the first irregularity, principal_2 the
        // observation and principal_irregularidades the whole list.
        int codIrr = irregularidadesAdapter.getTipoIrregularidades().get(0).getIdIrregularidad();
        // validarCampos demands at least one irregularity, so the list read above has a first
        // entry.
        db.ejecutarSQL("UPDATE principal SET ca_codirregularidad=? WHERE ca_acta=? AND ca_orden=?", new String[]{String.valueOf(codIrr), acta, orden});
        // The step observation doubles as the irregularity observation.
        db.ejecutarSQL("UPDATE principal_2 SET obser_irreg=? WHERE ca_orden=?", new String[]{obsIrr, orden});
        for (TipoIrregularidad tipoIrregularidad : irregularidadesAdapter.getTipoIrregularidades()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("numorden", orden);
            contentValues.put("codigo_irreg", tipoIrregularidad.getId());
            contentValues.put("observacion", tipoIrregularidad.getObservacion());
            // Each row carries the observation typed when that irregularity was picked.
            db.ejecutarInsert(DBConstantsHelper.TABLE_PRINCIPAL_IRREGULARIDADES, contentValues);
        }
        if (binding.cardFormIrregularidades.getVisibility() == View.VISIBLE) {
            ContentValues cv = new ContentValues();
            cv.put("numorden", orden);
            // Only visible rows are written; rows hidden by the connection type leave their
            // columns out of the insert.
            if (binding.contVoltApm1.getVisibility() == View.VISIBLE) {
                cv.put("v1", binding.edtV1Irregularidad.getText().toString().trim());
                cv.put("i1", binding.edtI1Irregularidad.getText().toString().trim());
            }
            if (binding.contVoltApm2.getVisibility() == View.VISIBLE) {
                cv.put("v2", binding.edtV2Irregularidad.getText().toString().trim());
                cv.put("i2", binding.edtI2Irregularidad.getText().toString().trim());
            }
            if (binding.contVoltApm3.getVisibility() == View.VISIBLE) {
                cv.put("v3", binding.edtV3Irregularidad.getText().toString().trim());
                cv.put("i3", binding.edtI3Irregularidad.getText().toString().trim());
            }
            // The spinner position itself, 1 to 3, is stored as med_anomalia.
            cv.put("med_anomalia", binding.spnTipoAcometida.getSelectedItemPosition());
            db.ejecutarInsert(DBConstantsHelper.TABLE_PRINCIPAL_MEDANOMALIA, cv);
        }
    }

    /**
     * Writes the VS section across persona_atiende, principal_2, principal, the acometida data,
     * principal3, the alarms and the property characterisations.
     */
    private void guardarVerificacionSuministro() {
        String persona = binding.edtPersonaVs.getText().toString().trim();
        String cedula = binding.edtCedulaVs.getText().toString().trim();

        // Replaced, not added: the order's earlier attending person is deleted first.
        db.ejecutarSQL("DELETE FROM persona_atiende WHERE num_orden=?", new String[]{orden});
        ContentValues personaAtiende = new ContentValues();
        personaAtiende.put("cedula", cedula);
        personaAtiende.put("nombre", persona);
        personaAtiende.put("telefono", binding.edtTelefonoPersonaVs.getText().toString().trim());
        personaAtiende.put("num_orden", orden);
        db.realizarInsert(DBConstantsHelper.TABLE_PERSONA_ATIENDE, personaAtiende);

        int posPredio = binding.spnEstadoPredioVs.getSelectedItemPosition();
        ContentValues principal2 = new ContentValues();
        // The attending person and their id also fill the usuario fields of principal_2.
        principal2.put("usuario", persona);
        principal2.put("cc_usuario", cedula);
        principal2.put("testigo", binding.edtTestigoVs.getText().toString().trim());
        principal2.put("cc_testigo", binding.edtCedulaTestigoVs.getText().toString().trim());
        principal2.put("ct", binding.edtCtVs.getText().toString().trim());
        principal2.put("mt", binding.edtMtVs.getText().toString().trim());
        principal2.put("es_servicio", binding.switchEstadoVs.isChecked() ? 1 : 0);
        // Left out at position 0, so the stored property state stays as it was.
        if (posPredio > 0) principal2.put("es_predio", estadosPredio.get(posPredio - 1).getId());
        // The acta prints solicita_asesoria 0 as "SI".
        principal2.put("solicita_asesoria", binding.switchSolicitudVs.isChecked() ? 0 : 1);
        db.realizarUpdate(DBConstantsHelper.TABLE_PRINCIPAL_2, principal2, "ca_orden = ?", new String[]{orden});

        ContentValues principal = new ContentValues();
        principal.put("med_num", binding.edtNumMedidorVs.getText().toString().trim());
        // A visible reading goes to principal; otherwise the selected reason text goes to
        // not_lectura and lectura is not touched.
        if (binding.switchLecturaVisible.isChecked()) {
            principal.put("lectura", binding.edtLecturaVs.getText().toString().trim());
        } else {
            db.updatePrincipal4(orden, "not_lectura", binding.spnVisibilityLectura.getSelectedItem().toString());
        }
        db.realizarUpdate(DBConstantsHelper.TABLE_PRINCIPAL, principal, "ca_orden = ?", new String[]{orden});

        if (binding.spnUsoEnergia.getSelectedItemPosition() > 0) {
            db.updatePrincipal4(orden, "cod_tip_eco", usosEnergia.get(binding.spnUsoEnergia.getSelectedItemPosition() - 1).getId());
        }
        if (actividadEco != null) {
            db.updatePrincipal4(orden, "cod_act_eco", actividadEco.getId());
        }

        // Acometida data is inserted only when a state or a type was given; a calibre alone is not
        // enough.
        if (binding.spnEstadoAcometida.getSelectedItemPosition() > 0 || !binding.edtTipoAcom.getText().toString().trim().isEmpty()) {
            db.insertarDatosAcom(orden, new PrincipalDatoAcometida(
                    binding.spnEstadoAcometida.getSelectedItemPosition() > 0 ? binding.spnEstadoAcometida.getSelectedItem().toString() : "",
                    binding.edtTipoAcom.getText().toString().trim(),
                    binding.edtCalibreAcom.getText().toString().trim()));
        }

        // The stored principal3 row is read first, so only the fields set below change, and the
        // technician fields change only while their card is shown.
        Principal3 p3 = db.consultarPrincipal3(orden);
        p3.setCaOrden(orden);
        // Stored as the spinner position, so 0 means the first entry of the array.
        p3.setRelacionPersona(binding.spnRelacionPersonConTitular.getSelectedItemPosition());
        if (binding.cardTecnicoSolicitado.getVisibility() == View.VISIBLE) {
            p3.setNomTecnico(binding.edtNombreTecnicoSolicitado.getText().toString().trim());
            p3.setApe1Tecnico(binding.edtApellido1TecnicoSolicitado.getText().toString().trim());
            p3.setApe2Tecnico(binding.edtApellido2TecnicoSolicitado.getText().toString().trim());
            p3.setCedulaTecnico(binding.edtCedulaTecnicoSolicitado.getText().toString().trim());
            p3.setComteTecnico(binding.edtComteTecnicoSolicitado.getText().toString().trim());
        }
        db.actualizarPrincipal3(p3, orden);

        // Current alarms are inserted and removed ones marked, both with nic, order and user.
        db.insertarAlarmas(alarmasAdapter.getAlarmas(), nic, orden, tecnico);
        for (Integer alarmaId : alarmasBorradas) {
            db.marcarAlarmaComoBorrara(alarmaId, nic, orden, tecnico);
        }

        // Characterisations are replaced as a whole: all rows of the order are deleted, then the
        // chosen list is inserted.
        db.ejecutarSQL("DELETE FROM " + DBConstantsHelper.TABLE_DATO_CARACTERIZACION_PREDIO + " WHERE ca_orden = ?", new String[]{orden});
        for (SelectItem item : listCaractPredio) {
            db.ejecutarSQL("INSERT INTO " + DBConstantsHelper.TABLE_DATO_CARACTERIZACION_PREDIO + " (codigo,descripcion, ca_orden) VALUES (?,?,?)",
                    new String[]{item.getId(), item.getName(), orden});
        }
    }

    /**
     * Removed materials are written as in Paso6Activity: a negative quantity in openr_sconstr and
     * the material_retirado row in dato_material_ret.
     */
    private void guardarMaterialesRetirados(String codAv) {
        for (ItemMateriales material : materialesRetirados) {
            // Example: quantity "3" is stored as "-3"; agregarMaterialRetirado already required a
            // positive integer.
            String cantidad = String.valueOf(-Integer.parseInt(material.getCantidad()));
            db.ejecutarSQL("INSERT INTO openr_sconstr (NUM_LOTE, NUM_OS, CO_ACCEJE, CO_ELEMENTO, CANTIDAD, COBRABLE) VALUES (?,?,?,?,?,?)",
                    new String[]{numlote, orden, codAv, material.getCodigo(), cantidad, "N"});
            // id_mr is found by the material's code; without a match only the openr_sconstr row is
            // written.
            Cursor cursor = db.realizarQuery("SELECT id_mr FROM material_retirado WHERE codigoucc=? LIMIT 1", new String[]{material.getCodigo()});
            if (cursor.moveToFirst()) {
                db.ejecutarSQL("INSERT INTO dato_material_ret (acta,id_mr,cantidad,orden,codtecnico) VALUES (?,?,?,?,?)",
                        new String[]{acta, cursor.getString(0), cantidad, orden, String.valueOf(codtecnico)});
            }
            cursor.close();
        }
    }

    private void guardarOtrosAparatos() {
        // Replaced as a whole: the order's rows are deleted and the adapter's list inserted again.
        db.ejecutarSQL("DELETE FROM " + DBConstantsHelper.TABLE_PRINCIPAL_CENSO_OTROS_DATOS + " WHERE ca_orden = ?", new String[]{orden});
        for (OtherSupply otherSupply : otherSupplyAdapter.getOtherSupplies()) {
            db.ejecutarSQL("INSERT INTO " + DBConstantsHelper.TABLE_PRINCIPAL_CENSO_OTROS_DATOS + " (ca_orden, descripcion, cantidad, vatios) VALUES (?,?,?,?)",
                    new String[]{orden, otherSupply.getDescripcion(), String.valueOf(otherSupply.getAmount()), String.valueOf(otherSupply.getWatts())});
        }
    }

    /**
     * After the last step: the action of step 2 picks the flow type; a flow with steps goes on in
     * FlujoNuevoActivity from its step 1, otherwise the order goes to step 4.
     */
    private void terminarFlujoInicial() {
        // npaso becomes -1, so if this screen opens again procesamiento starts over at step 2.
        ManagerOrden.setNPaso(this, -1);
        String tipoFlujo = db.tipoFlujoMovil(orden, tipo);
        // Counts the steps of that flow type in the lot; zero means there is no new flow to run.
        int pasosFlujo = db.contarNumPasosFlujo(numlote, tipoFlujo);
        Log.v(TAG, "terminarFlujoInicial: tipo_flujo " + tipoFlujo + " pasos " + pasosFlujo);
        Intent siguiente;
        if (pasosFlujo > 0) {
            // 1 here, -1 in the other branch where there is no new flow.
            ManagerOrden.setNPason(this, 1);
            siguiente = new Intent(this, FlujoNuevoActivity.class);
        } else {
            ManagerOrden.setNPason(this, -1);
            siguiente = new Intent(this, Paso4Activity.class);
        }
        startActivity(siguiente);
        // Finishing after starting drops this screen from the back stack.
        finish();
    }

    /**
     * Goes back to the page where the order was left (ManagerOrden.getPagina).
     */
    private void continuarFlujo() {
        Class<?> destino;
        switch (ManagerOrden.getPagina(this)) {
            case 2:
                destino = FlujoNuevoActivity.class;
                break;
            case 5:
                destino = Paso5Activity.class;
                break;
            case 6:
                destino = Paso6Activity.class;
                break;
            case 7:
                destino = Paso7Activity.class;
                break;
            // Pages 3 and 4 and any other value open Paso4Activity.
            default:
                destino = Paso4Activity.class;
        }
        startActivity(new Intent(this, destino));
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnGuardar) {
            if (validarCampos()) {
                // Disabled before saving so a second tap cannot run the save twice.
                binding.btnGuardar.setEnabled(false);
                guardarImagenes();
                // The button is never enabled again here: every path through metodosGuardar
                // restarts or leaves this screen.
                metodosGuardar();
            }
        } else if (id == R.id.btnContinuarFlujo) {
            continuarFlujo();
        } else if (id == R.id.btnTomarFoto) {
            // Each image button passes its kind, which chooses the file name and the list the
            // result joins.
            pedirImg(IMG_PASO);
        } else if (id == R.id.button_add_imagesByStep) {
            pedirImg(IMG_POR_PASO);
        } else if (id == R.id.btn_add_img_soporte) {
            pedirImg(IMG_SOPORTE_RI);
        } else if (id == R.id.btn_add_img_soporte_VM) {
            pedirImg(IMG_SOPORTE_VM);
        } else if (id == R.id.btnOrdenAnomala) {
            new AlertDialog.Builder(this)
                    .setMessage("¿Esta seguro de mandar la orden a anomala?")
                    .setPositiveButton("SI", (dialog, which) -> {
                        Intent pas7 = new Intent(this, Paso7Activity.class);
                        // Tells Paso7Activity that the anomaly is mandatory.
                        pas7.putExtra("anomalia", "obligatoria");
                        startActivity(pas7);
                        finish();
                    })
                    .setNegativeButton("NO", null)
                    .show();
        } else if (id == R.id.btn_add_irregularidades) {
            // The pick comes back in onActivityResult under this request code.
            startActivityForResult(new Intent(this, ListaIrregularidadesActivity.class), COD_SELECCIONAR_IRREGULARIDAD);
        } else if (id == R.id.btn_add_alarma) {
            agregarAlarma();
        } else if (id == R.id.button_usoEnergia) {
            seleccionarActividadEconomica();
        } else if (id == R.id.card_select_caractPredio) {
            seleccionarCaractPredio();
        } else if (id == R.id.tv_materialSeleccionado) {
            seleccionarMaterialRetirado();
        } else if (id == R.id.btn_agregar_6) {
            agregarMaterialRetirado();
        } else if (id == R.id.button_diligenciarTransfo) {
            // The transformer is read back in onResume, not through an activity result.
            startActivity(new Intent(this, DiligenciarTransfoActivity.class));
        }
    }

    /**
     * Offers every known alarm; the adapter refuses one already listed, and adding back a removed
     * alarm cancels its removal.
     */
    private void agregarAlarma() {
        // The dialog lists the alarms in this order, so the tapped index picks the same alarm.
        ArrayList<Alarma> alarmas = db.getAlarmas();
        String[] nombres = new String[alarmas.size()];
        for (int i = 0; i < alarmas.size(); i++) {
            nombres[i] = alarmas.get(i).getDescripcion();
        }
        new AlertDialog.Builder(this)
                .setTitle("Alarmas")
                .setItems(nombres, (dialog, which) -> {
                    Alarma alarma = alarmas.get(which);
                    if (alarmasAdapter.agregarAlarma(alarma)) {
                        alarmasBorradas.remove(Integer.valueOf(alarma.getId()));
                        binding.txtNoHayAlarmas.setVisibility(View.GONE);
                    } else {
                        toast("La alarma ya fue agregada");
                    }
                })
                .show();
    }

    /**
     * Lists the economic activities of UsoEnergia in a search dialog; the pick replaces
     * actividadEco and the button label.
     */
    private void seleccionarActividadEconomica() {
        List<SelectItem> actividades = new ArrayList<>();
        for (UsoEnergia usoEnergia : new UsoEnergia(this).getAll()) {
            actividades.add(new SelectItem(usoEnergia.getId(), usoEnergia.getDescripcion()));
        }
        SelectWSearchDialog.newInstance("Uso de la energía", actividades, item -> {
            actividadEco = item;
            binding.buttonUsoEnergia.setText(item.getName());
        }).show(getSupportFragmentManager(), SelectWSearchDialog.TAG);
    }

    /**
     * Offers only the characterisations not yet chosen; when none are left it shows a message
     * instead.
     */
    private void seleccionarCaractPredio() {
        ArrayList<SelectItem> disponibles = new ArrayList<>();
        Cursor cursor = db.realizarQuery("SELECT * FROM " + DBConstantsHelper.TABLE_CARACTERIZACION_PREDIO, null);
        if (cursor.moveToFirst()) {
            do {
                String idCaract = cursor.getString(cursor.getColumnIndex("id"));
                // Characterisations already chosen are left out, so none is added twice.
                boolean elegida = false;
                for (SelectItem item : listCaractPredio) {
                    if (item.getId().equals(idCaract)) elegida = true;
                }
                if (!elegida) disponibles.add(new SelectItem(idCaract, cursor.getString(cursor.getColumnIndex("descripcion"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (disponibles.isEmpty()) {
            toast("No hay Caracterizaciones de predio para ser listadas");
            return;
        }
        // The pick is appended and the adapter refreshed; clicking a row removes it again.
        SelectWSearchDialog.newInstance("Caracterización del predio", disponibles, item -> {
            listCaractPredio.add(item);
            caractPredioAdapter.setData(listCaractPredio);
            binding.textEmptyCaractPredio.setVisibility(View.GONE);
        }).show(getSupportFragmentManager(), SelectWSearchDialog.TAG);
    }

    /**
     * The removable materials are those of the chosen action (open_mater_r), as Paso6Activity
     * lists them for the actions of the order.
     */
    private void seleccionarMaterialRetirado() {
        String codAv = accionSeleccionada();
        // Removable materials depend on the action, so nothing can be listed before one is chosen.
        if (codAv.isEmpty()) {
            toast("Debe elegir una acción.");
            return;
        }
        // DISTINCT keeps one entry per description and element even when the join repeats them,
        // sorted by description.
        Cursor cursor = db.realizarQuery("SELECT DISTINCT open_desc_mr.DESC_ELEMENTO AS descripcion, open_mater_r.CO_ELEMENTO AS coducc FROM open_mater_r, open_desc_mr " +
                "WHERE open_mater_r.CO_ACCEJE=? AND open_mater_r.CO_ELEMENTO=open_desc_mr.CO_ELEMENTO ORDER BY open_desc_mr.DESC_ELEMENTO ASC", new String[]{codAv});
        ArrayList<MaterR> materiales = new MaterR().converCursorToObject(cursor);
        cursor.close();
        // An action without removable materials shows a message instead of an empty dialog.
        if (materiales.isEmpty()) {
            toast("La acción no tiene materiales para retirar");
            return;
        }
        SelectMaterialRDialogFragment dialogo = SelectMaterialRDialogFragment.newInstance(acta, orden, materiales);
        // The dialog only records the choice; the quantity and the add happen in
        // agregarMaterialRetirado.
        dialogo.setOnSelectCallback(material -> {
            materialSeleccionado = material;
            binding.tvMaterialSeleccionado.setText(material.getDescripcion());
            return Unit.INSTANCE;
        });
        dialogo.show(getSupportFragmentManager(), "material_retirado");
    }

    private void agregarMaterialRetirado() {
        if (materialSeleccionado == null) {
            toast("Debe seleccionar un material");
            return;
        }
        String cantidad = binding.edtCantidad6.getText().toString().trim();
        // Empty or non-positive counts are refused; 0 and -2 both show the error.
        if (cantidad.isEmpty() || Integer.parseInt(cantidad) <= 0) {
            binding.edtCantidad6.setError("La cantidad no puede ser Cero (0)");
            return;
        }
        // One line per material code: a second line with the same code is refused.
        for (ItemMateriales material : materialesRetirados) {
            if (material.getCodigo().equals(materialSeleccionado.getCodUcc())) {
                toast("Ya se ingresó una línea con ese código.");
                return;
            }
        }
        // Example: with two rows already, the new one gets number 3 and an empty id, which marks
        // it as a removed material.
        materialesRetirados.add(new ItemMateriales(String.valueOf(materialesRetirados.size() + 1), "",
                materialSeleccionado.getCodUcc(), materialSeleccionado.getDescripcion(), cantidad, "Retirado"));
        materialesAdapter.notifyDataSetChanged();
        // Clears the quantity but keeps materialSeleccionado, so the same material is refused if
        // added again.
        binding.edtCantidad6.setText("");
    }

    /*************************************************************  CAMARA **************************************************************************************************/

    private void pedirImg(String tipoImagen) {
        // Null for the step photo, which has no list and so no limit.
        ImagenesAdapter adapter = adapterDeImagen(tipoImagen);
        if (adapter != null && adapter.getItemCount() >= MAX_IMAGENES) {
            toast("Limite de imagenes alcanzado");
            return;
        }
        // Names follow FlujoNuevoActivity: o-<orden>_<paso>, plus the index for lists.
        String nombre;
        switch (tipoImagen) {
            case IMG_SOPORTE_RI:
            case IMG_SOPORTE_VM:
                // Example: order 123 with two RI support images gives o-123_RI3, since the first
                // two letters of RI_S are RI.
                nombre = "o-" + orden + "_" + tipoImagen.substring(0, 2) + (adapter.getItemCount() + 1);
                break;
            case IMG_POR_PASO:
                // Example: step VS with one image already gives o-123_VS_2.
                nombre = "o-" + orden + "_" + paso.getPASO() + "_" + (adapter.getItemCount() + 1);
                break;
            default:
                // The step photo has a single fixed name per step, with no index.
                nombre = "o-" + orden + "_" + paso.getPASO();
        }
        new AlertDialog.Builder(this)
                .setMessage("Elija de donde tomar la imagen")
                .setPositiveButton("CAMARA", (dialog, which) -> {
                    try {
                        // Set before the capture starts, since the result arrives later through
                        // onImageFileCreated.
                        tipoImgTomada = tipoImagen;
                        mMediaImageHelper.takePicture(nombre);
                    } catch (Exception e) {
                        // A camera that cannot start is logged locally and to Crashlytics, and the
                        // screen stays usable.
                        FirebaseCrashlytics.getInstance().log(e.toString());
                        registrarExcepcion(e, "Intentó tomar foto en el flujo inicial");
                        toast("No se pudo iniciar la camara.");
                    }
                })
                .setNegativeButton("GALERIA", (dialog, which) -> {
                    // Set the same way as for the camera, so the picked image lands in the same
                    // list.
                    tipoImgTomada = tipoImagen;
                    mMediaImageHelper.getContent(nombre);
                })
                .show();
    }

    /**
     * Maps an image kind to its list; the step photo and any unknown kind give null.
     */
    private ImagenesAdapter adapterDeImagen(String tipoImagen) {
        switch (tipoImagen) {
            case IMG_POR_PASO:
                return imgPorPasoAdapter;
            case IMG_SOPORTE_RI:
                return imgSoporteAdapter;
            case IMG_SOPORTE_VM:
                return imgSoporteVMAdapter;
            default:
                return null;
        }
    }

    @Override
    public void onImageFileCreated(File file) {
        // The helper passes null when it could not create the file.
        if (file != null) {
            saveImage(file.getAbsolutePath());
        } else {
            toast("No se pudo crear la imagen, intentelo nuevamente");
        }
    }

    /**
     * Receives the path of a captured or picked image and routes it by tipoImgTomada: one of the
     * image lists or, by default, the step photo.
     */
    private void saveImage(String ruta) {
        try {
            // A missing or empty path, or a file that no longer exists, is refused before anything
            // changes.
            if (ruta == null || ruta.isEmpty() || !new File(ruta).exists()) {
                toast("La imagen no existe, intente nuevamente");
                return;
            }
            String tipoImagen = tipoImgTomada == null ? IMG_PASO : tipoImgTomada;
            ImagenesAdapter adapter = adapterDeImagen(tipoImagen);
            if (adapter == null) {
                // The step photo only keeps its path and preview here; guardarImagenes inserts it
                // on save.
                rutaImg = ruta;
                // Both caches are skipped so a new file at a path already shown is loaded fresh.
                Glide.with(getApplicationContext()).load(ruta).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.imgFotoVs);
                return;
            }
            // The position is 1-based: with 2 images in the list the new one is number 3, named
            // for example 123 P3.
            int posicion = adapter.getItemCount() + 1;
            Imagen img;
            if (tipoImagen.equals(IMG_POR_PASO)) {
                img = new Imagen(db, orden + " P" + posicion, paso.getPASO(), ruta, "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(ruta), "", orden);
            } else {
                // Support images take their kind, RI_S or VM_S, as paso, which is how stored RI
                // support images are found again.
                img = new Imagen(db, orden + " S" + posicion, tipoImagen, ruta, "", "no_enviada", FechaUtils.extraerFechaTomadaImagen(ruta), "", orden);
            }
            adapter.setImagen(img, posicion);
            if (adapter == imgPorPasoAdapter) binding.textImagesByStepEmpty.setVisibility(View.GONE);
            if (adapter == imgSoporteAdapter) binding.txtNoHayImgsSoporte.setVisibility(View.GONE);
            if (adapter == imgSoporteVMAdapter) binding.txtNoHayImgsSoporteVM.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            toast("No se pudo guardar la imagen.");
            // The SDK level goes into the log text beside the exception.
            registrarExcepcion(e, "No se pudo guardar la imagen en el flujo inicial: Version android " + Build.VERSION.SDK_INT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == COD_SELECCIONAR_IRREGULARIDAD && data != null) {
            // -1 is the default when the extra is absent, and any negative id counts as invalid.
            int idIrregularidad = data.getIntExtra("extra_id_tipo_irregularidad_seleccionado", -1);
            TipoIrregularidad ti = idIrregularidad > -1 ? db.consultarUnTipoIrregularidad(idIrregularidad) : null;
            if (ti == null) {
                toast("Irregularidad seleccionada no valida");
            } else if (irregularidadesAdapter.addTipoIrregularidad(ti)) {
                // The observation is set after the add, on the same object the adapter now holds.
                ti.setObservacion(data.getStringExtra("extra_observacion"));
                binding.txtNoHayIrregularidades.setVisibility(View.GONE);
                validarSiMostrarFormIrregularidad();
            } else {
                toast("No puede agregar dos veces la misma irregularidad");
            }
        }
    }

    /**
     * Shows the measurement form if any selected irregularity has mostrarForm == 1.
     */
    private void validarSiMostrarFormIrregularidad() {
        for (TipoIrregularidad ti : irregularidadesAdapter.getTipoIrregularidades()) {
            // Each irregularity is looked up again by its id, so the form follows the stored
            // mostrarForm value.
            sas.sipremcol.co.solscr.domain.models.Irregularidad irregularidad = db.consultarUnaIrregularidad("id = ?", new String[]{String.valueOf(ti.getIdIrregularidad())});
            if (irregularidad != null && irregularidad.getMostrarForm() == 1) {
                binding.cardFormIrregularidades.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached only when no irregularity needs the form, which hides it again.
        binding.cardFormIrregularidades.setVisibility(View.GONE);
    }

    @Override
    public void clickImg(Imagen imagen, int posicion) {
        Intent verImagen = new Intent(this, ImagenActivity.class);
        verImagen.putExtra("arg_ruta_imagen", imagen.getRuta());
        startActivity(verImagen);
    }

    @Override
    public void clickAddImgBorrada(Imagen imagen, int posicion) {
        // Only shows a message naming the image and its step.
        toast("Agregar imagen " + imagen.getNombre() + " del paso " + imagen.getPaso());
    }

    private void registrarExcepcion(Exception e, String observacion) {
        // Date and time use the same formats as the visit rows.
        String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        // Packs order, steps, acta and lot into one text so the stored exception shows where it
        // happened.
        String directorio = "Orden: " + orden + " npaso: " + npaso + " numpasos: " + numpasos + " acta: " + acta + " lote: " + numlote;
        db.insertarExcepcion(ManagerLogin.getUsuarioLogueado(this), ManagerLogin.getEmpresa(this),
                fecha, hora, e.getClass() + "", e.getMessage(), observacion, directorio);
    }

    private void mostrarTutorialEnviarBD() {
        startActivity(new Intent(this, TutorialEnviarBDActivity.class));
        // Finishing leaves the failed screen for the tutorial.
        finish();
    }

    private void toast(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }
}
