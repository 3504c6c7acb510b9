/*
 * Defines a printer entry defaulting to ESC/POS commands, WIDTH_104MM paper and DEFAULT_DPI; each
 * can be overridden.
 */
package sas.sipremcol.co.utils.bt.print.printer

class LKP41(
    override val desc: String = "SEWOO - LP-P41",
    override val protocol: PrinterProtocol = PrinterProtocol.ESC_POS,
    override val size: PrinterPaperSize = PrinterPaperSize.WIDTH_104MM,
    override val dpi: Int = DEFAULT_DPI
) : Printer()
