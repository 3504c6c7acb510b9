/*
 * Uses each MediaFile itself as its selection key. It maps positions to keys through the adapter's
 * current list.
 */
package sas.sipremcol.co.utils.media.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import sas.sipremcol.co.utils.media.model.MediaFile

class ItemsKeyProvider(private val adapter: MediaFileAdapter) :
    ItemKeyProvider<MediaFile>(SCOPE_MAPPED) {

    override fun getKey(position: Int): MediaFile {
        return adapter.currentList[position]
    }

    override fun getPosition(key: MediaFile): Int {
        // Gives -1 for a file that is not listed.
        return adapter.getPosition(key)
    }

}
