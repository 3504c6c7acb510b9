/*
 * Contract that the print dialog drives. init must run first, because it fetches the adapter and
 * the paired list. connect, print and disconnect then act on the one open connection. Every
 * outcome comes back as an event, never as a return value.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.viewModel

import android.app.Activity
import android.content.Context
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter.BtDevice

/**
 * Bluetooth printing for BluetoothPrintDialog; results come back as BtPrintEvents.
 */
interface BTPrintViewModel : BaseViewModel {

    fun init(context: Context)

    fun connect(activity: Activity, device: BtDevice, position: Int)

    /**
     * With a null device or position only the open connection is closed, no row is redrawn.
     */
    fun disconnect(device: BtDevice?, position: Int?)

    fun print(data: List<ByteArray?>?)
}
