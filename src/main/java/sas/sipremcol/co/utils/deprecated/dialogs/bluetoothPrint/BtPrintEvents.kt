/*
 * Defines the sealed set of UiEvents this Bluetooth dialog can emit; each subtype is either a bare
 * signal object or a data class carrying a flag, message, device list or an indexed update.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint

import android.bluetooth.BluetoothDevice
import sas.sipremcol.co.utils.base.UiEvents
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter.BtDevice

sealed class BtPrintEvents : UiEvents {
    object ActivateBt : BtPrintEvents()
    data class BtDisabled(var visible: Boolean) : BtPrintEvents()
    data class Loading(var visible: Boolean) : BtPrintEvents()
    object RequestPermissions : BtPrintEvents()
    data class SetState(var active: Boolean) : BtPrintEvents()
    /**
     * Carries platform BluetoothDevice objects, not BtDevice wrappers.
     */
    data class ShowDevices(var list: List<BluetoothDevice>) : BtPrintEvents()
    data class ShowSnackbar(var msg: String) : BtPrintEvents()
    data class UpdateDevice(var btDevice: BtDevice, var position: Int) : BtPrintEvents()
}
