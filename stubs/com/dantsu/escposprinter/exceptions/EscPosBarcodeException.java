// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): thrown when
// barcode or QR code data is invalid.
package com.dantsu.escposprinter.exceptions;

public class EscPosBarcodeException extends Exception {
    public EscPosBarcodeException(String message) {
        super(message);
    }
}
