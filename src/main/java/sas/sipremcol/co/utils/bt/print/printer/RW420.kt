/*
 * Defines a printer entry defaulting to CPCL commands, WIDTH_104MM paper and DEFAULT_DPI; each can
 * be overridden.
 */
package sas.sipremcol.co.utils.bt.print.printer

class RW420(
    override val desc: String = "ZEBRA - RW420",
    override val protocol: PrinterProtocol = PrinterProtocol.CPCL,
    override val size: PrinterPaperSize = PrinterPaperSize.WIDTH_104MM,
    override val dpi: Int = DEFAULT_DPI
) : Printer()
