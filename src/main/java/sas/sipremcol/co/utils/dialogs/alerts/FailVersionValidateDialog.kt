/*
 * Tells the user a newer app version is required and builds its buttons from optional inputs. A
 * store button appears when a package name is given, a link button when a URL is given, and a
 * retry button always appears. show() puts the package name and URL into the fragment arguments,
 * onCreate reads them into fields, and onCreateDialog turns them into buttons. For this reason the
 * arguments are set before the fragment is added. onStart widens the window to full width.
 */
package sas.sipremcol.co.utils.dialogs.alerts

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import sas.sipremcol.co.utils.R

class FailVersionValidateDialog : DialogFragment() {
    /**
     * Set on the instance only, unlike packageName and url, which come from arguments.
     */
    private var retryCallback: (() -> Unit)? = null
    /**
     * Null leaves out the matching button, so with both null only "Reintentar" is shown.
     */
    private var packageName : String? = null
    private var url : String? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are kept by the framework across recreation, so these two fields are filled
        // again each time onCreate runs.
        arguments?.let {
            packageName = it.getString(ARG_PACKAGE_NAME)
            url = it.getString(ARG_URL)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_warning_orange)
            .setTitle("Advertencia")
            .setMessage("Existe una versión más reciente de la aplicación, debe actualizarla para poder continuar")
            .setNeutralButton("Reintentar") { _, _ -> retryCallback?.invoke() }

        packageName?.let {
            dialogBuilder.setPositiveButton("Play Store") { _, _ ->
                // Falls back to the web store page when no app handles the market link
                try {
                    requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${it}")))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${it}")))
                }
            }
        }

        // The string is parsed exactly as given, with no scheme added or checked before the intent
        // starts.
        url?.let {
            dialogBuilder.setNegativeButton("Link") { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                requireContext().startActivity(intent)
            }
        }

        // Retry uses the neutral slot, the store the positive slot and the link the negative slot,
        // so all three fit in one AlertDialog.
        return dialogBuilder.create()
    }

    fun setRetryCallback(callback: (() -> Unit)) {
        retryCallback = callback
    }

    companion object {
        const val TAG = "FailVersionValidateDialog"
        private const val ARG_PACKAGE_NAME = "arg_package_name_"
        private const val ARG_URL = "arg_url_"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, packageName : String?, url: String?, retryCallback: () -> Unit) {
            // When a fragment tagged TAG already exists, nothing is created and this retryCallback
            // is not attached to it.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                FailVersionValidateDialog().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PACKAGE_NAME, packageName)
                        putString(ARG_URL, url)
                    }
                    setRetryCallback(retryCallback)
                    show(fragmentManager, TAG)
                }
            }
        }
    }

}
