/*
 * Retrofit service of suspend POST calls under the auth/ path. Registration and password reset
 * send a request body and return nothing. The email, Google and Facebook logins each return a
 * LoginResponse built from the reply body.
 */
package auth.network

import co.braterix.authentication.network.login.LoginEmailRequest
import co.braterix.authentication.network.login.LoginFbRequest
import co.braterix.authentication.network.login.LoginGoogleRequest
import co.braterix.authentication.network.login.LoginResponse
import co.braterix.authentication.network.password.ResetPasswordRequest
import co.braterix.authentication.network.registration.RegistrationRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    /**
     * The return type is Unit, so the caller gets no data back from this call.
     */
    @POST("auth/register")
    suspend fun register(@Body request: RegistrationRequest)

    @POST("auth/resetpassword")
    suspend fun resetPassword(@Body request: ResetPasswordRequest)

    @POST("auth/login/email")
    suspend fun loginWithEmail(@Body request: LoginEmailRequest): LoginResponse

    @POST("auth/login/google")
    suspend fun loginWithGoogle(@Body request: LoginGoogleRequest): LoginResponse

    @POST("auth/login/facebook")
    suspend fun loginWithFacebook(@Body request: LoginFbRequest): LoginResponse
}
