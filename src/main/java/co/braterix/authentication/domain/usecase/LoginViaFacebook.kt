/*
 * Logs in through Facebook: waits for the Facebook SDK login result, then sends its token with the
 * Firebase push token to the login API. The returned token is stored as an FB account under the
 * Facebook account name and the profile is downloaded.
 */
package co.braterix.authentication.domain.usecase

import app.account.AndroidAccount
import app.api.ApiHolder
import co.braterix.account.AccountType
import co.braterix.authentication.network.login.LoginFbRequest
import co.braterix.push.domain.usecase.GetFirebaseToken
import kotlin.coroutines.suspendCoroutine
import app.social.FacebookData
import social.LoginCallback
import app.social.LoginHandles

class LoginViaFacebook(
    private val createAndDownloadProfile: CreateAndDownloadProfile,
    private val facebookLogin: LoginHandles,
    private val pushRegistration: GetFirebaseToken,
    private val network: ApiHolder
) {
    suspend fun invoke() {
        // Suspends until LoginCallback resumes the continuation, with either the Facebook data or
        // an exception; nothing below runs until then.
        val facebookData = suspendCoroutine<FacebookData> { cont ->
            val callback = LoginCallback(facebookLogin, cont)

            // Registers the login callback under the Facebook login request code; a
            // CallbackManager not made by CallbackManager.Factory fails fast.
            facebookLogin.manager.registerCallback(facebookLogin.callback, callback)
        }

        val firebaseId = pushRegistration()
        val response = network.api.loginWithFacebook(LoginFbRequest(facebookData.token, firebaseId, true, "android", "pl"))

        createAndDownloadProfile.invoke(AndroidAccount(facebookData.accountName, response.token, AccountType.FB))
    }
}
