/*
 * Request body that carries the new password to the update-password call.
 */
package sas.sipremcol.co.utils.data.remote.request

data class UpdatePasswordReq(
    val password: String
)
