package sas.sipremcol.co.utils.media.model

import android.app.Activity
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.File
import sas.sipremcol.co.utils.media.preview.MediaFilePreviewFragment

/**
 * Room row for one media file. A null uid lets Room assign the key on insert.
 */
@Entity(tableName = "media_files")
data class MediaFile(
    @PrimaryKey(autoGenerate = true)
    var uid: Long? = null,
    var idRef: Long = 0,
    var codigoRef: String = "",
    var name: String = "",
    var description: String = "",
    var route: String? =null,
    var url: String? = null,
    var savedAt: String = "",
    var deletedAt: String = "",
    var typeRef: String? = null,
    @TypeConverters(MediaFileConverters::class)
    var type: MediaFileType = MediaFileType.IMAGE,
    @TypeConverters(MediaFileConverters::class)
    var state: MediaFileState = MediaFileState.NOT_UPLOADED,
    var sync: Boolean = false,
    var hint: String? = null
): Parcelable {
    companion object {
        val tableName: String
            get() = "media_files"

        @JvmField
        val CREATOR: Parcelable.Creator<MediaFile> = Creator()
    }

    /**
     * Fields are read back in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    class Creator : Parcelable.Creator<MediaFile> {
        /**
         * A leading 0 flag means uid was null and no long follows it; any other flag means the
         * next long is the uid.
         */
        override fun createFromParcel(parcel: Parcel) = MediaFile(
            parcel.readInt().let { if(it == 0) null else parcel.readLong() },
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            MediaFileType.valueOf(parcel.readString()!!),
            MediaFileState.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<MediaFile>(size)
    }

    /**
     * The activity must be an AppCompatActivity, or the cast throws.
     */
    fun preview(activity: Activity, onDelete:((file:MediaFile)->Unit)? = null){
        MediaFilePreviewFragment
            .build(this, onDelete)
            .show((activity as AppCompatActivity).supportFragmentManager, "MediaFilePreviewFrag")
    }
    fun preview(fragmentManager: FragmentManager, onDelete:((file:MediaFile)->Unit)? = null){
        MediaFilePreviewFragment
            .build( this, onDelete)
            .show(fragmentManager, "MediaFilePreviewFrag")
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Presence flag for uid, 1 when set, so the reader knows whether a long follows.
        writeInt(uid.let { if(it == null) 0 else 1})
                uid?.let { writeLong(it) }
        writeLong(idRef)
        writeString(codigoRef)
        writeString(name)
        writeString(description)
        writeString(route)
        writeString(url)
        writeString(savedAt)
        writeString(deletedAt)
        writeString(typeRef)
        writeString(type.name)
        writeString(state.name)
        // Boolean stored as int; the reader treats any non-zero value as true.
        writeInt(if(sync) 1 else 0)
        writeString(hint)
    }
}

/**
 * File pointed to by the url, or null when there is no url.
 */
fun MediaFile.getFile() = if (this.url != null) File(this.url!!) else null

/**
 * Uri of the file, or null when there is no file.
 */
fun MediaFile.getUri() = getFile()?.let { Uri.fromFile(it) }


/**
 * Compare two media files.
 *
 * @param mediaFile MediaFile to compare
 */
infix fun MediaFile.compareTo(mediaFile: MediaFile): Boolean {
    // Field-by-field equality over every column, uid and savedAt included, so a copy that was
    // never inserted (uid null) never matches its stored row.
    if (this.uid != mediaFile.uid) return false
    if (this.idRef != mediaFile.idRef) return false
    if (this.codigoRef != mediaFile.codigoRef) return false
    if (this.name != mediaFile.name) return false
    if (this.description != mediaFile.description) return false
    if (this.route != mediaFile.route) return false
    if (this.url != mediaFile.url) return false
    if (this.savedAt != mediaFile.savedAt) return false
    if (this.deletedAt != mediaFile.deletedAt) return false
    if (this.typeRef != mediaFile.typeRef) return false
    if (this.type != mediaFile.type) return false
    if (this.state != mediaFile.state) return false
    if (this.sync != mediaFile.sync) return false
    if (this.hint != mediaFile.hint) return false

    // Reached only when all fourteen fields are equal.
    return true
}


/** Table name of the media files in the database. */
const val MEDIA_FILE_TABLE_NAME = "media_files"
