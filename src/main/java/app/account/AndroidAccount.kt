/*
 * Holds an account's name, access token and account type as one immutable value.
 */
package app.account

import co.braterix.account.AccountType

data class AndroidAccount(val name: String, val accessToken: String, val type: AccountType)
