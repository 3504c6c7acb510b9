/*
 * Compresses a signature bitmap to full-quality JPEG and writes it as the given name plus ".jpg"
 * into a folder under the app's external files directory. If resolving that folder throws, it
 * falls back through the device storage, data and root directories in turn. After the write it
 * sends media-scan intents through LocalBroadcastManager. It returns the file's absolute path, or
 * null when nothing was written.
 */
package sas.sipremcol.co.solscr.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class SaveSignatureUtil(private val context: Context) {

    companion object {
        private const val IMAGENES = "imagenes"
        private const val IMAGE_DIR = "/Archivos Siprem/Imagenes/"
    }

    /**
     * Creates only one level with mkdir, so the parent returned by getExternalFilesDir must
     * already exist for the folder to be made.
     */
    private fun getImageFolder(): File {
        val folder = File(context.getExternalFilesDir(null), IMAGENES)
        if (!folder.exists())
            folder.mkdir()
        return folder
    }

    fun saveSignatureToBitmap(
        bitmap: Bitmap, name: String
    ): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Compression runs before the target directory is known, so the encoded bytes stay in
        // memory until the write below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val fileName = "$name.jpg"
        var dirStorage: File? = null
        // Each fallback is tried only when the previous lookup throws; a directory returned
        // without an exception is kept even if it cannot be written.
        try {
            dirStorage = getImageFolder()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            try {
                dirStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.getStorageDirectory()
                } else {
                    Environment.getExternalStorageDirectory()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                try {
                    dirStorage = Environment.getDataDirectory()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    dirStorage = Environment.getRootDirectory()
                }
            }
        }

        // Stays null unless the write below completes, so callers must treat null as failure.
        var capturePath: String? = null
        if (dirStorage != null) {
            if (!dirStorage.exists()) {
                dirStorage.exists()
                dirStorage.mkdirs()
            }
            val file = File(dirStorage, fileName)
            // A false result from createNewFile for an existing file is ignored, and
            // FileOutputStream then truncates it, so a repeated name overwrites the earlier
            // signature.
            try {
                file.createNewFile()
                val fo = FileOutputStream(file)
                fo.write(byteArrayOutputStream.toByteArray())
                fo.close()

                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + file.absolutePath)
                    )
                )


                // Set after the write and first broadcast, so a failure in the second broadcast
                // keeps the path, while an exception during writing leaves it null.
                capturePath = file.absolutePath
                try {
                    val uri = Uri.parse(file.absolutePath)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return capturePath
    }
}
