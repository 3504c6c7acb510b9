/*
 * Contract a view model meets to feed InfoPendingDialog with two observable lists: pending media
 * files and title/content items.
 */
package sas.sipremcol.co.utils.pending

import androidx.lifecycle.LiveData
import sas.sipremcol.co.utils.base.BaseViewModel
import sas.sipremcol.co.utils.media.model.MediaFile

/**
 * Supplies the pending images and the pending info items shown by InfoPendingDialog; a null list
 * is simply not shown.
 */
interface InfoPendingViewModel : BaseViewModel {

    val listImages: LiveData<List<MediaFile>>?

    val listInfo: LiveData<List<InfoPendingDialog.ItemPending>>?

}
