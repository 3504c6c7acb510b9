/*
 * Holds one device's name, MAC, connection state and optional BluetoothDevice as a Parcelable
 * value, with every field defaulted.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter

import android.bluetooth.BluetoothDevice
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BtDevice(
    var name: String = "",
    var mac: String = "",
    var state: States = States.DESCONECTADO,
    var device: BluetoothDevice? = null
) : Parcelable {

    /**
     * Each state selects which row controls BtDevicesAdapter shows.
     */
    enum class States {
        DESCONECTADO,
        CONECTADO,
        EN_CONEXION
    }
}
