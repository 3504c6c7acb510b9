/*
 * Collects a user, a numeric code and a phone, checks them locally, then passes them to the shared
 * view model's verifyUser. Success moves the shared step to Steps.CODE and failure shows a toast;
 * both callbacks clear the local loading flag. While that flag is true, every input and the
 * continue button are disabled and the progress bar is shown. Keyboard actions move focus from
 * user to code to phone, and the phone field's done action submits.
 */
package sas.sipremcol.co.utils.changePass.step1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.base.BaseFragment
import sas.sipremcol.co.utils.changePass.ChangePassViewModel
import sas.sipremcol.co.utils.changePass.Steps
import sas.sipremcol.co.utils.databinding.FragmentChangePassStep1Binding

class ChangePassStep1Fragment : BaseFragment<ChangePassViewModel, FragmentChangePassStep1Binding>() {

    /**
     * Scoped to the host activity, so the step set here is the same state that other fragments of
     * that activity see.
     */
    private val viewModel: ChangePassViewModel by activityViewModels()

    private val loading = MutableStateFlow(false)

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChangePassStep1Binding =
        FragmentChangePassStep1Binding.inflate(layoutInflater)

    override fun onCreateViewModel() = viewModel

    override fun setupBinding() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so each change to loading re-applies the enabled
            // state only while the view exists.
            loading.collectLatest { isLoading ->
                binding.inputUser.isEnabled = !isLoading
                binding.inputCode.isEnabled = !isLoading
                binding.inputPhone.isEnabled = !isLoading

                binding.buttonContinue.isEnabled = !isLoading

                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        // Both NEXT and DONE advance from the user field, while the code field reacts only to NEXT
        // and the phone field only to DONE.
        binding.inputUser.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                binding.inputCode.requestFocus()
                true
            } else {
                false
            }
        }
        binding.inputCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.inputPhone.requestFocus()
                true
            } else {
                false
            }
        }
        binding.inputPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.buttonContinue.requestFocus()
                // Runs the same validation and request path as tapping the button.
                binding.buttonContinue.performClick()
                true
            } else {
                false
            }
        }

        binding.buttonContinue.setOnClickListener {
            // Validation has already shown the code parses as an Int, so toInt below cannot throw.
            if (!validate()) return@setOnClickListener
            loading.value = true
            val user = binding.inputUser.text.toString()
            val code = binding.inputCode.text.toString().toInt()
            val phone = binding.inputPhone.text.toString()
            // Arguments go in the order user, phone, code, not in field order.
            viewModel.verifyUser(
                user,
                phone,
                code,
                {
                    viewModel.setStep(Steps.CODE)
                    loading.value = false
                },
                {
                    toast(it)
                    loading.value = false
                }
            )
        }
    }

    private fun validate(): Boolean {
        if (!binding.inputUser.validateNotEmpty()) return false
        if (!binding.inputCode.validateNotEmpty()) return false
        // Catches non-numeric and overflowing input: "12a" or "99999999999" pass the empty check
        // but give null here.
        if (binding.inputCode.text.toString().toIntOrNull() == null) {
            binding.inputCode.error = "El campo debe ser numérico"
            binding.inputCode.requestFocus()
            return false
        }
        if (!binding.inputPhone.validateNotEmpty()) return false
        return true
    }

    /**
     * Only an empty field fails; "  " passes. Validation stops at the first failing field and
     * focuses it, so errors appear one at a time.
     */
    private fun TextInputEditText.validateNotEmpty(): Boolean {
        if (text?.isEmpty()!!) {
            error = "Este campo es obligatorio"
            requestFocus()
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChangePassStep1Fragment()
    }
}
