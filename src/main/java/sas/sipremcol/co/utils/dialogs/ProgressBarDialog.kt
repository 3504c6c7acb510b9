/*
 * Shows a full-width dialog with a caller-given title, message and cancel flag, drawn from a
 * view-binding layout. show() puts the three values into fields. onSaveInstanceState writes them
 * to the bundle, onCreate reads them back after recreation, and onCreateView copies them into the
 * views. The save and restore steps must keep using the same keys, or a recreated dialog shows the
 * defaults.
 */
package sas.sipremcol.co.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.databinding.DialogProgressBarBinding

class ProgressBarDialog : DialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Reading binding outside that span
     * throws, because of the non-null assertion.
     */
    private var _binding: DialogProgressBarBinding? = null
    private val binding: DialogProgressBarBinding
        get() = _binding!!

    /**
     * These are plain fields set by show(), not arguments; they are saved with the instance state
     * and read back when the fragment is recreated.
     */
    private var cancellable = false
    private var title = "Nothing here"
    private var content = "Nothing here"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A missing key keeps the current value, so the text stays "Nothing here" unless
            // show() or a saved state set it.
            title = it.getString(TITLE, title)
            content = it.getString(CONTENT, content)
            cancellable = it.getBoolean(CANCELLABLE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TITLE, title)
        outState.putString(CONTENT, content)
        outState.putBoolean(CANCELLABLE, cancellable)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. The width fills the screen and
        // the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProgressBarBinding.inflate(inflater,container,false)
        binding.textTitle.text = title
        binding.textContent.text = content
        // Applied to the dialog built by DialogFragment, so the caller's flag decides whether the
        // back key can cancel it.
        dialog?.setCancelable(cancellable)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment holds no views after they are destroyed.
        _binding = null
    }

    /* Constants */
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String, content: String, cancellable: Boolean = false) {
            // Skips creating a dialog when one tagged TAG is already registered, so a second call
            // while it shows changes nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = ProgressBarDialog()
                dialog.title = title
                dialog.content = content
                dialog.cancellable = cancellable
                dialog.show(fragmentManager, TAG)
            }
        }

        const val TAG = "ProgressBarDialog"
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val CANCELLABLE = "cancellable"
    }
}
