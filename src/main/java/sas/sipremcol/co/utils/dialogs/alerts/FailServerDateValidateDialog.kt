/*
 * Warns that the device clock is set wrong and offers two actions: opening the system date
 * settings, or running a retry callback from the caller. show() attaches the callback before
 * showing the dialog. It skips creating a new one when a fragment tagged TAG already exists.
 */
package sas.sipremcol.co.utils.dialogs.alerts

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.R

class FailServerDateValidateDialog : DialogFragment() {
    /**
     * Kept only on this instance and null until setRetryCallback is called. While it is null,
     * "Reintentar" just closes the dialog.
     */
    private var retryCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_warning_orange)
            .setTitle("Advertencia")
            .setMessage("La hora del dispositivo no se encuentra configurada correctamente, debe configurar la hora")
            .setPositiveButton("Ir a ajuste") { _, _ ->
                val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                // Started from the dialog's context. Like any AlertDialog button, pressing it also
                // dismisses the dialog.
                requireContext().startActivity(intent)
            }
            .setNegativeButton("Reintentar") { _, _ -> retryCallback?.invoke() }
            .create()
    }

    /**
     * Must be called before the user presses "Reintentar", because the button reads the field at
     * click time.
     */
    fun setRetryCallback(callback: (() -> Unit)) {
        retryCallback = callback
    }

    companion object {
        const val TAG = "FailServerDateValidateDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, retryCallback: () -> Unit) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                FailServerDateValidateDialog().apply {
                    setRetryCallback(retryCallback)
                    show(fragmentManager, TAG)
                }
            }
        }
    }

}
