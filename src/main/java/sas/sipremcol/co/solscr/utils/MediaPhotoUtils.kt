/*
 * Gives the app's code one place to get the photo folder's path, with the folder already in place.
 * Only context is used, both to find the library's folder and to fall back to the private files
 * folder.
 */
package sas.sipremcol.co.solscr.utils

import android.content.Context

import sas.sipremcol.co.utils.media.utils.FileHelpers

/**
 * Paths of the app's photos. The folder is the one the utils library's MediaImageUtils saves
 * camera and gallery images to, so copies made here sit beside them. provider is the
 * FileProvider authority the photos are shared under.
 */
class MediaPhotoUtils(private val context: Context, private val provider: String) {

    /**
     * Absolute path of the images folder, without a trailing slash; the app's private files
     * folder when the library gives none. The folder is created if missing.
     */
    fun getPathImages(): String {
        val folder = FileHelpers.getImageFolder(context) ?: context.filesDir
        // The folder is created before its path is returned, so callers can write a file into that
        // path straight away.
        if (!folder.exists())
            folder.mkdirs()
        return folder.absolutePath
    }
}
