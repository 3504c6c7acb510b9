// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): turns a
// bitmap into the hexadecimal text that goes between <img> and </img> in formatted text.
package com.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.EscPosPrinterCommands;

public class PrinterTextParserImg {

    /** The raster bytes in hex; a bitmap wider than the printer (if given) is scaled down to fit. */
    public static String bitmapToHexadecimalString(EscPosPrinter printer, Bitmap bitmap, boolean gradient) {
        if (printer != null && bitmap.getWidth() > printer.getPrinterWidthPx()) {
            int width = printer.getPrinterWidthPx();
            int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        byte[] bytes = EscPosPrinterCommands.bitmapToBytes(bitmap, gradient);
        char[] digits = "0123456789ABCDEF".toCharArray();
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) hex.append(digits[(b >> 4) & 0xF]).append(digits[b & 0xF]);
        return hex.toString();
    }
}
