/*
 * Shows a warning dialog saying mobile data is off. Its "Activar" button opens the system data
 * roaming settings, and "cancelar" only closes the dialog. The companion show() is the entry point
 * and tags the fragment with TAG.
 */
package sas.sipremcol.co.utils.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.R

class MobileDataAreDisabledDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return AlertDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_warning_orange)
            .setTitle(DEFAULT_TITLE_TEXT)
            .setMessage(DEFAULT_BODY_TEXT)
            .setPositiveButton("Activar") { _, _ ->
                val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                requireActivity().startActivity(intent)
            }
            .setNegativeButton("cancelar", null).create()
    }

    /* Constants */
    companion object {
        const val TAG = "mobileDataAreDisabledDialog"
        private const val DEFAULT_TITLE_TEXT = "Los Datos Móbiles se encuentran desactivados"
        private const val DEFAULT_BODY_TEXT = "Para garantizar una correcta sincronización y " +
                "funcionamiento del aplicativo, se deben mantener activos durante todo el " +
                "tiempo que el aplicativo se esté ejecutando."

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // If a fragment is already found under TAG, the call does nothing, so repeated
            // triggers don't stack a second copy on top of one that is already registered.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                MobileDataAreDisabledDialog().show(fragmentManager, TAG)
            }
        }

    }
}
