/*
 * Shows a full-width dialog inflated from a fixed layout that has no text set in code. The caller
 * picks whether it can be cancelled. show() stores that flag in a plain field, which defaults to
 * false, and onCreateView applies it to the dialog. The binding is kept only as a local value.
 */
package sas.sipremcol.co.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.databinding.DialogFragmentRestoreDataBinding

class RestoringDataDialog : DialogFragment() {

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
        val binding = DialogFragmentRestoreDataBinding.inflate(inflater,container,false)
        dialog?.setCancelable(cancellable)
        return binding.root
    }

    /* Constants */
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, cancellable: Boolean = false) {
            // Does nothing when a fragment tagged TAG is already registered, so a repeated request
            // leaves the one that is showing in place.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = RestoringDataDialog()
                dialog.cancellable = cancellable
                dialog.show(fragmentManager, TAG)
            }
        }

        const val TAG = "RestoringDataDialog"
    }
}
