/*
 * Inflates a subclass-supplied view binding, then in onViewCreated wires an optional menu
 * provider, the stored last location, view model events and the host's media manager before
 * calling setupBinding. Flow collectors run in the view lifecycle scope and stop with the view,
 * and onDestroyView removes the menu provider and media listener.
 */
package sas.sipremcol.co.utils.base

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.infrastructure.persistence.DataStorePrefs
import sas.sipremcol.co.utils.lifecycleHelper.LifeCycleHelper
import sas.sipremcol.co.utils.media.manager.MediaListener
import sas.sipremcol.co.utils.media.manager.MediaManager
import sas.sipremcol.co.utils.media.manager.MediaState
import timber.log.Timber

abstract class BaseFragment<VM: BaseViewModel, VB : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws an uninitialized-property error.
     */
    open lateinit var binding: VB
    private lateinit var lifeCycleHelper: LifeCycleHelper
    private var viewModel: VM? = null
    /**
     * Taken from the host BaseActivity in onViewCreated, so the fragment shares the activity's
     * instance.
     */
    lateinit var mediaManager: MediaManager
    private var menuProvider: MenuProvider? = null

    /**
     * Updated from the last location flow when prefs are supplied, and stays null otherwise.
     */
    open var location: LatLng? = null
    open var dataStorePrefs: DataStorePrefs? = null

    abstract fun onCreateViewModel(): VM?

    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    abstract fun setupBinding()

    open fun setDataStorePrefs(): DataStorePrefs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onLetArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = onCreateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (onAddMenuProvider() != null) {
            menuProvider = onAddMenuProvider()
            menuProvider?.let { p ->
                val activity = requireActivity() as AppCompatActivity
                // Removing the same instance before adding it keeps it from being registered
                // twice.
                menuProvider?.let { activity.removeMenuProvider(it) }
                activity.addMenuProvider(p)
            }
        }

        lifeCycleHelper = LifeCycleHelper()
        lifeCycleHelper.setContext(requireContext())

        // Prefs and the location collector are set up only when the subclass supplies prefs.
        setDataStorePrefs()?.let {
            dataStorePrefs = setDataStorePrefs()
            viewLifecycleOwner.lifecycleScope.launch {
                dataStorePrefs?.lastLocation?.collectLatest {
                    location = it
                }
            }
        }

        // Without a view model, no events are collected and onUiEvent is never called.
        if (onCreateViewModel() != null) {
            viewModel = onCreateViewModel()
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel?.events?.collectLatest {
                    onUiEvent(it)
                }
            }
        }

        // The host activity must be a BaseActivity, or this cast throws.
        mediaManager = (getActivity() as BaseActivity<*, *>).mediaManager
        mediaManager.addListener(mediaListener)

        viewLifecycleOwner.lifecycleScope.launch {
            mediaManager.state.collectLatest {
                onListenMediaState(it)
            }
        }

        // Called last so subclasses can rely on binding, prefs, view model and mediaManager being
        // ready.
        lifeCycleHelper.run { setupBinding() }
    }


    open fun onLetArguments(bundle: Bundle?) {}

    open fun onAddMenuProvider(): MenuProvider? = null

    /**
     * On API 33 and up this uses the typed overload, and below that the safe cast gives null when
     * the stored value is not a T.
     */
    inline fun <reified T : Parcelable> Bundle.getParcelable(key: String?): T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key) as? T
    }

    open fun onUiEvent(event: UiEvents) {}

    open fun onListenMediaState(state: MediaState) {}

    open fun onCreateImage(route: String, source: String) {}

    /**
     * A single kept instance, so removeListener in onDestroyView matches the one that was added.
     */
    private val mediaListener = object : MediaListener {
        override fun onCreateImage(route: String, source: String) {
            this@BaseFragment.onCreateImage(route, source)
        }
    }

    open fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // requireActivity throws if the fragment is detached, and that is logged instead of
        // crashing teardown.
        try {
            val activity = requireActivity() as AppCompatActivity
            menuProvider?.let { activity.removeMenuProvider(it) }
        } catch (e: Exception) {
            Timber.e(e.message.toString())
        }
        mediaManager.removeListener(mediaListener)
    }

}
