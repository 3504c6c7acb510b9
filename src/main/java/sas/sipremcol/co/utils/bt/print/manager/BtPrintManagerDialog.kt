/*
 * A full-screen dialog lets the user pick a paired Bluetooth device and a printer protocol, then
 * sends either a built-in test page or caller-supplied content through PrintManagerViewModel.
 * getInstance hands in the printer list, the printerLink content writer and the completion and
 * error callbacks, all kept in lateinit fields. setupBinding wires the listeners and starts
 * viewModel.init only once permission allows. From then on, the devices and bluetoothStatus
 * LiveData drive the controls, and the UiEvents handled in onUiEvent switch between loading,
 * snackbar and final-dialog states. After a successful send, the final dialog closes whichever
 * printer connection the Complete event carries and dismisses.
 */
package sas.sipremcol.co.utils.bt.print.manager

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.base.UiEvents
import sas.sipremcol.co.utils.bt.print.printActions.PrinterLink
import sas.sipremcol.co.utils.bt.print.printer.Printer
import sas.sipremcol.co.utils.bt.print.printer.PrinterProtocol
import sas.sipremcol.co.utils.bt.print.selectPrinter.SelectPrinterDialog
import sas.sipremcol.co.utils.bt.print.utils.PrintUtils
import sas.sipremcol.co.utils.databinding.FragmentBtPrintManagerDialogBinding
import sas.sipremcol.co.utils.deprecated.utils.PermissionsUtils
import sas.sipremcol.co.utils.spinner.SpinnerAdapter
import sas.sipremcol.co.utils.spinner.SpinnerItem
import sas.sipremcol.co.utils.utils.setOnItemSelectionWithoutFirstEvent

