/*
 * Stores and looks up GPS points, kept as strings along with address and ct/mt values, for one
 * order and lot in the principal GPS transformer table. Each instance is both a row and its own
 * data-access object: every query or write first opens the database through the inherited
 * AppDatabaseAccess helpers, using this instance's `context`, and then uses `sqLiteDatabase`. So a
 * caller builds one instance with a non-null context and passes the row to save as an argument.
 * Rows are keyed by `id` for update and delete, and by order, lot and tipo for lookup.
 */
package sas.sipremcol.co.solscr.data.local.entities

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper

/**
 * Because `context` is a constructor property of a data class, it also takes part in equals,
 * hashCode, toString and copy.
 */
data class PrincipalGpsTrafo(
        var id: Int = 0,
        var numLote: String = "",
        var numOrden: String = "",
        var nic: String = "",
        var tipoOs: String = "",
        var tipo: Int = 0,
        var latitud: String = "",
        var longitud: String = "",
        var direccion: String = "",
        var ct : String = "",
        var mt : String = "",
        var context: Context? = null
) : AppDatabaseAccess() {

    /**
     * Values stored in the `tipo` column and used by getByOrden to tell apart several points that
     * share one order and lot.
     */
    companion object {
        const val TIPO_TRAFO = 1
        const val TIPO_MED = 2
        const val TIPO_ACTA = 3
    }

    /**
     * Leaves `id` out, so insert does not write it and update never changes a row's key.
     */
    private fun toContentValues(principalGpsTrafo: PrincipalGpsTrafo) : ContentValues {
        val values = ContentValues()
        values.put("num_lote", principalGpsTrafo.numLote)
        values.put("num_orden", principalGpsTrafo.numOrden)
        values.put("nic", principalGpsTrafo.nic)
        values.put("tipo_os", principalGpsTrafo.tipoOs)
        values.put("tipo", principalGpsTrafo.tipo)
        values.put("latitud", principalGpsTrafo.latitud)
        values.put("longitud", principalGpsTrafo.longitud)
        values.put("direccion", principalGpsTrafo.direccion)
        values.put("ct", principalGpsTrafo.ct)
        values.put("mt", principalGpsTrafo.mt)
        return values
    }

    /**
     * Reads only the first row. An empty cursor gives null. The built object leaves `context`
     * null, so it must not be used for database calls itself. The cursor is not closed here.
     */
    fun fromCursor(cursor: Cursor) : PrincipalGpsTrafo? {
        return if (cursor.moveToFirst()) {
            PrincipalGpsTrafo(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("num_lote")),
                    cursor.getString(cursor.getColumnIndex("num_orden")),
                    cursor.getString(cursor.getColumnIndex("nic")),
                    cursor.getString(cursor.getColumnIndex("tipo_os")),
                    cursor.getInt(cursor.getColumnIndex("tipo")),
                    cursor.getString(cursor.getColumnIndex("latitud")),
                    cursor.getString(cursor.getColumnIndex("longitud")),
                    cursor.getString(cursor.getColumnIndex("direccion")),
                    cursor.getString(cursor.getColumnIndex("ct")),
                    cursor.getString(cursor.getColumnIndex("mt"))
            )
        } else {
            null
        }
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, or -1 when the insert fails.
     */
    fun insert(principalGpsTrafo: PrincipalGpsTrafo) : Long {
        initWriteableDatabase(context)
        return sqLiteDatabase.insert(
                DBConstantsHelper.TABLE_PRINCIPAL_GPS_TRANSFO,
                null,
                toContentValues(principalGpsTrafo)
        )
    }

    /**
     * Matches on the argument's `id`, so a record that has not been read back from the table, and
     * still has id 0, updates nothing and returns 0.
     */
    fun update(principalGpsTrafo: PrincipalGpsTrafo) : Int {
        initWriteableDatabase(context)
        return sqLiteDatabase.update(
                DBConstantsHelper.TABLE_PRINCIPAL_GPS_TRANSFO,
                toContentValues(principalGpsTrafo),
                "id = ?",
                arrayOf(principalGpsTrafo.id.toString())
        )
    }

    fun delete(principalGpsTrafo: PrincipalGpsTrafo) : Int {
        initWriteableDatabase(context)
        return sqLiteDatabase.delete(
                DBConstantsHelper.TABLE_PRINCIPAL_GPS_TRANSFO,
                "id = ?",
                arrayOf(principalGpsTrafo.id.toString())
        )
    }

    /**
     * `tipo` must not be null, because the `!!` throws NullPointerException. It is bound as text,
     * so TIPO_MED is sent as "2". LIMIT 1 plus fromCursor give at most one match.
     */
    fun getByOrden(numOrden: String?, numLote: String?, tipo: Int?) : PrincipalGpsTrafo?{
        initReadableDatabase(context)
        val sqlCommand = "SELECT * FROM ${DBConstantsHelper.TABLE_PRINCIPAL_GPS_TRANSFO} " +
                "WHERE num_orden = ? " +
                "AND num_lote = ? " +
                "AND tipo = ? " +
                "LIMIT 1"
        return fromCursor(sqLiteDatabase.rawQuery(
                sqlCommand,
                arrayOf(numOrden, numLote, tipo!!.toString())
        ))
    }

}
