/*
 * Reads the TABLE_PRINCIPAL_4 table into objects that carry an id, an order code and two activity
 * codes. It can return every row as a list or the row for one ca_orden value. As in LoginEstados,
 * each instance holds a context, opens the inherited readable handle before querying, and builds
 * its result objects with that same context.
 */
package sas.sipremcol.co.solscr.data.local.entities

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper

/**
 * Fields default to empty strings rather than null. The two activity codes fall back to "" when
 * their column is NULL.
 */
class Principal4(@Transient private val context: Context): AppDatabaseAccess(), Serializable {

    @SerializedName("id")
    var id: String = ""
    @SerializedName("ca_orden")
    var orden: String = ""
    @SerializedName("cod_act_eco")
    var codActividad: String = ""
    @SerializedName("cod_tip_eco")
    var codTipoAct: String = ""

    private fun toContentValues(usoEnergia: UsoEnergia): ContentValues {
        val values = ContentValues()

        values.put("cod_act_eco", usoEnergia.id)
        values.put("desc_act_eco", usoEnergia.descripcion)

        return values
    }

    private fun fromCursor(cursor: Cursor?): MutableList<Principal4> {
        val principalFour = mutableListOf<Principal4>()

        // Unlike LoginEstados, a null cursor here gives an empty list rather than an exception.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    val principal = Principal4(context)
                    // id and ca_orden have no fallback, so the code expects these columns to be
                    // non-NULL in every row.
                    principal.id = cursor.getString(cursor.getColumnIndex("id"))
                    principal.orden = cursor.getString(cursor.getColumnIndex("ca_orden"))
                    principal.codActividad = cursor.getString(cursor.getColumnIndex("cod_act_eco")) ?: ""
                    principal.codTipoAct = cursor.getString(cursor.getColumnIndex("cod_tip_eco")) ?: ""

                    principalFour.add(principal)

                } while (cursor.moveToNext())
            }
            cursor.close()
        }

        return principalFour
    }

    private fun fromCursorOnly(cursor: Cursor?): Principal4 {
        val principal = Principal4(context)

        if (cursor == null) throw NullPointerException()
            // When several rows share the order, the last one read wins. With none, the object
            // keeps its empty-string defaults.
            if (cursor.moveToFirst()) {
                do {
                    principal.id = cursor.getString(cursor.getColumnIndex("id"))
                    principal.orden = cursor.getString(cursor.getColumnIndex("ca_orden"))
                    principal.codActividad = cursor.getString(cursor.getColumnIndex("cod_act_eco")) ?: ""
                    principal.codTipoAct = cursor.getString(cursor.getColumnIndex("cod_tip_eco")) ?: ""
                } while (cursor.moveToNext())
            }
        // The cursor is closed before returning, so it cannot be read again.
        cursor.close()

        return principal
    }

    fun getAll(): MutableList<Principal4> {
        initReadableDatabase(context)

        val query = "SELECT * FROM ${DBConstantsHelper.TABLE_PRINCIPAL_4}"
        val cursor = sqLiteDatabase.rawQuery(query, null)

        return fromCursor(cursor)
    }

    fun getByOrden(orden: String): Principal4 {
        initReadableDatabase(context)

        // The order value is bound as a parameter rather than placed into the SQL text.
        val query = "SELECT * FROM ${DBConstantsHelper.TABLE_PRINCIPAL_4} WHERE ca_orden = ?"
        val cursor = sqLiteDatabase.rawQuery(query, arrayOf(orden))

        return fromCursorOnly(cursor)
    }

}
