/*
 * Item click callback; being a fun interface, a Kotlin lambda can implement it.
 */
package sas.sipremcol.co.utils.media.adapter

import sas.sipremcol.co.utils.media.model.MediaFile

fun interface MediaFileListener {
    fun onClick(mediaFile: MediaFile, position: Int)
}
