/*
 * Captures photos and videos through activity-result contracts by creating target files and
 * sharing them as FileProvider URIs, then post-processes captured or picked images. For images,
 * setImageName must run first: it creates the cache temp file that uriForLaunchActivityContract
 * exposes and that manageCameraResult or manageGalleryResult later reads. Each result runs
 * compressImage, then stampImage, because stamping may read the compressed copy; the camera path
 * also starts a separate gallery save. StampTextIntoImage draws text lines over a copy of a
 * bitmap. Video only builds a timestamped output path and hands it back after capture.
 */
package sas.sipremcol.co.utils.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextPaint

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider

import id.zelory.compressor.Compressor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.io.FileUtils

import sas.sipremcol.co.utils.media.utils.FileHelpers
import sas.sipremcol.co.utils.media.utils.ImageFileUtils

import timber.log.Timber

/**
 * provider is the FileProvider authority passed to every getUriForFile call; the inner classes
 * share context and provider through the outer instance.
 */
class MediaFileUtils(private val context: Context, private val provider: String) {

    /**
     * videoFile is set only by uriForLaunchActivityContract and read by manageVideoResult, so the
     * URI must be requested before the result is handled.
     */
    inner class Video {
        private var videoFile: File? = null
        private var videoName: String? = null

        /**
         * Each call builds a new path and replaces videoFile; only a File object is created here,
         * and the capture app writes to the URI.
         */
        fun uriForLaunchActivityContract(): Uri {
            createVideoFile()
            return FileProvider.getUriForFile(context, provider, videoFile!!)
        }

        /**
         * Hands back the last path even when capture was cancelled, so callers should check the
         * contract's Boolean; it is null if no URI was ever requested.
         */
        fun manageVideoResult(result: (File?) -> Unit) {
            result(videoFile)
        }

        /**
         * Must be called before uriForLaunchActivityContract, otherwise the string template writes
         * "null" as the name prefix.
         */
        fun setVideoName(name: String) {
            this.videoName = name
        }

        /**
         * The contract's input is the output URI from uriForLaunchActivityContract, and its output
         * is true only for RESULT_OK; duration goes into EXTRA_DURATION_LIMIT.
         */
        inner class VideoResultContracts(private val duration: Int) : ActivityResultContract<Uri, Boolean>() {
            override fun createIntent(context: Context, input: Uri) =
                Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, input)
                    putExtra(MediaStore.EXTRA_DURATION_LIMIT, duration)
                }

