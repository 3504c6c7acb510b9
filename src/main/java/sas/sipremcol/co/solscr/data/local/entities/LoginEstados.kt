/*
 * Maps rows of the login states table to and from objects. toContentValues writes the four fields
 * under the columns id, cod, estado and desc_cod, and the two cursor readers read those same
 * columns back. Each public operation first opens the inherited database handle, writable or
 * readable, and then runs its statement on sqLiteDatabase. Each instance is both a data holder and
 * an accessor, so every object read from a cursor is built with this object's context. The Gson
 * names Id, Codigo, Estado and Descripcion are separate from the column names used here.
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
 * The context is transient, so Java serialization and Gson both skip it and only the four data
 * fields are carried.
 */
class LoginEstados(@Transient private var context: Context) : AppDatabaseAccess(), Serializable {

    @SerializedName("Id")
    var id: Int? = null
    @SerializedName("Codigo")
    var cod: String? = null
    @SerializedName("Estado")
    var estado: String? = null
    @SerializedName("Descripcion")
    var descCod: String? = null

    /**
     * A null argument produces a row whose four columns are all null.
     */
    private fun toContentValues(loginEstados: LoginEstados?): ContentValues {

        val values = ContentValues()
        values.put("id", loginEstados?.id)
        values.put("cod", loginEstados?.cod)
        values.put("estado", loginEstados?.estado)
        values.put("desc_cod", loginEstados?.descCod)

        return values
    }

    private fun fromCursor(cursor: Cursor?): List<LoginEstados> {
        val loginEstados = mutableListOf<LoginEstados>()

        // A null cursor throws at once. An empty cursor instead gives an empty list.
        if (cursor == null) throw NullPointerException()
        if (cursor.moveToFirst()) {
            do {
                val estados = LoginEstados(context)

                estados.id = cursor.getInt(cursor.getColumnIndex("id"))
                estados.cod = cursor.getString(cursor.getColumnIndex("cod"))
                estados.estado = cursor.getString(cursor.getColumnIndex("estado"))
                estados.descCod = cursor.getString(cursor.getColumnIndex("desc_cod"))

                loginEstados.add(estados)

            } while (cursor.moveToNext())
        }
        // The cursor is closed here, so callers cannot read from it after this returns.
        cursor.close()

        return loginEstados.toMutableList()
    }

    /**
     * Every row overwrites the same object, so with several matches the last row's values win.
     * With no rows, every field stays null.
     */
    private fun fromCursorOnly(cursor: Cursor?): LoginEstados {

        val loginEstados = LoginEstados(context)

        if (cursor == null) throw NullPointerException()
        if (cursor.moveToFirst()) {
            do {
                loginEstados.id = cursor.getInt(cursor.getColumnIndex("id"))
                loginEstados.cod = cursor.getString(cursor.getColumnIndex("cod"))
                loginEstados.estado = cursor.getString(cursor.getColumnIndex("estado"))
                loginEstados.descCod = cursor.getString(cursor.getColumnIndex("desc_cod"))
            } while (cursor.moveToNext())
        }
        return loginEstados
    }

    fun insert(loginEstados: LoginEstados?): Long {
        initWriteableDatabase(context)
        val rowID = sqLiteDatabase.insert(DBConstantsHelper.TABLE_LOGIN_ESTADOS, null, toContentValues(loginEstados))

        return rowID
    }

    /**
     * Each element goes through insert, which opens the writable handle again. The row ids that
     * insert returns are discarded.
     */
    fun insertMultiple(list: List<LoginEstados>) {
        initWriteableDatabase(context)
        for (estados in list) {
            this.insert(estados)
        }
    }

    /**
     * Matches on id and returns the number of rows changed. A null argument throws through !!, and
     * a null id is sent as the text "null".
     */
    fun update(loginEstados: LoginEstados?): Int {
        initWriteableDatabase(context)

        val rowID = sqLiteDatabase.update(
                DBConstantsHelper.TABLE_LOGIN_ESTADOS,
                toContentValues(loginEstados),
                "id = ?",
                arrayOf(loginEstados!!.id.toString()))

        return rowID
    }

    fun delete(loginEstados: LoginEstados?): Int {
        initWriteableDatabase(context)

        val rowID = sqLiteDatabase.delete(
                DBConstantsHelper.TABLE_LOGIN_ESTADOS,
                "id = ?",
                arrayOf(loginEstados!!.id.toString()))

        return rowID
    }

    /**
     * Removes every row but keeps the table itself.
     */
    fun clear() {
        initWriteableDatabase(context)

        val query = "DELETE FROM ${DBConstantsHelper.TABLE_LOGIN_ESTADOS}"
        sqLiteDatabase.execSQL(query)
    }

    fun getAll(): List<LoginEstados> {
        initReadableDatabase(context)

        val query = "SELECT * FROM ${DBConstantsHelper.TABLE_LOGIN_ESTADOS}"
        val cursor = sqLiteDatabase.rawQuery(query, null)

        return fromCursor(cursor)
    }

    /**
     * estado is bound as a parameter. With no matching row, the returned object keeps all its
     * fields null.
     */
    fun getByEstado(estado: String?): LoginEstados {
        initReadableDatabase(context)

        val query = "SELECT * FROM ${DBConstantsHelper.TABLE_LOGIN_ESTADOS} WHERE estado = ?"
        val cursor = sqLiteDatabase.rawQuery(query, arrayOf(estado))

        return fromCursorOnly(cursor)
    }
}
