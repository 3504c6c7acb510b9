/*
 * Lets a screen take a photo or pick gallery images through Activity Result launchers, stage each
 * image in a temporary PNG and return an optionally compressed copy. A launch method sets
 * imageName and usually creates tmpFile. After the launcher answers, the caller runs the matching
 * manageResult method, which fills tmpFile, compresses it and stores the result in imageFile.
 * These fields are shared, so each launch must be paired with its result call on the same
 * instance, and a context must be present before results are handled. Errors go to the optional
 * MediaImageException listener and are not thrown.
 */
package sas.sipremcol.co.utils.media.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.io.FileUtils

import sas.sipremcol.co.utils.utils.RealPathUtil

import timber.log.Timber

/**
 * The context may be null at construction through the one-argument constructor. The gallery result
 * methods return null until setContext is called, and compression and the FileProvider uri fail
 * without it.
 */
class MediaImageUtils(
    private val provider: String,
    private var context: Context?
) {

    constructor(provider: String) : this(provider, null)

    /**
     * The base name for temporary, compressed and gallery files. The launch methods append a
     * millisecond timestamp, so "photo" becomes "photo_<millis>".
     */
    private var imageName: String? = null
    /**
     * Keeps the name without any suffix, so each multi-select result rebuilds imageName from it
     * and timestamps don't pile up.
     */
    private var imageNameForMultiple: String? = null

    private var mediaImageException: MediaImageException? = null

    private var compressImage: Boolean = true
    /**
     * Zero means Compressor runs with its default settings; any other value is passed to
     * quality().
     */
    private var compressPercent: Int = 0

    /**
     * tmpFile is the staging file that the camera writes into or a picked image is copied into;
     * imageFile holds the last result returned.
     */
    private var tmpFile: File? = null
    private var imageFile: File? = null

    fun setExceptionListener(mediaImageException: MediaImageException) {
        this.mediaImageException = mediaImageException
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setCompressPercent(percent: Int) {
        compressPercent = percent
    }

    fun setImageAreCompressed(compressImage: Boolean) {
        this.compressImage = compressImage
    }

    fun takeImageFromCamera(imgName: String, registerResult: ActivityResultLauncher<Uri>?) {
        try {

            // The timestamp stops repeated captures with the same name from colliding.
            imageName = "${imgName}_${System.currentTimeMillis()}"
            // The temp file must exist before launch, because the camera contract writes into its
            // content uri.
            createInitTempImageFile()
            // If the uri is null, the !! throws and the catch below reports it.
            registerResult?.launch(uriForLaunchActivityContract()!!)

        } catch (e: Exception) {

            e.printStackTrace()
            mediaImageException?.onError(e)

        }
    }

    fun getImageFromGallery(imgName: String, registerResult: ActivityResultLauncher<String>?) {
        try {

            // manageResultFromGallery appends a second timestamp and makes a new temp file, so
            // final names look like "photo_<t1>_<t2>".
            imageName = "${imgName}_${System.currentTimeMillis()}"
            createInitTempImageFile()
            registerResult?.launch("image/*")

        } catch (e: Exception) {

            e.printStackTrace()
            mediaImageException?.onError(e)

        }
    }

    fun getImageFromGalleryAPI33(imgName: String, registerResult: ActivityResultLauncher<Intent>?) {
        try {

            imageName = "${imgName}_${System.currentTimeMillis()}"
            createInitTempImageFile()
            // ACTION_PICK_IMAGES opens the system photo picker, which exists from Android 13.
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            registerResult?.launch(intent)

        } catch (e: Exception) {

            e.printStackTrace()
            mediaImageException?.onError(e)

        }
    }

    fun getMultipleImageFromGallery(imgName: String, registerResult: ActivityResultLauncher<String>?) {
        try {

            // imageName is left as it is; each manageResultFromMultipleGallery call derives its
            // own name.
            imageNameForMultiple = imgName
            createInitTempImageFile()
            registerResult?.launch("image/*")

        } catch (e: Exception) {

            e.printStackTrace()
            mediaImageException?.onError(e)

        }
    }

    fun getMultipleImageFromGalleryAPI33(imgName: String, maxImg: Int, registerResult: ActivityResultLauncher<Intent>?) {
        try {

            imageName = imgName
            imageNameForMultiple = imgName
            // No temp file is made here, because each result call creates one per picked image.
            // EXTRA_PICK_IMAGES_MAX caps how many images can be selected.
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxImg)
            }
            registerResult?.launch(intent)

        } catch (e: Exception) {

            e.printStackTrace()
            mediaImageException?.onError(e)

        }
    }

    /**
     * The prefix is imageName or a yyyyMMddHHmmss time, plus "_tmp". createTempFile adds random
     * characters before ".png", and with a null context it falls back to the system temp
     * directory.
     */
    private fun createInitTempImageFile() = apply {
        try {

            val time = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            val tmpImageName: String = (imageName ?: time) + "_tmp"
            val file = File.createTempFile(tmpImageName, ".png", context?.cacheDir)
            file.createNewFile()
            file.deleteOnExit()
            tmpFile = file

        } catch (e: Exception) {

            e.printStackTrace()
            mediaImageException?.onError(e)

        }
    }

    /**
     * With compression off, this returns tmpFile itself. Otherwise Compressor's output is copied
     * into the image folder as "<imageName>_C_<time>" and its intermediate file is deleted. Any
     * failure is reported to the listener and returned as a failure Result.
     */
    private suspend fun compressTmpImage(): Result<File?> {
        return runCatching {
            try {
                if (!compressImage) return Result.success(tmpFile)

                // Adding milliseconds keeps two compressions within the same second from getting
                // the same name.
                val time = SimpleDateFormat("yyyyMMddHHmmssSS", Locale.getDefault()).format(Date())
                val imageDirectory = FileHelpers.getImageFolder(context!!)
                val compressedFile = File(
                    imageDirectory,
                    FileHelpers.getCompleteImageFileName("${imageName}_C_${time}")
                )

                // A failed compression leaves null, which makes the copy below fail
                val compressedImage = try {
                    if (compressPercent != 0) {
                        Compressor.compress(context!!, tmpFile!!) {
                            quality(compressPercent)
                        }
                    } else {
                        Compressor.compress(context!!, tmpFile!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                FileUtils.copyFile(compressedImage, compressedFile)
                compressedImage?.delete()
                return Result.success(compressedFile)

            } catch (e: Exception) {
                e.printStackTrace()
                mediaImageException?.onError(e)
                return Result.failure(e)
            }
        }
    }

    /**
     * When compression failed and imageFile is null, the uncompressed tmpFile is saved instead. A
     * file that doesn't decode to a bitmap is only logged.
     */
    private suspend fun saveImageIntoGallery(): Unit = withContext(Dispatchers.IO) {
        try {
            if (imageFile == null) {
                imageFile = tmpFile
            }
            val bitmap = BitmapFactory.decodeFile(imageFile?.absolutePath)
            if (bitmap != null) {

                // The launch methods set imageName, so it is non-null here after any launch.
                val fileName = this@MediaImageUtils.imageName!!

                if (!saveBitmap(bitmap, fileName)) {
                    Timber.i("Cant move the file to gallery.")
                }
            } else {
                Timber.i("Bitmap are null!")
            }
        } catch (e: Exception) {
            mediaImageException?.onError(e)
        }
    }

    /**
     * Inserts a MediaStore image record, then writes the bitmap into it. RELATIVE_PATH is only set
     * on Android 10 and later, where that column exists. The result is true once the record
     * exists, even if writing fails. The result is false only on an IOException, and then the
     * record is deleted.
     */
    private suspend fun saveBitmap(
        bitmap: Bitmap,
        displayName: String,
    ): Boolean = withContext(Dispatchers.IO) {
        var content: Uri? = null
        val resolver: ContentResolver? = context?.contentResolver

        try {

            val path = FileHelpers.imageDirectory()
            val newImage = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, path)
                }
            }
            val imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            content = resolver?.insert(imageCollection, newImage)
                ?: throw IOException("Failed to create new MediaStore record.")

            // Errors while writing the image are only logged; the record is kept
            runCatching {

                val outputStream = resolver?.openOutputStream(content)
                    ?: throw IOException("Failed to get output stream.")

                // PNG is lossless, so the quality value 100 has no effect on the output.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {

                    throw IOException("Failed to save bitmap.")

                }
                outputStream.close()
            }.exceptionOrNull()?.printStackTrace()
            return@withContext true

        } catch (e: IOException) {

            // content is still null when insert failed, so there is no record to remove.
            if (content != null && resolver != null) {

                resolver.delete(content, null, null)

            }
            e.printStackTrace()
            mediaImageException?.onError(e)
        }
        return@withContext false
    }

    /**
     * Call this after the camera launcher reports back; it compresses the file the camera wrote
     * into tmpFile.
     */
    suspend fun manageResultFromCamera(): File? = withContext(Dispatchers.IO) {
        try {

            val compressResult = compressTmpImage()
            // When compression fails, imageFile is set to null rather than keeping an earlier
            // image.
            imageFile = compressResult.getOrNull()
            // The gallery save runs in its own scope and isn't awaited. It continues after this
            // returns, reads imageFile and imageName later, and isn't cancelled with the caller.
            CoroutineScope(Dispatchers.IO).launch {
                saveImageIntoGallery()
            }

            imageFile

        } catch (e: Exception) {

            e.printStackTrace()
            mediaImageException?.onError(e)
            null
        }

    }

    /**
     * A null context or uri returns null without notifying the listener.
     */
    suspend fun manageResultFromGallery(uri: Uri?): File? = withContext(Dispatchers.IO) {
        try {

            if (context == null) return@withContext null
            if (uri == null) return@withContext null

            imageName = "${imageName}_${System.currentTimeMillis()}"
            createInitTempImageFile()

            // RealPathUtil turns the content uri into a file path. A null path throws here and is
            // reported through the outer catch.
            val realFile = File(RealPathUtil.getRealPath(context!!, uri)!!)
            try {
                // A failed copy is only logged, so compression then runs on the empty temp file.
                FileUtils.copyFile(realFile, tmpFile)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            val compressResult = compressTmpImage()
            imageFile = compressResult.getOrNull()

            imageFile

        } catch (e: Exception) {
            e.printStackTrace()
            mediaImageException?.onError(e)
            null
        }
    }

    /**
     * Call this once for each uri the multi-picker returns; each call makes its own temp and
     * compressed file.
     */
    suspend fun manageResultFromMultipleGallery(uri: Uri?): File? = withContext(Dispatchers.IO) {
        try {

            if (context == null) return@withContext null
            if (uri == null) return@withContext null

            // Resetting from imageNameForMultiple gives each image "<name>_<millis>" instead of
            // stacking suffixes from the previous image.
            imageName = imageNameForMultiple
            val currentTime = System.currentTimeMillis()
            imageName = "${imageName}_${currentTime}"
            createInitTempImageFile()

            val realFile = File(RealPathUtil.getRealPath(context!!, uri)!!)
            try {
                FileUtils.copyFile(realFile, tmpFile)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            val compressResult = compressTmpImage()
            imageFile = compressResult.getOrNull()

            imageFile

        } catch (e: Exception) {
            e.printStackTrace()
            mediaImageException?.onError(e)
            null
        }
    }

    /**
     * Builds the content uri the camera writes through, using the FileProvider authority passed in
     * as provider. It returns null and notifies the listener when context or tmpFile is null, or
     * when the provider does not cover the file.
     */
    private fun uriForLaunchActivityContract(): Uri? {
        return try {
            FileProvider.getUriForFile(
                context!!,
                provider,
                tmpFile!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
            mediaImageException?.onError(e)
            null
        }
    }

    /**
     * The class calls onError for each caught failure instead of throwing it to the caller.
     */
    interface MediaImageException {
        fun onError(throwable: Throwable)
    }

    /**
     * A contract for a host that keeps its camera launcher (target Uri) and gallery launcher (MIME
     * type String) to pass into the launch methods.
     */
    interface ActivityResultImage {
        var registerActivityResultCamera: ActivityResultLauncher<Uri>
        var registerActivityResultGallery: ActivityResultLauncher<String>
    }

    interface ActivityResultVideo {
        var registerActivityResultRecord: ActivityResultLauncher<Uri>
    }
}
