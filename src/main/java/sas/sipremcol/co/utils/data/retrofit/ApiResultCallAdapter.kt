package sas.sipremcol.co.utils.data.retrofit

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * successType is the body type Retrofit converts to, and errorConverter reads an error body as that
 * type; adapt wraps each call in ApiResultCall.
 */
class ApiResultCallAdapter<T>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, T>
) : CallAdapter<T, Call<ApiResponse<T>>> {

    override fun responseType(): Type {
        return successType
    }

    override fun adapt(call: Call<T>): Call<ApiResponse<T>> {
        return ApiResultCall(call, errorConverter)
    }

}
