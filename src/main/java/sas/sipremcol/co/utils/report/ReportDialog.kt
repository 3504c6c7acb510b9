/*
 * Shows an incident-report form with a spinner of incident types and an observation box, and sends
 * it through ReportViewModel. A send runs only after both inputs pass the checks. The view model's
 * callbacks arrive off the main thread, so each one posts its view changes to the main looper. On
 * success the OK image stays for FINISH_DELAY, then the caller's callback runs and the dialog
 * closes.
 */
package sas.sipremcol.co.utils.report

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.databinding.FragmentReportDialogBinding
import sas.sipremcol.co.utils.spinner.SpinnerAdapter
import sas.sipremcol.co.utils.spinner.SpinnerItem

class ReportDialog :
    BaseDialogFragment<BaseViewModel, FragmentReportDialogBinding>() {

    /**
     * Runs only after a successful send, once FINISH_DELAY has passed and just before the dialog
     * dismisses itself.
     */
    private var finishCallback: (() -> Unit)? = null
    /**
     * These fields are set only through newInstance, not saved in arguments, so a dialog recreated
     * by the system would get the empty defaults; onCreate closes it instead.
     */
    private var url: String = ""
    private var databaseRoute: String = ""
    private var args: Map<String, String> = emptyMap()
    /**
     * The send check treats position 0 as the placeholder for any list, so a custom list must put
     * its placeholder first, as DEFAULT_ITEMS does.
     */
    private var items: List<SpinnerItem> = emptyList()

    companion object {
        const val TAG = "ReportDialog"
        // Milliseconds that the success image stays on screen before the callback and dismissal.
        private const val FINISH_DELAY = 2000L
        private val DEFAULT_ITEMS = listOf(
            SpinnerItem("0", "Seleccione un tipo de incidencia"),
            SpinnerItem("1", "Error de conexión"),
            SpinnerItem("2", "Error de autenticación"),
            SpinnerItem("3", "Error de sincronización")
        )

        @JvmStatic fun newInstance(
            url: String, databaseRoute: String,
            items: List<SpinnerItem> = DEFAULT_ITEMS,
            args: Map<String, String> = emptyMap(),
            finishCallback: (() -> Unit)? = null
        ) = ReportDialog().apply {
            this.url = url
            this.databaseRoute = databaseRoute
            this.args = args
            this.items = items
            this.finishCallback = finishCallback
        }
    }

    /**
     * The factory lambda reads url, databaseRoute and args only when viewModel is first used, so
     * they must already be set; newInstance sets them in apply, straight after construction.
     */
    private val viewModel: ReportViewModel by viewModels {
        ReportViewModelFactory(url, databaseRoute, args)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The url, route, items and callback that newInstance sets are not kept across a
        // recreation, so a dialog the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReportDialogBinding {
        return FragmentReportDialogBinding.inflate(layoutInflater).apply {
            // The adapter is built from items at inflation, so items must be set before the view
            // is created.
            spinnerTipo.adapter = SpinnerAdapter(requireContext(), items)

        }
    }

    override fun onCreateViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupBinding() {

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.buttonSend.setOnClickListener {

            // Position 0 is the "select a type" placeholder
            if (binding.spinnerTipo.selectedItemPosition == 0) {
                toast(getString(R.string.debe_seleccionar_un_tipo_de_incidencia))
                return@setOnClickListener
            }

            // Only an empty string is rejected, so an observation of just spaces is sent.
            if (binding.inputObs.text.toString().isEmpty()) {
                toast(getString(R.string.debe_ingresar_una_observaci_n))
                return@setOnClickListener
            }

            ((binding.spinnerTipo.selectedItem) as SpinnerItem).let {
                // The selected item's id is sent as the type code; with DEFAULT_ITEMS, picking
                // "Error de conexión" sends "1".
                viewModel.sendReport(
                    codeTipo = it.id,
                    obs = binding.inputObs.text.toString(),
                    beforeCallBack = {

                        Handler(Looper.getMainLooper()).post {
                            // beforeCallBack runs on the IO dispatcher, so the view changes are
                            // posted to the main thread.
                            binding.buttonSend.isVisible = false
                            binding.progressBar.isVisible = true
                            binding.linearTextFailed.isVisible = false
                            binding.linearImageOk.isVisible = false
                        }
                    },
                    finishCallback = {
                        Handler(Looper.getMainLooper()).post {
                            // The send button shows again next to the OK image while the delayed
                            // dismissal is pending.
                            binding.buttonSend.isVisible = true
                            binding.progressBar.isVisible = false
                            binding.linearTextFailed.isVisible = false
                            binding.linearImageOk.isVisible = true
                        }

                        // The dialog may have been cancelled or its state saved in the meantime.
                        Handler(Looper.getMainLooper()).postDelayed({
                            // This is the dialog's own finishCallback property, not the lambda
                            // passed to sendReport under the same name.
                            finishCallback?.let { it() }
                            if (isAdded) dismissAllowingStateLoss()
                        }, FINISH_DELAY)


                    },
                    failedCallback = {
                        Handler(Looper.getMainLooper()).post {
                            binding.buttonSend.isVisible = true
                            binding.progressBar.isVisible = false
                            binding.linearTextFailed.isVisible = true
                            // A null exception message falls back to the fixed text.
                            binding.textFailed.text = it ?: "Unexpected error"
                            binding.linearImageOk.isVisible = false
                        }

                    }
                )
            }

        }


    }

    override fun setMatchWrapParent(): Boolean = true
}
