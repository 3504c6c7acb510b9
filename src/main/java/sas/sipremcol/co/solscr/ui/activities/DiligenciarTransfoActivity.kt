/*
 * Lets the user pick a nearby transformer from the stored transformer table and then record its
 * address, CT and MT values, a captured GPS position, a photo and a voltage level for the current
 * order. onCreate checks that GPS is on, then builds the helpers and location updates, binds the
 * views and the map, wires the listeners and loads the records. loadInformation measures each
 * stored transformer's distance from actualLocation and keeps those inside the chosen radius. It
 * pairs each kept transformer with its MarkerOptions and Marker in items, which marker taps and
 * list taps search to fill the selected* fields. manageSteps switches between the selection step
 * and the info step, and the save button writes or updates a PrincipalGpsTrafo row keyed by order,
 * lot and the value 1. Photos go through MediaImageHelper, which calls back onImageFileCreated,
 * and validate checks the stored Imagen rows rather than the ImageView.
 */
package sas.sipremcol.co.solscr.ui.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.Triple

import kotlinx.coroutines.runBlocking

import sas.sipremcol.co.solscr.R
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager
import sas.sipremcol.co.solscr.data.local.entities.PrincipalGpsTrafo
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil
import sas.sipremcol.co.solscr.domain.models.Imagen
import sas.sipremcol.co.solscr.domain.models.ItemTransfo
import sas.sipremcol.co.solscr.domain.models.TensionTrafo
import sas.sipremcol.co.solscr.domain.models.TextAndCod
import sas.sipremcol.co.solscr.ui.adapters.TextAndCodSpinnerAdapter
import sas.sipremcol.co.solscr.ui.adapters.TransfoListAdapter
import sas.sipremcol.co.solscr.utils.FechaUtils
import sas.sipremcol.co.solscr.utils.ManagerLogin
import sas.sipremcol.co.solscr.utils.ManagerOrden
import sas.sipremcol.co.solscr.utils.MediaImageHelper
import sas.sipremcol.co.utils.media.utils.MediaImageUtils

import timber.log.Timber

