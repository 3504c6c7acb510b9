/*
 * Runs the second step of a password change, where the user enters a four-digit code sent to the
 * phone number kept in the shared ChangePassViewModel. The binding fills its description from the
 * view model's phone flow. setupBinding then builds a five-minute resend countdown and links the
 * digit fields so focus moves forward on entry and back on clearing. It also connects the resend,
 * back and continue buttons to view-model calls, and a loading flow locks the fields and buttons
 * while a code is being verified. The countdown is cancelled when the user goes back, when
 * verification succeeds and when the view is destroyed.
 */
package sas.sipremcol.co.utils.changePass.step2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sas.sipremcol.co.utils.R
import sas.sipremcol.co.utils.base.BaseFragment
import sas.sipremcol.co.utils.changePass.ChangePassViewModel
import sas.sipremcol.co.utils.changePass.Steps
import sas.sipremcol.co.utils.databinding.FragmentChangePassStep2Binding

class ChangePassStep2Fragment :
    BaseFragment<ChangePassViewModel, FragmentChangePassStep2Binding>() {

    /**
     * activityViewModels shares this instance with the activity, so setStep here changes which
     * step the activity shows.
     */
    private val viewModel: ChangePassViewModel by activityViewModels()
    /**
     * Assigned in setupBinding and restarted after a successful resend; onDestroyView cancels it,
     * so setupBinding must have run before then.
     */
    internal lateinit var counter: CountDownTimer
    /**
     * True only while verifyCode is pending; the collector in setupBinding locks the controls from
     * it, and onFinish reads it to decide whether resend may be enabled.
     */
    internal val loading = MutableStateFlow(false)

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChangePassStep2Binding {

        val binding = FragmentChangePassStep2Binding.inflate(layoutInflater)

        // The collector writes to the local binding and is tied to viewLifecycleOwner, so it stops
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.phone.collect {text ->
                binding.textDesc.text =
                    "Ingrese el código que fue enviado al número de teléfono ($text) ingresado en el paso anterior"
            }
        }

        return binding
    }

    override fun onCreateViewModel(): ChangePassViewModel = viewModel

    override fun setupBinding() {
        // Ticks every 1000 ms over FIVE_MINUTES and shows the time left on the resend button.
        counter = object : CountDownTimer(FIVE_MINUTES, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 183400 ms left gives 183 s, shown as "03:03".
                val seconds = millisUntilFinished / 1000L
                // Disabling on every tick matters because the loading collector re-enables resend
                // when a verification ends, even mid-countdown.
                binding.buttonReSend.isEnabled = false
                val s = getString(R.string.reenviar_c_digo_counter, convertSecondsToMinutes(seconds))
                binding.buttonReSend.text = s
            }

            override fun onFinish() {
                try {
                    // The timer is cancelled with the view (onDestroyView). The guard and the
                    // catch keep a finish that still arrives from touching a dead binding or
                    // crashing on requireActivity.
                    if (!requireActivity().isDestroyed){
                        // When the countdown ends, resend becomes available unless a verification
                        // is still running.
                        binding.buttonReSend.isEnabled = !loading.value
                        binding.buttonReSend.text = getString(R.string.reenviar_c_digo)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            loading.collectLatest {
                binding.codeInput1.isEnabled = !it
                binding.codeInput2.isEnabled = !it
                binding.codeInput3.isEnabled = !it
                binding.codeInput4.isEnabled = !it

                binding.buttonContinue.isEnabled = !it
                binding.buttonReSend.isEnabled = !it
                binding.buttonBack.isEnabled = !it

                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // Pressing Done on the last digit acts like tapping continue.
        binding.codeDigit4.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.buttonContinue.requestFocus()
                binding.buttonContinue.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.codeDigit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit clears the red error background left by a failed validation.
                setErrorBackgroundColor(false)
                // One character moves focus on; the first field has no backward move.
                if (s?.length == 1)
                    binding.codeDigit2.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.codeDigit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                setErrorBackgroundColor(false)
                if (s?.length == 1)
                    binding.codeDigit3.requestFocus()

                // Clearing this field sends focus back to the previous one, so deleting walks
                // backwards through the code.
                if (s?.isEmpty() == true)
                    binding.codeDigit1.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.codeDigit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                setErrorBackgroundColor(false)
                if (s?.length == 1)
                    binding.codeDigit4.requestFocus()

                if (s?.isEmpty() == true)
                    binding.codeDigit2.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.codeDigit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                setErrorBackgroundColor(false)
                // The last field only moves backwards, since continue is reached through Done.
                if (s?.isEmpty() == true)
                    binding.codeDigit3.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Resend stays off until the countdown finishes, because the loading collector has just
        // enabled it.
        binding.buttonReSend.isEnabled = false
        binding.buttonReSend.setOnClickListener {
            AlertDialog.Builder(requireActivity())
                .setTitle("Confirmación")
                .setMessage("¿Está seguro que desea enviar un nuevo código de verificación?")
                .setNeutralButton("cancelar") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("Si, Reenviar") { dialog, _ ->
                    binding.buttonReSend.isEnabled = false
                    // The button is already disabled, so repeated taps cannot send while the
                    // request is pending; on failure it is re-enabled and the message is shown.
                    viewModel.reSendCode(
                        doIfSuccess = {
                            counter.start()
                        },
                        doIfFail = {
                            binding.buttonReSend.isEnabled = true
                            toast(it)
                        }
                    )
                    dialog.dismiss()
                }
                .create()
                .show()
        }

        binding.buttonBack.setOnClickListener {
            AlertDialog.Builder(requireActivity())
                .setTitle("Confirmación")
                .setMessage("¿Está seguro de querer volver al paso 1? El mensaje recién enviado ya no será válido")
                .setNeutralButton("cancelar") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("Si, volver") { dialog, _ ->
                    counter.cancel()
                    // The countdown is cancelled first so it stops updating this step's button
                    // after returning to INFO.
                    viewModel.setStep(Steps.INFO)
                    dialog.dismiss()
                }
                .create()
                .show()
        }

        binding.buttonContinue.setOnClickListener {
            // validateCode only checks length, and the joined digits are sent as an integer, so
            // "0123" arrives as 123.
            if (validateCode()) {
                // Locks the fields and buttons until one of the callbacks resets the flag.
                loading.value = true
                viewModel.verifyCode(
                    code = getCode().toInt(),
                    doIfSuccess = {
                        counter.cancel()
                        viewModel.setStep(Steps.PASS)
                        loading.value = false
                    },
                    doIfFail = {
                        toast(it)
                        loading.value = false
                    }
                )
            }
        }

        counter.start()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Cancelled before super so no more ticks reach the binding once the view is gone.
        counter.cancel()
        super.onDestroyView()
    }

    /**
     * Splits seconds into minutes and seconds, e.g. 125 gives "02:05" and 45 gives "00:45"; both
     * branches print the same "00:" form when minutes are zero.
     */
    private fun convertSecondsToMinutes(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return if (minutes > 0) {
            String.format("%02d:%02d", minutes, remainingSeconds)
        } else {
            String.format("00:%02d", remainingSeconds)
        }
    }

    /**
     * Joins the four fields in order; an empty field makes the result shorter than four
     * characters.
     */
    private fun getCode(): String =
        binding.codeDigit1.text.toString() +
                binding.codeDigit2.text.toString() +
                binding.codeDigit3.text.toString() +
                binding.codeDigit4.text.toString()

    private fun validateCode(): Boolean {

        // Any empty field fails the check, marks all boxes red and shows a message.
        if (getCode().length < 4) {
            setErrorBackgroundColor(true)
            toast("Ingrese el código de verificación")
            return false
        }

        return true
    }

    private fun setErrorBackgroundColor(error: Boolean) {
        // When clearing while already white there is nothing to animate, so the method returns
        // early instead of replaying the animation on every keystroke; only the first box is
        // checked because all four always change together.
        if (!error && binding.codeInput1.boxBackgroundColor == resources.getColor(android.R.color.white))
            return

        val initialColor =
            if (error) resources.getColor(android.R.color.white) else resources.getColor(R.color.colorCardTitleRedLight)

        val finalColor =
            if (error) resources.getColor(R.color.colorCardTitleRedLight) else resources.getColor(
                android.R.color.white
            )

        // Fades between white and light red over 200 ms, applying each frame's color to all four
        // boxes.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), initialColor, finalColor)
        colorAnimation.duration = 200
        colorAnimation.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            binding.codeInput1.boxBackgroundColor = color
            binding.codeInput2.boxBackgroundColor = color
            binding.codeInput3.boxBackgroundColor = color
            binding.codeInput4.boxBackgroundColor = color
        }
        colorAnimation.start()
    }

    companion object {

        /**
         * 300000 ms, the length of each resend countdown.
         */
        const val FIVE_MINUTES = 5 * 60 * 1000L

        @JvmStatic
        fun newInstance() = ChangePassStep2Fragment()
    }
}
