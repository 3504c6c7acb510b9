/*
 * Sealed outcome of an operation: Success holds the data and Failed holds the throwable.
 */
package sas.sipremcol.co.utils.domain

sealed class CatchingResult<out R> {
    data class Success<out T>(val data: T): CatchingResult<T>()
    /**
     * Nothing as the type argument, with covariant R, lets Failed stand in for any CatchingResult
     * type.
     */
    data class Failed(val throwable: Throwable): CatchingResult<Nothing>()
}
