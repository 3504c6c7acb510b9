/*
 * Drives Bluetooth printing from a view model: it reads the adapter state and bonded devices into
 * LiveData, and runs one print job at a time on the IO dispatcher. A print call picks a transport
 * by the printer's protocol. ESC/POS goes through the ESC/POS library's Bluetooth connection list,
 * CPCL opens a Zebra SDK BluetoothConnection, and TSPL only reports an error. Both working paths
 * wrap the open printer in a PrinterLinkImpl and hand it to the caller's suspend block, whose
 * callbacks emit Complete or CompleteWithError events. init must run first so loadDevices finds an
 * adapter; until then loadDevices emits nothing.
 */
package sas.sipremcol.co.utils.bt.print.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dantsu.escposprinter.EscPosCharsetEncoding
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import com.zebra.sdk.comm.BluetoothConnection
import com.zebra.sdk.comm.ConnectionException
import com.zebra.sdk.printer.PrinterLanguage
import com.zebra.sdk.printer.ZebraPrinter
import com.zebra.sdk.printer.ZebraPrinterFactory

import java.io.IOException
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import sas.sipremcol.co.utils.base.BaseViewModelImpl
import sas.sipremcol.co.utils.bt.print.printActions.PrinterLink
import sas.sipremcol.co.utils.bt.print.printActions.PrinterLinkImpl
import sas.sipremcol.co.utils.bt.print.printer.Printer
import sas.sipremcol.co.utils.bt.print.printer.PrinterProtocol
import sas.sipremcol.co.utils.bt.print.utils.PrintErrors
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter.BtDevice

import timber.log.Timber

class PrintManagerViewModel : BaseViewModelImpl() {

    /**
     * Whether the adapter was enabled when init ran; written on the main dispatcher because
     * LiveData.value requires the main thread.
     */
    val bluetoothStatus = MutableLiveData<Boolean>()
    /**
     * Bonded devices of the adapter; set only while Bluetooth is enabled, so with Bluetooth off it
     * keeps its previous value or stays unset.
     */
    val devices = MutableLiveData<List<BluetoothDevice>>()
    private lateinit var appContext: Context
    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Handle of the current print job; print reads it to drop new calls while a job is still
     * active.
     */
    private var jobPrint: Job? = null

    private var connectedDevice: Pair<BtDevice, Int>? = null

    private var bluetoothDevice: BluetoothDevice? = null
    private var bluetoothSocket: BluetoothSocket? = null

    // Standard Serial Port Profile (SPP) UUID
    private var uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")

    /**
     * Stores the context, then fetches the adapter from BluetoothManager on the IO dispatcher and
     * publishes status and devices through main-thread switches.
     */
    fun init(context: Context) {
        appContext = context

        viewModelScope.launch(ioDispatcher) {

            bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            viewModelScope.launch(Dispatchers.Main) {
                bluetoothStatus.value = bluetoothAdapter?.isEnabled == true
            }

            // With Bluetooth off, devices stays unset until loadDevices runs with it enabled.
            if (bluetoothAdapter?.isEnabled == true) {
                withContext(Dispatchers.Main) {
                    devices.value = bluetoothAdapter?.bondedDevices?.toList()
                }
            }

        }
    }

    /**
     * Refreshes devices from the adapter's bonded set; does nothing if init has not set the
     * adapter yet or Bluetooth is off.
     */
    fun loadDevices() {
        viewModelScope.launch(ioDispatcher) {
            if (bluetoothAdapter?.isEnabled == true) {
                withContext(Dispatchers.Main) {
                    devices.value = bluetoothAdapter?.bondedDevices?.toList()
                }
            }
        }
    }

