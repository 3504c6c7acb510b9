/*
 * Bluetooth printing for the dialog. init reads the system adapter and either asks for Bluetooth
 * to be enabled or shows the paired devices. connect opens one socket on the IO dispatcher, after
 * closing any previous one. print writes to that socket, and disconnect or onCleared closes it.
 * bluetoothSocket is the state these calls share, and each step reports to the dialog through
 * events.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.viewModel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.base.BaseViewModelImpl
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.BtPrintEvents
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter.BtDevice

/**
 * Lists the paired devices, keeps one RFCOMM (SPP) connection open and writes the print data to it.
 */
@SuppressLint("MissingPermission")
class BTPrintViewModelImpl : BaseViewModelImpl(), BTPrintViewModel {

    /**
     * Stays null until init runs, and also when the device has no Bluetooth.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Set only after a connection succeeds, and reset to null by closeSocket.
     */
    private var bluetoothSocket: BluetoothSocket? = null

    // Standard Serial Port Profile (SPP) UUID
    private val uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")

    override fun init(context: Context) {
        // Every branch of init is wrapped between Loading(true) and Loading(false).
        emitEvent(BtPrintEvents.Loading(true))
        bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val adapter = bluetoothAdapter
        when {
            adapter == null -> emitEvent(BtPrintEvents.ShowSnackbar("El dispositivo no cuenta con Bluetooth"))
            !adapter.isEnabled -> {
                emitEvent(BtPrintEvents.BtDisabled(true))
                // The device list is not sent in this branch, so init must run again after
                // Bluetooth is turned on.
                emitEvent(BtPrintEvents.ActivateBt)
            }
            else -> {
                emitEvent(BtPrintEvents.SetState(true))
                // Only already-paired devices are listed; no device discovery is started.
                emitEvent(BtPrintEvents.ShowDevices(adapter.bondedDevices.toList()))
            }
        }
        emitEvent(BtPrintEvents.Loading(false))
    }

    override fun connect(activity: Activity, device: BtDevice, position: Int) {
        // From Android 12 opening the socket needs BLUETOOTH_CONNECT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            emitEvent(BtPrintEvents.RequestPermissions)
            return
        }
        // Runs on the IO dispatcher because the socket's connect() blocks.
        viewModelScope.launch(Dispatchers.IO) {
            // Closing any previous socket first keeps at most one connection open, even when a
            // different device is chosen.
            closeSocket()
            emitEvent(BtPrintEvents.UpdateDevice(device.copy(state = BtDevice.States.EN_CONEXION), position))
            try {
                // If init never ran, the !! here throws, the catch below handles it, and the
                // device is shown as disconnected.
                val remote = device.device ?: bluetoothAdapter!!.getRemoteDevice(device.mac)
                // connect() blocks until it connects or throws IOException.
                bluetoothSocket = remote.createRfcommSocketToServiceRecord(uuid).apply { connect() }
                emitEvent(BtPrintEvents.UpdateDevice(device.copy(state = BtDevice.States.CONECTADO), position))
                emitEvent(BtPrintEvents.ShowSnackbar("Dispositivo conectado"))
            } catch (e: Exception) {
                e.printStackTrace()
                // Also resets the field to null, so a failed attempt leaves no socket behind.
                closeSocket()
                emitEvent(BtPrintEvents.UpdateDevice(device.copy(state = BtDevice.States.DESCONECTADO), position))
                emitEvent(BtPrintEvents.ShowSnackbar("No se pudo conectar con el dispositivo"))
            }
        }
    }

    override fun disconnect(device: BtDevice?, position: Int?) {
        // Runs on the caller's thread, and closes the connection whichever device is passed in.
        closeSocket()
        if (device != null && position != null) {
            emitEvent(BtPrintEvents.UpdateDevice(device.copy(state = BtDevice.States.DESCONECTADO), position))
        }
    }

    override fun print(data: List<ByteArray?>?) {
        // The field is copied into a local once, so the check and the write below use the same
        // socket.
        val socket = bluetoothSocket
        if (socket == null || !socket.isConnected) {
            emitEvent(BtPrintEvents.ShowSnackbar("Debe conectar un dispositivo"))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Null entries (values that could not be encoded) are skipped.
                socket.outputStream.apply {
                    // A null list writes nothing, but the flush and the success message still
                    // happen.
                    data?.filterNotNull()?.forEach { write(it) }
                    flush()
                }
                emitEvent(BtPrintEvents.ShowSnackbar("Se enviaron los datos al dispositivo"))
            } catch (e: IOException) {
                e.printStackTrace()
                emitEvent(BtPrintEvents.ShowSnackbar("Error al imprimir: ${e.message}"))
            }
        }
    }

    private fun closeSocket() {
        // Errors from close are ignored, so the field is always cleared.
        runCatching { bluetoothSocket?.close() }
        bluetoothSocket = null
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the connection when the dialog's view model is discarded.
        closeSocket()
    }
}
