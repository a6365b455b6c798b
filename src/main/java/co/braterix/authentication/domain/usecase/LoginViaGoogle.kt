/*
 * Logs in with a Google ID token: fetches the Firebase push token, sends both to the login API,
 * then stores the returned token as a GOOGLE account and downloads the profile.
 */
package co.braterix.authentication.domain.usecase

import app.account.AndroidAccount
import app.api.ApiHolder
import co.braterix.account.AccountType
import co.braterix.authentication.network.login.LoginGoogleRequest
import co.braterix.push.domain.usecase.GetFirebaseToken

class LoginViaGoogle(
    private val createAndDownloadProfile: CreateAndDownloadProfile,
    private val pushRegistration: GetFirebaseToken,
    private val network: ApiHolder
) {
    /**
     * The email is not sent to the server; it only names the stored account.
     */
    suspend fun invoke(email: String, idToken: String) {
        val firebaseId = pushRegistration()
        val response = network.api.loginWithGoogle(LoginGoogleRequest(idToken, firebaseId, true, "android", "pl"))

        createAndDownloadProfile.invoke(AndroidAccount(email, response.token, AccountType.GOOGLE))
    }
}
