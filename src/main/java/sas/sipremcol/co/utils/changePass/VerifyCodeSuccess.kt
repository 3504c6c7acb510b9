/*
 * Invoking the instance simply runs the stored no-argument onSuccess callback.
 */
package sas.sipremcol.co.utils.changePass

class VerifyCodeSuccess(
    private val onSuccess: () -> Unit
) {
    operator fun invoke() {
        onSuccess.invoke()
    }
}
