package co.braterix.account.usecase

import android.accounts.AccountManager
import co.braterix.account.AccountType
import app.account.AuthenticatorStrings
import java.util.Optional

class GetAccountType(private val manager: AccountManager, private val resources: AuthenticatorStrings) {
    /**
     * Empty when no account of this type exists, or when its "account_type" entry is gone (the
     * logout removes the account while the sign-outs read it). An unmatched type name throws.
     */
    operator fun invoke(): Optional<AccountType> = manager
        .getAccountsByType(resources.getAuthenticatorLabel())
        .firstOrNull().let { account ->
            Optional.ofNullable(account)
        }
        .map { account ->
            manager.getUserData(
                account,
                "account_type"
            )
        }
        .map { AccountType.valueOf(it) }
}
