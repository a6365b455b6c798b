/*
 * Registers a logged-in account with the Android AccountManager, storing its access token and
 * account type, then downloads the user's own profile. The work runs as one coroutine on the IO
 * dispatcher in a fresh scope, and invoke suspends until that coroutine has finished by joining
 * it.
 */
package co.braterix.authentication.domain.usecase

import app.account.AndroidAccount
import app.account.AuthenticatorStrings
import android.accounts.Account
import android.accounts.AccountManager
import androidx.core.os.bundleOf
import co.braterix.user.domain.usecase.profile.DownloadMyProfile
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import social.ProfileScope

class CreateAndDownloadProfile(
    private val manager: AccountManager,
    private val resources: AuthenticatorStrings,
    private val dispatcher: DispatcherProvider,
    private val profileUseCase: DownloadMyProfile
) {

    /**
     * Extra context element added to the launched coroutine, built once per instance.
     */
    private val scope = ProfileScope(0)

    suspend fun invoke(account: AndroidAccount) =
        CoroutineScope(dispatcher.io)
            .launch(scope) {
                val bundle = bundleOf(
                    "access_token" to account.accessToken,
                    "account_type" to account.type.toString()
                )

                // Passing null stores no password; the bundle entries become the account's user
                // data.
                manager.addAccountExplicitly(
                    Account(account.name, resources.getAuthenticatorLabel()),
                    null,
                    bundle
                )

                // Runs only after the account is added, so the profile download can rely on the
                // stored token.
                profileUseCase.invoke()
            }
            .join()
}
