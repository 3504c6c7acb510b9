/*
 * Resolves a touch event to the selection details of the media item under it, for the RecyclerView
 * selection library.
 */
package sas.sipremcol.co.utils.media.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import sas.sipremcol.co.utils.media.model.MediaFile

class ItemsDetailsLookup(
    private val recyclerView: RecyclerView,
) : ItemDetailsLookup<MediaFile>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<MediaFile>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        return if (view != null) {
            val classicViewHolder = recyclerView.getChildViewHolder(view)
            if (classicViewHolder is ClassicViewHolder) {
                // The adapter is cast to MediaFileAdapter, so this lookup only fits a RecyclerView
                // that uses that adapter. Touches outside any child, or on other holder types,
                // yield null.
                classicViewHolder.getItem(recyclerView.adapter as MediaFileAdapter)
            } else {
                null
            }
        } else {
            null
        }
    }
}
