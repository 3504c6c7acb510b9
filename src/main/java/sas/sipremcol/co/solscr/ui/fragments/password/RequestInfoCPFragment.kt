/*
 * Drives the first password-reset step in two phases, tracked by codeRequested. First, the
 * continue button validates the user and phone and calls verificarUsuario. Then the same button
 * compares the typed code with the one in the shared preferences file and broadcasts the move to
 * step 2. The preferences file is shared with CambioPassActivity: the user is written there for
 * the next step, and the code is read from there when the SMS broadcast arrives and when it is
 * checked. The local receiver is registered in loadInformation and removed in onDestroyView.
 */
package sas.sipremcol.co.solscr.ui.fragments.password

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaVerificarUsuario
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance
import sas.sipremcol.co.solscr.databinding.FragmentRequestInfoCPBinding
import sas.sipremcol.co.solscr.ui.activities.CambioPassActivity

/**
 * Step 1 of the password reset: the user and phone are sent so the server texts a code, the code
 * is typed (or filled in when SmsReceiver catches the SMS) and, when it matches the stored one,
 * the activity is told to go to step 2.
 */
class RequestInfoCPFragment : Fragment() {

    private lateinit var binding: FragmentRequestInfoCPBinding
    /**
     * Opened in initializeBaseInformation from the activity's preferences file name, so keys
     * written here are visible to the other steps.
     */
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var sipremWebService: SipremWebService
    lateinit var progressDialog: ProgressDialog
    private lateinit var codeReceiver: BroadcastReceiver

    /**
     * True once the server accepted the user and phone; the continue button then checks the
     * code instead of asking for one.
     */
    private var codeRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRequestInfoCPBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three setup calls run in order, and each uses what the previous one created. Any
        // exception in them closes the whole activity with a toast instead of leaving a half-wired
        // form.
        try {
            initializeBaseInformation()
            instanceListeners()
            loadInformation()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(),"Hubo un problema al procesar la información", Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver is assigned in loadInformation, the last setup call. If an earlier call
        // threw, it was never set, and reading the lateinit property would throw; this check
        // prevents that.
        if (::codeReceiver.isInitialized)
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(codeReceiver)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            RequestInfoCPFragment().apply {
                // The argument bundle is empty, and nothing in the fragment reads it.
                arguments = Bundle().apply {

                }
            }
    }

    private fun initializeBaseInformation()
    {
        sharedPreferences = requireActivity().getSharedPreferences(CambioPassActivity.SHARED_PREFERENCES_NAME, MODE_PRIVATE)
        sipremWebService = WebServiceInstance.getWebService("verifyUser")
        progressDialog = ProgressDialog(requireContext())
        // The dialog is not cancellable, so the user cannot tap again while a request is pending.
        // The callbacks dismiss it after their view check.
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Procesando información, espere un momento por favor...")
    }

    private fun instanceListeners()
    {
        binding.materialButtonContinue.setOnClickListener {
            // Before the server accepts, the button requests a code; after that, it only checks
            // the code. Nothing resets codeRequested, so a later resend stays in the checking
            // phase.
            if (!codeRequested) {
                if (validateInfo()) requestCode()
            } else if (validateCode()) {
                // The intent is sent through LocalBroadcastManager, so only receivers registered
                // in this process for this action get it.
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent(CambioPassActivity.ACTION_CHANGE_TO_STEP_2))
            }
        }

