/*
 * Retrofit declarations for a password-change flow, where each suspend call returns an ApiResponse
 * around an ApiResponseWrapper. verifyUser yields a VerifyUserRes, and its idSessionControl is the
 * value the other three calls put in the {id} path segment.
 */
package sas.sipremcol.co.utils.data.remote.service

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import sas.sipremcol.co.utils.data.remote.request.UpdatePasswordReq
import sas.sipremcol.co.utils.data.remote.request.VerifyCodeReq
import sas.sipremcol.co.utils.data.remote.request.VerifyUserReq
import sas.sipremcol.co.utils.data.remote.response.MessageRes
import sas.sipremcol.co.utils.data.remote.response.VerifyUserRes
import sas.sipremcol.co.utils.data.retrofit.ApiResponse
import sas.sipremcol.co.utils.data.retrofit.ApiResponseWrapper

interface ChangePassService {
    @POST("find-user-verify")
    suspend fun verifyUser(@Body verifyUserReq: VerifyUserReq): ApiResponse<ApiResponseWrapper<VerifyUserRes>>

    /**
     * The code goes in the body and the session id goes in the URL path.
     */
    @POST("find-code-verify/{id}")
    suspend fun verifyCode(@Body verifyCode: VerifyCodeReq,
                           @Path("id") idSessionControl: Int
    ): ApiResponse<ApiResponseWrapper<MessageRes>>

    /**
     * Unlike the other calls, this one takes the id as a String and sends no body.
     */
    @PUT("update-code-verify/{id}")
    suspend fun updateCodeVerify(@Path("id") idSessionControl: String): ApiResponse<ApiResponseWrapper<MessageRes>>

    @PUT("update-password/{id}")
    suspend fun updatePassword(
        @Body updatePasswordReq: UpdatePasswordReq,
        @Path("id") idSessionControl: Int
    ): ApiResponse<ApiResponseWrapper<MessageRes>>
}
