/*
 * Lists the media kinds and maps each to and from its ordinal Int; fromInt returns null for a
 * value outside the ordinals.
 */
package sas.sipremcol.co.utils.media.model

/**
 * Types of media files.
 */
enum class MediaFileType {
    /** Image */
    IMAGE,
    /** Video */
    VIDEO,
    ;

    companion object {

        @JvmStatic
        fun fromInt(value: Int): MediaFileType? {
            for (e in values()) if (e.ordinal == value) return e
            return null
        }

        @JvmStatic
        fun toInt(type: MediaFileType) = type.ordinal
    }
}
