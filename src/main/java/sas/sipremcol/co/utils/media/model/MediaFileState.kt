package sas.sipremcol.co.utils.media.model

/**
 * States that the file can manage.
 */
enum class MediaFileState {
    /** Uploaded */
    UPLOADED,
    /** Deleted after upload */
    UPLOADED_AND_DELETED,
    /** Not uploaded */
    NOT_UPLOADED,
    /** The url is null */
    NULL_PATH,
    /** Deleted */
    DELETED,
    /** Not downloaded */
    NOT_DOWNLOADED,
    /** Downloaded */
    DOWNLOADED;

    /**
     * Mapping relies on declaration order: inserting or reordering a constant changes the int of
     * every later state and misreads stored values.
     */
    companion object {

        @JvmStatic
        fun fromInt(value: Int): MediaFileState? {
            // Unknown ints, such as 7 or -1, give null rather than throwing.
            for (e in values()) if (e.ordinal == value) return e
            return null
        }

        @JvmStatic
        fun toInt(state: MediaFileState) = state.ordinal
    }
}
