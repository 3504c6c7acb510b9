/*
 * Builds a ReportViewModel from the dialog's url, route and args; modelClass is ignored and the
 * result is cast unchecked to T.
 */
package sas.sipremcol.co.utils.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReportViewModelFactory(
    private val url: String,
    private val databaseRoute: String,
    private val args: Map<String, String>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReportViewModel(url,databaseRoute,args) as T
    }
}
