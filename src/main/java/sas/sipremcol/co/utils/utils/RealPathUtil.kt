/*
 * Resolves a Uri to a readable file path: directly for a file Uri, from the MediaStore data
 * column, or by copying the content into the app's cache folder.
 */
package sas.sipremcol.co.utils.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked Uri into a file path the app can read with java.io.File.
 */
object RealPathUtil {

    /**
     * A file Uri gives its own path; a content Uri gives the path MediaStore records for it or,
     * when there is none (scoped storage, document providers), the path of a copy of its content
     * in the cache folder. Null when the content cannot be read.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path

        val resolver = context.contentResolver
        var displayName: String? = null
        // A failing query is swallowed here, so the method still tries the copy below.
        runCatching {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    @Suppress("DEPRECATION")
                    val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    val path = if (dataIndex >= 0) cursor.getString(dataIndex) else null
                    // This return leaves getRealPath itself, since runCatching and use are inline;
                    // the cursor is still closed first.
                    if (path != null && File(path).canRead()) return path
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // Only the last path segment is kept, and "." or ".." is dropped, so the copy
                    // always lands directly in cacheDir.
                    if (nameIndex >= 0) displayName = cursor.getString(nameIndex)?.substringAfterLast('/')
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                }
            }
        }

        return try {
            // With no usable display name, the copy is named picked_ followed by the current time
            // in milliseconds.
            val copy = File(context.cacheDir, displayName ?: "picked_${System.currentTimeMillis()}")
            val input = resolver.openInputStream(uri) ?: return null
            input.use { stream -> copy.outputStream().use { stream.copyTo(it) } }
            copy.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
