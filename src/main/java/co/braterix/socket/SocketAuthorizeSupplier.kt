/*
 * Builds a Completable that authorises the socket for the given MainEvent with the current
 * account's access token. The token is looked up each time get is called, and authorize is reached
 * only on subscription.
 */
package co.braterix.socket

import app.account.AndroidAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import app.socket.AuthDependencies
import app.socket.MainEvent

class SocketAuthorizeSupplier(private val authorizer: AuthDependencies,
                              private val cluster: MainEvent) : Supplier<Completable> {
    override fun get(): Completable {
        val token = authorizer.accountUseCase
                .invoke()
                .map(AndroidAccount::accessToken)
        return when (token.isPresent) {
            // Thrown from get itself, not emitted as a Completable error.
            false -> throw IllegalStateException("Token is null when authorising socket.")
            true -> Single.fromCallable { token.get() }
                    .flatMapCompletable { authorizer.authorize(cluster, it!!) }
        }
    }
}
