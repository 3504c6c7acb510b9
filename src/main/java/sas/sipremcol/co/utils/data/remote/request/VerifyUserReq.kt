/*
 * Request body posted to find-user-verify with usuario, phone and code.
 */
package sas.sipremcol.co.utils.data.remote.request

data class VerifyUserReq (
    val usuario: String,
    val phone: String,
    val code: Int
)