    /**
     * Opens an RFCOMM socket to the device at address using the SPP UUID. It emits Connecting
     * first, then either ConnectingError or a snack plus Connected, and only in the connected case
     * runs onConnect inside the same IO coroutine.
     */
    private fun connect(address: String, onConnect: suspend () -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            emitEvent(PrintManagerEvents.Status.Connecting)
            if (connectedDevice != null) disconnect()

            bluetoothDevice = bluetoothAdapter?.getRemoteDevice(address)
            try {
                bluetoothSocket = bluetoothDevice?.createRfcommSocketToServiceRecord(uuid)
                // connect() blocks until the link is up or throws IOException, which the catch
                // below turns into ConnectingError.
                bluetoothSocket?.connect()

                if (bluetoothSocket?.isConnected != true) {
                    emitEvent(PrintManagerEvents.Status.ConnectingError("No se pudo conectar con el dispostivo"))
                } else {
                    emitEvent(PrintManagerEvents.ShowSnack("Dispositivo conectado"))
                    emitEvent(PrintManagerEvents.Status.Connected)
                    onConnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                emitEvent(PrintManagerEvents.Status.ConnectingError("Error conectar con el dispostivo"))
            }

        }
    }

    /**
     * Runs on viewModelScope's default main dispatcher; any failure while closing is swallowed by
     * runCatching, and the snack is emitted either way.
     */
    private fun disconnect() {
        viewModelScope.launch {
            runCatching {
                if (bluetoothSocket != null) {
                    bluetoothSocket?.close()
                    bluetoothSocket = null
                }
            }
            emitEvent(PrintManagerEvents.ShowSnack("Se desconectó el dispositivo"))
        }
    }

    /**
     * A second call made while jobPrint is active returns without any event. The when selects the
     * transport by printer.protocol, and printerLink receives the PrinterLink and drives the
     * actual printing.
     */
    fun print(printer: Printer, address: String, printerLink: suspend (PrinterLink) -> Unit) {
        if (jobPrint?.isActive == true) return

        jobPrint = viewModelScope.launch(ioDispatcher) {
            when (printer.protocol) {
                PrinterProtocol.ESC_POS -> escPosPrinter(printer, address, printerLink)
                PrinterProtocol.CPCL -> zebraPrinter(printer, address, printerLink)
                PrinterProtocol.TSPL -> printTspl()
            }
        }
    }

    /**
     * TSPL has no transport here; the job only emits CompleteWithError.
     */
    private suspend fun printTspl() = withContext(Dispatchers.IO) {
        emitEvent(PrintManagerEvents.Status.CompleteWithError("Protocol not are defined"))
    }

