/*
 * Envelope for data, where Gson writes call as apicall and accepts the alternate names only when
 * reading.
 */
package sas.sipremcol.co.utils.data.retrofit

import com.google.gson.annotations.SerializedName

data class ApiRequestWrapper<T>(
    @SerializedName(value = "apicall", alternate = ["call", "apiCall", "api_call", "ApiCall"]) var call: String,
    var data: T
)
