/*
 * Extension functions that run a block only when an ApiResponse is the matching case (Success,
 * Failed or Error) and then return the same response, so calls such as onSuccess {}.onFailed {}
 * can be chained. The suspend variants do the same for blocks that call suspend functions.
 */
package sas.sipremcol.co.utils.data.retrofit

inline fun <T> ApiResponse<T>.onSuccess(
    block: ApiResponse.Success<T>.() -> Unit
): ApiResponse<T>{
    if (this is ApiResponse.Success) block()
    return this
}

inline fun <T> ApiResponse<T>.onFailed(
    block: ApiResponse.Failed<T>.() -> Unit
): ApiResponse<T>{
    if (this is ApiResponse.Failed) block()
    return this
}

inline fun <T> ApiResponse<T>.onError(
    block: ApiResponse.Error.() -> Unit
): ApiResponse<T>{
    if (this is ApiResponse.Error) block()
    return this
}

suspend inline fun <T> ApiResponse<T>.onSuspendSuccess(
    block: suspend ApiResponse.Success<T>.() -> Unit
): ApiResponse<T>{
    if (this is ApiResponse.Success) block()
    return this
}

suspend inline fun <T> ApiResponse<T>.onSuspendFailed(
    block: suspend ApiResponse.Failed<T>.() -> Unit
): ApiResponse<T>{
    if (this is ApiResponse.Failed) block()
    return this
}

suspend inline fun <T> ApiResponse<T>.onSuspendError(
    block: suspend ApiResponse.Error.() -> Unit
): ApiResponse<T>{
    if (this is ApiResponse.Error) block()
    return this
}
