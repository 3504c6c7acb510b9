// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): thrown when
// the link to the printer cannot be opened or written.
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}
