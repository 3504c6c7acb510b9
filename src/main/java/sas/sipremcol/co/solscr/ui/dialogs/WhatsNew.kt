/*
 * Shows a full-screen dialog with a news web page, loaded live when a network check passes and
 * otherwise from a web archive kept on the device. onCreate sets the style, and onViewCreated then
 * builds the progress dialog, sets up the WebView and wires the close actions, in that order. Each
 * page that finishes loading is saved as an archive in the app's files directory, and that archive
 * is the file the offline path opens. During live loads a blocking progress dialog stays up until
 * progress reaches 100.
 */
package sas.sipremcol.co.solscr.ui.dialogs

import android.app.ProgressDialog
import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import java.io.File
import sas.sipremcol.co.solscr.R
import sas.sipremcol.co.solscr.utils.NetworkUtils

class WhatsNew: DialogFragment() {

    private lateinit var toolbar: Toolbar
    private lateinit var materialButton: MaterialButton
    private lateinit var webView: WebView
    private lateinit var progressDialog: ProgressDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_whats_new, container, false)
        isCancelable = true
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters because instanceListeners uses the toolbar and button found by
        // instanceObjects. Any exception skips the remaining steps and is only printed, so the
        // dialog can stay open half set up.
        try {
            initializeBaseInformation()
            instanceObjects()
            instanceListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializeBaseInformation() {
        //progressDialog
        progressDialog = ProgressDialog(requireContext())
        // The user cannot dismiss it, so only the progress callback below closes it.
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Cargando sitio, espere un momento por favor...")
    }

    private fun instanceObjects() {
        toolbar = requireView().findViewById(R.id.toolbar)
        materialButton = requireView().findViewById(R.id.materialButton_ok)
        webView = requireView().findViewById(R.id.webView)

        val client = AndroidWebClient()
        webView!!.webViewClient = client
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true


        if(!NetworkUtils.verifyInternetConnection(requireContext())) {
            // Offline: show the copy saved on the last successful load
            Toast.makeText(requireContext(), "No hay conexión de internet", Toast.LENGTH_SHORT).show()
            loadArchive()
        }else {
            webView.requestFocus()
            webView.loadUrl("https://app.example/novedades")

            // The progress client is only attached on the online path, so an offline archive load
            // shows no progress dialog.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Runs on every update below 100, for example at 10, 40 and 80, and each time
                    // calls show again.
                    if (newProgress < 100) {
                        progressDialog.show()
                    }
                    if (newProgress == 100) {
                        if (progressDialog.isShowing)
                            progressDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun instanceListeners() {
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        materialButton.setOnClickListener {
            dismiss()
        }

    }

    private fun loadArchive() {
        // Uses the same path that AndroidWebClient writes, so it only has content after an earlier
        // page load finished.
        webView.loadUrl("file://" + File(requireContext().filesDir, "whats_new.mht").absolutePath)
    }

    companion object {
        @JvmStatic
        fun getInstance() : WhatsNew {
            // Always sets an empty Bundle as the arguments.
            val wn = WhatsNew()
            wn.arguments = Bundle()
            return wn
        }
    }

    private class AndroidWebClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs after each finished load, including an offline archive load, and overwrites the
            // same single file each time.
            view.saveWebArchive(File(view.context.filesDir, "whats_new.mht").absolutePath)
        }

    }

}
