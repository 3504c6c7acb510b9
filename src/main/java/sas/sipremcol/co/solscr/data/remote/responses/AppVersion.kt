package sas.sipremcol.co.solscr.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * Modelo de obtención de versión de la aplicación
 */
class AppVersion {
    /**
     * Left null when the response has no "version" key, so callers must handle a missing value.
     */
    @SerializedName("version")
    val version: String? = null
}