        binding.materialButtonResend.setOnClickListener {
            // Resend skips the phase check and repeats the request. This clears the stored code,
            // so the earlier SMS code stops matching.
            if (validateInfo()) requestCode()
        }
    }

    private fun loadInformation() {
        // The code field, its card and the resend button stay hidden until the server accepts the
        // user and phone.
        showCodeViews(false)
        // SmsReceiver stores the code and then sends this action; the field is filled from the
        // stored value.
        codeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The value is read from preferences rather than from the intent, and a missing
                // key fills the field with an empty string.
                binding.textInputEditTextCodigo.setText(
                    sharedPreferences.getString(CambioPassActivity.SHARED_KEY_CODE, "")
                )
            }
        }
        // Registration is paired with the unregister in onDestroyView, so the receiver lives only
        // as long as the binding it writes into.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(codeReceiver, IntentFilter(CambioPassActivity.ACTION_CODE_SMS_RECEIVED))
    }

    /**
     * Asks the server to text a code to the phone. A code stored by an earlier request is cleared
     * first, so only the new one is accepted; the user is stored for step 2 once the server
     * answers "ok", and any other reply (a wrong phone's "fail_telefono") shows as a failure.
     */
    private fun requestCode() {
        // Values are trimmed here, while validateInfo only checked for blank, so " ab " is sent as
        // "ab".
        val user = binding.textInputEditTextUsuario.text.toString().trim()
        val phone = binding.textInputEditTextTelefono.text.toString().trim()
        sharedPreferences.edit().putString(CambioPassActivity.SHARED_KEY_CODE, "").apply()
        progressDialog.show()
        sipremWebService.verificarUsuario(user, phone).enqueue(object : Callback<RespuestaVerificarUsuario> {
            override fun onResponse(call: Call<RespuestaVerificarUsuario>, response: Response<RespuestaVerificarUsuario>) {
                // The reply can come after the fragment has left the screen. In that case nothing
                // is touched, including the dialog and the toasts.
                if (!isAdded || view == null) return
                progressDialog.dismiss()
                // mensaje is compared exactly. A null body or a null mensaje never equals "ok",
                // and with a 2xx status it falls to the middle branch.
                if (response.isSuccessful && response.body()?.mensaje == "ok") {
                    // The user is saved only on acceptance, so step 2 reads the user whose phone
                    // was verified.
                    sharedPreferences.edit().putString(CambioPassActivity.SHARED_KEY_USER, user).apply()
                    codeRequested = true
                    showCodeViews(true)
                    Toast.makeText(requireContext(), "Se envió un código por SMS al número indicado", Toast.LENGTH_LONG).show()
                } else if (response.isSuccessful) {
                    Toast.makeText(requireContext(), "Ocurrió un inconveniente, intente de nuevo mas tarde", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(requireContext(), "Ocurrió un inconveniente, no hubo una respuesta concluyente, intente de nuevo mas tarde", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<RespuestaVerificarUsuario>, t: Throwable) {
                if (!isAdded || view == null) return
                progressDialog.dismiss()
                t.printStackTrace()
                Toast.makeText(requireContext(), "Ocurrió un inconveniente, intente de nuevo mas tarde", Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun showCodeViews(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.cardViewCode.visibility = visibility
        binding.textInputEditTextCodigo.visibility = visibility
        binding.materialButtonResend.visibility = visibility
    }

    private fun validateInfo(): Boolean {
        // isNullOrBlank also rejects whitespace-only input. The first empty field gets the error
        // and focus, and the second field is not checked.
        if (binding.textInputEditTextUsuario.text.isNullOrBlank()) {
            binding.textInputEditTextUsuario.error = "este campo es obligatorio"
            binding.textInputEditTextUsuario.requestFocus()
            return false
        }
        if (binding.textInputEditTextTelefono.text.isNullOrBlank()) {
            binding.textInputEditTextTelefono.error = "este campo es obligatorio"
            binding.textInputEditTextTelefono.requestFocus()
            return false
        }
        return true
    }

    /**
     * The typed code must equal the one SmsReceiver stored for the last request.
     */
    private fun validateCode(): Boolean {
        val code = binding.textInputEditTextCodigo.text.toString().trim()
        if (code.isEmpty()) {
            binding.textInputEditTextCodigo.error = "este campo es obligatorio"
            binding.textInputEditTextCodigo.requestFocus()
            return false
        }
        // The stored value defaults to an empty string and is cleared at each request. Because an
        // empty typed code was rejected above, nothing the user types matches until a new code is
        // stored.
        if (code != sharedPreferences.getString(CambioPassActivity.SHARED_KEY_CODE, "")) {
            Toast.makeText(requireContext(), "El código es incorrecto", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
