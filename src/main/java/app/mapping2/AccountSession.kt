/*
 * Bundles the GetAccount use case with the platform AccountManager.
 */
package app.mapping2

import android.accounts.AccountManager
import co.braterix.account.usecase.GetAccount

class AccountSession(
    val useCase: GetAccount,
    val accountManager: AccountManager,
)
