/*
 * Binds BtDevice items into list rows through BaseAdapter. Each row is inflated from
 * ItemBluetoothDeviceBinding, then setupBinding shows the name and MAC and toggles the progress
 * bar, icon and connect/disconnect buttons from the device state. Button clicks forward the bound
 * item and its position to callbacks registered through the two setters.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import sas.sipremcol.co.utils.base.BaseAdapter
import sas.sipremcol.co.utils.databinding.ItemBluetoothDeviceBinding
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter.BtDevice.States

class BtDevicesAdapter : BaseAdapter<ItemBluetoothDeviceBinding, BtDevice>() {

    private var _onConnectListener: ((device: BtDevice, position: Int) -> Unit)? = null
    private var _onDisconnectListener: ((device: BtDevice, position: Int) -> Unit)? = null

    override fun onCreateViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemBluetoothDeviceBinding =
        ItemBluetoothDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun setupBinding(
        binding: ItemBluetoothDeviceBinding,
        item: BtDevice,
        position: Int
    ) {
        // Each of the three states shows at most one button, and EN_CONEXION hides both, showing
        // only the progress bar, so no connect or disconnect can start mid-connection.
        when (item.state) {
            States.CONECTADO -> {
                binding.progressBar.isVisible = false
                binding.imageView.isVisible = true
                binding.materialButtonConnect.isVisible = false
                binding.materialButtonDisconnect.isVisible = true
            }
            States.DESCONECTADO -> {
                binding.progressBar.isVisible = false
                binding.imageView.isVisible = false
                binding.materialButtonConnect.isVisible = true
                binding.materialButtonDisconnect.isVisible = false
            }
            States.EN_CONEXION -> {
                binding.progressBar.isVisible = true
                binding.imageView.isVisible = false
                binding.materialButtonConnect.isVisible = false
                binding.materialButtonDisconnect.isVisible = false
            }
        }

        binding.textViewPrimary.text = item.name
        binding.textViewSecondary.text = item.mac

        // The listener is read at click time, so one set after binding still applies, while an
        // unset one makes the click do nothing; position is the value captured when this row was
        // bound.
        binding.materialButtonConnect.setOnClickListener {
            _onConnectListener?.invoke(item, position)
        }

        binding.materialButtonDisconnect.setOnClickListener {
            _onDisconnectListener?.invoke(item, position)
        }
    }

    fun setOnConnectListener(callback: (device: BtDevice, position: Int) -> Unit) {
        _onConnectListener = callback
    }

    fun setOnDisconnectListener(callback: (device: BtDevice, position: Int) -> Unit) {
        _onDisconnectListener = callback
    }
}
