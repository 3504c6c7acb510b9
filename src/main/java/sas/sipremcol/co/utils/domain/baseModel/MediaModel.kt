/*
 * Holds the two string keys naming a media source: camera or gallery.
 */
package sas.sipremcol.co.utils.domain.baseModel

sealed class MediaModel {
    object Source {
        const val CAMERA = "camera"
        const val GALLERY = "gallery"
    }
}
