/*
 * Binds one menu item into an icon-and-label row for the horizontal styles and dims the row at
 * half opacity when the item is disabled.
 */
package sas.sipremcol.co.utils.menuBottom.adapter

import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.databinding.ItemMenuHorizontalBinding
import sas.sipremcol.co.utils.menuBottom.MenuBottom

class HorizontalViewHolder(
    private val binding: ItemMenuHorizontalBinding,
) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(item:MenuBottom.Item) {


        if(item.icon != null) {
            binding.icon.setImageResource(item.icon)
        }
        binding.desc.setText(item.desc)

        // Only the opacity marks a disabled item here, and the holder sets no enabled flag.
        binding.linear.alpha = if (item.enable) 1f else 0.5f

    }

}
