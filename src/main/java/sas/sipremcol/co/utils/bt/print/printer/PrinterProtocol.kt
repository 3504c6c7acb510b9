/*
 * Lists the printer command languages a printer entry can declare.
 */
package sas.sipremcol.co.utils.bt.print.printer

enum class PrinterProtocol {
    ESC_POS, CPCL, TSPL;
}
