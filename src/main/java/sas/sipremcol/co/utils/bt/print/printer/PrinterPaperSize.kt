/*
 * Maps each paper choice to its printable width in mm, paper width in mm and text columns.
 */
package sas.sipremcol.co.utils.bt.print.printer

enum class PrinterPaperSize(
    val size: Float,
    val paperSize: Int,
    var charactersPerLine: Int
) {
    /**
     * charactersPerLine is var, so changing an entry affects every printer using it.
     */
    WIDTH_54MM(size = SIZE_58MM, paperSize = PAPER_SIZE_58MM, charactersPerLine = CHARS_PER_LINE_58MM),
    WIDTH_80MM(size = SIZE_80MM, paperSize = PAPER_SIZE_80MM, charactersPerLine = CHARS_PER_LINE_80MM),
    WIDTH_104MM(size = SIZE_104MM, paperSize = PAPER_SIZE_104MM, charactersPerLine = CHARS_PER_LINE_104MM);
}
