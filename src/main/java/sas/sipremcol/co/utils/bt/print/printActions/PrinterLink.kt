package sas.sipremcol.co.utils.bt.print.printActions

import android.graphics.Bitmap
import sas.sipremcol.co.utils.bt.print.printer.PrinterPaperSize
import sas.sipremcol.co.utils.bt.print.printer.PrinterProtocol

/**
 * Common surface over the ESC/POS and CPCL printer drivers. Each call reports its outcome through
 * the callbacks the implementation was built with.
 */
interface PrinterLink {
    val printProtocol: PrinterProtocol
    val printerSize: PrinterPaperSize


    /**
     *  Notify manually of the completion of the print job
     * */
    fun notifyPrintComplete()


    /**
     *  Print the text passed
     * */
    fun print(data: String, notifyOnComplete: Boolean = true)

    /**
     *  Print the passed bitmap with the specified values
     * */
    fun printImage(
        bitmap: Bitmap,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        insideFormat: Boolean,
        notifyOnComplete: Boolean = true
    )

    /**
     *  Print the image contained in the source with the specified values
     * */
    fun printImage(source: String, x: Int, y: Int, notifyOnComplete: Boolean = true)

    /**
     *  Send a controlled command
     * */
    fun sendCommand(str: String, encoding: String, notifyOnComplete: Boolean = true)

    /**
     *  Method for converting
     *  bitmap to text format accepted by the
     *  printers using the esc / pos protocol
     * */
    fun convertImageToStr(bitmap: Bitmap, gradient: Boolean = true): String
}
