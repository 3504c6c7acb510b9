/*
 * Room converters that store MediaFileType and MediaFileState as Int columns through those enums'
 * fromInt and toInt helpers; the reading direction returns nullable values.
 */
package sas.sipremcol.co.utils.media.model

import androidx.room.TypeConverter

class MediaFileConverters {

    @TypeConverter
    fun fromMediaFileType(value: Int): MediaFileType? = MediaFileType.fromInt(value)

    @TypeConverter
    fun toMediaFileType(type: MediaFileType): Int = MediaFileType.toInt(type)

    @TypeConverter
    fun fromMediaFileState(value: Int): MediaFileState? = MediaFileState.fromInt(value)

    @TypeConverter
    fun toMediaFileState(state: MediaFileState): Int = MediaFileState.toInt(state)
}
