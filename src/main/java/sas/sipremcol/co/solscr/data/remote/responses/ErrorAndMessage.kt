package sas.sipremcol.co.solscr.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * Model used by account states
 */
data class ErrorAndMessage(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null
)
