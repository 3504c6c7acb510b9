/*
 * Lists ItemTransfo entries as rows with a radio button, keeps at most one row checked and reports
 * each newly checked row to a Listener. lastChecked holds the RadioButton view checked last. Every
 * position gets its own view type, so a holder is only rebound to the same position and comparing
 * views picks out the selected row. forceCheckItem marks an item and rebinds it so the check goes
 * through the normal listener path.
 */
package sas.sipremcol.co.solscr.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sas.sipremcol.co.solscr.R
import sas.sipremcol.co.solscr.domain.models.ItemTransfo

class TransfoListAdapter(private var dataSet: List<ItemTransfo>) :
    RecyclerView.Adapter<TransfoListAdapter.TransfoViewHolder>() {
    private var listener: Listener? = null
    /**
     * Cleared in setItems so the row that was checked in the old list does not show as checked for
     * the new items.
     */
    private var lastChecked: CompoundButton? = null

    // Define la interfaz de Listener para manejar el clic
    interface Listener {
        fun onClickItem(itemTransfo: ItemTransfo, position: Int)
    }

    // Define el ViewHolder
    inner class TransfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)
        private val textViewPrimary: TextView = itemView.findViewById(R.id.textView_primary)
        private val textViewSecondary: TextView = itemView.findViewById(R.id.textView_secondary)
        private val textViewDistance: TextView = itemView.findViewById(R.id.textView_distance)

        fun bind(itemTransfo: ItemTransfo) {
            val primaryText = "CT: ${itemTransfo.ct} - MT: ${itemTransfo.mt}"
            val secondaryText = itemTransfo.direccion
            // toInt truncates toward zero, so a distancia of 12.9 shows as "12m".
            val distanceText = "${itemTransfo.distancia.toInt()}m"

            textViewPrimary.text = primaryText
            textViewSecondary.text = secondaryText
            textViewDistance.text = distanceText
        }
    }

    // Implementa onCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransfoViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transfo, parent, false)
        return TransfoViewHolder(view)
    }

    // Implementa onBindViewHolder
    override fun onBindViewHolder(holder: TransfoViewHolder, position: Int) {
        val currentItem = dataSet[position]
        holder.bind(currentItem)
        // Removing the listener first keeps the isChecked restore on the next line from firing it
        // and reporting a selection.
        holder.radioButton.setOnCheckedChangeListener(null)
        holder.radioButton.isChecked = holder.radioButton === lastChecked

        holder.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            lastChecked?.isChecked = !isChecked
            buttonView.isChecked = isChecked
            lastChecked = buttonView as RadioButton
            listener?.onClickItem(currentItem, position)
        }

        holder.itemView.setOnClickListener {
            // A tap anywhere on the row checks its radio button, which runs the listener above.
            holder.radioButton.isChecked = true
        }

        // Done after the listener is attached so a forced check reaches the Listener like a tap;
        // the flag is then cleared so later rebinds do not check the row again.
        if (currentItem.forceCheck) {
            holder.radioButton.isChecked = true
            dataSet[position].forceCheck = false
        }
    }

    // Implementa getItemCount
    override fun getItemCount() = dataSet.size

    // Implementa los métodos getItemId y getItemViewType (opcionales)
    override fun getItemId(position: Int) = position.toLong()
    override fun getItemViewType(position: Int) = position

    // Define el método setListener para configurar el Listener
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    // Define el método setItems para establecer los datos
    fun setItems(mutableList: List<ItemTransfo>) {
        dataSet = mutableList
        lastChecked = null
        notifyDataSetChanged()
    }

    fun forceCheckItem(itemTransfo: ItemTransfo) {
        var position = 0
        // Matches by equals. With duplicates the last matching index wins, and with no match
        // position stays 0 and only that row is rebound.
        dataSet.forEachIndexed { index, item ->
            if (itemTransfo == item) {
                itemTransfo.forceCheck = true
                position = index
            }
        }
        notifyItemChanged(position)
    }
}
