package sas.sipremcol.co.utils.bt.print.utils

/**
 * Enumeration of possible error states during printing.
 */
enum class PrintErrors {

    /**
     * Error state indicating that printing finished because no printer was available.
     */
    FINISH_NO_PRINTER,

    /**
     * Error state indicating that the printer has finished its task but is now disconnected.
     */
    FINISH_PRINTER_DISCONNECTED,

    /**
     * Error state indicating a problem while parsing the content to print.
     */
    FINISH_PARSER_ERROR,

    /**
     * Error state indicating a problem during text encoding.
     */
    FINISH_ENCODING_ERROR,

    /**
     * Error state indicating a problem during the creation of a barcode.
     */
    FINISH_BARCODE_ERROR,

    /**
     * Error state indicating a connection problem with the printer.
     */
    CONNECTION_ERROR,

    /**
     * Error state indicating that there is no printer connected.
     */
    NOT_CONNECTED,

    /**
     * Error state indicating that the device is not connected.
     */
    DEVICE_NOT_CONNECTED,

    /**
     * Error state indicating that an error has occurred, but not a common error.
     */
    UNEXPECTED
}
