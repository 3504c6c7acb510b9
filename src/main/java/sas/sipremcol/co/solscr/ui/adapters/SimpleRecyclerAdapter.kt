/*
 * Shows a list of SelectItem names in the platform's one-line row layout and reports taps to a
 * single callback set through setOnItemClick. setData replaces the whole list and redraws every
 * row, so callers pass the full current list each time.
 */
package sas.sipremcol.co.solscr.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sas.sipremcol.co.solscr.ui.dialogs.selectWithSearch.SelectItem

class SimpleRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = mutableListOf<SelectItem>()
    private var onItemClick: ((SelectItem, Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            android.R.layout.simple_list_item_1, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(data[position])
        // The lambda keeps the position given at bind time and reads the item from data again when
        // tapped; taps do nothing until setOnItemClick has been called.
        holder.itemView.setOnClickListener { onItemClick?.invoke(data[position], position) }
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SelectItem) {
            itemView.findViewById<TextView>(android.R.id.text1).text = item.name
        }
    }
    fun setData(list: List<SelectItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClick(onItemClick: (SelectItem, Int) -> Unit) {
        this.onItemClick = onItemClick
    }
}
