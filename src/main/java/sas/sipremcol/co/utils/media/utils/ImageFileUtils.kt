/*
 * Reports file sizes in kilobytes and writes a bitmap to a public storage directory as an image
 * file. saveBitmap compresses the bitmap into memory first, then builds the file name from the
 * format and an optional timestamp. It picks a target directory through a chain of fallbacks,
 * writes the bytes, and asks the media scanner to index the file. It returns the absolute path, or
 * null when the bitmap is null, no directory is found or writing fails.
 */
package sas.sipremcol.co.utils.media.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Image file utilities
 */
object ImageFileUtils {

    /**
     * Integer division truncates, so 1500 bytes reports 1 and anything under 1024 bytes reports 0;
     * a null route gives null.
     */
    fun sizeOnKBFile(route: String?): Long? = route?.let { File(it).length() / 1024 }

    /**
     * Save image on user gallery
     *
     * @param bitmap Image bitmap
     * @param photoName Photo name
     * @param directoryName Directory to save
     * @param format Extension photo
     * @param autoIncrementNameByDate Auto increment name by date?
     * @param activity Current activity
     */
    fun saveBitmap(
        bitmap: Bitmap?,
        photoName: String,
        directoryName: String?,
        format: Bitmap.CompressFormat,
        autoIncrementNameByDate: Boolean,
        activity: Activity
    ): String? {
        var photoName = photoName
        var routeOfFile: String? = null
        if (bitmap != null) {
            val bytes = ByteArrayOutputStream()
            // Quality 100 is the highest setting; PNG ignores it because it is lossless.
            bitmap.compress(format, 100, bytes)
            // With autoIncrementNameByDate, "photo" becomes "photo_" plus the current time as
            // yyyyMMddHHmmss plus ".png"; two saves within the same second produce the same name.
            val formatDate = SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.getDefault()
            )
            val c = Calendar.getInstance()
            val date = formatDate.format(c.time)
            // Any other format leaves photoName without an extension.
            when (format) {
                Bitmap.CompressFormat.PNG -> photoName =
                    if (autoIncrementNameByDate) "${photoName}_$date.png" else "$photoName.png"

                Bitmap.CompressFormat.JPEG -> photoName =
                    if (autoIncrementNameByDate) "${photoName}_$date.jpeg" else "$photoName.jpeg"

                Bitmap.CompressFormat.WEBP -> photoName =
                    if (autoIncrementNameByDate) "${photoName}_$date.webp" else "$photoName.webp"

                else -> {}
            }
            var file: File? = null
            try {
                // Each fallback directory is tried only when the lookup before it throws.
                file = Environment.getExternalStoragePublicDirectory(directoryName)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    file = Environment.getExternalStorageDirectory()
                } catch (ee: Exception) {
                    ee.printStackTrace()
                    try {
                        file = Environment.getDataDirectory()
                    } catch (eee: Exception) {
                        eee.printStackTrace()
                        file = Environment.getRootDirectory()
                    }
                }
            }
            // A directory that can't be created shows up as an exception from the write below,
            // which is caught there.
            if (file != null) {
                if (!file.exists()) {
                    file.exists()
                    file.mkdirs()
                }
                file = File(file, photoName)
                try {
                    // createNewFile leaves an existing file in place, and FileOutputStream then
                    // overwrites its contents.
                    file.createNewFile()
                    val fo = FileOutputStream(file)
                    fo.write(bytes.toByteArray())
                    fo.close()
                    activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
                                    file.absolutePath
                            )
                        )
                    )
                    // The path is stored only after the write and the first scanner broadcast have
                    // succeeded.
                    routeOfFile = file.absolutePath
                    // A failure of this second broadcast is caught on its own, so the stored path
                    // is still returned.
                    try {
                        val uri = Uri.parse(file.absolutePath)
                        activity.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } catch (e: Exception) {
                    // A failure while creating or writing the file, or in the first broadcast,
                    // leaves routeOfFile null.
                    e.printStackTrace()
                }

            }
        }
        return routeOfFile
    }

}
