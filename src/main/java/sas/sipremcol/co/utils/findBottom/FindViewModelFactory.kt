/*
 * Builds FindViewModel with its item list, which a no-argument ViewModel constructor cannot
 * receive.
 */
package sas.sipremcol.co.utils.findBottom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FindViewModelFactory(
    private val items: List<FindItem>
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a FindViewModel over the given items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FindViewModel(items) as T
    }
}
