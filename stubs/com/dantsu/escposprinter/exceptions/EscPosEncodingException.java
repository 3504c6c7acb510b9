// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): thrown when
// the text cannot be encoded in the printer's charset.
package com.dantsu.escposprinter.exceptions;

public class EscPosEncodingException extends Exception {
    public EscPosEncodingException(String message) {
        super(message);
    }
}
