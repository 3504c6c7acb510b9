package sas.sipremcol.co.utils.data.local

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Generic DAO contract; reset relies on the implementer for both the raw query and the counter
 * reset.
 */
interface RoomDao<T> {
    suspend fun insert(data: T): Long

    suspend fun update(data: T): Int

    suspend fun delete(data: T): Int

    suspend fun insert(list: List<T>)

    fun execRawQuery(supportSQLiteQuery: SupportSQLiteQuery): Int

    fun resetAutoincrement(name: String)

    fun reset(name: String) {
        // Table names cannot be bound as arguments, so quotes inside the name are escaped
        execRawQuery(SimpleSQLiteQuery("DELETE FROM '" + name.replace("'", "''") + "'"))
        // Runs after the DELETE so the table is empty before its autoincrement counter is reset;
        // reversing the order could let new rows reuse ids.
        resetAutoincrement(name)
    }

}
