package co.braterix.account.usecase

import android.accounts.AccountManager
import co.braterix.account.AccountType
import app.account.AuthenticatorStrings
import java.util.Optional

class GetAccountType(private val manager: AccountManager, private val resources: AuthenticatorStrings) {
    /**
     * Empty when no account of this type exists. A missing "account_type" entry or an unmatched
     * type name throws.
     */
    operator fun invoke(): Optional<AccountType> = manager
        .getAccountsByType(resources.getAuthenticatorLabel())
        .firstOrNull().let { account ->
            Optional.ofNullable(account)
        }
        .map { account ->
            AccountType.valueOf(
                manager.getUserData(
                    account,
                    "account_type"
                )!!
            )
        }
}
