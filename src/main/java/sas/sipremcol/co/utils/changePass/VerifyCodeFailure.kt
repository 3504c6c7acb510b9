/*
 * Invoking forwards the stored error's message to the onFail callback.
 */
package sas.sipremcol.co.utils.changePass

class VerifyCodeFailure (
    private val onFail: (String) -> Unit,
    private val error: Throwable
) {
    operator fun invoke() {
        // A null message is replaced by the fixed fallback text.
        onFail.invoke(error.message ?: "Ocurrió un inconveniente, intente de nuevo mas tarde")
    }
}
