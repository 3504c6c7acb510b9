/*
 * Calling the instance just runs the stored no-argument onSuccess callback.
 */
package sas.sipremcol.co.utils.changePass

class VerifyUserSuccess(
    private val onSuccess: () -> Unit
) {
    operator fun invoke() {
        onSuccess.invoke()
    }
}