            override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
        }

        private fun createVideoFile() {
            // Second-level precision: name "clip" gives "clip_<yyyyMMddHHmmss>.mp4", so two
            // captures in the same second map to the same path.
            val timestamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            val fileName = videoName + "_" + timestamp + ".mp4"
            val completeVideoFolder = FileHelpers.getVideoFolder(context) + "/" + fileName
            videoFile = File(completeVideoFolder)
        }
    }

    /**
     * The source is decoded once at construction; bitmap starts blank with the source's size and
     * config and is filled only by stampImage. Setters return this for chaining and affect only
     * later stampImage calls.
     */
    class StampTextIntoImage(imageFile: File) {
        private val src: Bitmap = BitmapFactory.decodeFile(imageFile.path)
        val bitmap: Bitmap = Bitmap.createBitmap(src.width, src.height, src.config)

        fun setTextList(mutableList: MutableList<String>): StampTextIntoImage {
            this.textList = mutableList
            return this
        }

        fun setTextColor(textColor: Int): StampTextIntoImage {
            this.textColor = textColor
            return this
        }

        fun setTextSize(textSize: Float): StampTextIntoImage {
            this.textSize = textSize
            return this
        }

        fun setPosition(textPosition: Int): StampTextIntoImage {
            this.position = textPosition
            return this
        }

        fun setPadding(padding: Float): StampTextIntoImage {
            this.padding = padding
            return this
        }

        fun setShowBackground(showBackground: Boolean): StampTextIntoImage {
            this.showBackground = showBackground
            return this
        }

        fun setBackgroundColor(backgroundColor: Int): StampTextIntoImage {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setBackgroundAlpha(backgroundAlpha: Int): StampTextIntoImage {
            this.backgroundAlpha = backgroundAlpha
            return this
        }

        private var textList: MutableList<String> = mutableListOf()
        private var textColor: Int = Color.BLACK
        private var textSize: Float = 90F
        private var position = POSITION_TOP_LEFT
        private var padding = 20F
        private var showBackground = true
        private var backgroundColor = Color.LTGRAY
        private var backgroundAlpha = 220

        /**
         * Only POSITION_BOTTOM_LEFT is checked explicitly; any other value is drawn as top-left.
         */
        companion object {
            const val POSITION_TOP_LEFT = 1
            const val POSITION_BOTTOM_LEFT = 2
        }

        /**
         * A fresh paint is built on each call, so it always reflects the current color and size
         * fields.
         */
        private fun getTextPaint(): TextPaint {
            val textPaint = TextPaint()
            textPaint.style = Paint.Style.FILL_AND_STROKE
            textPaint.color = this.textColor
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.textSize = this.textSize
            textPaint.isAntiAlias = true
            return textPaint
        }

        /**
         * Width is the widest line plus padding on both sides; height is lines times font line
         * height plus two paddings. Example: 3 lines, line height 100, padding 20 give height 340;
         * bottom-left on a 1000px-tall image gives top 660, bottom 1000.
         */
        private fun getBackgroundRectangle(): RectF {
            val metrics = getTextPaint().fontMetrics

            val left = 0F
            val right = getMaxTextWidth() + 2 * padding

            val lineHeight = metrics.descent - metrics.ascent
            val top: Float
            val bottom: Float
            when (position) {
                POSITION_BOTTOM_LEFT -> {
                    top = src.height.toFloat() - (lineHeight * textList.size + 2 * padding)
                    bottom = src.height.toFloat()
                }
                else -> {
                    top = 0F
                    bottom = lineHeight * textList.size + 2 * padding
                }
            }
            return RectF(left, top, right, bottom)
        }

        /**
         * Returns 0 for an empty list, so the background then shrinks to a 2*padding square.
         */
        private fun getMaxTextWidth(): Float {
            var maxWidth = 0F
            val textPaint = getTextPaint()
            for (text in textList) {
                if (textPaint.measureText(text) > maxWidth) {
                    maxWidth = textPaint.measureText(text)
                }
            }
            return maxWidth
        }

        /**
         * Draws onto the same bitmap each time, so a second call draws the source again and stamps
         * over it.
         */
        fun stampImage(): StampTextIntoImage {

            val c = Canvas(bitmap)
            c.drawBitmap(src, 0F, 0F, null)

            // estimate text rectangle
            val textPaint = getTextPaint()
            // Offset that centres glyphs on a y value: with ascent -80 and descent 20 it is
            // (100)/2 - 20 = 30.
            val baseline = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent()

            val bgRectangle = getBackgroundRectangle()

            // draw background
            if (showBackground) {
                val paint = Paint()
                paint.color = backgroundColor
                paint.alpha = backgroundAlpha
                c.drawRect(bgRectangle, paint)
            }

            // This slot height spreads the padding across the lines: 340 / 3 = 113.33. With an
            // empty list it divides by zero, but the loop below then draws nothing.
            val lineHeight = (bgRectangle.bottom - bgRectangle.top) / textList.size

            // each line is drawn in its own slot of the background rectangle
            for (i in textList.indices) {
                c.drawText(
                    textList[i],
                    bgRectangle.left + padding,
                    if (textList.size == 1) bgRectangle.top + padding + lineHeight / 2 else {
                        // Single lines sit at top+padding+slot/2 without baseline; otherwise line
                        // i sits at top+slot/2+i*slot+baseline, with the first line moved down
                        // padding/2 and the last moved up padding/2. Example (top 0, slot 113.33,
                        // padding 20, baseline 30): 96.67, 200, 303.33.
                        if (i == 0) bgRectangle.top + padding / 2 + lineHeight / 2 + baseline else {
                            (if (i == (textList.size - 1)) bgRectangle.top - padding / 2 else bgRectangle.top) + lineHeight / 2 + i * lineHeight + baseline
                        }
                    },
                    textPaint
                )
            }

            return this
        }
    }

    /**
     * tmpFile is the capture or copy target; imageFile ends as the stamped file, or tmpFile when
     * nothing is stamped; compressImageFile is the compressed copy or null. These fields persist
     * across results on the same instance.
     */
    inner class Image {
        private var compressImageFile: File? = null;
        private var imageFile: File? = null;
        private var imageName: String? = null
        private var tmpFile: File? = null;

        /**
         * When true, the stamp is drawn on the compressed copy; when false, on imageFile.
         */
        private var stampCompressedFile: Boolean = true
        private var textToStamp: MutableList<String>? = null
        private var textStampColor : Int = Color.YELLOW
        private var textStampSize : Float = 16.0F
        private var stampPosition : Int = StampTextIntoImage.POSITION_BOTTOM_LEFT
        private var stampPadding : Float = 6.0F
        private var stampShowBackground : Boolean = true;
        private var stampBackgroundColor : Int = Color.BLACK;
        /**
         * Alpha is on the 0–255 scale, so 55 gives a mostly transparent background.
         */
        private var stampBackgroundAlpha  : Int = 55;

        @Throws(IOException::class)
        fun setImageName(name: String): Image {
            this.imageName = name
            // createTempFile already creates the empty file and requires a name of at least three
            // characters; the random suffix makes each call's path unique.
            this.tmpFile = File.createTempFile(name, ".png", context.cacheDir)
            this.tmpFile!!.createNewFile()
            // Deletion is only registered for VM exit, not done now.
            this.tmpFile!!.deleteOnExit()
            return this
        }

        fun stampCompressedFile(stampFile : Boolean): Image {
            this.stampCompressedFile = stampFile
            return this
        }

        fun setStampText(textList : MutableList<String>): Image {
            this.textToStamp = textList
            return this
        }

        fun setStampTextColor(textColor : Int): Image {
            this.textStampColor = textColor
            return this
        }

        fun setStampTextSize(textSize : Float): Image {
            this.textStampSize = textSize
            return this
        }

        fun setStampPosition(position : Int): Image {
            this.stampPosition = position
            return this
        }

        fun setStampPadding(padding : Float): Image {
            this.stampPadding = padding
            return this
        }

        fun setStampShowBackground(showBackground : Boolean): Image {
            this.stampShowBackground = showBackground
            return this
        }

        fun setStampBackgroundColor(backgroundColor : Int): Image {
            this.stampBackgroundColor = backgroundColor
            return this
        }

        fun setStampBackgroundAlpha(backgroundAlpha : Int): Image {
            this.stampBackgroundAlpha = backgroundAlpha
            return this
        }

        /**
         * The compressed copy's name carries a timestamp down to sub-seconds ("SS") so repeated
         * captures under the same imageName do not overwrite each other. If compression throws,
         * compressImageFile is cleared to null.
         */
        private suspend fun compressImage() {
            withContext(Dispatchers.IO) {
                val timestamp = SimpleDateFormat("yyyyMMddHHmmssSS", Locale.getDefault()).format(Date());
                compressImageFile = File(
                    FileHelpers.getImageFolder(context),
                    FileHelpers.getCompleteImageFileName(imageName + "_C_" + timestamp)
                )

                var finalFile: File? = null;
                try {
                    finalFile = Compressor.compress(context, tmpFile!!)
                } catch (e: Exception) {
                    Timber.i("Failed to compress Image: $e");
                    compressImageFile = null
                }
                if (finalFile != null) {
                    Timber.i("Image compressed: ${finalFile!!.absolutePath}");
                    // Compressor writes its own output file, which is copied to the timestamped
                    // path in the image folder and then deleted.
                    FileUtils.copyFile(finalFile, compressImageFile)
                    finalFile!!.delete();
                }

                Timber.i("Final image compressed: ${compressImageFile?.absolutePath}");
            }
        }

        /**
         * With no stamp text, or no working file, nothing is written and imageFile stays the temp
         * file.
         */
        private fun stampImage() {
            if(imageFile == null){
                imageFile = tmpFile
            }

            // If compression failed, compressImageFile is null and stamping from it is skipped.
            val workingFile = if(stampCompressedFile) compressImageFile else imageFile

            if (workingFile != null && textToStamp != null) {

                val bitmap = StampTextIntoImage(workingFile)
                    .setTextList(textToStamp!!)
                    .setTextColor(textStampColor)
                    .setTextSize(textStampSize)
                    .setPosition(stampPosition)
                    .setPadding(stampPadding)
                    .setShowBackground(stampShowBackground)
                    .setBackgroundColor(stampBackgroundColor)
                    .setBackgroundAlpha(stampBackgroundAlpha)
                    .stampImage().bitmap

                // The stamped name has no timestamp, so each stamp with the same imageName
                // overwrites the previous "_S" file.
                imageFile = File(
                    FileHelpers.getImageFolder(context),
                    FileHelpers.getCompleteImageFileName(imageName + "_S")
                )

                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument of 0 is ignored by the encoder.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos)
                val bytes = baos.toByteArray()
                val fos = FileOutputStream(imageFile)

                fos.write(bytes)
                fos.flush()
                fos.close()

                // compressImageFile is null when compression failed; only the "_S" file is written then.
                compressImageFile?.let { compressed ->
                    compressed.deleteOnExit()
                    compressed.createNewFile()

                    val baosC = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, baosC)
                    val bytesC = baosC.toByteArray()
                    val fosC = FileOutputStream(compressed)

                    fosC.write(bytesC)
                    fosC.flush()
                    fosC.close()
                }

                Timber.i("Write!: ${imageFile?.absolutePath} - ${ImageFileUtils.sizeOnKBFile(imageFile?.absolutePath)}")
                Timber.i("Write Compressed!: ${compressImageFile?.absolutePath} - ${ImageFileUtils.sizeOnKBFile(compressImageFile?.absolutePath)}")
            }
        }

        /**
         * Publishes imageFile, stamped or raw temp, under imageName; imageName!! throws if
         * setImageName was never called.
         */
        private suspend fun saveImageIntoGallery(){
            withContext(Dispatchers.IO){
                if(imageFile == null){
                    imageFile = tmpFile
                }

                val bm = BitmapFactory.decodeFile(imageFile?.absolutePath)
                if(bm != null){
                    val movedToGallery = saveBitmap(bm, imageName!!)
                    if(!movedToGallery) {
                        Timber.i("Cant move the file to gallery.")
                    }
                } else {
                    Timber.i("Bitmap are null!")
                }
            }
        }

        /**
         * Inserts a MediaStore row, then streams the PNG into it; returns false on any
         * IOException. RELATIVE_PATH is only set on Android Q and later, where that column exists.
         */
        private suspend fun saveBitmap(bitmap: Bitmap, displayName: String): Boolean {
            return withContext(Dispatchers.IO) {
                var uri: Uri? = null
                val relativeLocation = FileHelpers.imageDirectory()

                val values = ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation)
                }

                try {
                    uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: throw IOException("Failed to create new MediaStore record.")
                    val stream = context.contentResolver.openOutputStream(uri)
                        ?: throw IOException("Failed to get output stream.")

                    stream.use {
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it))
                            throw IOException("Failed to save bitmap.")
                    }
                    true
                } catch (e: IOException) {
                    if (uri != null) {
                        // Don't leave an orphan entry in the MediaStore
                        context.contentResolver.delete(uri, null, null)
                    }
                    e.printStackTrace()
                    false
                }
            }
        }

        /**
         * Null until setImageName has created tmpFile.
         */
        fun uriForLaunchActivityContract(): Uri? {
            return tmpFile?.let { FileProvider.getUriForFile(context, provider, it) }
        }

        /**
         * Compression must precede stamping because stampImage may read compressImageFile, and
         * stamping precedes the gallery save so the saved copy carries the text.
         */
        suspend fun manageCameraResult(): Pair<File?, File?> {
            return withContext(Dispatchers.IO) {

                compressImage()
                stampImage()

                // Runs in its own scope, so this function returns without waiting, and a save
                // failure is only logged.
                CoroutineScope(Dispatchers.IO).launch {
                    saveImageIntoGallery()
                }

                // First is the stamped file (or the temp file when no text is set); second is the
                // compressed file, which is null if compression failed.
                return@withContext Pair(imageFile, compressImageFile)
            }
        }

        /**
         * Returns null for a null URI or a failed copy; unlike the camera path, it never saves to
         * the gallery.
         */
        suspend fun manageGalleryResult(uri: Uri?): Pair<File?, File?>? {
            return withContext(Dispatchers.IO) {
                if (uri == null) return@withContext null;
                else {
                    // The !! throws if the URI cannot be resolved to a file path; that happens
                    // before the try below.
                    val path = RealPathUtil.getRealPath(context, uri)!!
                    val file = File(path)
                    try {
                        // If the copy fails, null is returned and nothing is processed.
                        FileUtils.copyFile(file, tmpFile)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        return@withContext null
                    }

                    compressImage()
                    stampImage()

                    return@withContext Pair(imageFile, compressImageFile)
                }
            }
        }
    }

    /**
     * Holds the launchers a screen registers for image capture and video capture, which take an
     * output Uri, and for gallery picking, which takes a String.
     */
    interface ResultObservers {
        var getImageResult: ActivityResultLauncher<Uri>?
        var getVideoResult: ActivityResultLauncher<Uri>?
        var getImageGalleryResult: ActivityResultLauncher<String>?
    }

    companion object {
        /**
         * Default authority to pass as provider; it must match a FileProvider declared for the
         * app.
         */
        const val PROVIDER_COMMON = "sas.sipremcol.co.common.provider"
    }
}
