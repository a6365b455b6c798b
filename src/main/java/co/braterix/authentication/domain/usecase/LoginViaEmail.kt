/*
 * Logs in with email and password: fetches the Firebase push token, sends it with the credentials
 * to the login API, then stores the returned token as an EMAIL account named by the email and
 * downloads the profile.
 */
package co.braterix.authentication.domain.usecase

import app.account.AndroidAccount
import app.api.ApiHolder
import co.braterix.account.AccountType
import co.braterix.authentication.network.login.LoginEmailRequest
import co.braterix.push.domain.usecase.GetFirebaseToken

class LoginViaEmail(
    private val createAndDownloadProfile: CreateAndDownloadProfile,
    private val pushRegistration: GetFirebaseToken,
    private val network: ApiHolder
) {
    suspend fun invoke(email: String, password: String) {
        val firebaseId = pushRegistration()
        val response = network.api.loginWithEmail(LoginEmailRequest(email, password, firebaseId, "android", "pl"))

        createAndDownloadProfile.invoke(AndroidAccount(email, response.token, AccountType.EMAIL))
    }
}
