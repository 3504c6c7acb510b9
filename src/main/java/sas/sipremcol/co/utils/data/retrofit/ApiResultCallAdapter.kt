package sas.sipremcol.co.utils.data.retrofit

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * successType is the body type Retrofit converts to; adapt wraps each call in ApiResultCall.
 */
class ApiResultCallAdapter<T>(
    private val successType: Type
) : CallAdapter<T, Call<ApiResponse<T>>> {

    override fun responseType(): Type {
        return successType
    }

    override fun adapt(call: Call<T>): Call<ApiResponse<T>> {
        return ApiResultCall(call)
    }

}
