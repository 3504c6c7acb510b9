/*
 * Builds printer-ready text for a Bluetooth printer. getByteString encodes a string in ISO-8859-1
 * and puts a fixed nine-byte header with bold, font and size settings in front of it. centerText
 * pads a line with leading spaces using a per-size character limit, so the same SizeLevels value
 * should be passed to both.
 */
package sas.sipremcol.co.utils.infrastructure.bluetooth

import sas.sipremcol.co.utils.infrastructure.bluetooth.PrintValue.SizeLevels
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object BluetoothPrint {

    const val MODE_PRINT_IMG = 0

    const val ANCHO_IMG_58_MM = 384

    /**
     * These are the characters per line for each size level, chosen in centerText: 32 for SMALL,
     * down to 8 for BIG.
     */
    private const val LIMITE_CARACTERES_POR_LINEA_TAM_1 = 32
    private const val LIMITE_CARACTERES_POR_LINEA_TAM_2 = 16
    private const val LIMITE_CARACTERES_POR_LINEA_TAM_3 = 10
    private const val LIMITE_CARACTERES_POR_LINEA_TAM_4 = 8

    fun getByteString(str: String, bold: Boolean, font: Boolean, tam: SizeLevels): ByteArray? {
        val byteString: ByteArray?
        try {
            byteString = str.toByteArray(Charset.forName("iso-8859-1"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return null
        }

        // The nine header bytes form three three-byte commands, and the encoded text follows from
        // index 9.
        val data = ByteArray(9 + byteString.size)
        val tam_arr = byteArrayOf(
            0x00.toByte(),
            0x10.toByte(), 0x20.toByte(), 0x30.toByte()
        )
        val valor_tam = byteArrayOf(0x00.toByte(), 0x01.toByte(), 0x02.toByte(), 0x03.toByte())
        // The index t selects matching entries in tam_arr and valor_tam.
        val t = when (tam) {
            SizeLevels.SMALL -> {
                0
            }
            SizeLevels.NORMAL -> {
                1
            }
            SizeLevels.MEDIUM -> {
                2
            }
            SizeLevels.BIG -> {
                3
            }
        }

        data[0] = 0x1B.toByte()
        data[1] = 0x45.toByte()
        data[2] = (if (bold) 0x01 else 0x00).toByte()
        data[3] = 0x1B.toByte()
        data[4] = 0x4D.toByte()
        // This flag is inverted: font true writes 0 and false writes 1.
        data[5] = (if (font) 0x00 else 0x01).toByte()
        data[6] = 0x1D.toByte()
        data[7] = 0x21.toByte()
        // The sum puts the same value in both nibbles: SMALL gives 0x00, NORMAL 0x11, MEDIUM 0x22
        // and BIG 0x33.
        data[8] = (tam_arr[t] + valor_tam[t]).toByte()

        System.arraycopy(byteString, 0, data, 9, byteString.size)

        return data
    }

    fun centerText(text: String, tam: SizeLevels): String {
        val limite: Int
        when (tam) {
            SizeLevels.SMALL -> {
                limite = LIMITE_CARACTERES_POR_LINEA_TAM_1
            }
            SizeLevels.NORMAL -> {
                limite = LIMITE_CARACTERES_POR_LINEA_TAM_2
            }
            SizeLevels.MEDIUM -> {
                limite = LIMITE_CARACTERES_POR_LINEA_TAM_3
            }
            SizeLevels.BIG -> {
                limite = LIMITE_CARACTERES_POR_LINEA_TAM_4
            }
        }
        return fillWithEmptySpaces(text, limite)
    }

    /**
     * Pads on the left with limite/2 - length/2 spaces. For example, a 4-character text at limit
     * 32 gets 14 spaces and then a newline. Text at or above the limit comes back unchanged and
     * without a newline.
     */
    private fun fillWithEmptySpaces(text: String, limite: Int): String {
        var returnText = text
        if (returnText.length < limite) {
            val espacios = limite / 2 - returnText.length / 2
            for (i in 0 until espacios) {
                returnText = " $returnText"
            }
            returnText += "\n"
        }
        return returnText
    }
}
