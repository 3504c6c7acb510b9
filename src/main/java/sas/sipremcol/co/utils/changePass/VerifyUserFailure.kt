/*
 * Calling the instance passes the stored error's message to onFail.
 */
package sas.sipremcol.co.utils.changePass

class VerifyUserFailure (
    private val onFail: (String) -> Unit,
    private val error: Throwable
) {
    operator fun invoke() {
        // Falls back to the fixed text if the message is null.
        onFail.invoke(error.message ?: "Ocurrió un inconveniente, intente de nuevo mas tarde")
    }
}
