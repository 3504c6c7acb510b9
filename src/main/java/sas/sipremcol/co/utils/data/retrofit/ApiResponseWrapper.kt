/*
 * Server envelope: a success flag, an optional error and the payload.
 */
package sas.sipremcol.co.utils.data.retrofit

data class ApiResponseWrapper<T> (
    var success : Boolean,
    var error : ApiResponseError?,
    var data : T?
)
