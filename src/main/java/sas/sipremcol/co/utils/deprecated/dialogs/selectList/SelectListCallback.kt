/*
 * Callback that receives one ItemList and an int position.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.selectList

fun interface SelectListCallback {
    fun invoke(itemList: ItemList, pos: Int)
}
