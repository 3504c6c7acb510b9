/*
 * Binds each SupportContact to an item row, making visible only the section for its type and
 * putting its value in that section's text view. Taps on linearLayout run the contact's onClick
 * callback, which HelpDialog fills in per type before submitting the list.
 */
package sas.sipremcol.co.utils.dialogs.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import sas.sipremcol.co.utils.base.BaseAdapter
import sas.sipremcol.co.utils.databinding.ItemSupportContactBinding

class SupportContactAdapter :
    BaseAdapter<ItemSupportContactBinding, SupportContact>() {
    override fun onCreateViewBinding(
        parent: ViewGroup,
        viewType: Int
    ) = ItemSupportContactBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

    override fun setupBinding(
        binding: ItemSupportContactBinding,
        item: SupportContact,
        position: Int
    ) {
        when (item.type) {
            SupportContactType.PHONE -> {
                binding.linearLayoutPhone.isVisible = true
                binding.textViewPhone1.text = item.value
            }
            SupportContactType.EMAIL -> {
                binding.linearLayoutEmail.isVisible = true
                binding.textViewEmail.text = item.value
            }
            SupportContactType.WHATSAPP -> {
                binding.linearLayoutWhatsapp.isVisible = true
                binding.textViewWhatsapp1.text = item.value
            }
        }
        // The listener calls the onClick of the item bound here; a contact whose callback was
        // never set keeps the empty default, and the tap does nothing.
        binding.linearLayout.setOnClickListener {
            item.onClick()
        }
    }
}
