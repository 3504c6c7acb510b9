/*
 * Converts a bitmap into bytes for an ESC/POS printer. The image is rotated, scaled to a width
 * that is a multiple of 8, and then walked row by row. Each pixel row becomes an 8-byte raster
 * header followed by one bit per pixel, packed into bytes from left to right.
 */
package sas.sipremcol.co.utils.infrastructure.bluetooth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix

/**
 * Turns a bitmap into ESC/POS raster bytes (GS v 0), one command per pixel row.
 */
@Suppress("ClassName")
object getByteImage {

    /**
     * The image is rotated by angle degrees, scaled to width px (rounded up to a multiple of 8,
     * height kept in proportion) and reduced to black and white; mode is the raster mode byte
     * (0 normal, 1 double width, 2 double height, 3 both). The context is not needed here and is
     * only kept for the callers' signature.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getBytesBitmap(bitmap: Bitmap, width: Int, mode: Int, angle: Int, context: Context): ByteArray {
        // Only positive angles rotate the image; 0 or a negative angle leaves it as it is.
        val rotated = if (angle > 0) {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(angle.toFloat()) }, true)
        } else {
            bitmap
        }

        // Rounds up to whole bytes. For example, 380 becomes 384, and 384 stays 384.
        val widthBy8 = (width + 7) / 8 * 8
        // Keeps the aspect ratio, then rounds up to a multiple of 8. For example, a 200×100 image
        // with width 384 gives 100×384/200 = 192, which stays 192.
        val heightBy8 = (rotated.height * widthBy8 / rotated.width + 7) / 8 * 8
        // When the width already matches, the image is used as is, so its height is not rounded.
        val image = if (rotated.width != widthBy8) Bitmap.createScaledBitmap(rotated, widthBy8, heightBy8, true) else rotated

        val bytesPerRow = image.width / 8
        // Each row takes 8 header bytes plus bytesPerRow data bytes. For example, 192 rows of 48
        // bytes take 192 × 56 = 10752 bytes.
        val out = ByteArray(image.height * (RASTER_HEADER_SIZE + bytesPerRow))
        var index = 0
        for (y in 0 until image.height) {
            // GS v 0 m xL xH yL yH: a raster image of bytesPerRow bytes by one row.
            byteArrayOf(0x1D, 0x76, 0x30, mode.toByte(), (bytesPerRow % 256).toByte(), (bytesPerRow / 256).toByte(), 0x01, 0x00)
                .copyInto(out, index)
            index += RASTER_HEADER_SIZE
            for (xByte in 0 until bytesPerRow) {
                var value = 0
                for (bit in 0 until 8) {
                    val pixel = image.getPixel(xByte * 8 + bit, y)
                    // Integer luminance. For example, pure red (255, 0, 0) gives 76, which is
                    // below 128, so it prints. White gives 255, so it is left blank.
                    val gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
                    // Dark and opaque pixels print; the most significant bit is the leftmost dot.
                    if (Color.alpha(pixel) > ALPHA_THRESHOLD && gray < GRAY_THRESHOLD) value = value or (0x80 shr bit)
                }
                // value is at most 255, so the conversion to a byte keeps all 8 bits.
                out[index++] = value.toByte()
            }
        }
        return out
    }

    private const val RASTER_HEADER_SIZE = 8
    private const val GRAY_THRESHOLD = 128
    private const val ALPHA_THRESHOLD = 127
}
