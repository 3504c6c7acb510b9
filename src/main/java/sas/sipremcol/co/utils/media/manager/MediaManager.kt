/*
 * Declares how a screen obtains images: a caller hands an AppCompatActivity to init, then requests
 * pictures from the camera, gallery or a combined picker, and receives results through registered
 * MediaListener callbacks or the state flow. Gallery requests have separate API 33 variants.
 */
package sas.sipremcol.co.utils.media.manager

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.StateFlow
import sas.sipremcol.co.utils.deprecated.adapter.mediaAdapter.ItemMedia
import sas.sipremcol.co.utils.media.model.MediaFile

interface MediaManager {
    fun init(activity: AppCompatActivity)
    fun takePicture(imageName: String)
    /**
     * With no extra arguments, a caller asks for one image and passes true for both disable flags.
     */
    fun getPicture(
        imageName: String,
        imageLimit: Int = 1,
        disableTakePicture: Boolean = true,
        disableGetContent: Boolean = true
    )
    var imgSize: Int
    var maxImg: Int
    fun getContent(imageName: String)
    fun getContentAPI33(imageName: String)
    fun getMultipleContent(imageName: String, imagesSize: Int, imagesLimit: Int)
    fun getMultipleContentAPI33(imageName: String, imagesSize: Int, imagesLimit: Int)
    fun addListener(listener: MediaListener)
    /**
     * A StateFlow always holds a current MediaState, so a late collector still sees the latest
     * capture status.
     */
    val state: StateFlow<MediaState>
    @Deprecated("Use getPicture instead")
    fun showMenuToGetImage(photoOutput: () -> Unit, galleryOutput: () -> Unit)
    @Deprecated("Use pictureOptions instead")
    fun showMenuWithImageOptions(
        item: ItemMedia? = null,
        mediaFile: MediaFile? = null,
        deleteCallback: (() -> Unit)?
    )

    fun pictureOptions(
        mediaFile: MediaFile,
        canBeDeleted: Boolean = true,
        onDelete: (() -> Unit)? = null
    )
    fun removeListener(listener: MediaListener)

}
