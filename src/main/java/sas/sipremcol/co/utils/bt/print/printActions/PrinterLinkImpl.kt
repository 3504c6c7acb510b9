/*
 * Sends print jobs for one configured printer to either an ESC/POS printer or a Zebra printer.
 * Plain text goes to one of them according to the printer's protocol, while commands and images
 * always go to the Zebra printer. The printing and command methods each wrap their library call in
 * runCatching and turn a thrown exception into a PrintErrors value passed to onError. On success
 * they call onComplete with both printer handles, but only when notifyOnComplete is true. A caller
 * can batch several calls with notifyOnComplete false and then call notifyPrintComplete to fire
 * the completion callback once.
 */
package sas.sipremcol.co.utils.bt.print.printActions

import android.graphics.Bitmap
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import com.dantsu.escposprinter.textparser.PrinterTextParserImg
import com.zebra.sdk.comm.ConnectionException
import com.zebra.sdk.graphics.internal.ZebraImageAndroid
import com.zebra.sdk.printer.ZebraPrinter
import java.io.IOException
import sas.sipremcol.co.utils.bt.print.printer.Printer
import sas.sipremcol.co.utils.bt.print.printer.PrinterPaperSize
import sas.sipremcol.co.utils.bt.print.printer.PrinterProtocol
import sas.sipremcol.co.utils.bt.print.utils.PrintErrors
import timber.log.Timber

/**
 * Either printer handle may be null. When the handle a method needs is null, the ?. call sends
 * nothing, yet the method still counts as successful and may call onComplete.
 */
class PrinterLinkImpl(
    val escPosPrinter: EscPosPrinter?,
    val zebraPrinter: ZebraPrinter?,
    private val onError: (PrintErrors) -> Unit,
    private val onComplete: (EscPosPrinter?, ZebraPrinter?) -> Unit,
    val printer: Printer
) : PrinterLink {

    /**
     * Read from printer on every access, so it follows whatever protocol printer reports at call
     * time.
     */
    override val printProtocol: PrinterProtocol get() {
        return printer.protocol
    }

    override val printerSize: PrinterPaperSize get() {
        return printer.size
    }


    override fun notifyPrintComplete() {
        Timber.i("Manual notify of complete print process")
        onComplete(escPosPrinter, zebraPrinter)
    }

    /**
     * ESC_POS treats data as formatted text and cuts the paper afterwards; CPCL sends data
     * unchanged as a Zebra command. Any other protocol does nothing and fires neither callback.
     */
    override fun print(data: String, notifyOnComplete: Boolean) {
        when (printer.protocol) {
            PrinterProtocol.ESC_POS -> {
                // The specific library exceptions are tested before the general Exception branch.
                // A Throwable that is not an Exception matches no branch, so it is silently
                // dropped.
                kotlin.runCatching {
                    escPosPrinter?.printFormattedTextAndCut(data)
                }.onFailure { exception ->
                    when (exception) {
                        is EscPosConnectionException -> onError(PrintErrors.FINISH_PRINTER_DISCONNECTED)
                        is EscPosParserException -> onError(PrintErrors.FINISH_PARSER_ERROR)
                        is EscPosEncodingException -> onError(PrintErrors.FINISH_ENCODING_ERROR)
                        is EscPosBarcodeException -> onError(PrintErrors.FINISH_BARCODE_ERROR)
                        is Exception -> onError(PrintErrors.UNEXPECTED)
                    }
                }.onSuccess {
                    if (notifyOnComplete) onComplete(escPosPrinter, zebraPrinter)
                }
            }

            PrinterProtocol.CPCL -> {
                runCatching {
                    zebraPrinter?.sendCommand(data)
                }.onFailure { exception ->
                    when (exception) {
                        is ConnectionException -> onError(PrintErrors.CONNECTION_ERROR)
                        is Exception -> onError(PrintErrors.UNEXPECTED)
                    }
                }.onSuccess {
                    if (notifyOnComplete) onComplete(escPosPrinter, zebraPrinter)
                }
            }

            else -> {}
        }
    }

    /**
     * Converts the bitmap to a hexadecimal string using escPosPrinter's settings. On any exception
     * it reports UNEXPECTED and returns an empty string instead of throwing.
     */
    override fun convertImageToStr(bitmap: Bitmap, gradient: Boolean): String {
        return try {
            PrinterTextParserImg.bitmapToHexadecimalString(escPosPrinter, bitmap, gradient)
        } catch (e: Exception) {
            onError(PrintErrors.UNEXPECTED)
            ""
        }
    }

    /**
     * Always targets zebraPrinter, whatever the protocol. ConnectionException maps to
     * CONNECTION_ERROR, and every other exception, IOException included, maps to UNEXPECTED.
     */
    override fun sendCommand(str: String, encoding: String, notifyOnComplete: Boolean) {
        runCatching {
            zebraPrinter?.sendCommand(str, encoding)
        }.onFailure { exception ->
            when (exception) {
                is ConnectionException -> onError(PrintErrors.CONNECTION_ERROR)
                is IOException -> onError(PrintErrors.UNEXPECTED)
                is Exception -> onError(PrintErrors.UNEXPECTED)
            }
        }.onSuccess {
            if (notifyOnComplete) onComplete(escPosPrinter, zebraPrinter)
        }
    }

    /**
     * Asks the Zebra printer to print the image named by source at position x, y, using the same
     * error mapping as sendCommand.
     */
    override fun printImage(source: String, x: Int, y: Int, notifyOnComplete: Boolean) {
        runCatching {
            zebraPrinter?.printImage(source, x, y)
        }.onFailure { exception ->
            when (exception) {
                is ConnectionException -> onError(PrintErrors.CONNECTION_ERROR)
                is IOException -> onError(PrintErrors.UNEXPECTED)
                is Exception -> onError(PrintErrors.UNEXPECTED)
            }
        }.onSuccess {
            if (notifyOnComplete) onComplete(escPosPrinter, zebraPrinter)
        }
    }

    override fun printImage(
        bitmap: Bitmap,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        insideFormat: Boolean,
        notifyOnComplete: Boolean
    ) {
        // Wraps the Android bitmap so the Zebra printer accepts it, and passes width, height and
        // insideFormat through unchanged.
        runCatching {
            zebraPrinter?.printImage(ZebraImageAndroid(bitmap), x, y, width, height, insideFormat)
        }.onFailure { exception ->
            when (exception) {
                is ConnectionException -> onError(PrintErrors.CONNECTION_ERROR)
                is IOException -> onError(PrintErrors.UNEXPECTED)
                is Exception -> onError(PrintErrors.UNEXPECTED)
            }
        }.onSuccess {
            if (notifyOnComplete) onComplete(escPosPrinter, zebraPrinter)
        }
    }
}
