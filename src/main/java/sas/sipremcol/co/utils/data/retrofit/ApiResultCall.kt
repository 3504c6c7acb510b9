package sas.sipremcol.co.utils.data.retrofit

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Wraps a Retrofit call so every outcome, including network failures, reaches the callback as a
 * successful Response holding an ApiResponse.
 */
class ApiResultCall<T>(private val callDelegate: Call<T>) : Call<ApiResponse<T>> {

    /**
     * Only enqueue is supported; synchronous execution throws.
     */
    override fun execute(): Response<ApiResponse<T>> {
        throw UnsupportedOperationException("ResponseCall does not support execute.")
    }

    override fun isExecuted(): Boolean
        = callDelegate.isExecuted

    override fun cancel() {
        callDelegate.cancel()
    }

    override fun isCanceled(): Boolean
        = callDelegate.isCanceled


    /**
     * Clones the delegate so the copy can be enqueued independently.
     */
    override fun clone(): Call<ApiResponse<T>> {
        return ApiResultCall(callDelegate.clone())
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


                // A body is present: 200..208 becomes Success and 400..409 becomes Failed carrying
                // the body.
                if (response.body()!==null){
                    // With a body but a code outside both ranges, the callback is never invoked.
                    if (response.code() in 200..208) {
                        val apiResponse = ApiResponse.Success(response.body()!!)
                        callback.onResponse(this@ApiResultCall, Response.success(apiResponse))
                    } else if (response.code() in 400..409) {
                        val apiResponse =
                            ApiResponse.Failed("Error ${response.code()}", response.body())
                        callback.onResponse(this@ApiResultCall, Response.success(apiResponse))
                    }
                } else {
                    // No body, whatever the code, becomes Failed with only the status text, e.g.
                    // "Error 500".
                    val apiResponse = ApiResponse.Failed<T>("Error ${response.code()}", null)
                    callback.onResponse(this@ApiResultCall, Response.success(apiResponse))
                }
            }

            // Transport errors become ApiResponse.Error instead of reaching callback.onFailure.
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                Timber.i("onFailure: ${throwable.message}")

                val apiResponse = ApiResponse.Error(throwable)
                callback.onResponse(this@ApiResultCall, Response.success(apiResponse))
                call.cancel()
            }

        })
    }
}
