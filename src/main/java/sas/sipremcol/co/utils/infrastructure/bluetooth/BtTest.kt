/*
 * Prints one fixed formatted receipt on the first paired Bluetooth printer through the escpos
 * library. The layout is written in that library's markup and rendered by printFormattedText in a
 * single call.
 */
package sas.sipremcol.co.utils.infrastructure.bluetooth

import android.content.Context
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import sas.sipremcol.co.utils.bt.print.printer.CHARS_PER_LINE_58MM
import sas.sipremcol.co.utils.bt.print.printer.DEFAULT_DPI
import sas.sipremcol.co.utils.bt.print.printer.SIZE_58MM

object BtTest {

    fun print(context: Context){
        // Paper width, DPI and characters per line come from the 58 mm constants, and the
        // connection is the first paired printer the library's lookup returns.
        val printer = EscPosPrinter(BluetoothPrintersConnections.selectFirstPaired(), DEFAULT_DPI, SIZE_58MM, CHARS_PER_LINE_58MM)
        // Each line starts with an alignment tag ([L], [C] or [R]). A second [R] on a line pushes
        // the amount to the right edge. Inline tags set bold, underline and font size and draw an
        // EAN-13 barcode and a QR code.
        printer
            .printFormattedText(
            "[L]\n" +
                    "[C]<u><font size='big'>ORDER N°045</font></u>\n" +
                    "[L]\n" +
                    "[C]================================\n" +
                    "[L]\n" +
                    "[L]<b>BEAUTIFUL SHIRT</b>[R]9.99e\n" +
                    "[L]  + Size : S\n" +
                    "[L]\n" +
                    "[L]<b>AWESOME HAT</b>[R]24.99e\n" +
                    "[L]  + Size : 57/58\n" +
                    "[L]\n" +
                    "[C]--------------------------------\n" +
                    "[R]TOTAL PRICE :[R]34.98e\n" +
                    "[R]TAX :[R]4.23e\n" +
                    "[L]\n" +
                    "[C]================================\n" +
                    "[L]\n" +
                    "[L]<font size='tall'>Customer :</font>\n" +
                    "[L]Jane SAMPLE\n" +
                    "[L]12 Example Street\n" +
                    "[L]00000 SAMPLETOWN\n" +
                    "[L]Tel : +00000000000\n" +
                    "[L]\n" +
                    "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n" +
                    "[C]<qrcode size='20'>https://shop.example/</qrcode>")
    }

}
