package co.braterix.authentication.domain.usecase

import app.account.AndroidAccount
import app.api.ApiHolder
import co.braterix.account.AccountType
import co.braterix.authentication.network.login.LoginFbRequest
import co.braterix.push.domain.usecase.GetFirebaseToken
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.n_2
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
        // Suspends until LoginCallback resumes cont with the login result or an error.
        val facebookData = suspendCoroutine<FacebookData> { cont ->
            val callback = LoginCallback(facebookLogin, cont)

            val callbackManager = facebookLogin.callback

            // The callback registration below needs CallbackManagerImpl; any other manager fails
            // fast.
            if (callbackManager !is CallbackManagerImpl) {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            }

            // Registers the login callback under the Facebook login request code
            val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
            callbackManager.a[requestCode] = n_2(facebookLogin.manager, callback)
        }

        // Runs only after Facebook login succeeds, so a cancelled or failed login never reaches
        // it.
        val firebaseId = pushRegistration.fetchToken()
        val response = network.api.loginFb(LoginFbRequest(facebookData.token, firebaseId, true, "android", "pl"))

        // The account is named from Facebook data but stores the server-issued token.
        createAndDownloadProfile.invoke(AndroidAccount(facebookData.accountName, response.token, AccountType.FB))
    }
}
