/*
 * Encodes a PrintValue into printer bytes according to its type: text goes through BluetoothPrint
 * with its bold and size flags, jumps become one or two newlines, and images are decoded from a
 * resource and passed to getByteImage.
 */
@file:JvmName("PrintValueKt")

package sas.sipremcol.co.utils.infrastructure.bluetooth

import android.content.Context
import android.graphics.BitmapFactory

import org.apache.commons.lang3.text.WordUtils

/**
 * Extensión que encapsula la transformación de los valores a imprimir como ByteArray.
 */

fun PrintValue.toByteArray(context: Context? = null): ByteArray? {
    return when (type) {
        PrintValue.Types.TEXT -> {
            // A null str prints as empty text, and wrapping runs before centering, so centering
            // receives the already wrapped text.
            var tempStr = if (wrapText) WordUtils.wrap(str ?: "", wrapValue) else str ?: ""
            if (centerText) tempStr = BluetoothPrint.centerText(tempStr, sizeLevel)
            BluetoothPrint.getByteString(tempStr, bold, bigSize, sizeLevel)
        }
        PrintValue.Types.JUMP -> "\n".toByteArray()
        PrintValue.Types.DOUBLE_JUMP -> "\n\n".toByteArray()
        PrintValue.Types.IMG -> if (img != null && context != null) {
            getByteImage.getBytesBitmap(
                BitmapFactory.decodeResource(context.resources, img),
                imgWidth, 0, rotateAngle, context = context
            )
        } else {
            null
        }
    }
}
