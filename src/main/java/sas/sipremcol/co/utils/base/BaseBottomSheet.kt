/*
 * Base class for bottom sheets. The subclass supplies the binding, an optional view model and
 * setupBinding. onCreateView inflates the binding and returns its root. onViewCreated then starts
 * collecting the view model's events into onUiEvent, and only after that calls setupBinding, so
 * setupBinding can rely on both binding and view model being set.
 */
package sas.sipremcol.co.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Bottom sheet counterpart of BaseDialogFragment: binding, optional view model events and
 * setupBinding, in the same order.
 */
abstract class BaseBottomSheet<VM: BaseViewModel, VB: ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Stays null when onCreateViewModel returns null.
     */
    private var viewModel: VM? = null
    /**
     * Public so that subclasses and callers can reach the views. It is null until onCreateView
     * runs, or if the subclass returns no binding.
     */
    var binding: VB? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the subclass returns null, the sheet has no view, and onViewCreated does not run for
        // it.
        binding = onCreateViewBinding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null view model means no UI events are collected and onUiEvent is never called.
        if (onCreateViewModel() != null) {
            // onCreateViewModel is called twice, and the instance kept is the one from this second
            // call.
            viewModel = onCreateViewModel()
            // The collection is tied to the fragment's lifecycle, not the view's, so it keeps
            // running until the fragment is destroyed.
            lifecycleScope.launch {
                viewModel?.events?.collectLatest {
                    onUiEvent(it)
                }
            }
        }
        setupBinding()
    }

    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB?

    abstract fun setupBinding()

    abstract fun onCreateViewModel(): VM?

    open fun onUiEvent(event: UiEvents) {}

}
