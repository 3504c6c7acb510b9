/*
 * Defines the generic ESC/POS printer entry, defaulting to WIDTH_54MM paper, which uses the 58mm
 * constants.
 */
package sas.sipremcol.co.utils.bt.print.printer

class GenericEscPos(
    override val desc: String = "Generic ESC/POS",
    override val protocol: PrinterProtocol = PrinterProtocol.ESC_POS,
    override val size: PrinterPaperSize = PrinterPaperSize.WIDTH_54MM,
    override val dpi: Int = DEFAULT_DPI
) : Printer()
