/*
 * Shows a full-width dialog inflated from a fixed layout, with no text or listeners set in code.
 * show() sets the caller's cancel flag on a plain field, which defaults to false. onCreateView
 * then passes it to the dialog, deciding whether the back key can dismiss it.
 */
package sas.sipremcol.co.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.databinding.DialogFragmentSyncDataBinding

class SyncDataDialog : DialogFragment() {

    private var cancellable = false

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DialogFragmentSyncDataBinding.inflate(inflater,container,false)

        dialog?.setCancelable(cancellable)
        return binding.root
    }


    /* Constants */
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, cancellable: Boolean = false) {
            // A fragment already registered under TAG makes this call a no-op, so repeated
            // requests don't add a second copy.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = SyncDataDialog()
                dialog.cancellable = cancellable
                dialog.show(fragmentManager, TAG)
            }
        }

        const val TAG = "SyncDataDialog"
    }
}
