/*
 * Holds an id and description, and reads cursor rows with columns id and desc_estado_predio either
 * into objects or into a plain string list. Both readers start from the cursor's first row,
 * whatever its earlier position.
 */
package sas.sipremcol.co.solscr.domain.models

import android.database.Cursor

data class EstadoPredio(
    var id: Int = 0,
    var descripcion: String = ""
) {
    fun getFromCursor(cursor: Cursor): List<EstadoPredio> {
        val list = mutableListOf<EstadoPredio>()

        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val desc = cursor.getString(cursor.getColumnIndex("desc_estado_predio"))

                list.add(
                    EstadoPredio(
                        id, desc
                    )
                )
            } while (cursor.moveToNext())
        }

        return list
    }

    fun getStringList(cursor: Cursor): List<String> {
        val list = mutableListOf<String>()
        // The prompt sits at index 0, so descriptions start at index 1, and an empty cursor yields
        // only this entry.
        list.add("Seleccione elemento")

        if (cursor.moveToFirst()) {
            do {
                val desc = cursor.getString(cursor.getColumnIndex("desc_estado_predio"))
                list.add(desc)
            } while (cursor.moveToNext())
        }

        return list
    }
}
