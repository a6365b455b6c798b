/*
 * Returns the first account registered under the authenticator label as an AndroidAccount, built
 * from its name and its "access_token" and "account_type" user data, or empty when none exists.
 */
package co.braterix.account.usecase

import android.accounts.AccountManager
import co.braterix.account.AccountType
import app.account.AndroidAccount
import app.account.AuthenticatorStrings
import java.util.Optional

class GetAccount(private val manager: AccountManager, private val resources: AuthenticatorStrings) {
    operator fun invoke(): Optional<AndroidAccount> = manager
        .getAccountsByType(resources.getAuthenticatorLabel())
        .firstOrNull().let { account -> Optional.ofNullable(account) }
        .map { account ->
            AndroidAccount(
                account.name,
                manager.getUserData(account, "access_token")!!,
                AccountType.valueOf(manager.getUserData(account, "account_type")!!)
            )
        }
}
