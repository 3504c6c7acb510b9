/*
 * View model for the password-reset flow. It builds a Retrofit service for url on first use, and
 * each request runs in viewModelScope and reports its outcome through the caller's callbacks.
 * verifyUser must succeed first, because it stores the session id that reSendCode, verifyCode and
 * updatePassword send. Until then, idSessionControl reads 0. The step flow only moves the UI
 * between pages and holds no request state.
 */
package sas.sipremcol.co.utils.changePass

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sas.sipremcol.co.utils.base.BaseViewModelImpl
import sas.sipremcol.co.utils.data.remote.request.UpdatePasswordReq
import sas.sipremcol.co.utils.data.remote.request.VerifyCodeReq
import sas.sipremcol.co.utils.data.remote.request.VerifyUserReq
import sas.sipremcol.co.utils.data.remote.service.ChangePassService
import sas.sipremcol.co.utils.data.retrofit.ApiResultCallAdapterFactory
import sas.sipremcol.co.utils.data.retrofit.manageApiResponse

/**
 * Drives the three password-reset steps against the session-control service at url. The user,
 * phone and session id found in step 1 are kept in the saved state and feed the later calls.
 */
class ChangePassViewModel(
    private val url: String,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModelImpl() {

    /**
     * Built on first use, so an empty url only fails when a request is made.
     */
    private val service: ChangePassService by lazy {
        // ApiResultCallAdapterFactory lets the service methods return ApiResponse values, which
        // manageApiResponse then splits into success and failure.
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .build()
            .create(ChangePassService::class.java)
    }

    // Page positions (Steps ordinals); only setStep emits, so the restored page is kept until then.
    private val _step = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    /**
     * Holds no replayed value, so a collector that starts late sees only later steps.
     */
    val step: Flow<Int> = _step

    /**
     * Emits an empty string until verifyUser succeeds. Because the value lives in the saved state,
     * it survives process recreation.
     */
    val phone: Flow<String> = savedStateHandle.getStateFlow(KEY_PHONE, "")

    /**
     * Read on each access, so it reflects the latest successful verifyUser.
     */
    val user: String
        get() = savedStateHandle[KEY_USER] ?: ""

    /**
     * Defaults to 0, which is what the later requests send if verifyUser has not succeeded.
     */
    private val idSessionControl: Int
        get() = savedStateHandle[KEY_ID_SESSION] ?: 0

    fun setStep(step: Steps) {
        // tryEmit never suspends. With no collector, the value is dropped, and when the one-slot
        // buffer is full, tryEmit returns false and that step is lost.
        _step.tryEmit(step.ordinal)
    }

    fun verifyUser(user: String, phone: String, code: Int, onOk: () -> Unit, onFail: (String) -> Unit) {
        viewModelScope.launch {
            manageApiResponse(service.verifyUser(VerifyUserReq(user, phone, code)))
                .onSuccess {
                    // The saved state is written before onOk runs, so the next page already sees
                    // the new user, phone and session id.
                    savedStateHandle[KEY_USER] = user
                    savedStateHandle[KEY_PHONE] = phone
                    savedStateHandle[KEY_ID_SESSION] = it.idSessionControl
                    VerifyUserSuccess(onOk)()
                }
                .onFailure { VerifyUserFailure(onFail, it)() }
        }
    }

    fun reSendCode(doIfSuccess: () -> Unit, doIfFail: (String) -> Unit) {
        viewModelScope.launch {
            // The session id is sent as text here, while verifyCode and updatePassword pass it as
            // an Int.
            manageApiResponse(service.updateCodeVerify(idSessionControl.toString()))
                .onSuccess { doIfSuccess() }
                .onFailure { ReSendCodeFailure(doIfFail, it)() }
        }
    }

    fun verifyCode(code: Int, doIfSuccess: () -> Unit, doIfFail: (String) -> Unit) {
        viewModelScope.launch {
            manageApiResponse(service.verifyCode(VerifyCodeReq(code), idSessionControl))
                .onSuccess { VerifyCodeSuccess(doIfSuccess)() }
                .onFailure { VerifyCodeFailure(doIfFail, it)() }
        }
    }

    fun updatePassword(pass: String, onOk: (username: String) -> Unit, onFail: (String) -> Unit) {
        viewModelScope.launch {
            manageApiResponse(service.updatePassword(UpdatePasswordReq(pass), idSessionControl))
                .onSuccess { UpdatePasswordSuccess(onOk, this@ChangePassViewModel)() }
                .onFailure { UpdatePasswordFailure(onFail, it)() }
        }
    }

    companion object {
        /**
         * These keys are used in the SavedStateHandle and survive process recreation, so renaming
         * one drops the value stored under the old name.
         */
        private const val KEY_USER = "user"
        private const val KEY_PHONE = "phone"
        private const val KEY_ID_SESSION = "id_session_control"

        /**
         * Must be passed to a ViewModelProvider for the same owner, so that handle is tied to that
         * owner's saved-state registry. With null default arguments, handle starts empty except
         * for restored values.
         */
        fun provideFactory(url: String, owner: SavedStateRegistryOwner) =
            object : AbstractSavedStateViewModelFactory(owner, null) {
                // The cast is unchecked, so the factory returns a ChangePassViewModel whatever
                // modelClass is asked for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = ChangePassViewModel(url, handle) as T
            }
    }
}
