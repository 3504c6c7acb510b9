/*
 * Callback that receives a list of ItemList entries.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.selectList

fun interface SelectCheckedListCallback {
    fun invoke(list: List<ItemList>)
}
