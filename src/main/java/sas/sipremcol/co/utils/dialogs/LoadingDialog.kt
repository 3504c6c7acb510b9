/*
 * Loading dialog with a fixed layout. Its only setting, whether it can be cancelled, travels in
 * the fragment arguments that newInstance writes and onCreateView reads.
 */
package sas.sipremcol.co.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import sas.sipremcol.co.utils.databinding.DialogFragmentLoadingBinding

/**
 * Small dialog with a loading text; show and dismiss it as any DialogFragment.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read from the arguments, so a dialog recreated by the system keeps the same setting.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE) ?: false
        // attachToParent is false because the fragment adds the returned view itself.
        return DialogFragmentLoadingBinding.inflate(inflater, container, false).root
    }

    companion object {
        /**
         * Tag to show the dialog under, so the same instance can be found again with
         * findFragmentByTag and dismissed.
         */
        const val TAG = "LoadingDialog"
        private const val ARG_CANCELABLE = "cancelable"

        @JvmStatic
        fun newInstance(cancelable: Boolean) = LoadingDialog().apply {
            arguments = bundleOf(ARG_CANCELABLE to cancelable)
        }
    }
}
