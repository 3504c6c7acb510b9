// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): thrown when
// the formatted text is malformed.
package com.dantsu.escposprinter.exceptions;

public class EscPosParserException extends Exception {
    public EscPosParserException(String message) {
        super(message);
    }
}
