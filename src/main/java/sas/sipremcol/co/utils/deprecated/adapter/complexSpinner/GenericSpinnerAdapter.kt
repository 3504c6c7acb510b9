/*
 * Adapts a list of ItemComplex to a Spinner, showing each item's textPrimary both in the closed
 * spinner and in its dropdown. It keeps its own reference to the list and reads count, items and
 * row text from it rather than from the superclass storage. setItems swaps that reference and
 * calls notifyDataSetChanged so the spinner redraws. getPositionByCodigo maps a codigo back to a
 * position for selecting an entry.
 */
package sas.sipremcol.co.utils.deprecated.adapter.complexSpinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

import sas.sipremcol.co.utils.deprecated.adapter.itemComplex.ItemComplex

@Deprecated("Use SpinnerAdapter And SpinnerItem instead")
class GenericSpinnerAdapter : ArrayAdapter<ItemComplex> {

    private var _context: Context
    private var items: List<ItemComplex>

    constructor(context: Context) : this(context, ArrayList<ItemComplex>())

    constructor(context: Context, items: List<ItemComplex> = ArrayList()) : super(
        context,
        android.R.layout.simple_spinner_dropdown_item,
        items
    ) {
        this._context = context
        this.items = items
    }

    /**
     * Renders the closed spinner's selected entry, inflating a new row on every call without
     * reusing convertView.
     */
    override fun getView(posicion: Int, convertView: View?, parent: ViewGroup): View {

        val inflater = _context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val vista = inflater.inflate(
            android.R.layout.simple_spinner_dropdown_item,
            parent,
            false
        )

        val txtName = vista.findViewById<TextView>(android.R.id.text1)
        txtName.text = items[posicion].textPrimary
        return vista
    }

    /**
     * Dropdown rows use the simple_list_item_1 layout, unlike the closed view.
     */
    override fun getDropDownView(posicion: Int, convertView: View?, parent: ViewGroup): View {

        val inflater = _context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val vista = inflater.inflate(
            android.R.layout.simple_list_item_1,
            parent,
            false
        )

        val txtName = vista.findViewById<TextView>(android.R.id.text1)
        txtName.text = items[posicion].textPrimary
        return vista
    }

    override fun getItem(posicion: Int): ItemComplex {
        return items[posicion]
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Stores the passed list itself, so later changes to it show after the next notify.
     */
    fun setItems(mutableList: List<ItemComplex>) {
        items = mutableList
        notifyDataSetChanged()
    }

    // Returns -1 when no item has the given codigo, null only if the lookup fails
    fun getPositionByCodigo(codigo: String): Int? {
        try {
            // With duplicate codigos the first match wins, so codigos A, B, B and a lookup of B
            // give 1.
            val item = items.find { it.codigo == codigo }
            return items.indexOf(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
