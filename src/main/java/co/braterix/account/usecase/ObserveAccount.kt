/*
 * Turns AccountManager account-change callbacks into a Flow of Unit ticks for as long as it is
 * collected.
 */
package co.braterix.account.usecase

import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class ObserveAccount(private val manager: AccountManager) {
    operator fun invoke() = callbackFlow<Unit> {
        val listener = OnAccountsUpdateListener { trySend(Unit) }
        // Passing true sends one tick at once, so collectors start with a signal; null delivers
        // callbacks on the main thread.
        manager.addOnAccountsUpdatedListener(listener, null, true)
        awaitClose {
            // Runs when the collector cancels, so the listener does not outlive the flow.
            manager.removeOnAccountsUpdatedListener(listener)
        }
    }
}
