/*
 * Contract for the list dialog's view model: it exposes the media files to display.
 */
package sas.sipremcol.co.utils.listMedia

import androidx.lifecycle.MutableLiveData
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.media.model.MediaFile

interface ListMediaViewModel : BaseViewModel {

    val images: MutableLiveData<List<MediaFile>>

}
