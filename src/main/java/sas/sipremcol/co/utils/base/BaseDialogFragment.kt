/*
 * Abstract base for dialog fragments whose subclasses supply the view binding, an optional view
 * model, optional preferences and styling through hook methods. onCreate applies the chosen style
 * and hands the arguments to onLetArguments, and onCreateView inflates the binding. onViewCreated
 * starts collecting the last location and the view model's events in lifecycleScope, then calls
 * setupBinding. onStart resizes the dialog window once it is shown.
 */
package sas.sipremcol.co.utils.base

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.infrastructure.persistence.DataStorePrefs
import sas.sipremcol.co.utils.lifecycleHelper.LifeCycleHelper

abstract class BaseDialogFragment<VM: BaseViewModel, VB: ViewBinding> : DialogFragment() {

    private var viewModel: VM? = null
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    private lateinit var lifeCycleHelper: LifeCycleHelper
    var dataStorePrefs: DataStorePrefs? = null
    /**
     * Stays null until the preferences flow emits its first location.
     */
    var location: LatLng? = null

    override fun onStart() {
        super.onStart()
        // setMatchParent wins when both hooks return true; when both are false the window keeps
        // its default size.
        if (setMatchParent()) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else if (setMatchWrapParent()) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style takes precedence, so setCustomStyle is not consulted when it
        // applies.
        if (setDefaultStyleFullScreen()) {
            setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.AppTheme_FullScreenDialog,
            )
        } else {
            val style = setCustomStyle()
            if (style != null)
                setStyle(DialogFragment.STYLE_NORMAL, style)
        }
        // Runs after the style is set and receives null when no arguments were attached.
        this.onLetArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = onCreateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifeCycleHelper = LifeCycleHelper()
        lifeCycleHelper.setContext(requireContext())
        // The hook is called twice, once for the check and once for the stored value.
        if (setDataStorePrefs() != null) {
            dataStorePrefs = setDataStorePrefs()
            // The collection lives until the fragment's lifecycleScope is cancelled, and
            // collectLatest keeps only the newest location.
            lifecycleScope.launch {
                dataStorePrefs?.lastLocation?.collectLatest {
                    location = it
                }
            }
        }
        if (onCreateViewModel() != null) {
            viewModel = onCreateViewModel()
            lifecycleScope.launch {
                viewModel?.events?.collectLatest {
                    onUiEvent(it)
                }
            }
        }
        // setupBinding runs last, so binding, preferences and view model are already assigned when
        // it runs.
        lifeCycleHelper.run { setupBinding() }
    }

    // Uses the type-safe getter on API 33+ and the deprecated one below it
    inline fun <reified T: Parcelable> Bundle.getParcelable(key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(key)
        }
    }

    open fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    abstract fun setupBinding()

    abstract fun onCreateViewModel(): VM?

    open fun setDefaultStyleFullScreen(): Boolean = false

    open fun setCustomStyle(): Int? = null

    open fun setMatchParent(): Boolean = false

    open fun setMatchWrapParent(): Boolean = false

    open fun onUiEvent(event: UiEvents) {}

    open fun setDataStorePrefs(): DataStorePrefs? = null

    open fun onLetArguments(bundle: Bundle?) {}

}
