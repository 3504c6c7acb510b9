/*
 * Configures and launches a printing dialog: a fluent builder starts from defaultPrinters,
 * collects extra printers plus completion and error callbacks, and build shows the dialog with
 * them and a suspend PrinterLink function.
 */
package sas.sipremcol.co.utils.bt.print.manager

import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.bt.print.printActions.PrinterLink
import sas.sipremcol.co.utils.bt.print.printer.Printer
import sas.sipremcol.co.utils.bt.print.printer.defaultPrinters

object BtPrintManager {

    class Builder {

        /**
         * Seeded with defaultPrinters, so addPrinter appends to the defaults.
         */
        private val printers: MutableList<Printer> = mutableListOf<Printer>().apply {
            addAll(defaultPrinters)
        }

        private var onPrintComplete: () -> Unit = {}
        private var onPrintError: (String) -> Unit = {}


        /**
         * Clears the list first, so the defaults are dropped; an empty list leaves no printers.
         */
        fun setPrinters(list: List<Printer>) = apply { printers.apply { clear(); addAll(list) } }

        fun addPrinter(printer: Printer) = apply { printers.add(printer) }

        fun onPrintComplete(block: () -> Unit) = apply { this.onPrintComplete = block }

        fun onPrintError(block: (String) -> Unit) = apply { this.onPrintError = block }

        /**
         * Passes a new array built from the list, so later builder changes don't reach a dialog
         * already shown.
         */
        fun build(fragmentManager: FragmentManager, printerLink: suspend (PrinterLink) -> Unit) {
            BtPrintManagerDialog.getInstance(
                printers = printers.toTypedArray(),
                printerLink = printerLink,
                onPrintComplete = onPrintComplete,
                onPrintError = onPrintError
            ).show(fragmentManager, "BtPrintManagerDialog")
        }

    }

}
