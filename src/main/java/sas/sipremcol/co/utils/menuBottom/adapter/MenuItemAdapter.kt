/*
 * Turns a list of menu items into rows whose layout and holder depend on the current style. A
 * caller sets the style, an optional item callback and then the data. The style must be set before
 * any row is created. Plain and icon rows report taps. Radio and single-check rows leave only the
 * chosen item checked. Multi-check rows toggle their own item. Every selection reaches the same
 * onItemClick callback.
 */
package sas.sipremcol.co.utils.menuBottom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.databinding.ItemMenuBinding
import sas.sipremcol.co.utils.databinding.ItemMenuCheckBinding
import sas.sipremcol.co.utils.databinding.ItemMenuHorizontalBinding
import sas.sipremcol.co.utils.databinding.ItemMenuRadioBinding
import sas.sipremcol.co.utils.menuBottom.MenuBottom
import sas.sipremcol.co.utils.menuBottom.MenuBottomStyle

class MenuItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataSet = mutableListOf<MenuBottom.Item>()

    /**
     * Must be set through setMenuStyle before the list lays out; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuStyle: MenuBottomStyle

    /**
     * Stays null until setOnItemClick is called, and each invoke is null-safe, so taps are
     * silently ignored without it.
     */
    private var onItemClick: ((MenuBottom.Item) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Creates one holder type for the whole list because viewType is never used; the holder
        // type follows only menuStyle.
        val viewHolder = if(menuStyle == MenuBottomStyle.Normal   || menuStyle == MenuBottomStyle.NormalNoDrag) {
            val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VerticalViewHolder(binding)
        } else if ( menuStyle == MenuBottomStyle.OnlyIconsHorizontal|| menuStyle == MenuBottomStyle.OnlyIconsHorizontalNoDrag ) {
            val binding = ItemMenuHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HorizontalViewHolder(binding)

        }else if (menuStyle ==  MenuBottomStyle.Radio){
            val binding = ItemMenuRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RadioViewHolder(binding)
        }
        else if (menuStyle ==  MenuBottomStyle.Checked || menuStyle ==  MenuBottomStyle.CheckedMultiple){
            val binding = ItemMenuCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CheckViewHolder(binding)
        } else {
            // Reached only by a style outside these branches; all seven current styles are matched
            // above.
            throw NoWhenBranchMatchedException()
        }

        return viewHolder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Shared by Radio and Checked rows to enforce single selection. For example, checking row
        // 1 while row 3 is checked unchecks and refreshes row 3, marks row 1 and reports it. An
        // uncheck event does nothing.
        val allDeactivate: (Boolean) -> Unit = {
            if(it){
                dataSet.forEachIndexed { index, item ->
                    if (item.checked){
                        item.checked = false
                        notifyItemChanged(index)
                    }
                }

                // Set after the loop so the clearing pass cannot undo the new selection.
                dataSet[position].checked = true
                onItemClick?.invoke(dataSet[position])
            }
        }

        val item = dataSet[position]
        if(menuStyle == MenuBottomStyle.Normal || menuStyle == MenuBottomStyle.NormalNoDrag) {
            (holder as VerticalViewHolder).bind(item)
        } else if(menuStyle == MenuBottomStyle.OnlyIconsHorizontal ||  menuStyle == MenuBottomStyle.OnlyIconsHorizontalNoDrag) {
            (holder as HorizontalViewHolder).bind(item)
        } else if (menuStyle ==  MenuBottomStyle.Radio) {
            (holder as RadioViewHolder).bind(item, allDeactivate)
        } else if (menuStyle ==  MenuBottomStyle.Checked) {
            (holder as CheckViewHolder).bind(item, allDeactivate)
        } else if (menuStyle ==  MenuBottomStyle.CheckedMultiple) {
            // Multi-selection writes only this row's state and reports both checks and unchecks.
            val singleDeactivate: (Boolean) -> Unit = {
                dataSet[position].checked = it
                onItemClick?.invoke(dataSet[position])
            }
            (holder as CheckViewHolder).bind(item, singleDeactivate)
        }


        // Looks up the item at the position captured when the row was bound.
        val eventoClick = View.OnClickListener {
            onItemClick?.invoke(dataSet[position])
        }

        if(listOf(MenuBottomStyle.Normal, MenuBottomStyle.NormalNoDrag).contains(menuStyle)){
            (holder as VerticalViewHolder).itemView.setOnClickListener(eventoClick)
        }

        if(listOf(MenuBottomStyle.OnlyIconsHorizontal, MenuBottomStyle.OnlyIconsHorizontalNoDrag).contains(menuStyle)) {
            (holder as HorizontalViewHolder).itemView.setOnClickListener(eventoClick)
        }
    }

    override fun getItemCount(): Int = dataSet.size


    /**
     * Replaces the items and redraws every row, which rebinds all click positions.
     */
    fun setData(items:List<MenuBottom.Item>){
        dataSet.clear()
        dataSet.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Takes effect only for holders created afterwards, since existing holders keep their layout.
     */
    fun setMenuStyle(menuStyle: MenuBottomStyle){
        this.menuStyle = menuStyle
    }

    fun setOnItemClick(onItemClick: (MenuBottom.Item) -> Unit){
        this.onItemClick = onItemClick
    }


}
