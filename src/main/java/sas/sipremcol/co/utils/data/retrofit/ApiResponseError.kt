/*
 * Error body with a code and a message; Gson also reads message from desc.
 */
package sas.sipremcol.co.utils.data.retrofit

import com.google.gson.annotations.SerializedName

data class ApiResponseError(
    var code: String,
    @SerializedName(value = "message", alternate = ["desc"]) var message: String,

    )
