package sas.sipremcol.co.solscr.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * Model to hold and fetch the server date and hour
 */
class ServerDate {
    /**
     * Kept as the raw server string; no date parsing happens here.
     */
    @SerializedName("fecha")
    val fecha: String? = null

    /**
     * Null when the server omits "hora", independently of "fecha".
     */
    @SerializedName("hora")
    val hora: String? = null
}
