/*
 * Calling the instance reports the stored error's message through onFail.
 */
package sas.sipremcol.co.utils.changePass

class UpdatePasswordFailure (
    private val onFail: (String) -> Unit,
    private val error: Throwable
) {
    operator fun invoke() {
        // The fixed fallback text is used when the message is null.
        onFail.invoke(error.message ?: "Ocurrió un inconveniente, intente de nuevo mas tarde")
    }
}
