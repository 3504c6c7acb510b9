package sas.sipremcol.co.utils.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.infrastructure.persistence.DataStorePrefs
import sas.sipremcol.co.utils.lifecycleHelper.LifeCycleHelper
import sas.sipremcol.co.utils.media.manager.MediaListener
import sas.sipremcol.co.utils.media.manager.MediaManager
import sas.sipremcol.co.utils.media.manager.MediaManagerBase
import sas.sipremcol.co.utils.media.manager.MediaState
import sas.sipremcol.co.utils.media.utils.MediaImageUtils

/**
 * Actividad base abstracta para todas las activities de la aplicación.
 *
 * Centraliza la inicialización de componentes comunes como:
 * - ViewBinding
 * - ViewModel y lectura de eventos UI
 * - LifeCycleHelper
 * - MediaManager (para manejo de imágenes/videos)
 * - DataStore
 *
 * @param VM ViewModel heredado de BaseViewModel
 * @param VB ViewBinding propio de la vista
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

	// Variables globales
	/** Binding de la vista */
	open lateinit var binding: VB

	/** ViewModel asociado */
	private var viewModel: VM? = null

	/** Provider necesario para FileProvider (cámara, galería, archivos) */
	private var provider: String = ""

	/** Última ubicación registrada */
	open var location: LatLng? = null

	/** Manager de recursos multimedia (cámara, imágenes, videos) */
	lateinit var mediaManager: MediaManager

	/** Helper de ciclo de vida */
	private lateinit var lifeCycleHelper: LifeCycleHelper

	/** Manejador de DataStore */
	open var dataStorePrefs: DataStorePrefs? = null

	/**
	 * Manejador global de excepciones no capturadas.
	 * Se delega al LifeCycleHelper.
	 */
	open fun setUncaughtExceptionAction(action: (Thread, Throwable) -> Unit) {
		// Only valid once onCreate has assigned lifeCycleHelper; calling it earlier throws
		// UninitializedPropertyAccessException.
		lifeCycleHelper.setUncaughtExceptionAction(action)
	}

	/**
	 * Extensión compatible para obtener Parcelables de un Intent
	 * en versiones antiguas y nuevas de Android.
	 *
	 * @param T Tipo Parcelable
	 * @param key Clave bajo la cual se almacenó el extra
	 */
	@Suppress("DEPRECATION")
	inline fun <reified T : Parcelable> Intent.getParcelable(key: String?): T? {
		// API 33 added the typed getParcelableExtra overload; older releases only have the untyped
		// one, deprecated from 33 onward.
		return if (Build.VERSION.SDK_INT >= SDK_33) {
			getParcelableExtra(key, T::class.java)
		} else {
			getParcelableExtra(key)
		}
	}

	/**
	 * Ciclo de vida: creación de la actividad.
	 *
	 * Inicializa ViewBinding, ViewModel, LifeCycleHelper, MediaManager
	 * y observa el estado del recurso multimedia.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// ViewBinding
		binding = onCreateViewBinding()
		setContentView(binding.root)

		// El teclado no redimensiona ni desplaza el layout
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

		// Configuración del LifeCycleHelper
		lifeCycleHelper = LifeCycleHelper().apply { setContext(this@BaseActivity) }

		// DataStore
		if (setDataStorePrefs() != null) {
			// setDataStorePrefs is called twice, so an override should return the same instance
			// each time or the null check and the stored value can disagree.
			dataStorePrefs = setDataStorePrefs()
			lifecycleScope.launch {
				// collectLatest keeps location in step with the stored last location for as long
				// as the activity's lifecycleScope is alive.
				dataStorePrefs?.lastLocation?.collectLatest { location = it }
			}
		}

		// ViewModel y eventos UI
		if (onCreateViewModel() != null) {
			// As with DataStore, onCreateViewModel runs twice; an override that builds a new
			// ViewModel per call leaves the checked one unused.
			viewModel = onCreateViewModel()
			lifecycleScope.launch {
				// UI events are only observed when a ViewModel exists; with null, onUiEvent is
				// never called.
				viewModel?.events?.collectLatest { onUiEvent(it) }
			}
		}

		// Provider: usa valor sobreescrito o por defecto según el package
		provider = setProvider() ?: "${application.packageName}.provider"

		// MediaManager (cámara, imágenes, videos)
		mediaManager =
			MediaManagerBase(
				MediaImageUtils(provider, this),
				object : MediaListener {
					override fun onCreateImage(route: String, source: String) {
						this@BaseActivity.onCreateImage(route, source)
					}
				}
			)
		// The media manager is initialised before setupBinding so subclasses can use it while
		// wiring views.
		mediaManager.init(this)
		lifecycleScope.launch {
			// collectLatest cancels a still-running onListenMediaState call when a newer state
			// arrives.
			mediaManager.state.collectLatest(::onListenMediaState)
		}

		// Configuración final de la UI
		lifeCycleHelper.run { setupBinding() }
	}

	/**
	 * Notificación de estado del recurso multimedia.
	 */
	open fun onListenMediaState(state: MediaState) = Unit

	/**
	 * Permite interceptar eventos UI del ViewModel.
	 * Puede ser sobrescrito por las activities hijas.
	 */
	open fun onUiEvent(event: UiEvents) = Unit

	/**
	 * Crea el binding para la vista principal.
	 */
	abstract fun onCreateViewBinding(): VB

	/**
	 * Crea el ViewModel asociado a la vista.
	 * Puede retornar null si no lo necesita.
	 */
	abstract fun onCreateViewModel(): VM?

	/**
	 * Se ejecuta después de la inicialización.
	 * Aquí se configuran vistas y listeners.
	 */
	abstract fun setupBinding()

	/**
	 * Callback cuando el MediaManager genera una imagen.
	 * @param route Ruta de la imagen generada.
	 * @param source Origen de la imagen.
	 */
	open fun onCreateImage(route: String, source: String) = Unit

	/**
	 * Obtiene un manejador de DataStore.
	 * Sobrecargar para habilitarlo en la actividad.
	 */
	open fun setDataStorePrefs(): DataStorePrefs? = null

	/**
	 * Obtiene el provider necesario para FileProvider.
	 * Si no se sobrecarga, utiliza "<package>.provider".
	 */
	open fun setProvider(): String? = null

	/**
	 * Short-duration toast built on this activity's context.
	 */
	open fun toast(msg: String) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
	}

}
