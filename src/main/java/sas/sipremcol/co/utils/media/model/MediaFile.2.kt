package sas.sipremcol.co.utils.media.model

import android.net.Uri
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Room row for one media file. uid 0 lets Room assign the key on insert; savedAt defaults to the
 * creation time, so two objects built at different moments differ even with the same fields.
 */
@Entity
@Parcelize
data class MediaFile (
    @PrimaryKey(autoGenerate = true)
    val uid:Int = 0,
    @ColumnInfo(name = BaseApiModelField.ID_REF) val idRef:Int? = null,
    @ColumnInfo(name = BaseApiModelField.CODIGO_REF) val codigoRef: String? = null,
    val name: String? = null,
    val description:String? = null,
    val route: String? = null,
    val url: String? = null,
    val savedAt:Long = System.currentTimeMillis(),
    val deletedAt: Long? = null,
    val typeRef: String,
    val type: MediaFileType = MediaFileType.IMAGE,
    val state: MediaFileState = MediaFileState.NULL_PATH,
    val sync: Int = SyncType.NOT_SYNC
): Parcelable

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
fun MediaFile.compareTo(mediaFile: MediaFile): Boolean {
    // Field-by-field equality over every column, uid and savedAt included, so a copy that was
    // never inserted (uid 0) never matches its stored row.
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

    // Reached only when all thirteen fields are equal.
    return true
}


/** Table name of the media files in the database. */
const val MEDIA_FILE_TABLE_NAME = "MediaFile"
