/*
 * Supplies the current account's access token as a Bearer authorization value, or an empty
 * Optional when getAccount finds no account.
 */
package co.braterix.authentication.domain

import co.braterix.account.usecase.GetAccount
import java.util.Optional
import java.util.function.Supplier

class AccessTokenSupplier(
        private val getAccount: GetAccount,
) : Supplier<Optional<String>> {

    override fun get() = getAccount()
        .map { "Bearer ${it.accessToken}" }
}
