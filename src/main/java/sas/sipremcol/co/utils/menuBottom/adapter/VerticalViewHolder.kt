package sas.sipremcol.co.utils.menuBottom.adapter

import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.databinding.ItemMenuBinding
import sas.sipremcol.co.utils.menuBottom.MenuBottom

class VerticalViewHolder(
    private val binding: ItemMenuBinding,
) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Binds one menu item into an icon-and-label row for the normal styles and lowers its opacity
     * when disabled.
     */
    fun bind(item:MenuBottom.Item) {

        // When icon is null, this holder sets no image.
        if(item.icon != null) {
            binding.icon.setImageResource(item.icon)
        }
        binding.desc.setText(item.desc)

        binding.linear.alpha = if (item.enable) 1f else 0.5f

    }

}
