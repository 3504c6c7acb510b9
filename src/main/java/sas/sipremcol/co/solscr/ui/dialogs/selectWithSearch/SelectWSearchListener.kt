/*
 * Callback that receives the item the user tapped in the search dialog.
 */
package sas.sipremcol.co.solscr.ui.dialogs.selectWithSearch

interface SelectWSearchListener {
    fun onItemSelected(item: SelectItem)
}
