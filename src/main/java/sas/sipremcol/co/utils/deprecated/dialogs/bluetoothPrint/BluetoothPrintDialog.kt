/*
 * Shows the phone's Bluetooth devices in a dialog, lets the user connect to one and sends the held
 * list of byte arrays to it for printing. setupBinding gets the system adapter, wires the toolbar,
 * list and button listeners, then calls init on the view model. The view model answers through
 * UiEvents, and onUiEvent turns each one into loading, disabled-card, device-list, permission or
 * snackbar changes. Refresh, retry and a successful enable request each call disconnect(null,
 * null) and then init again, and onDestroy calls disconnect as well.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.base.UiEvents
import sas.sipremcol.co.utils.databinding.FragmentBluetoothPrintDialogBinding
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter.BtDevice
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.adapter.BtDevicesAdapter
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.viewModel.BTPrintViewModel
import sas.sipremcol.co.utils.deprecated.dialogs.bluetoothPrint.viewModel.BTPrintViewModelImpl
import sas.sipremcol.co.utils.deprecated.utils.PermissionsUtils
import sas.sipremcol.co.utils.infrastructure.bluetooth.BtTest
import sas.sipremcol.co.utils.infrastructure.persistence.DataStorePrefs

@Deprecated(message = "Use BtPrintManager instead")
class BluetoothPrintDialog(
    private var data: List<ByteArray?>? = null
) : BaseDialogFragment<BTPrintViewModel, FragmentBluetoothPrintDialogBinding>() {

    /**
     * Stays null until setupBinding runs, and may be null on hardware without Bluetooth; the
     * enable-result callback compares with != true, so a null adapter counts as disabled.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Declared as the interface but created as BTPrintViewModelImpl, scoped to this fragment.
     */
    private val btPrintViewModel: BTPrintViewModel by viewModels<BTPrintViewModelImpl>()
    private val btDevicesAdapter by lazy { BtDevicesAdapter() }

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires. If the user declines, or
     * the adapter is still off, the dialog shows a toast and closes. Otherwise it resets and
     * re-initialises the same way refresh and retry do.
     */
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK ||
            bluetoothAdapter?.isEnabled != true
        ) {
            toast("Se necesita de hailitar el Bluetooth para continuar")
            dismiss()
        }else{
            btPrintViewModel.disconnect(null, null)
            btPrintViewModel.init(requireContext())
        }
    }

    /** The payload is saved with the instance state, so a recreated dialog still prints it. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in onSaveInstanceState. If it is missing, data
        // becomes null.
        savedInstanceState?.let { data = it.getSerializable("data") as List<ByteArray?>? }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList because putSerializable needs a Serializable value.
        // A null payload is stored as null.
        outState.putSerializable("data", data?.let { ArrayList(it) })
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBluetoothPrintDialogBinding =
        FragmentBluetoothPrintDialogBinding.inflate(inflater, container, false)

    override fun onCreateViewModel() = btPrintViewModel


    override fun setupBinding() {
        bluetoothAdapter =
            (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        binding.toolbar.apply {
            title = "Bluetooth Print"
            setNavigationIcon(R.drawable.ic_close_dg)
            setNavigationOnClickListener { dismiss() }
            // The menu action opens the system Bluetooth settings so the user can pair a new
            // printer. It returns true only for that item and leaves all others unhandled.
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_print, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem) =
                    when (menuItem.itemId) {
                        R.id.action_add_new_print_device -> {
                            Intent().apply {
                                action = android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
                                startActivity(this)
                            }
                            true
                        }
                        else -> false
                    }
            })
        }

        binding.recyclerViewWithStates.instanceRecyclerView(
            false,
            adapter = btDevicesAdapter,
            layoutManager = LinearLayoutManager(requireContext()),
            dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL),
            true
        )

        instanceListeners()

        // Runs last, after the adapter and listeners exist, so events that arrive early find the
        // views ready.
        btPrintViewModel.init(requireContext())
    }

    override fun onUiEvent(event: UiEvents) {
        super.onUiEvent(event)
        when (event) {
            is BtPrintEvents.Loading -> {
                // Loading(true) shows the loading view, and Loading(false) only stops the swipe
                // spinner. The loading view is replaced later by showRecyclerView in the
                // ShowDevices or BtDisabled branch.
                if (event.visible) binding.recyclerViewWithStates.showLoadingView()
                if (!event.visible) binding.swipeRefreshLayout.isRefreshing = false
            }

            is BtPrintEvents.SetState -> {
                // SetState with active true hides the Bluetooth-disabled card, and false shows it.
                binding.cardBluetoothDisabled.visibility =
                    if (event.active) View.GONE else View.VISIBLE
            }

            is BtPrintEvents.BtDisabled -> {
                binding.recyclerViewWithStates.showRecyclerView()
                binding.cardBluetoothDisabled.visibility =
                    if (event.visible) View.VISIBLE else View.GONE
            }

            is BtPrintEvents.ActivateBt -> {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The user's answer comes back to the activityResult callback declared above.
                activityResult.launch(intent)
            }

            is BtPrintEvents.ShowDevices -> {
                val devicesList = mutableListOf<BtDevice>()
                // On API 31 and newer, reading device names needs BLUETOOTH_CONNECT. Without it,
                // nothing is added and permission is requested, but the empty list is still
                // submitted. For example, three paired devices with the permission denied give
                // size 0, so the "Sin información" empty header appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        event.list.forEach {
                            // Every listed device starts in the DESCONECTADO state, whatever its
                            // real link state.
                            devicesList.add(BtDevice(it.name, it.address, BtDevice.States.DESCONECTADO))
                        }
                    } else requestPermission()
                }else{
                    event.list.forEach {
                        devicesList.add(BtDevice(it.name, it.address, BtDevice.States.DESCONECTADO))
                    }
                }
                btDevicesAdapter.submitList(devicesList)
                binding.recyclerViewWithStates.showRecyclerView(
                    size = devicesList.size,
                    headerTitle = "Sin información",
                    headerDesc = "No se encuentran dispositivos para ser listados"
                )
            }

            is BtPrintEvents.RequestPermissions -> {
                // Below API 31 this branch does nothing, because no runtime permission is
                // requested there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) requestPermission()
            }

            is BtPrintEvents.ShowSnackbar -> {
                Snackbar.make(binding.coordinatorLayout, event.msg, Snackbar.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }

    private fun instanceListeners() {
        // Swipe refresh, the retry button and the enable result all use this same
        // disconnect-then-init pair.
        binding.swipeRefreshLayout.setOnRefreshListener {
            btPrintViewModel.disconnect(null, null)
            btPrintViewModel.init(requireContext())
        }

        binding.buttonSettings.setOnClickListener {
            Intent().apply {
                action = android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
                startActivity(this)
            }
        }

        binding.buttonRetry.setOnClickListener {
            btPrintViewModel.disconnect(null, null)
            btPrintViewModel.init(requireContext())
        }

        binding.buttonTest.setOnClickListener {
            // The test print goes through BtTest and does not use this dialog's payload.
            BtTest.print(requireContext())
        }

        binding.buttonPreview.setOnClickListener {
        }

        binding.buttonPrint.setOnClickListener {
            // The payload is passed as held, including when it is null.
            btPrintViewModel.print(data)
        }

        btDevicesAdapter.apply {
            // Forwards the tapped device and its adapter position to the view model, along with
            // the activity for connect.
            setOnConnectListener { device, position ->
                btPrintViewModel.connect(requireActivity(), device, position)
            }
            setOnDisconnectListener { device, position ->
                btPrintViewModel.disconnect(device, position)
            }
        }
    }

    /**
     * Runs from both the ShowDevices and the RequestPermissions branches.
     */
    private fun requestPermission() {
        PermissionsUtils.grantPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT)
    }

    /**
     * Returns null, so this dialog gives no DataStorePrefs to the base class.
     */
    override fun setDataStorePrefs(): DataStorePrefs? = null

    override fun onDestroy() {
        super.onDestroy()
        // Runs the same null-argument disconnect used before each re-init, here when the fragment
        // is destroyed.
        btPrintViewModel.disconnect(null, null)
    }
}
