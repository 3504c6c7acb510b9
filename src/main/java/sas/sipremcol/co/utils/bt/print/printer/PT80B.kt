/*
 * Defines a printer entry defaulting to ESC/POS commands on WIDTH_80MM paper, 48 characters per
 * line.
 */
package sas.sipremcol.co.utils.bt.print.printer

class PT80B(
    override val desc: String = "PT-80B",
    override val protocol: PrinterProtocol = PrinterProtocol.ESC_POS,
    override val size: PrinterPaperSize = PrinterPaperSize.WIDTH_80MM,
    override val dpi: Int = DEFAULT_DPI
) : Printer()
