/*
 * Defines the events a print dialog can emit: connection and printing status states plus a
 * snackbar message, all as UiEvents.
 */
package sas.sipremcol.co.utils.bt.print.manager

import com.dantsu.escposprinter.EscPosPrinter
import com.zebra.sdk.printer.ZebraPrinter
import sas.sipremcol.co.utils.base.UiEvents

interface PrintManagerEvents : UiEvents {

    interface Status : PrintManagerEvents {
        object Connected : Status
        object Connecting : Status
        data class ConnectingError(var error: String) : Status
        data class Printing(var progress: Int) : Status
        /**
         * Carries an ESC/POS or a Zebra printer handle; either may be null.
         */
        data class Complete(var escPosPrinter: EscPosPrinter?, var zebraPrinter: ZebraPrinter?) :
            Status

        data class CompleteWithError(var error: String) : Status
    }

    data class ShowSnack(val msg: String) : PrintManagerEvents

}
