/*
 * Runs the last step of a password change, where the new password is typed twice and sent to the
 * activity-scoped ChangePassViewModel. When both fields are filled and match, the fragment sets
 * loading and calls updatePassword. On success it shows a dialog that can't be dismissed without
 * closing the activity; on failure it shows a toast and clears loading. The loading flow is the
 * one switch that disables the inputs and shows the progress bar.
 */
package sas.sipremcol.co.utils.changePass.step3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.base.BaseFragment
import sas.sipremcol.co.utils.changePass.ChangePassViewModel
import sas.sipremcol.co.utils.changePass.Steps
import sas.sipremcol.co.utils.databinding.FragmentChangePassStep3Binding

class ChangePassStep3Fragment : BaseFragment<ChangePassViewModel, FragmentChangePassStep3Binding>() {

    /**
     * Scoped to the host activity, so setStep and updatePassword reach the view model instance the
     * activity holds.
     */
    private val viewModel by activityViewModels<ChangePassViewModel>()

    // While true, the inputs are disabled and the progress bar is shown
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChangePassStep3Binding {
        // Uses the fragment's own layoutInflater and ignores the container, so the binding is
        // inflated without a parent.
        return FragmentChangePassStep3Binding.inflate(layoutInflater)
    }

    override fun onCreateViewModel(): ChangePassViewModel {
        return viewModel
    }

    override fun setupBinding() {
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            loading.collectLatest { inProgress ->
                binding.inputPass.isEnabled = !inProgress
                binding.inputPassRepeat.isEnabled = !inProgress
                binding.buttonUpdate.isEnabled = !inProgress
                binding.progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
            }
        }

        binding.inputPass.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.inputPassRepeat.requestFocus()
                true
            } else {
                false
            }
        }

        binding.inputPassRepeat.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Sends the Done key through the same validation and update path as a tap on the
                // button.
                binding.buttonUpdate.performClick()
                true
            } else {
                false
            }
        }

        binding.buttonBack.setOnClickListener {
            viewModel.setStep(Steps.INFO)
        }

        binding.buttonUpdate.setOnClickListener {
            if (validate()) {
                // Only the failure callback clears loading, so on success the inputs stay disabled
                // until the dialog finishes the activity.
                loading.value = true
                viewModel.updatePassword(binding.inputPass.text.toString(), { username ->
                    val builder = AlertDialog.Builder(requireActivity()).setTitle("Contraseña actualizada")
                        .setMessage("Se actializó corréctamente la contraseña para el usuario $username").setCancelable(false)
                    builder.setPositiveButton("Aceptar") { dialog, _ ->
                        requireActivity().finish()
                        dialog.dismiss()
                    }.create().show()
                }) { e ->
                    toast(e)
                    loading.value = false
                }
            }
        }
    }

    private fun validate(): Boolean {
        if (!validateNotEmpty(binding.inputPass)) return false
        if (!validateNotEmpty(binding.inputPassRepeat)) return false
        // Runs only after both fields pass the empty check, so "abc" against "abd" gives the
        // mismatch toast and no call is made.
        if (binding.inputPass.text?.toString() != binding.inputPassRepeat.text?.toString()) {
            Toast.makeText(requireContext(), "Las contraseñas no coinciden", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun validateNotEmpty(editText: TextInputEditText): Boolean {
        // Only zero-length text fails, so a single space passes. Because validate returns at the
        // first failure, only the first empty field is marked.
        if (editText.text?.isEmpty()!!) {
            editText.error = "Este campo es obligatorio"
            editText.requestFocus()
            return false
        }
        return true
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle.
         */
        @JvmStatic
        fun newInstance(): ChangePassStep3Fragment {
            return ChangePassStep3Fragment()
        }
    }
}
