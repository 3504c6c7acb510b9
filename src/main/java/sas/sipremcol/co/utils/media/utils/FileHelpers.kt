/*
 * Gives the storage locations and names the app uses for its media: the image and video folders
 * under app-specific external storage, the file name of a saved image, and the MediaStore relative
 * path for gallery copies.
 */
package sas.sipremcol.co.utils.media.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Folders and names of the media files the app writes. Images and videos live in app-specific
 * external storage; copies published to the gallery go under imageDirectory().
 */
object FileHelpers {

    private const val IMAGE_FOLDER = "imagenes"
    private const val VIDEO_FOLDER = "videos"
    private const val IMAGE_EXTENSION = ".png"
    private const val GALLERY_FOLDER = "Archivos Siprem"

    /**
     * Created if missing; null when external storage is not available.
     */
    fun getImageFolder(context: Context): File? = context.getExternalFilesDir(IMAGE_FOLDER)

    /**
     * Absolute path of the video folder, created if missing.
     */
    fun getVideoFolder(context: Context): String =
        File(context.getExternalFilesDir(null), VIDEO_FOLDER).apply { mkdirs() }.absolutePath

    /**
     * Appends the fixed .png extension, e.g. "foto" becomes "foto.png"; a name already ending in
     * .png gets a second one.
     */
    fun getCompleteImageFileName(name: String): String = name + IMAGE_EXTENSION

    /**
     * MediaStore RELATIVE_PATH of the images published to the gallery, e.g. "Pictures/Archivos Siprem".
     */
    fun imageDirectory(): String = Environment.DIRECTORY_PICTURES + File.separator + GALLERY_FOLDER
}