    /**
     * Finds the ESC/POS Bluetooth connection whose device address equals address. It builds an
     * EscPosPrinter from the printer's dpi, paper width and characters per line with the
     * windows-1252 encoding, then passes it to printerLink.
     */
    private suspend fun escPosPrinter(printer: Printer, address: String, printerLink: suspend (PrinterLink) -> Unit) {
        var printerP: EscPosPrinter? = null
        var printerZ: ZebraPrinter? = null

        try {
            emitEvent(PrintManagerEvents.Status.Connecting)
            // The lookup runs when the constructor argument below is read. If no listed device
            // matches address, it throws EscPosConnectionException, which lands in the first
            // catch.
            val printerConnection by lazy {
                BluetoothPrintersConnections().getList()?.firstOrNull { it.device.address == address } ?: throw EscPosConnectionException("Device not connected")
            }
            printerP = EscPosPrinter(
                printerConnection,
                printer.dpi,
                printer.size.size,
                printer.size.charactersPerLine,
                EscPosCharsetEncoding(CHARSET_NAME, ESC_POS_CHARSET_ID)
            )
            emitEvent(PrintManagerEvents.Status.Printing(0))
            // The Zebra slot is null on this path. onError maps a PrintErrors value to its
            // message, and onComplete forwards both values into the Complete event.
            val printerLinkImpl = PrinterLinkImpl(printerP, printerZ, onError = {
                emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(it)))
            }, onComplete = { escPos, zebra ->
                emitEvent(PrintManagerEvents.Status.Complete(escPos, zebra))
            }, printer)
            printerLink(printerLinkImpl)
        } catch (e: EscPosConnectionException) {
            printerP?.disconnectPrinter()
            logException(e)
            emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(PrintErrors.FINISH_PRINTER_DISCONNECTED)))
        } catch (e: EscPosParserException) {
            printerP?.disconnectPrinter()
            logException(e)
            emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(PrintErrors.FINISH_PARSER_ERROR)))
        } catch (e: EscPosEncodingException) {
            printerP?.disconnectPrinter()
            logException(e)
            emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(PrintErrors.FINISH_ENCODING_ERROR)))
        } catch (e: EscPosBarcodeException) {
            printerP?.disconnectPrinter()
            logException(e)
            emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(PrintErrors.FINISH_BARCODE_ERROR)))
        } catch (e: InterruptedException) {
            printerP?.disconnectPrinter()
            logException(e)
        }
    }


    /**
     * Opens a Zebra BluetoothConnection to address and builds a CPCL ZebraPrinter on it. It then
     * hands printerLink a PrinterLinkImpl whose ESC/POS slot is null.
     */
    private suspend fun zebraPrinter(printer: Printer, address: String, printerLink: suspend (PrinterLink) -> Unit) {
        var printerP: EscPosPrinter? = null
        var printerZ: ZebraPrinter? = null
        var zebraConnection: BluetoothConnection? = null

        try {
            emitEvent(PrintManagerEvents.Status.Connecting)
            val printerConnection = BluetoothConnection(address)
            zebraConnection = printerConnection
            printerConnection.open()

            // An open that returns without throwing but leaves the link down ends the job here
            // with NOT_CONNECTED.
            if (!printerConnection.isConnected) {
                emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(PrintErrors.NOT_CONNECTED)))
                return
            }

            printerZ = ZebraPrinterFactory.getInstance(PrinterLanguage.CPCL, printerConnection)

            emitEvent(PrintManagerEvents.Status.Printing(0))
            val printerLinkImpl = PrinterLinkImpl(printerP, printerZ, onError = {
                emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(it)))
            }, onComplete = { escPos, zebra ->
                emitEvent(PrintManagerEvents.Status.Complete(escPos, zebra))
            }, printer)
            printerLink(printerLinkImpl)
        } catch (e: ConnectionException) {
            logException(e)
            runCatching { zebraConnection?.close() }
            emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(PrintErrors.CONNECTION_ERROR)))
        } catch (e: Exception) {
            logException(e)
            runCatching { zebraConnection?.close() }
            emitEvent(PrintManagerEvents.Status.CompleteWithError(errorMessage(PrintErrors.UNEXPECTED)))
        }
    }

    /**
     * Maps each PrintErrors value to user-facing text. As a when expression over the enum it must
     * be exhaustive, so adding an enum value breaks compilation until a message is added.
     */
    private fun errorMessage(printErrors: PrintErrors) = when (printErrors) {
        PrintErrors.FINISH_NO_PRINTER -> "No printer - The application can't find any printer connected."
        PrintErrors.FINISH_PRINTER_DISCONNECTED -> "Broken connection - Unable to connect the printer."
        PrintErrors.FINISH_PARSER_ERROR -> "Invalid formatted text - It seems to be an invalid syntax problem."
        PrintErrors.FINISH_ENCODING_ERROR -> "Bad selected encoding - The selected encoding character returning an error."
        PrintErrors.FINISH_BARCODE_ERROR -> "Invalid barcode - Data send to be converted to barcode or QR code seems to be invalid."
        PrintErrors.CONNECTION_ERROR -> "Connection Error - Connection Error"
        PrintErrors.NOT_CONNECTED -> "Cannot connect - Can't connect device"
        PrintErrors.DEVICE_NOT_CONNECTED -> "Device are not connected - Device are not connected"
        PrintErrors.UNEXPECTED -> "Unexpected exception - Unexpected exception"
    }

    /**
     * Logs at error level localizedMessage and message joined by " : "; Throwable's default
     * localizedMessage returns message, so the text often appears twice.
     */
    private fun logException(e: Exception) {
        Timber.e(e.localizedMessage + " : " + e.message)
    }

    companion object {
        /**
         * Charset name and ESC/POS code-table id, passed together to EscPosCharsetEncoding for
         * every ESC/POS job.
         */
        private const val CHARSET_NAME = "windows-1252"
        private const val ESC_POS_CHARSET_ID = 16
    }

}
