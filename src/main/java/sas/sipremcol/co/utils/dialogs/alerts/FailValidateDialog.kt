/*
 * Reports that an initial validation failed and offers one button, which runs the caller's retry
 * callback. The callback is set through setRetryCallback, which show() calls before adding the
 * fragment. show() does nothing when a fragment tagged TAG is already present.
 */
package sas.sipremcol.co.utils.dialogs.alerts

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.R

class FailValidateDialog : DialogFragment() {
    /**
     * Null until set, and in that case the button only closes the dialog. It lives on the
     * instance, not in arguments or saved state.
     */
    private var retryCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_warning_orange)
            .setTitle("Advertencia")
            .setMessage("Hubo un problema al momento de realizar la validación inicial.")
            .setPositiveButton("Reintentar") { _, _ -> retryCallback?.invoke() }
            .create()
    }

    fun setRetryCallback(callback: (() -> Unit)) {
        retryCallback = callback
    }

    companion object {
        const val TAG = "FailValidateDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, retryCallback: () -> Unit) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                FailValidateDialog().apply {
                    setRetryCallback(retryCallback)
                    show(fragmentManager, TAG)
                }
            }
        }
    }

}
