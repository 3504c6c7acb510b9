// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): the charset
// the text is encoded in, with the printer's code page number for it (sent as ESC t n).
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.exceptions.EscPosEncodingException;

import java.nio.charset.Charset;

public class EscPosCharsetEncoding {

    private final String charsetName;
    private final int escPosCharsetId;

    public EscPosCharsetEncoding(String charsetName, int escPosCharsetId) {
        this.charsetName = charsetName;
        this.escPosCharsetId = escPosCharsetId;
    }

    /**
     * Package-private here; the library exposes getName and getCommand publicly instead.
     */
    Charset charset() throws EscPosEncodingException {
        try {
            return Charset.forName(charsetName);
        } catch (IllegalArgumentException e) {
            throw new EscPosEncodingException("Unsupported charset: " + charsetName);
        }
    }

    byte[] command() {
        return new byte[]{0x1B, 0x74, (byte) escPosCharsetId};
    }
}
