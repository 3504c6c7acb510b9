/*
 * Keeps the energy-use catalogue, made of cod_act_eco codes and descriptions, in a local table.
 * The same object can also be filled from JSON through Gson and passed around through Java
 * serialization. As with the other entities, an instance built with a context does the database
 * work for the instances passed to it. Reads open the readable database and map cursors either to
 * a list or to a single object, and writes open the writable one. clear and insertMultiple
 * together let the whole catalogue be replaced.
 */
package sas.sipremcol.co.solscr.data.local.entities

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import sas.sipremcol.co.solscr.data.local.utils.AppDatabaseAccess
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper

class UsoEnergia(
        @Transient private var context: Context?
) : AppDatabaseAccess(), Serializable {

    /**
     * The JSON key and the column name are the same, so the field maps the same way for the API
     * and for SQLite.
     */
    @SerializedName("cod_act_eco")
    var id: String = ""

    @SerializedName("desc_act_eco")
    var descripcion: String = ""

    private fun toContentValues(usoEnergia: UsoEnergia): ContentValues {
        val values = ContentValues()
        values.put("cod_act_eco", usoEnergia.id)
        values.put("desc_act_eco", usoEnergia.descripcion)
        return values
    }

    /**
     * Each row becomes a new instance that shares this instance's context. A null or empty cursor
     * gives an empty list.
     */
    private fun fromCursor(cursor: Cursor?): MutableList<UsoEnergia> {
        val usoEnergiaDisList: MutableList<UsoEnergia> = mutableListOf()
        if (cursor!= null && cursor.moveToFirst()) {
            do {
                usoEnergiaDisList.add(UsoEnergia(context).apply {
                    id = cursor.getString(cursor.getColumnIndex("cod_act_eco"))
                    descripcion = cursor.getString(cursor.getColumnIndex("desc_act_eco"))
                })
            } while (cursor.moveToNext())
            cursor.close()
        }
        return usoEnergiaDisList
    }

    /**
     * Every row overwrites the same object, so the last row wins; with no rows the result keeps
     * empty id and descripcion rather than null. The cursor is closed before returning.
     */
    private fun fromCursorOnly(cursor: Cursor): UsoEnergia {
        val usoEnergia = UsoEnergia(context)
        if (cursor.moveToFirst()) {
            do {
                usoEnergia.apply {
                    id = cursor.getString(cursor.getColumnIndex("cod_act_eco"))
                    descripcion = cursor.getString(cursor.getColumnIndex("desc_act_eco"))
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
        return usoEnergia
    }

    fun insert(usoEnergia: UsoEnergia): Long {
        initWriteableDatabase(context)
        return sqLiteDatabase.insert(
                DBConstantsHelper.TABLE_ACTIVIDAD_ECO,
                null,
                toContentValues(usoEnergia)
        )
    }

    /**
     * Each item goes through insert on its own, with no shared transaction, and the row ids or -1
     * failures that insert returns are thrown away.
     */
    fun insertMultiple(list: MutableList<UsoEnergia>) {
        initWriteableDatabase(context)
        list.forEach { insert(it) }
    }

    /**
     * The code is both the match key and one of the written values, so changing `id` before the
     * call targets a different row.
     */
    fun update(usoEnergia: UsoEnergia) : Int {
        initWriteableDatabase(context)
        return sqLiteDatabase.update(
                DBConstantsHelper.TABLE_ACTIVIDAD_ECO,
                toContentValues(usoEnergia),
                "cod_act_eco = ?",
                arrayOf(usoEnergia.id)
        )
    }

    fun delete(usoEnergia: UsoEnergia) : Int {
        initWriteableDatabase(context)
        return sqLiteDatabase.delete(
                DBConstantsHelper.TABLE_ACTIVIDAD_ECO,
                "cod_act_eco = ?",
                arrayOf(usoEnergia.id)
        )
    }

    /**
     * Removes every row of the table, which is used before reloading the whole catalogue.
     */
    fun clear() {
        initWriteableDatabase(context)
        sqLiteDatabase.execSQL("DELETE FROM ${DBConstantsHelper.TABLE_ACTIVIDAD_ECO}")
    }

    fun getAll() : MutableList<UsoEnergia>{
        initReadableDatabase(context)
        val sqlCommand = "SELECT * FROM ${DBConstantsHelper.TABLE_ACTIVIDAD_ECO}"
        return fromCursor(sqLiteDatabase.rawQuery(sqlCommand, null))
    }

    /**
     * The result is never null. Callers find out that no row matched by checking for an empty
     * `id`.
     */
    fun getBy(id: String): UsoEnergia{
        initReadableDatabase(context)
        val sqlCommand = "SELECT * FROM ${DBConstantsHelper.TABLE_ACTIVIDAD_ECO} WHERE cod_act_eco = ?"
        return fromCursorOnly(sqLiteDatabase.rawQuery(sqlCommand, arrayOf(id)))
    }

}
