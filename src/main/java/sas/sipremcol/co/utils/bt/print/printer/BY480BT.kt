/*
 * Defines a printer entry whose defaults select TSPL commands, WIDTH_104MM paper and DEFAULT_DPI.
 */
package sas.sipremcol.co.utils.bt.print.printer

class BY480BT(
    override val desc: String = "BEEPRT - BY-480BT",
    override val protocol: PrinterProtocol = PrinterProtocol.TSPL,
    override val size: PrinterPaperSize = PrinterPaperSize.WIDTH_104MM,
    override val dpi: Int = DEFAULT_DPI
) : Printer()
