/*
 * Result of find-user-verify: a message and an idSessionControl number.
 */
package sas.sipremcol.co.utils.data.remote.response

data class VerifyUserRes(
    val message: String,
    val idSessionControl: Int,
)
