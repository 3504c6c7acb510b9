/*
 * Turns an ApiResponse carrying the server envelope into a Kotlin Result. Success yields the
 * payload. Every other case yields a failure whose message comes from the envelope's error, the
 * Failed message or the exception.
 */
package sas.sipremcol.co.utils.data.retrofit

fun <T> manageApiResponse(apiResponse: ApiResponse<ApiResponseWrapper<T>>):Result<T>{

    return try {
        when(apiResponse){
            is ApiResponse.Success -> {
                // Example: a 200 whose envelope has success false, error code 12 and message "x"
                // gives failure "12 : x". A missing error gives "null : null".
                if (!apiResponse.data.success){
                    //Se usa cuando el servicio responde un codigo 200 pero la respuesta no está contemplada en la logica de negocio
                    Result.failure(Throwable(
                        "${apiResponse.data.error?.code} : ${apiResponse.data.error?.message}"
                    ))
                }else {
                    if (apiResponse.data.data==null){
                        Result.failure(Throwable("Información errónea."))
                    }else{
                        Result.success(apiResponse.data.data!!)
                    }
                }
            }
            is ApiResponse.Failed -> {
                if (apiResponse.data !== null){
                    Result.failure(Throwable(
                        "${apiResponse.data!!.error?.code} : ${apiResponse.data!!.error?.message}"
                    ))
                }else{
                    Result.failure(Throwable(apiResponse.message))
                }
            }
            is ApiResponse.Error -> {
                Result.failure(Throwable(apiResponse.t.message?:"Error al realizar la petición."))
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
        // Any exception raised in the branches is printed and returned as a failure instead of
        // being thrown.
        Result.failure(Throwable(e.message ?: "Ending without executing function"))
    }
}
