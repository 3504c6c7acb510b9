/*
 * Adapts a list of SpinnerItem to a Spinner, showing each item's description in a platform text
 * layout. The adapter keeps its own items list and overrides getItem and getCount to read it. This
 * lets setItems swap the whole list without going through ArrayAdapter's add or clear.
 */
package sas.sipremcol.co.utils.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter over SpinnerItem; each row shows the item's description.
 */
class SpinnerAdapter(
    context: Context,
    private var items: List<SpinnerItem> = listOf()
) : ArrayAdapter<SpinnerItem>(context, android.R.layout.simple_spinner_dropdown_item, items) {

    constructor(context: Context) : this(context, listOf())

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        inflateText(android.R.layout.simple_spinner_dropdown_item, position, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        inflateText(android.R.layout.simple_list_item_1, position, parent)

    private fun inflateText(layout: Int, position: Int, parent: ViewGroup): View {
        // Both platform layouts are a single TextView (android.R.id.text1).
        val view = LayoutInflater.from(context).inflate(layout, parent, false) as TextView
        // position must lie within items; getCount bounds the positions the Spinner asks for.
        view.text = items[position].description
        return view
    }

    override fun getItem(position: Int): SpinnerItem = items[position]

    override fun getCount(): Int = items.size

    /**
     * Replaces the list shown and redraws the spinner.
     */
    fun setItems(list: List<SpinnerItem>) {
        // Only this field changes; ArrayAdapter's own list given at construction stays as it was,
        // which is why every read goes through items.
        items = list
        notifyDataSetChanged()
    }

}
