/*
 * Request body holding the numeric code posted to find-code-verify.
 */
package sas.sipremcol.co.utils.data.remote.request

data class VerifyCodeReq(
    val code: Int,
)
