/*
 * Wraps a Retrofit call so that every outcome reaches the callback as a successful Response
 * holding an ApiResponse. A 200..208 body becomes Success, a 400..409 body or an absent body
 * becomes Failed, and a transport failure becomes Error. Only enqueue produces a result; the other
 * Call methods forward to the wrapped call.
 */
package sas.sipremcol.co.utils.data.retrofit

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import timber.log.Timber

class ApiResultCall<T>(
    private val callDelegate: Call<T>,
    private val errorConverter: Converter<ResponseBody, T>
) : Call<ApiResponse<T>> {

    override fun execute(): Response<ApiResponse<T>> {
        // Callers must use enqueue, because this always throws.
        throw UnsupportedOperationException("ResponseCall does not support execute.")
    }

    override fun isExecuted(): Boolean
        = callDelegate.isExecuted

    override fun cancel() {
        callDelegate.cancel()
    }

    override fun isCanceled(): Boolean
        = callDelegate.isCanceled


    override fun clone(): Call<ApiResponse<T>> {
        // A Retrofit call runs only once, so the clone wraps a fresh clone of the delegate with
        // the same error converter.
        return ApiResultCall(callDelegate.clone(), errorConverter)
    }

    override fun request(): Request {
        return callDelegate.request()
    }

    override fun timeout(): Timeout {
        return callDelegate.timeout()
    }

    override fun enqueue(callback: Callback<ApiResponse<T>>) {

        callDelegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {


                // For 400..409 the server's error envelope comes in the error body, read with the
                // service's converter; one that does not convert counts as no body.
                val body = response.body() ?: if (response.code() in 400..409) {
                    response.errorBody()?.let { runCatching { errorConverter.convert(it) }.getOrNull() }
                } else null
                // Example: a 404 whose error body converts becomes Failed("Error 404", body),
                // while a 500 leaves body null and goes to the else branch.
                if (body!==null){
                    if (response.code() in 200..208) {
                        val apiResponse = ApiResponse.Success(body)
                        callback.onResponse(this@ApiResultCall, Response.success(apiResponse))
                    } else if (response.code() in 400..409) {
                        val apiResponse =
                            ApiResponse.Failed("Error ${response.code()}", body)
                        callback.onResponse(this@ApiResultCall, Response.success(apiResponse))
                    }
                } else {
                    // Example: a 500 gives Failed("Error 500", null), and so does a 400..409 whose
                    // error body fails to convert.
                    val apiResponse = ApiResponse.Failed<T>("Error ${response.code()}", null)
                    callback.onResponse(this@ApiResultCall, Response.success(apiResponse))
                }
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                Timber.i("onFailure: ${throwable.message}")

                val apiResponse = ApiResponse.Error(throwable)
                // Failures are delivered through onResponse too, so the caller's onFailure is
                // never invoked by this call.
                callback.onResponse(this@ApiResultCall, Response.success(apiResponse))
                call.cancel()
            }

        })
    }
}
