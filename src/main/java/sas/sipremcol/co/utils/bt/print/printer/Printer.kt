/*
 * Common contract that lets callers handle any printer entry alike, whatever its protocol.
 */
package sas.sipremcol.co.utils.bt.print.printer

abstract class Printer() {
    abstract val protocol: PrinterProtocol
    abstract val desc: String
    abstract val dpi: Int
    abstract val size: PrinterPaperSize
}