class BtPrintManagerDialog : BaseDialogFragment<BaseViewModel, FragmentBtPrintManagerDialogBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The printers and callbacks that getInstance hands in are not kept across a recreation,
        // so a dialog the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Hands the base class the PrintManagerViewModel from the viewModels() delegate below, so both
     * use one instance.
     */
    override fun onCreateViewModel(): BaseViewModel = viewModel

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBtPrintManagerDialogBinding {
        return FragmentBtPrintManagerDialogBinding.inflate(layoutInflater).apply {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_close_w)
                setNavigationOnClickListener { dismiss() }
            }

            spnDevicesAdapter = SpinnerAdapter(requireContext())
            spnDevice.adapter = spnDevicesAdapter

            // Each emission rebuilds the spinner. listDevices keeps the raw list, and the items
            // use the address as id and the name as description. A placeholder with id "0" is
            // inserted at index 0, so three devices give four rows, and row 2 is listDevices[1].
            viewModel.devices.observe(this@BtPrintManagerDialog) {
                listDevices = it
                spnDevicesAdapter.setItems(
                    it.map { device ->
                        SpinnerItem(
                            id = device.address,
                            description = device.name
                        )
                    }
                        .toMutableList()
                        .apply {
                            add(
                                index = 0,
                                element = SpinnerItem(id = "0", description = "Seleccione un dispositivo")
                            )
                        }
                )
            }

            // True enables the spinner, the printer card and both buttons. False disables them and
            // asks the system to turn Bluetooth on; activityResult handles the user's answer.
            viewModel.bluetoothStatus.observe(this@BtPrintManagerDialog) {
                spnDevice.isEnabled = it
                // Card de la impresora
                cardPrinter.isEnabled = it
                // Buttons
                buttonTest.isEnabled = it
                buttonPrint.isEnabled = it

                if (!it) {
                    activityResult.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
            }
        }
    }

    override fun setupBinding() {
        // The receiver and listeners are set up before the permission check, so they exist even
        // when init is deferred.
        registerBroadcast()
        instanceListeners()

        // init runs here only if permission is already granted or the device is below Android 12.
        validatePermissions {
            viewModel.init(requireContext())
        }
    }

    override fun setDefaultStyleFullScreen(): Boolean = true

    private lateinit var broadcastReceiver: BroadcastReceiver

    private fun registerBroadcast() {
        // Only the two ACL actions produce a toast; the other actions in the filter reach
        // onReceive but match neither branch.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action

                if (action == BluetoothDevice.ACTION_ACL_CONNECTED) {
                    Toast.makeText(requireContext(), "Device is now Connected", Toast.LENGTH_SHORT).show()
                } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                    Toast.makeText(requireContext(), "Device is disconnected", Toast.LENGTH_SHORT).show()
                }
            }
        }
        IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

            // Registered through LocalBroadcastManager, so it receives only intents broadcast
            // through that in-process manager.
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(broadcastReceiver, this)
        }
    }

    override fun onUiEvent(event: UiEvents) {
        super.onUiEvent(event)
        with(binding) {
            // Connecting and Printing hide the print button and show the loading card.
            // ConnectingError and CompleteWithError restore the controls and forward the error to
            // onPrintError. Connected only shows a snackbar and leaves the loading card as it is.
            when (event) {
                is PrintManagerEvents.ShowSnack -> {
                    Snackbar.make(coordinatorLayout, event.msg, Snackbar.LENGTH_SHORT).show()
                }

                is PrintManagerEvents.Status.Connecting -> {
                    textLoading.text = "Conectando"
                    buttonTest.isEnabled = false
                    buttonPrint.isEnabled = false
                    buttonPrint.visibility = View.GONE
                    cardLoading.visibility = View.VISIBLE
                }

                is PrintManagerEvents.Status.Connected -> {
                    Snackbar.make(coordinatorLayout, "Dispositivo conectado corréctamente", Snackbar.LENGTH_SHORT).show()
                }

                is PrintManagerEvents.Status.ConnectingError -> {
                    Snackbar.make(coordinatorLayout, event.error, Snackbar.LENGTH_SHORT).show()
                    buttonTest.isEnabled = true
                    buttonPrint.isEnabled = true
                    buttonPrint.visibility = View.VISIBLE
                    cardLoading.visibility = View.GONE

                    onPrintError(event.error)
                }

                is PrintManagerEvents.Status.Printing -> {
                    // The progress value is shown exactly as the event carries it.
                    textLoading.text = "Imprimiendo ${event.progress}"
                    buttonTest.isEnabled = false
                    buttonPrint.isEnabled = false
                    buttonPrint.visibility = View.GONE
                    cardLoading.visibility = View.VISIBLE
                }

                is PrintManagerEvents.Status.Complete -> {
                    buttonTest.isEnabled = true
                    buttonPrint.isEnabled = true
                    buttonPrint.visibility = View.VISIBLE
                    cardLoading.visibility = View.GONE

                    // The caller is told about completion before the user confirms in the dialog
                    // below.
                    onPrintComplete()

                    // The message says the data was sent, not that printing has finished.
                    // Finalizar closes whichever of the two nullable printer handles is set, then
                    // dismisses.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Información enviada")
                        .setMessage(
                            "Se enviaron los datos corréctamente al dispositivo\n\n" +
                                    "NOTA: Presione finalizar únicamente cuando la impresión se haya completado"
                        )
                        .setPositiveButton("Finalizar") { _, _ ->
                            event.escPosPrinter?.disconnectPrinter()
                            event.zebraPrinter?.connection?.close()

                            dismiss()
                        }
                        .create().show()
                }

                is PrintManagerEvents.Status.CompleteWithError -> {
                    Snackbar.make(coordinatorLayout, event.error, Snackbar.LENGTH_SHORT).show()
                    buttonTest.isEnabled = true
                    buttonPrint.isEnabled = true
                    buttonPrint.visibility = View.VISIBLE
                    cardLoading.visibility = View.GONE

                    onPrintError(event.error)
                }
            }
        }
    }

    private fun instanceListeners() {
        with(binding) {
            textConfigBt.setOnClickListener {
                Intent().run {
                    // Opens the system Bluetooth settings; onResume reloads the devices when the
                    // user comes back.
                    action = Settings.ACTION_BLUETOOTH_SETTINGS
                    startActivity(this)
                }
            }

            spnDevice.setOnItemSelectionWithoutFirstEvent<SpinnerItem> { _, pos ->
                bluetoothDevice = if (pos == 0) {
                    null
                } else {
                    listDevices[pos - 1]
                }
            }

            cardPrinter.setOnClickListener {
                // The chooser gets a copy of printers. The chosen printer's desc is shown on the
                // card and the printer is kept for printing.
                selectPrinter {
                    textPrinter.text = it.desc
                    printer = it
                }
            }

            buttonTest.setOnClickListener {
                validateBeforePrint {
                    // printer!! holds because validateBeforePrint only runs this once a printer is
                    // chosen. The callback receives a PrinterLink whose printProtocol picks the
                    // ESC/POS or CPCL test page; any other protocol sends nothing.
                    viewModel.print(printer!!, bluetoothDevice?.address.toString()) {
                        if (it.printProtocol == PrinterProtocol.ESC_POS) {
                            PrintUtils.printTestESCPOS(requireContext(), it)
                        }

                        if (it.printProtocol == PrinterProtocol.CPCL) {
                            PrintUtils.printTestCPCL(requireContext(), it)
                        }
                    }
                }
            }

            buttonPrint.setOnClickListener {
                validateBeforePrint {
                    // The caller's printerLink suspend function writes the real content through
                    // the link.
                    viewModel.print(printer!!, bluetoothDevice?.address.toString(), printerLink)
                }
            }
        }
    }

    /**
     * Stays empty until the first devices emission, which keeps spinner positions in step with
     * this list.
     */
    private var listDevices = listOf<BluetoothDevice>()

    var bluetoothDevice: BluetoothDevice? = null
    var printer: Printer? = null
    private lateinit var spnDevicesAdapter: SpinnerAdapter

    private fun validateBeforePrint(run: () -> Unit) {
        // The checks run in order, so with nothing chosen only the device toast appears. The last
        // branch covers exactly the remaining case: run() executes only when both a device row and
        // a printer are selected.
        when {
            binding.spnDevice.selectedItemPosition == 0 -> toast("Debe seleccionar un dispositivo")
            printer == null -> toast("Debe seleccionar un protocolo")
            printer != null && binding.spnDevice.selectedItemPosition != 0 -> run()
        }
    }

    val viewModel: PrintManagerViewModel by viewModels()

    // Dialogs
    private fun selectPrinter(onSelect: (printer: Printer) -> Unit) {
        SelectPrinterDialog(
            list = printers.toList()
        ) { onSelect(it) }.show(requireActivity().supportFragmentManager, "D_SELECT_P")
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. RESULT_OK reruns init; any other result closes the dialog
     * with a toast.
     */
    val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.init(requireContext())
        } else {
            toast("Se necesita de hailitar el Bluetooth para continuar")
            dismiss()
        }
    }

    private fun validatePermissions(block: () -> Unit) {
        // If permission is missing on Android 12 or later, a request is made and block is skipped
        // in this call. Below Android 12 the check fails but block still runs.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // BLUETOOTH_CONNECT only exists (and is only requestable) from Android 12
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission()
                return
            }
        }
        block()
    }

    private fun requestPermission() {
        PermissionsUtils.grantPermission(
            requireActivity(),
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so devices paired meanwhile in Bluetooth
        // settings appear.
        viewModel.loadDevices()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recreated dialog closes in onCreate, before setupBinding registers the receiver.
        if (::broadcastReceiver.isInitialized) LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(broadcastReceiver)
    }

    companion object {
        const val TAG = "BtPrintManagerDialog"

        /**
         * This is where the four lateinit fields below get set. A dialog built only with its
         * no-arg constructor would throw UninitializedPropertyAccessException the first time any
         * of them is read, for example when opening the printer chooser.
         */
        @JvmStatic
        fun getInstance(
            printers: Array<Printer>,
            printerLink: suspend (link: PrinterLink) -> Unit,
            onPrintComplete: () -> Unit,
            onPrintError: (error: String) -> Unit
        ): BtPrintManagerDialog {
            return BtPrintManagerDialog().apply {
                this.printers = printers
                this.printerLink = printerLink
                this.onPrintComplete = onPrintComplete
                this.onPrintError = onPrintError
            }
        }
    }

    private lateinit var printers: Array<Printer>

    /**
     * Passed unchanged to viewModel.print by the print button, while the test button supplies its
     * own writer instead.
     */
    lateinit var printerLink: suspend (link: PrinterLink) -> Unit

    private lateinit var onPrintComplete: () -> Unit
    private lateinit var onPrintError: (error: String) -> Unit


}
