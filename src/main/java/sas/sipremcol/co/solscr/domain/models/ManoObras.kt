/*
 * String record with a helper that turns a list into its descriptions.
 */
package sas.sipremcol.co.solscr.domain.models

import java.util.ArrayList

data class ManoObras(
    var moDescrip: String = "",
    var moValor: String = "",
    var moTipo: String = "",
    var mo_codigo: String = ""
) {
    fun getByList(list: ArrayList<ManoObras>): List<String> {
        val manoObrasList: MutableList<String> = mutableListOf()
        // The prompt holds index 0, so input item i lands at index i + 1.
        manoObrasList.add("Seleccione un elemento!")

        for (item in list) {
            manoObrasList.add(item.moDescrip)
        }

        return manoObrasList
    }
}
