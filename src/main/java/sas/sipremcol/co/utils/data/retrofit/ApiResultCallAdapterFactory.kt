package sas.sipremcol.co.utils.data.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets a service declare ApiResponse<T> returns (suspend functions included): such calls are
 * handed to ApiResultCallAdapter, every other return type is left to Retrofit.
 */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        return ApiResultCallAdapter<Any>(successType, retrofit.responseBodyConverter(successType, annotations))
    }
}
