package sas.sipremcol.co.utils.data.retrofit

/**
 * [ApiResponse] is the statement of the api result.
 * It has three states for handling an api's response:
 *
 *  [Success], [Failed] and [Error]
 *
 */
sealed class ApiResponse<out R> {

    /**
     * Covariant out R lets Error, typed Nothing, stand in for any ApiResponse.
     */
    data class Success<T>(val data: T) : ApiResponse<T>()

    /**
     * data is optional on failure and defaults to null.
     */
    data class Failed<T>(val message: String, val data: T? = null) : ApiResponse<T>()

    data class Error(val t: Throwable) : ApiResponse<Nothing>()
}
