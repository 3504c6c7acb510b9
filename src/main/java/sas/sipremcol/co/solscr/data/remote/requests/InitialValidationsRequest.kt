package sas.sipremcol.co.solscr.data.remote.requests

import com.google.gson.annotations.SerializedName

/**
 * Modelo de petición inicial para validaciones en la app móvil
 */
data class InitialValidationsRequest(
    @SerializedName("accion") var apicall: String = "",
    @SerializedName("version") var appVersion: String = "",
)
