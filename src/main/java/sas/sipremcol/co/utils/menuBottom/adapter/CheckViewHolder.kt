package sas.sipremcol.co.utils.menuBottom.adapter

import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.databinding.ItemMenuCheckBinding
import sas.sipremcol.co.utils.menuBottom.MenuBottom

class CheckViewHolder(
    private val binding: ItemMenuCheckBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item:MenuBottom.Item, onCheck: (Boolean) -> Unit) {
        binding.check.setText(item.desc)
        binding.check.setOnCheckedChangeListener(null)
        binding.check.isChecked = item.checked
        // Disabled rows stay visible at half opacity and cannot be toggled.
        if (item.enable){
            binding.check.isEnabled = true
            binding.check.alpha = 1f
        } else {
            binding.check.isEnabled = false
            binding.check.alpha = 0.5f
        }

        // Replaces the previous row's listener on reuse. The listener is cleared before isChecked is set,
        // so binding never fires the old callback.
        binding.check.setOnCheckedChangeListener { _, isChecked ->
            onCheck(isChecked)
        }


    }
}
