// Stand-in for the Zebra Link-OS SDK (vendor jar, on no registry): the command language of a printer.
package com.zebra.sdk.printer;

public enum PrinterLanguage {
    /**
     * The library also lists ZPL and LINE_PRINT.
     */
    CPCL
}
