/*
 * Serializable image record whose fields map onto the columns id, id_image, fecha_image and
 * location_image and which inserts itself into DBConstantsHelper.TABLE_INFO_IMAGEN through
 * AppDatabaseManager.
 */
package sas.sipremcol.co.solscr.domain.models

import android.content.ContentValues

import kotlinx.serialization.Serializable

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper

@Serializable
data class ImagenInfo(
    var id: Long? = null,
    var idImage: Long = 0,
    var fechaImage: String = "",
    var location: String = ""
) {
    fun contentValues(): ContentValues {
        val contentValues = ContentValues()
        // A null id is still put, so the id column receives an explicit null rather than being
        // left out.
        contentValues.put("id", id)
        contentValues.put("id_image", idImage)
        contentValues.put("fecha_image", fechaImage)
        contentValues.put("location_image", location)
        return contentValues
    }

    fun insert(appDatabaseManager: AppDatabaseManager): Long {
        return appDatabaseManager.realizarInsert(DBConstantsHelper.TABLE_INFO_IMAGEN, contentValues())
    }
}
