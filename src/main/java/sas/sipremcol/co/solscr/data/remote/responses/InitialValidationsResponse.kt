package sas.sipremcol.co.solscr.data.remote.responses

import com.google.gson.annotations.SerializedName

import sas.sipremcol.co.solscr.data.local.entities.LoginEstados

/**
 * Modelo de respuesta a la verificación inicial de la app
 */
data class InitialValidationsResponse(
    @SerializedName("error") val error: Boolean?,
    @SerializedName("message") val message: String = "",
    @SerializedName("version") val version: String = "",
    @SerializedName("versionStatus") val versionStatus: Boolean?,
    @SerializedName("estados") var mutableList: List<LoginEstados>,
    @SerializedName("fecha") val fecha: String = ""
)
