/*
 * Provides three independent suspendable sign-out steps, each invoked with no arguments. One
 * removes every Android account found under the authenticator label. The other two log out of
 * Facebook or Google only when the stored account type names that provider.
 */
package app.mapping2

import app.account.AuthenticatorStrings
import actions.SuspendAction
import android.accounts.AccountManager
import co.braterix.account.AccountType
import co.braterix.account.usecase.GetAccountType
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class RemoveAccountsAction(
    private val manager: AccountManager,
    private val resources: AuthenticatorStrings
) : SuspendAction {

    override suspend operator fun invoke() {
        // The authenticator label serves as the account type for the lookup, and if no accounts
        // are found, nothing is removed.
        manager.getAccountsByType(resources.getAuthenticatorLabel()).forEach {
            manager.removeAccountExplicitly(it)
        }
    }

}

class FacebookSignOutAction(
    private val fbGetAccountType: GetAccountType,
    private val manager: LoginManager
) : SuspendAction {

    override suspend operator fun invoke() {
        // An absent account type falls back to NONE, so logOut runs only when the stored type is
        // FB.
        if (fbGetAccountType().orElse(AccountType.NONE) == AccountType.FB)
            manager.logOut()
    }

}

class GoogleSignOutAction(
    private val googleGetAccountType: GetAccountType,
    private val googleSignInClient: GoogleSignInClient
) : SuspendAction {

    override suspend operator fun invoke() {
        // As with Facebook, an absent type becomes NONE, so signOut runs only for a stored GOOGLE
        // type.
        if (googleGetAccountType().orElse(AccountType.NONE) == AccountType.GOOGLE)
            googleSignInClient.signOut()
    }

}
