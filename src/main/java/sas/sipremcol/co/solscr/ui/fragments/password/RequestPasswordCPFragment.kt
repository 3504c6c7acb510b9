/*
 * Fragment where the user types a new password twice and submits it. onViewCreated runs setup in a
 * fixed order: preferences, web service and progress dialog first, then view lookups, then the
 * button listener. A click runs validate(), then sends the stored "pass_user" value and the
 * repeated password through enviarCambioPass. A body of exactly "ok_pass" clears the stored keys
 * and closes the host activity. Every other outcome only shows a toast.
 */
package sas.sipremcol.co.solscr.ui.fragments.password

import android.app.ProgressDialog
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sas.sipremcol.co.solscr.R
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance

class RequestPasswordCPFragment : Fragment() {

    private lateinit var materialButtonFinish:MaterialButton
    /**
     * Backed by the "change_password" preferences file, which supplies the current password under
     * "pass_user" and is cleared on success.
     */
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var sipremWebService: SipremWebService
    /**
     * Not cancelable, so it stays on screen until onResponse or onFailure dismisses it.
     */
    lateinit var progressDialog: ProgressDialog
    private lateinit var textInputPassword:TextInputEditText
    private lateinit var textInputPasswordRepeat:TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_request_password_c_p, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the listener uses the preferences, service and dialog from
        // initializeBaseInformation, and the button bound in instanceObjects.
        try {
            initializeBaseInformation()
            instanceObjects()
            instanceListeners()
            loadInformation()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(),"Hubo un problema al procesar la información", Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
    }

    /**
     * The arguments Bundle is empty, and onCreate reads nothing from it.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            RequestPasswordCPFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    private fun initializeBaseInformation()
    {
        sharedPreferences = requireActivity().getSharedPreferences("change_password", MODE_PRIVATE)
        sipremWebService = WebServiceInstance.getWebService("changePassword")
        progressDialog = ProgressDialog(requireContext())
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Procesando información, espere un momento por favor...")
    }

    private fun instanceObjects()
    {
        textInputPassword = requireView().findViewById(R.id.textInputEditText_password)
        textInputPasswordRepeat = requireView().findViewById(R.id.textInputEditText_passwordRepeat)
        materialButtonFinish = requireView().findViewById(R.id.materialButton_finish)

    }


    private fun instanceListeners()
    {
        materialButtonFinish.setOnClickListener {
            if (validate()){
                progressDialog.show()
                // One toast is created per click, and the callback branch that runs sets its text.
                val toast =  Toast.makeText(requireContext(),"",Toast.LENGTH_LONG)
                // If "pass_user" was never stored, an empty string is sent as the current
                // password.
                val pass = sharedPreferences.getString("pass_user","")
                // The repeat field is sent; validate() has already ensured it equals the first
                // field.
                val call = sipremWebService.enviarCambioPass("newPass", pass,textInputPasswordRepeat.text.toString())
                call?.enqueue(object : Callback<Mensaje> {
                    override fun onResponse(call: Call<Mensaje>, response: Response<Mensaje>) {
                        progressDialog.dismiss()
                        // Success requires both a 2xx status and a body whose mensaje is exactly
                        // "ok_pass". A null body or any other text gets the generic error.
                        if (response.isSuccessful) {
                            val data = response.body()
                            if (data?.mensaje == "ok_pass")
                            {
                                toast.setText("Cambios realizados correctamente")
                                toast.show()
                                val spStatus= sharedPreferences.edit()
                                // Both keys are reset to empty strings, not removed, before the
                                // activity finishes.
                                spStatus.putString("pass_user", "").putString("pass_code", "")
                                    .apply()
                                activity?.finish()
                        }else {
                                toast.setText("Ocurrió un inconveniente, intente de nuevo mas tarde")
                                toast.show()
                            }
                        }
                        else {
                           toast.setText("Ocurrió un inconveniente, no hubo una respuesta concluyente, intente de nuevo mas tarde")
                           toast.show()
                        }

                    }
                    // Reached on network or conversion errors, where no HTTP response is
                    // available.
                    override fun onFailure(call: Call<Mensaje>, t: Throwable) {
                        progressDialog.dismiss()
                        t.printStackTrace()
                        toast.setText("Ocurrió un inconveniente, intente de nuevo mas tarde")
                        toast.show()
                    }
                })

            }
        }
    }

    private fun loadInformation() {

    }

    /**
     * Checks run in order and stop at the first failure. An empty first field gets an inline error
     * and focus; mismatched fields get a toast. Example: "abc" and "abd" returns false with the
     * mismatch toast, while "abc" and "abc" returns true.
     */
    private fun validate():Boolean {
        if (textInputPassword.text!!.isEmpty()) {
            textInputPassword.error = "este campo es obligatorio"
            textInputPassword.requestFocus()
            return false
        }

        //Compara las contraseñas

        if (textInputPasswordRepeat.text?.toString() != textInputPassword.text?.toString()) {
            Toast.makeText(requireContext(), "Las contraseñas no coinciden", Toast.LENGTH_SHORT).show()
            return false
        }
        // Always true at this point, because the emptiness check above already returned for an
        // empty field.
        return textInputPassword.text!!.isNotEmpty()
    }
}
