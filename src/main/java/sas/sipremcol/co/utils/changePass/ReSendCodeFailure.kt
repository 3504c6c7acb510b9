/*
 * Turns the stored error into a message for the onFail callback.
 */
package sas.sipremcol.co.utils.changePass

class ReSendCodeFailure (
    private val onFail: (String) -> Unit,
    private val error: Throwable
) {
    operator fun invoke() {
        // A null message sends the fixed fallback text instead.
        onFail.invoke(error.message ?: "Ocurrió un inconveniente, intente de nuevo mas tarde")
    }
}
