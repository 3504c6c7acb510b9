/*
 * Shows a dialog listing support contacts and gives each one a tap action chosen by its type
 * before the list reaches the adapter. HelpDialog.show creates the dialog only when none with TAG
 * is already attached, and stores the contacts in the field that onCreateViewBinding later reads.
 * Email taps copy the address, phone taps open the dialer, and WhatsApp taps open a send link or
 * fall back to copying the number.
 */
package sas.sipremcol.co.utils.dialogs.help

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.databinding.DialogFragmentHelpBinding

class HelpDialog :
    BaseDialogFragment<BaseViewModel, DialogFragmentHelpBinding>() {

    /**
     * Starts empty and is filled only by show; if it stays empty the dialog lists no contacts.
     */
    private var contacts = listOf<SupportContact>()

    override fun onCreateViewModel(): BaseViewModel? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentHelpBinding {
        val binding = DialogFragmentHelpBinding.inflate(inflater, container, false)
        // Any exception while wiring the list is printed and swallowed, so the binding is still
        // returned and the dialog opens, possibly with no rows.
        try {
            val adapter = SupportContactAdapter()
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.setHasFixedSize(true)
            // The callbacks are assigned on the same SupportContact objects the caller passed in,
            // so they are set before submitList hands those objects to the adapter, whose rows
            // call onClick when tapped.
            contacts.forEach { contact ->
                contact.onClick = {
                    when (contact.type) {
                        SupportContactType.EMAIL -> {
                            val clipboard =
                                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip: ClipData =
                                ClipData.newPlainText(
                                    "Siprem Email de soporte",
                                    contact.value
                                )
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(context, "Correo electrónico copiado", Toast.LENGTH_SHORT)
                                .show()
                        }
                        SupportContactType.PHONE -> {
                            val intent = Intent(Intent.ACTION_DIAL)
                            // A value of 123 gives the URI tel:123; ACTION_DIAL only fills in the
                            // dialer and does not place the call.
                            intent.data = Uri.parse("tel:${contact.value}")
                            requireContext().startActivity(intent)
                        }
                        SupportContactType.WHATSAPP -> {
                            val url = "https://api.whatsapp.com/send?phone=${contact.value}"
                            // The package lookup runs before startActivity, so when WhatsApp is
                            // missing the catch copies the number instead and no activity is started.
                            try {
                                val pm: PackageManager = requireContext().packageManager
                                val intent = Intent(Intent.ACTION_VIEW)
                                // Throws NameNotFoundException when WhatsApp is not installed
                                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                                intent.data = Uri.parse(url)
                                requireContext().startActivity(intent)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                    .setPrimaryClip(ClipData.newPlainText("Siprem Whatsapp de soporte", contact.value))
                                Toast.makeText(context, "Número de Whatsapp copiado", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            adapter.submitList(contacts)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding
    }

    override fun setupBinding() {
        // no-op
    }

    override fun setMatchWrapParent(): Boolean {
        return true
    }

    companion object {
        const val TAG = "HelpDialog"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            contacts: List<SupportContact>
        ) {
            // Prevents a second copy when show is called while one is already attached under TAG;
            // in that case the new contacts are ignored.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = HelpDialog()

                // Set before show, so the field is filled by the time onCreateViewBinding reads
                // it.
                dialog.contacts = contacts

                dialog.show(fragmentManager, TAG)
            }
        }
    }
}
