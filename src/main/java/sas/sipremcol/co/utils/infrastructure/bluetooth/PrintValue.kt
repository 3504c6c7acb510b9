package sas.sipremcol.co.utils.infrastructure.bluetooth

/**
 * Clase base que contiene lo valores a imprimir
 * - STR: el [String] a imprimir
 * - BOLD: la impresión se hace en negrita
 * - BIG SIZE: el tamaño de la impresión es mayor
 * - CENTER TEXT: la impresión se centra
 * - IMG: el id del img a imprimir
 * - IMG W: a cuento px desea que se imprima la imagen si ésta es mayor al max de la impresora, por defecto es 384.
 * - ROTATE RECEIPT ANGLE: el ángulo de rotación del recibo, por defecto: 0
 */

data class PrintValue(
    var str: String? = null,
    var bold: Boolean = false,
    var bigSize: Boolean = false,
    var sizeLevel: SizeLevels = SizeLevels.NORMAL,
    var centerText: Boolean = false,
    var wrapText: Boolean = false,
    var wrapValue: Int = DEFAULT_WRAP_VALUE,
    val img: Int? = null,
    val imgWidth: Int = DEFAULT_IMG_WIDTH,
    val rotateAngle: Int = 0, val type: Types
) {

    /**
     * DEFAULT_IMG_WIDTH is the fallback image width in px for oversized images, and
     * DEFAULT_WRAP_VALUE is the column count passed to WordUtils.wrap when wrapText is set.
     */
    companion object {
        const val DEFAULT_IMG_N_MODE = 0
        const val DEFAULT_IMG_WIDTH = 384
        const val DEFAULT_WRAP_VALUE = 64
    }

    /**
     * TEXT uses str and the formatting flags, IMG uses img, imgWidth and rotateAngle, and JUMP and
     * DOUBLE_JUMP carry no data.
     */
    enum class Types {
        TEXT, IMG, JUMP, DOUBLE_JUMP
    }

    /**
     * Passed through to BluetoothPrint for both centering and byte encoding, so the two stay in
     * step.
     */
    enum class SizeLevels {
        SMALL, NORMAL, MEDIUM, BIG
    }

}
