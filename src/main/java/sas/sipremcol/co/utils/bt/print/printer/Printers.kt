package sas.sipremcol.co.utils.bt.print.printer

const val PAPER_SIZE_58MM = 58 // Ancho del papel en mm
const val PAPER_SIZE_80MM = 80 // Ancho del papel en mm
const val PAPER_SIZE_104MM = 103 // Ancho del papel en mm

/**
 * Printable width is narrower than the paper width because of the margins on both sides.
 */
const val SIZE_58MM = 48.0f // Ancho de impresión en mm para papel de 58mm
const val SIZE_80MM = 76.0f
const val SIZE_104MM = 100.0f

/**
 * Dots per inch; 203 dpi is about 8 dots per mm.
 */
const val DEFAULT_DPI = 203

const val CHARS_PER_LINE_58MM = 32
const val CHARS_PER_LINE_80MM = 48
const val CHARS_PER_LINE_104MM = 60

// Builds a fresh list on every access
val defaultPrinters: List<Printer>
    get() = listOf(
        GenericEscPos(),
        ZQ512(),
        RW420(),
        LKP41(),
        BY480BT(),
        PT80B()
    )
