/*
 * Shows a PDF in a full-screen dialog by loading its URL through the Google Docs embedded viewer
 * in a WebView. A toolbar lets the user close the dialog, reload the page or open the raw URL in
 * another app. The URL goes from newInstance into the arguments bundle and is read back into url
 * by onLetArguments. Both the viewer load in onCreateViewBinding and the download action use url,
 * so it must be set before the view is built, or the viewer is given an empty address.
 * setupBinding then runs load, which checks connectivity before reloading the page, and a
 * WebChromeClient hides the loading card once progress reaches 100.
 */
package sas.sipremcol.co.utils.pdfView

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseDialogFragment
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.databinding.FragmentPdfViewDialogBinding
import sas.sipremcol.co.utils.dialogs.LoadingDialog
import sas.sipremcol.co.utils.utils.NetworkUtils

/**
 * A simple [Fragment] subclass.
 * Use the [PdfViewDialog.newInstance] factory method to
 * create an instance of this fragment.
 */
class PdfViewDialog: BaseDialogFragment<BaseViewModel, FragmentPdfViewDialogBinding>() {

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the URL, and onLetArguments, which reads
         * it back.
         */
        private const val ARG_URL = "url"
        /**
         * Top of the 0 to 100 progress range that WebChromeClient reports; reaching it is taken to
         * mean the page has finished loading.
         */
        const val PERCENT_100 = 100

        const val TAG = "PdfViewDialog"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param url Url to load to the web view.
         * @return A new instance of fragment PdfViewDialog.
         */
        @JvmStatic
        fun newInstance(url: String) =
            PdfViewDialog().apply {
                arguments = bundleOf(ARG_URL to url)
            }
    }

    private var loadingDialog: LoadingDialog? = null

    var url = ""

    override fun setCustomStyle(): Int = R.style.FullScreenDialog_Material3_AnimSlide

    override fun onLetArguments(arguments: Bundle?) {
        arguments?.let {
            // A bundle without this key, or no bundle at all, leaves url as the empty string.
            url = it.getString(ARG_URL, "")
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPdfViewDialogBinding {

        val binding = FragmentPdfViewDialogBinding.inflate(inflater, container, false)

        loadingDialog = LoadingDialog.newInstance(true)

        binding.apply {

            toolbar.apply {
                setNavigationOnClickListener {
                    dismiss()
                }
                addMenuProvider(object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        // Add menu items here
                        menuInflater.inflate(R.menu.pdf_view, menu)
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        // Handle the menu selection
                        return when (menuItem.itemId) {
                            // Reload reuses the viewer address already in the WebView, so the
                            // document is fetched again without rebuilding the link.
                            R.id.action_update -> {
                                webView.reload()
                                true
                            }
                            R.id.action_download_pdf -> {
                                // The user is asked first because the positive button hands the
                                // bare document URL, not the viewer link, to whatever app handles
                                // ACTION_VIEW. Because of setCancelable(false), only the two
                                // buttons close the prompt.
                                MaterialAlertDialogBuilder(requireContext())
                                    .setTitle(getString(R.string.confirmaci_n))
                                    .setMessage(getString(R.string.desea_descargar_el_manual_de_usuario))
                                    .setPositiveButton(getString(R.string.si_descargar)) { _, _ ->

                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(url)
                                            )
                                        )
                                    }
                                    .setNegativeButton(getString(R.string.cancelar), null)
                                    .setCancelable(false)
                                    .create()
                                    .show()
                                true
                            }
                            else -> true
                        }
                    }
                })
            }

            webView.apply {

                requestFocus()

                // Scripting is switched on so the viewer page's own scripts can run inside the
                // WebView.
                settings.javaScriptEnabled = true
                // The document address is appended unchanged after url=, so the remote viewer, not
                // the WebView, fetches and renders the PDF.
                loadUrl("https://docs.google.com/viewer?embedded=true&url=${this@PdfViewDialog.url}")

                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // Progress is reported in steps such as 10, 60 and 100, and only the call
                        // with 100 hides the card.
                        if (newProgress == PERCENT_100) cardLoading.visibility = View.GONE
                    }
                }

            }

        }

        return binding
    }

    override fun setupBinding() {
        load()
    }

    override fun onCreateViewModel(): BaseViewModel? = null

    private fun load() {
        // Without a connection the reload is skipped and a prompt is shown. Retry calls load
        // again, so each press re-checks the network, while Continue and Cancel only close the
        // prompt.
        if (!NetworkUtils.verifyInternetConn(requireContext())) {
            MaterialAlertDialogBuilder(requireContext())
                .setIcon(R.drawable.ic_warning_orange)
                .setTitle(getString(R.string.error_de_conexi_n))
                .setMessage(getString(R.string.no_se_pudo_establecer_conexi_n_con_el_servidor))
                .setPositiveButton(getString(R.string.continuar), null)
                .setNeutralButton( getString(R.string.reintentar)) { _, _ ->
                    load()
                }
                .setNegativeButton(getString(R.string.cancelar), null)
                .create()
                .show()
            return
        }

        // With a connection, the page first loaded in onCreateViewBinding is requested again.
        binding.webView.reload()
    }

}
