package sas.sipremcol.co.utils.deprecated.adapter.itemMenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import sas.sipremcol.co.utils.databinding.LayoutItemMenuBinding

/**
 * ItemMenuAdapter es una implementación de [RecyclerView.Adapter] que se utiliza para
 * presentar una lista de opciones en menú de selección, utilizando el widget
 * [androidx.recyclerview.widget.RecyclerView].
 * @param context El contexto de la aplicación.
 * @param dataSet Una lista de objetos [ItemMenu].
 */
class ItemMenuAdapter(
    private val context: Context,
    private var dataSet:  MutableList<ItemMenu>,
) : RecyclerView.Adapter<ItemMenuAdapter.ViewHolder>() {

    private var onItemClickListener: ((itemMenu: ItemMenu, position: Int) -> Unit)? = null

    fun setItems(mutableList: MutableList<ItemMenu>) {
        // This keeps the caller's list itself, so later edits to it show up on the next bind.
        this.dataSet = mutableList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(callback: (itemMenu: ItemMenu, position: Int) -> Unit) {
        this.onItemClickListener = callback
    }

    /**
     * Ids are positions, so an item's id changes when the list is reordered or items are inserted.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the position it was
     * created for. Bind still resets visibility, since setItems can place a different item at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(private var binding: LayoutItemMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemMenu: ItemMenu, position: Int) {
            with(binding) {
                if (itemMenu.icon == null) imageViewIcon.visibility = View.GONE
                else imageViewIcon.apply { visibility = View.VISIBLE; setImageDrawable(ContextCompat.getDrawable(this@ItemMenuAdapter.context, itemMenu.icon!!)) }
                textViewPrimary.text = if (itemMenu.textPrimary.isEmpty()) "Text Primary Empty!" else itemMenu.textPrimary
                if (itemMenu.textSecondary.isEmpty()) textViewSecondary.visibility = View.GONE
                else textViewSecondary.apply { visibility = View.VISIBLE; text = itemMenu.textSecondary }
                // The values are color resource ids, not ARGB ints.
                itemMenu.textPrimaryColor?.let { textViewPrimary.setTextColor(ContextCompat.getColor(context, it)) }
                itemMenu.textSecondaryColor?.let { textViewSecondary.setTextColor(ContextCompat.getColor(context, it)) }
                // A disabled item is only dimmed and still receives clicks.
                if (itemMenu.enable) linearLayoutMain.alpha = 1.0f
                else linearLayoutMain.alpha = 0.5f
                // The position is captured at bind time. The listener is looked up on each click,
                // so one set after binding still fires.
                itemView.setOnClickListener { onItemClickListener?.invoke(itemMenu, position) }
            }
        }
    }

    constructor(context: Context) : this(context, mutableListOf())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataSet[position], position)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