class DiligenciarTransfoActivity : AppCompatActivity(), TransfoListAdapter.Listener,
    MediaImageHelper.SaveImageCallback {
    /**
     * The STEP_* values are the only arguments manageSteps handles, and the ZOOM_* values are the
     * only ones manageZoom handles. IMG_TRAFO is the paso column value used to insert, find and
     * delete the photo rows, and it is also part of the image name and description.
     */
    companion object {
        const val STEP_SELECT = 1
        const val STEP_INFO = 2
        const val ZOOM_IN = 1
        const val ZOOM_OUT = 2
        const val IMG_TRAFO = "TRAFO"
    }

    /**
     * The loading card is visible while loadInformation runs. The count label shows the number of
     * rows in the whole transformer table, not the number inside the radius.
     */
    private lateinit var materialCardViewLoading: MaterialCardView
    private lateinit var textViewLoadingCount: TextView

    /**
     * Each entry pairs a transformer inside the radius with its marker options and the Marker
     * placed on the map. The Marker is null when no map was available yet. loadInformation
     * rebuilds the list on every run. Marker taps search it by position and list taps search it by
     * the ItemTransfo.
     */
    private lateinit var items: MutableList<Triple<ItemTransfo, MarkerOptions, Marker?>>
    private lateinit var appDatabaseManager: AppDatabaseManager
    private lateinit var progressDialog: ProgressDialog
    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerAdapter: TransfoListAdapter
    private lateinit var recyclerLayout: RecyclerView.LayoutManager
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var supportMapFragment: SupportMapFragment
    private lateinit var imageViewZoomIn: ImageView
    private lateinit var imageViewZoomOut: ImageView
    private lateinit var linearLayoutSelect: LinearLayout
    private lateinit var cardViewIndicaciones: CardView
    private lateinit var linearLayoutIndicaciones: LinearLayout
    private lateinit var buttonBlank: MaterialButton
    private lateinit var buttonContinue: MaterialButton
    private lateinit var textViewDireccion: TextView
    private lateinit var textViewCt: TextView
    private lateinit var textViewMt: TextView
    private lateinit var edtDireccion: TextInputEditText
    private lateinit var edtCt: TextInputEditText
    private lateinit var edtMt: TextInputEditText
    private lateinit var textViewLocation: TextView
    private lateinit var buttonGetLocation: MaterialButton
    private lateinit var imageViewPhoto: ImageView
    private lateinit var buttonAddPhoto: Button
    private lateinit var buttonSelectAnother: MaterialButton
    private lateinit var buttonSave: MaterialButton
    private lateinit var spinnerNivelT: Spinner
    private lateinit var textViewCount: TextView
    private lateinit var textViewDistance: TextView
    private lateinit var linearLayoutInfo: LinearLayout
    private lateinit var chipSelect: Chip
    private lateinit var chipInfo: Chip
    private lateinit var cardViewInfo: CardView
    private lateinit var cardViewNull: CardView

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var posicionesCallback: PosicionesCallback
    private var googleMap: GoogleMap? = null
    private lateinit var spinnerAdapter: TextAndCodSpinnerAdapter
    /**
     * The search radius in meters, always one of 200, 300, 400, 500 or 600. It is used both to
     * filter transformers and as the radius of the map circle. Inside loadInformation a local val
     * has the same name, so this field is reached there through this@DiligenciarTransfoActivity.
     */
    private var distance: Int = 200
    /**
     * chipDefaultColor holds a color resource id, which is passed to
     * setChipBackgroundColorResource. chipDefaultTextColor holds an already resolved color int.
     */
    private var chipDefaultColor = 0
    private var chipDefaultTextColor = 0
    /**
     * The camera zoom, shared by manageZoom and manageSteps. The info step resets it to 16.6, and
     * each zoom tap moves it by 0.4.
     */
    private var zoomLevel = 16.0f
    /**
     * These three selection fields are filled by onClickItem or by a marker tap and cleared by the
     * selection step. The continue button and the detailed info step require all three to be
     * non-null.
     */
    private var selectedItemTransfo: ItemTransfo? = null
    private var selectedMarker: Marker? = null
    private var selectedMarkerOptions: MarkerOptions? = null
    /**
     * actualLocation and actualLocationLatLng always hold the newest position: the fallback at
     * first, then each fix. hasLocationFix turns true only when a real fix arrives. takedLocation
     * is the position the user captured or the one restored from a saved row, and validate
     * requires it.
     */
    private var actualLocation: Location? = null
    private var actualLocationLatLng: LatLng? = null
    private var takedLocation: Location? = null
    private var hasLocationFix = false
    /**
     * Becomes false after the first onItemSelected call has been swallowed.
     */
    private var nivelTensionInitialSelection = true

    private lateinit var mMediaImageHelper: MediaImageHelper
    private var formVerOrdenMovil: FormVerOrdenMovil? = null
    private var principalGpsTrafo: PrincipalGpsTrafo? = null
    private var nivelTension: String = ""
    /**
     * Index 0 is a placeholder whose code is "0", and the voltage rows from the database follow in
     * order. The spinner adapter is built on this same list, so a spinner position indexes it
     * directly.
     */
    private val tensionList = mutableListOf<TextAndCod>()


    /**
     * Receives the updates requested in initializeBaseInformation on the main looper. Every
     * location in a batch overwrites the fields, so the last one in the batch is what remains.
     */
    private inner class PosicionesCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            for (location in locationResult.locations) {
                actualLocationLatLng = LatLng(location.latitude, location.longitude)
                actualLocation = location
                hasLocationFix = true
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
        }
    }

    /**
     * Called by MediaImageHelper once takePicture or getContent has produced a file. A null file
     * only shows a toast and stores nothing.
     */
    override fun onImageFileCreated(file: File?) {
        if (file != null) {
            saveImage(file.absolutePath)
        } else {
            Toast.makeText(this, "No se pudo crear la imagen, intentelo nuevamente", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checks the path in turn for null, empty and a missing file, with a different toast for each
     * case. Only a file that exists becomes an Imagen row in the "no_enviada" state. The row is
     * described as "<norden> TRAFO" and carries the date that FechaUtils extracts from the path.
     */
    private fun saveImage(route: String?) {
        if (route == null) {
            Toast.makeText(this, "La imagen no pudo ser creada, intente nuevamente", Toast.LENGTH_SHORT).show()
        } else {
            if (route.isNotEmpty()) {
                val file = File(route)
                if (file.exists()) {
                    val imagen = Imagen(
                        appDatabaseManager,
                        "${formVerOrdenMovil?.norden} $IMG_TRAFO",
                        IMG_TRAFO,
                        route,
                        "",
                        "no_enviada",
                        FechaUtils.extraerFechaTomadaImagen(route),
                        "",
                        formVerOrdenMovil?.norden
                        )
                    // Only one transformer photo is kept per order
                    val oldImages = appDatabaseManager.getImagenes("num_orden = ? AND paso = ?", arrayOf(formVerOrdenMovil?.norden, IMG_TRAFO))
                    if (oldImages.isNotEmpty()) {
                        for (i in oldImages.indices) {
                            oldImages[i].delete()
                        }
                    }
                    // Inserted after the old rows are deleted, so the new row survives. validate
                    // later needs at least one such row for the order.
                    imagen.insert()
                    // Skipping both the disk cache and the memory cache makes Glide decode the
                    // file again, instead of reusing a bitmap loaded earlier for the same path.
                    Glide.with(applicationContext)
                        .load(route)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageViewPhoto)
                } else {
                    Toast.makeText(this, "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * When the GPS provider is off, validateGps shows its dialog and none of the setup runs, so
     * the lateinit fields stay unset. onDestroy copes with this by checking with isInitialized and
     * by wrapping the rest in a try/catch. The order of the four calls matters. instanceObjects
     * ends with manageSteps(STEP_SELECT), which calls loadInformation, and that needs the database
     * manager, items and the order loaded before it. As a result, the transformer list is loaded
     * twice during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diligenciar_transfo)
        try {
            if (validateGps()) {
                initializeBaseInformation()
                instanceObjects()
                instanceListeners()
                loadInformation()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(this, "Hubo un problema al cargar la información", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    private fun initializeBaseInformation() {
        appDatabaseManager = AppDatabaseManager(this)
        mMediaImageHelper = MediaImageHelper(
            MediaImageUtils(
                "sas.sipremcol.co.solscr.provider",
                this
            )
        )
        mMediaImageHelper.init(this)
        mMediaImageHelper.setCallback(this)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // An interval and fastest interval of 0 with high accuracy ask for updates as often as the
        // provider can deliver them.
        val locationRequest = LocationRequest()
        locationRequest.interval = 0
        locationRequest.fastestInterval = 0
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        posicionesCallback = PosicionesCallback()
        // Only fine location is checked here. Without it, no updates and no last location are
        // requested, so hasLocationFix stays false and the location capture button keeps refusing.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                posicionesCallback,
                Looper.getMainLooper()
            )
            // The last known location can arrive before or after the first update. Whichever
            // arrives sets the same three fields.
            val ubicacion : Task<Location> = fusedLocationProviderClient.lastLocation
            ubicacion.addOnSuccessListener { location ->
                if (location != null) {
                    actualLocationLatLng =
                        LatLng(location.latitude, location.longitude)
                    actualLocation = location
                    hasLocationFix = true
                }
            }
        }
        // Placeholder entry at position 0. validate rejects it, and the spinner listener stores
        // null for it.
        tensionList.add(TextAndCod("Seleccione una opción", "0"))
        for (trafo: TensionTrafo in appDatabaseManager.tensionTrafo) {
            tensionList.add(TextAndCod(trafo.descTension, trafo.codTension))
        }
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Cargando información, espere un momento por favor...")
        progressDialog.setCancelable(false)

        // Fallback position used until a location fix arrives
        actualLocationLatLng = LatLng(10.971928, -74.807458)
        // The location requests above are registered earlier, but their callbacks are delivered on
        // the main thread only after onCreate returns. So this fallback is always written first
        // and never overwrites a real fix.
        actualLocation = Location("gps").apply {
            latitude = 10.971928
            longitude = -74.807458
        }

        // Looked up by the current order and the logged-in user. Most uses read it through ?., but
        // the insert path of the save button and the spinner listener dereference it with !!, so
        // those two need it to be present.
        formVerOrdenMovil = appDatabaseManager.getVerOrdenMovil(ManagerOrden.getOrden(this), ManagerLogin.getUsuarioLogueado(this))

        // Assigned here so the marker click listener can iterate the list even if the map is ready
        // before loadInformation has run.
        items = mutableListOf()
    }

    private fun instanceObjects() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        nestedScrollView = findViewById(R.id.nestedScrollView_main)
        supportMapFragment =
            (supportFragmentManager.findFragmentById(R.id.supportMapFragment_select) as SupportMapFragment)

        imageViewZoomIn = findViewById(R.id.imageView_zoomIn)
        imageViewZoomOut = findViewById(R.id.imageView_zoomOut)
        textViewDistance = findViewById(R.id.textView_distance)
        chipSelect = findViewById(R.id.chip_select)
        chipInfo = findViewById(R.id.chip_info)
        linearLayoutSelect = findViewById(R.id.linearLayout_select)
        cardViewIndicaciones = findViewById(R.id.cardView_indicaciones)
        linearLayoutIndicaciones = findViewById(R.id.linearLayout_indicaciones)
        textViewCount = findViewById(R.id.textView_count)
        recyclerView = findViewById(R.id.recyclerView)
        buttonBlank = findViewById(R.id.materialButton_blank)
        buttonContinue = findViewById(R.id.materialButton_continue)
        linearLayoutInfo = findViewById(R.id.linearLayout_info)
        cardViewInfo = findViewById(R.id.cardView_info)
        cardViewNull = findViewById(R.id.cardView_null)
        textViewDireccion = findViewById(R.id.textView_direccion)
        textViewCt = findViewById(R.id.textView_ct)
        textViewMt = findViewById(R.id.textView_mt)
        edtDireccion = findViewById(R.id.textInputEditText_direccion)
        edtCt = findViewById(R.id.textInputEditText_ct)
        edtMt = findViewById(R.id.textInputEditText_mt)
        textViewLocation = findViewById(R.id.textView_location)
        buttonGetLocation = findViewById(R.id.materialButton_capture)
        imageViewPhoto = findViewById(R.id.imageView_trafo)
        buttonAddPhoto = findViewById(R.id.button_trafo)
        buttonSelectAnother = findViewById(R.id.materialButton_another)
        buttonSave = findViewById(R.id.materialButton_save)
        spinnerNivelT = findViewById(R.id.spinner_nivelTension)
        materialCardViewLoading = findViewById(R.id.materialCardView_loading)
        textViewLoadingCount  = findViewById(R.id.textView_loadingCount)

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Diligenciar TO154"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Stores the resource id, not the resolved color.
        chipDefaultColor = R.color.colorBackgroundChipDefault
        // Read before manageSteps(STEP_SELECT) at the end of this method turns chipSelect's text
        // white, so the original color is the one kept.
        chipDefaultTextColor = chipSelect.currentTextColor

        recyclerLayout = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = recyclerLayout

        // The map arrives later through this callback. Until then googleMap is null, so
        // loadInformation places no markers and the items entries hold a null Marker. The click
        // listener acts only during the selection step. It returns true, which stops the default
        // marker handling, so it centers the camera and opens the info window itself. It sets
        // selectedMarker and selectedMarkerOptions, while selectedItemTransfo is set only by
        // onClickItem. When two entries share a position, forceCheckItem is called for both and
        // the last one's options are kept.
        supportMapFragment.getMapAsync { googleMap1: GoogleMap? ->
            googleMap = googleMap1
            googleMap1?.setOnMarkerClickListener { marker: Marker ->
                if (linearLayoutSelect.visibility == VISIBLE) {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
                    marker.showInfoWindow()
                    selectedMarker = marker
                    for (item in items) {
                        if (item.third?.position == marker.position) {
                            recyclerAdapter.forceCheckItem(item.first)
                            selectedMarkerOptions = item.second
                        }
                    }
                }
                true
            }
            googleMap?.uiSettings?.isMapToolbarEnabled = true
            // The my-location layer is turned on only when both fine and coarse permission are
            // granted.
            val permissionCheckLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            val permissionCheckCoarseLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (permissionCheckLocation == PackageManager.PERMISSION_GRANTED && permissionCheckCoarseLocation == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap?.isMyLocationEnabled = true
            }
            // If moving the camera throws, a dialog offers a restart, which finishes this activity
            // and starts it again with the same intent.
            try {
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        actualLocationLatLng,
                        zoomLevel
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_baseline_warning_24_red)
                    .setTitle("Advertencia")
                    .setMessage("El GPS no se ha inicializado correctamente, espere un momento")
                    .setPositiveButton("Reininiciar") { _: DialogInterface?, _: Int ->
                        // Restart the activity with the same intent
                        val intent = getIntent()
                        finish()
                        startActivity(intent)
                    }
                    .create().show()
            }
        }

        spinnerAdapter = TextAndCodSpinnerAdapter(this, tensionList)
        spinnerNivelT.adapter = spinnerAdapter

        // Starts in the selection step. This also triggers the first loadInformation, so it must
        // come after all views and the spinner adapter are set up.
        manageSteps(STEP_SELECT)
    }

    private fun instanceListeners() {
        imageViewZoomIn.setOnClickListener { manageZoom(ZOOM_IN) }

        imageViewZoomOut.setOnClickListener { manageZoom(ZOOM_OUT) }

        textViewDistance.setOnClickListener { getAlertDialogDistance().show() }

        // Goes to the info step without a selection. manageSteps then shows cardViewNull and
        // leaves the edit fields with whatever loadInformation restored from a saved row.
        buttonBlank.setOnClickListener {
            manageSteps(STEP_INFO)
        }

        buttonContinue.setOnClickListener {
            if (selectedItemTransfo != null && selectedMarker != null && selectedMarkerOptions != null) {
                manageSteps(STEP_INFO)
            } else {
                Toast.makeText(this, "Debe seleccionar un transformador", Toast.LENGTH_SHORT).show()
            }
        }

        // Builds a geo URI from the current position to the selected marker. For example, a
        // current position of 1.5,2.5 and a marker at 3.5,4.5 give "geo:1.5,2.5?q=3.5,4.5".
        // Nothing is launched when no marker is selected.
        linearLayoutIndicaciones.setOnClickListener {
            val url = StringBuilder().append("geo:").append(actualLocation?.latitude).append(',').append(actualLocation?.longitude).append("?q=").append(selectedMarker?.position?.latitude).append(',')
                .append(selectedMarker?.position?.longitude).toString()
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (selectedMarker != null) {
                startActivity(intent)
            }
        }

        // Clears the selection and the captured position and reloads the transformers.
        // loadInformation can then refill the fields from the saved row.
        buttonSelectAnother.setOnClickListener { manageSteps(STEP_SELECT) }

        buttonGetLocation.setOnClickListener {
            // Captures the latest known fix at the moment of the tap; nothing is captured while
            // only the fallback coordinates are available.
            if (!hasLocationFix) {
                Toast.makeText(this, "Aún no hay una ubicación disponible, espere un momento", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Later fixes assign new objects to actualLocation instead of changing this one, so
            // the captured position stays as it was at the tap.
            takedLocation = actualLocation
            val text =
                "Lat: " + takedLocation?.latitude + " - Long: " + takedLocation?.longitude
            textViewLocation.text = text
            textViewLocation.setTextColor(ContextCompat.getColor(this, R.color.verde))
        }

        buttonAddPhoto.setOnClickListener { launchTakeImage() }

        // validate checks nothing while the selection layout is visible. The row is found by
        // order, lot and 1, the same key loadInformation uses to restore it. On update only the
        // position, CT, MT and address are overwritten. On insert the id is 0, the flag is 1 and
        // the last field is null. After validate passes, takedLocation is non-null, so the
        // latitude is stored as its decimal text, for example 1.25 becomes "1.25". The voltage
        // level is not part of this write.
        buttonSave.setOnClickListener {
            if (validate()) {
                val principalGpsTrafo: PrincipalGpsTrafo = appDatabaseManager.principalGpsTrafo()
                val byOrden = principalGpsTrafo.getByOrden(this.formVerOrdenMovil?.norden, this.formVerOrdenMovil?.numLote, 1)
                if (byOrden != null) {
                    byOrden.latitud = takedLocation?.latitude.toString()
                    byOrden.longitud = takedLocation?.longitude.toString()
                    byOrden.ct = edtCt.text?.toString()!!
                    byOrden.mt = edtMt.text?.toString()!!
                    byOrden.direccion = edtDireccion.text?.toString()!!
                    appDatabaseManager.principalGpsTrafo().update(byOrden)
                    Toast.makeText(this, "Se actualizó la posición", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    appDatabaseManager.principalGpsTrafo().insert(
                        PrincipalGpsTrafo(
                            0,
                            this.formVerOrdenMovil?.numLote!!,
                            this.formVerOrdenMovil?.norden!!,
                            this.formVerOrdenMovil?.nic!!,
                            this.formVerOrdenMovil?.tipoOs!!,
                            1,
                            takedLocation?.latitude.toString(),
                            takedLocation?.longitude.toString(),
                            edtDireccion.text?.toString()!!,
                            edtCt.text?.toString()!!,
                            edtMt.text?.toString()!!,
                            null
                        )
                    )
                    Toast.makeText(this, "Datos del transformador almacenada", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }

        // The voltage code is written to the database as soon as the selection changes, separately
        // from the save button. Nothing in this method sets the spinner from a stored value.
        spinnerNivelT.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>)
            {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long)
            {
                // The first callback comes from the initial layout, not from the user, so it
                // leaves the stored voltage code untouched.
                if (nivelTensionInitialSelection) {
                    nivelTensionInitialSelection = false
                    return
                }
                // Because the spinner adapter is built on tensionList, a spinner position maps
                // directly to its code. For example, position 2 stores the code of the second
                // voltage row read from the database.
                if (position != 0) {
                    appDatabaseManager.updatePrincipal4(
                        formVerOrdenMovil!!.norden, "cod_tension_trafo", tensionList[position].codigo)
                } else {
                    appDatabaseManager.updatePrincipal4(formVerOrdenMovil!!.norden, "cod_tension_trafo", null)
                }
            }
        }
    }

    /**
     * Rebuilds items, the map overlay and the list for the current radius, then restores any saved
     * row and photo for the order. If GPS is off, validateGps shows its dialog and nothing loads,
     * and the loading card stays visible.
     */
    private fun loadInformation() {
        materialCardViewLoading.visibility = VISIBLE
        Toast.makeText(this, "Cargando transformadores cercanos", Toast.LENGTH_SHORT).show()
        items = mutableListOf()
        // Holds the radius label, for example "300m" when distance is 300. Later in the method the
        // same variable is reused for the restored location label, after the radius label has
        // already been shown.
        var distanceText = "${distance}m"
        if (validateGps()) {
            // runBlocking runs its block on the calling main thread, and runOnUiThread called from
            // the main thread runs at once. So the whole load, including the view updates,
            // finishes before this method returns.
            runBlocking {
                val cursor = appDatabaseManager.realizarQuery(
                    "SELECT COUNT(*) as count FROM ${DBConstantsHelper.TABLE_TRAFOS}", null)

                // This is the total number of rows in the table, shown on the loading card.
                if (cursor.moveToFirst()) {
                    try {
                        val count = cursor.getInt(cursor.getColumnIndex("count"))
                        runOnUiThread {
                            textViewLoadingCount.text = count.toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                val itemsTransfo = mutableListOf<ItemTransfo>()
                val query = appDatabaseManager.realizarQuery("SELECT * FROM ${DBConstantsHelper.TABLE_TRAFOS}", null)

                val itemsFilter = mutableListOf<ItemTransfo>()
                val markerOptionsList = mutableListOf<MarkerOptions>()

                if (query.moveToFirst()) {
                    do {
                        val ct = query.getString(query.getColumnIndex("matricula_ct"))
                        val mt = query.getString(query.getColumnIndex("matricula_trafo"))
                        val direccion = query.getString(query.getColumnIndex("localizacion"))
                        val latitud = query.getString(query.getColumnIndex("latitud"))
                        val longitud = query.getString(query.getColumnIndex("longitud"))

                        itemsTransfo.add(ItemTransfo(
                            ct,
                            mt,
                            direccion,
                            0f,
                            latitud,
                            longitud,
                            false))
                    } while (query.moveToNext())
                }

                // Coordinates may be stored with a decimal comma
                for (item in itemsTransfo) {
                    // distanceTo returns meters. A row with an empty latitude or longitude keeps
                    // the fresh Location's 0,0 coordinates, so it is measured against that point.
                    // A comma value such as "10,5" is read as 10.5.
                    val distance =
                        if (actualLocation != null) {
                            val locationAux = Location("gps")
                            if (item.latitud.isNotEmpty() && item.longitud.isNotEmpty()) {
                                val lat = if (item.latitud.contains(","))
                                    item.latitud.replace(",", ".")
                                else
                                    item.latitud

                                val lng = if (item.longitud.contains(","))
                                    item.longitud.replace(",", ".")
                                else
                                    item.longitud

                                locationAux.latitude = lat.toDouble()
                                locationAux.longitude = lng.toDouble()
                            }
                            actualLocation!!.distanceTo(locationAux)
                        } else null

                    // actualLocation starts as the fallback and is only ever reassigned non-null
                    // values, so the distance computed above is present here.
                    item.distancia = distance!!
                }
                runOnUiThread {
                    for (item in itemsTransfo) {
                        // The bound is inclusive: a transformer exactly 200.0 m away is kept when
                        // the radius is 200.
                        if (item.distancia <= this@DiligenciarTransfoActivity.distance) {
                            itemsFilter.add(item)
                            markerOptionsList.add(
                                MarkerOptions()
                                    .position(LatLng(item.latitud.replace(",", ".").toDouble(), item.longitud.replace(",", ".").toDouble()))
                                    .title("CT: ${item.ct}, MT: ${item.mt}")
                                    .snippet(item.direccion)
                            )
                        }
                    }

                    // Removes the previous circle and markers. The old Marker objects go away with
                    // the previous items list, which was replaced at the start of this method.
                    googleMap?.clear()

                    googleMap?.addCircle(
                        CircleOptions()
                            .center(actualLocationLatLng)
                            .radius(this@DiligenciarTransfoActivity.distance.toDouble())
                            .strokeColor(
                                ContextCompat.getColor(
                                    this@DiligenciarTransfoActivity,
                                    R.color.colorSipremBlue
                                )
                            )
                    )

                    // itemsTransfo is emptied and refilled with the kept transformers in the same
                    // order as items. It is then counted and sorted by distance for the list only,
                    // so items keeps the table order.
                    itemsTransfo.clear()
                    for ((index, markerOptions) in markerOptionsList.withIndex()) {
                        val itemFilter = itemsFilter[index]
                        // If getMapAsync has not delivered a map yet, googleMap is null and the
                        // marker stays null.
                        val marker = googleMap?.addMarker(markerOptions)
                        items.add(Triple(itemFilter, markerOptions, marker))
                        itemsTransfo.add(itemsFilter[index])
                    }
                    textViewDistance.text = distanceText
                    textViewCount.text = itemsTransfo.size.toString()
                    itemsTransfo.sortBy { it.distancia }
                    val aux: MutableList<ItemTransfo> = mutableListOf()
                    // The adapter starts with an empty list and receives the sorted items through
                    // setItems.
                    recyclerAdapter = TransfoListAdapter(aux)
                    recyclerAdapter.setListener(this@DiligenciarTransfoActivity)
                    recyclerAdapter.setItems(itemsTransfo)
                    recyclerView.adapter = recyclerAdapter

                    // Same key as the save button: order, lot and 1.
                    this@DiligenciarTransfoActivity.principalGpsTrafo = this@DiligenciarTransfoActivity.appDatabaseManager.principalGpsTrafo()
                        .getByOrden(formVerOrdenMovil?.norden, this@DiligenciarTransfoActivity.formVerOrdenMovil?.numLote, 1)

                    val infoTrafo = this@DiligenciarTransfoActivity.principalGpsTrafo

                    // Restore previously saved transformer data
                    if (infoTrafo != null) {
                        val old = Location("gps")
                        // The coordinates were saved as the text of doubles, so they are parsed
                        // back here. Restoring takedLocation lets validate pass its location check
                        // without a new capture.
                        old.latitude = infoTrafo.latitud!!.toDouble()
                        old.longitude = infoTrafo.longitud!!.toDouble()
                        this@DiligenciarTransfoActivity.takedLocation = old
                        distanceText = "Lat: " + infoTrafo.latitud + " - Long: " + infoTrafo.longitud
                        textViewLocation.text = distanceText
                        textViewLocation.setTextColor(ContextCompat.getColor(this@DiligenciarTransfoActivity, R.color.verde))
                        edtDireccion.setText(infoTrafo.direccion)
                        edtCt.setText(infoTrafo.ct)
                        edtMt.setText(infoTrafo.mt)
                    }

                    // Every matching row with a non-empty path is loaded into the same ImageView,
                    // so the last one shown is what stays on screen.
                    val images =
                        this@DiligenciarTransfoActivity.appDatabaseManager.getImagenes("num_orden = ? AND paso = ?",
                            arrayOf(this@DiligenciarTransfoActivity.formVerOrdenMovil?.norden, IMG_TRAFO))
                    if (images.isNotEmpty()) {
                        for (it in images) {
                            if (it.ruta != null && it.ruta?.isNotEmpty() == true) {
                                Glide.with(applicationContext)
                                    .load(it.ruta)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .into(imageViewPhoto)
                            }
                        }
                    }

                    materialCardViewLoading.visibility = View.GONE
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    Toast.makeText(this@DiligenciarTransfoActivity, "Finalizada carga de transformadores", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Each tap changes the zoom by 0.4, for example 16.0 to 16.4 to 16.8. The camera always
     * re-centers on the current position, not on the selected marker.
     */
    private fun manageZoom(zoom: Int) {
        if (zoom == ZOOM_IN) {
            zoomLevel += 0.4f
        } else if (zoom == ZOOM_OUT) {
            zoomLevel -= 0.4f
        }
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(actualLocationLatLng, zoomLevel))
    }

    /**
     * STEP_SELECT clears the selection, the captured position and the edit fields, then reloads.
     * STEP_INFO scrolls to the top and redraws the map with only the circle and, when all three
     * selection fields are set, the chosen marker. In that case the edit fields are prefilled from
     * the selected transformer, overwriting any restored values. Without a selection, the fields
     * keep their content and cardViewNull is shown.
     */
    private fun manageSteps(step: Int) {
        when (step) {
            STEP_SELECT -> {
                linearLayoutSelect.visibility = VISIBLE
                textViewDistance.visibility = VISIBLE
                chipSelect.setChipBackgroundColorResource(R.color.colorSipremBlue)
                chipSelect.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                linearLayoutInfo.visibility = GONE
                cardViewIndicaciones.visibility = GONE
                chipInfo.setChipBackgroundColorResource(chipDefaultColor)
                chipInfo.setTextColor(chipDefaultTextColor)
                selectedItemTransfo = null
                selectedMarker = null
                selectedMarkerOptions = null
                takedLocation = null
                edtDireccion.setText("")
                edtCt.setText("")
                edtMt.setText("")
                loadInformation()
            }
            STEP_INFO -> {
                linearLayoutSelect.visibility = GONE
                textViewDistance.visibility = GONE
                chipSelect.setChipBackgroundColorResource(chipDefaultColor)
                chipSelect.setTextColor(chipDefaultTextColor)
                linearLayoutInfo.visibility = VISIBLE
                cardViewIndicaciones.visibility = VISIBLE
                chipInfo.setChipBackgroundColorResource(R.color.colorSipremBlue)
                chipInfo.setTextColor(ContextCompat.getColor(this,android.R.color.white))
                nestedScrollView.fling(0)
                nestedScrollView.smoothScrollTo(0, 0)
                if (selectedItemTransfo != null && selectedMarker != null && selectedMarkerOptions != null) {
                    zoomLevel = 16.6f
                    // The info window is opened on the old marker, but clear then removes that
                    // marker. The marker added next is a new one built from the stored options and
                    // is not kept in items.
                    selectedMarker!!.showInfoWindow()
                    googleMap?.clear()
                    googleMap?.addCircle(
                        CircleOptions()
                            .center(actualLocationLatLng)
                            .radius(distance.toDouble())
                            .strokeColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorSipremBlue
                                )
                            )
                    )
                    googleMap?.addMarker(selectedMarkerOptions)
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            actualLocationLatLng,
                            zoomLevel
                        )
                    )
                    if (selectedItemTransfo != null) {
                        cardViewInfo.visibility = VISIBLE
                        cardViewNull.visibility = GONE
                        textViewDireccion.text = selectedItemTransfo!!.direccion
                        textViewCt.text = selectedItemTransfo!!.ct
                        textViewMt.text = selectedItemTransfo!!.mt
                        edtDireccion.setText(selectedItemTransfo!!.direccion)
                        edtCt.setText(selectedItemTransfo!!.ct)
                        edtMt.setText(selectedItemTransfo!!.mt)
                    }
                } else {
                    zoomLevel = 16.6f
                    googleMap?.clear()
                    googleMap?.addCircle(
                        CircleOptions()
                            .center(actualLocationLatLng)
                            .radius(distance.toDouble())
                            .strokeColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorSipremBlue
                                )
                            )
                    )
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            actualLocationLatLng,
                            zoomLevel
                        )
                    )
                    cardViewInfo.visibility = GONE
                    cardViewNull.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Only the info step is checked. The checks run in order, so the user sees the first failing
     * one: address, CT, MT, captured position, a stored photo row for the order, and then a
     * voltage other than the placeholder.
     */
    private fun validate(): Boolean {
        if (linearLayoutSelect.visibility == GONE) {
            if (edtDireccion.text!!.isEmpty()) {
                edtDireccion.error = "Debe ingresar la dirección"
                edtDireccion.requestFocus()
                return false
            }
            if (edtCt.text!!.isEmpty()) {
                edtCt.error = "Debe ingresar el CT"
                edtCt.requestFocus()
                return false
            }
            if (edtMt.text!!.isEmpty()) {
                edtMt.error = "Debe ingresar el MT"
                edtMt.requestFocus()
                return false
            }
            if (takedLocation == null) {
                Toast.makeText(this, "Debe capturar la localización del transformador", Toast.LENGTH_SHORT).show()
                buttonGetLocation.requestFocus()
                return false
            }
            val images =
                appDatabaseManager.getImagenes("num_orden = ? AND paso = ?", arrayOf(formVerOrdenMovil?.norden, DiligenciarTransfoActivity.IMG_TRAFO))
            if (images.isEmpty()) {
                Toast.makeText(this, "Debe adjuntar la imagen del transformador", Toast.LENGTH_SHORT).show()
                buttonAddPhoto.requestFocus()
                return false
            }
            if (spinnerNivelT.selectedItemPosition == 0) {
                Toast.makeText(this,
                    getString(R.string.text_validation_nivelTension), Toast.LENGTH_LONG).show()
                spinnerNivelT.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Only the GPS provider is checked, not the network provider. The dialog's button opens the
     * system location settings. progressDialog is checked with isInitialized because the first
     * call, from onCreate, happens before the dialog is created.
     */
    private fun validateGps(): Boolean {
        val manager =
            applicationContext.getSystemService(LOCATION_SERVICE) as LocationManager
        return if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (::progressDialog.isInitialized && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            val alert: AlertDialog = AlertDialog.Builder(this)
                .setTitle("Posición no disponible")
                .setMessage("Active el GPS para continuar")
                .setPositiveButton("Aceptar") { _: DialogInterface?, _: Int -> startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                ) }
                .create()
            alert.show()
            false
        } else {
            true
        }
    }

    /**
     * Both the camera and the gallery options pass the name "o-<norden>_VS_TRAFO", for example
     * "o-123_VS_TRAFO" for order 123. The result comes back through onImageFileCreated. An
     * IOException from the camera is logged to Crashlytics and Timber and also recorded in the
     * database through insertarExcepcion.
     */
    private fun launchTakeImage() {
        AlertDialog.Builder(this)
            .setMessage("Elija de donde tomar la imagen")
            .setPositiveButton("CAMARA") { dialog, which ->
                try {
                    val lat = getSharedPreferences("POS", MODE_PRIVATE).getString("lat", "NULL")
                    val lng = getSharedPreferences("POS", MODE_PRIVATE).getString("lng", "NULL")
                    val features = mutableListOf<String>("CAMERA", "", "")
                    features[1] = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date())
                    features[2] = "Lat: " + lat + " - Lng: " + lng
                    mMediaImageHelper.takePicture("o-" + formVerOrdenMovil?.norden + "_VS_" + IMG_TRAFO)
                } catch (io: IOException) {
                    FirebaseCrashlytics.getInstance().log(io.toString())
                    Timber.e("Error al tomar la foto " + io.javaClass.toString() + " " + io.message)
                    Toast.makeText(this, "No se pudo iniciar la camara.", Toast.LENGTH_SHORT).show()
                    appDatabaseManager.insertarExcepcion(
                        "",
                        "",
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()),
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()),
                        io.javaClass.toString(),
                        io.message,
                        "Intentó tomar foto en el flujo inicial",
                        "Linea 1019")
                }
            }.setNegativeButton("GALERIA") { dialog, which ->
                val lat = getSharedPreferences("POS", MODE_PRIVATE).getString("lat", "NULL")
                val lng = getSharedPreferences("POS", MODE_PRIVATE).getString("lng", "NULL")
                val features = mutableListOf<String?>("CAMERA", "", "")
                features[1] = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date())
                features[2] = "Lat: $lat - Lng: $lng"
                mMediaImageHelper.getContent("o-" + formVerOrdenMovil?.norden + "_VS_" + IMG_TRAFO)
            }.create().show()
    }

    /**
     * Maps the chosen index to meters: 0 to 200, 1 to 300, 2 to 400, 3 to 500, 4 to 600. Any other
     * index also falls to 200. Every choice reloads the transformers with the new radius.
     */
    private fun getAlertDialogDistance(): AlertDialog {
        val distances = arrayOf<CharSequence>("200m", "300m", "400m", "500m", "600m")
        return AlertDialog.Builder(this)
            .setTitle("Seleccione el radio de búsqueda")
            .setItems(distances) { _: DialogInterface?, which: Int ->
                distance = when (which) {
                    1 -> {
                        300
                    }
                    2 -> {
                        400
                    }
                    3 -> {
                        500
                    }
                    4 -> {
                        600
                    }
                    else -> {
                        200
                    }
                }
                loadInformation()
            }
            .create()
    }

    /**
     * Location updates are removed only if the callback was created. The try/catch also covers
     * fields left uninitialized when onCreate skipped setup because GPS was off.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (::posicionesCallback.isInitialized) {
                fusedLocationProviderClient.removeLocationUpdates(posicionesCallback)
            }
            supportMapFragment.onDestroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Acts only during the selection step. The tapped item is matched against items with ==, and
     * the match sets all three selection fields, centers the camera on its marker and opens its
     * info window. If the marker is null because the map was not ready, only the options are kept
     * and selectedMarker stays null, so the continue button will refuse. The scroll view then
     * returns to the top so the map is visible.
     */
    override fun onClickItem(itemTransfo: ItemTransfo, position: Int) {
        if (linearLayoutSelect.visibility == VISIBLE) {
            selectedItemTransfo = itemTransfo
            for (i in 0 until items.size) {
                val item = items[i]
                if (item.first == itemTransfo) {
                    item.third?.showInfoWindow()
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLng(item.third?.position))
                    selectedMarkerOptions = item.second
                    selectedMarker = item.third
                }
            }
            nestedScrollView.isSmoothScrollingEnabled = true
            nestedScrollView.fling(0)
            nestedScrollView.smoothScrollTo(0, 0)
        }
    }


    /**
     * The toolbar's up arrow acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            super@DiligenciarTransfoActivity.onBackPressed()
            true
        } else {
            super@DiligenciarTransfoActivity.onOptionsItemSelected(item)
        }
    }
}
