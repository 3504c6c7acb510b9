/*
 * Calling the instance hands the view model's user to onSuccess.
 */
package sas.sipremcol.co.utils.changePass

class UpdatePasswordSuccess(
    private val onSuccess: (String) -> Unit,
    private val viewModel: ChangePassViewModel
) {
    operator fun invoke() {
        // The user is read when invoked, not at construction.
        onSuccess.invoke(viewModel.user)
    }
}
