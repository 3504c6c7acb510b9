package sas.sipremcol.co.utils.menuBottom.adapter

import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.databinding.ItemMenuRadioBinding
import sas.sipremcol.co.utils.menuBottom.MenuBottom

class RadioViewHolder(
    private val binding: ItemMenuRadioBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Same contract as CheckViewHolder: text, checked state, enabled look, then the listener.
     */
    fun bind(item:MenuBottom.Item, onCheck: (Boolean) -> Unit) {
        binding.radio.setText(item.desc)
        binding.radio.setOnCheckedChangeListener(null)
        binding.radio.isChecked = item.checked
        // Disabled radios are greyed to half opacity and cannot be selected.
        if (item.enable){
            binding.radio.isEnabled = true
            binding.radio.alpha = 1f
        } else {
            binding.radio.isEnabled = false
            binding.radio.alpha = 0.5f
        }

        // Replaces the previous row's listener on reuse. The listener is cleared before isChecked is
        // set, so binding never fires the old callback.
        binding.radio.setOnCheckedChangeListener { _, isChecked ->
            onCheck(isChecked)
        }


    }
}
