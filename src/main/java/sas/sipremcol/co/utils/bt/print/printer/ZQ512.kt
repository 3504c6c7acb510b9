/*
 * Defines a CPCL printer entry on WIDTH_104MM paper at DEFAULT_DPI, included in defaultPrinters.
 */
package sas.sipremcol.co.utils.bt.print.printer

class ZQ512(
    override val desc: String = "ZEBRA - ZQ521",
    override val protocol: PrinterProtocol = PrinterProtocol.CPCL,
    override val size: PrinterPaperSize = PrinterPaperSize.WIDTH_104MM,
    override val dpi: Int = DEFAULT_DPI
) : Printer()
