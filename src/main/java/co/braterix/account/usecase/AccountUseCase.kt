package co.braterix.account.usecase

import app.account.AndroidAccount
import app.mapping2.AccountSession
import app.notifications.model.NotificationDao
import co.braterix.account.AccountType
import co.braterix.billing.network.dto.GooglePaymentDto
import co.braterix.debug.persistence.DebugPersistence
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import payment.api.PaymentApi
import urls.ServerUrls

/**
 * One use-case class that the DI builds for several roles, each around the object that its role
 * works on: the application (its component creator), the analytics of a game, ...
 */
class AccountUseCase(val target: Any) {

    /** The analytics that a game logs its start to. */
    val analytics: Any
        get() = target

    /**
     * The stored account (target: an AccountSession or its GetAccount); with none stored, a blank
     * one whose access token is "" and whose type is NONE.
     */
    fun currentSession(): AndroidAccount {
        val getAccount = (target as? AccountSession)?.useCase ?: target as GetAccount
        return getAccount().orElse(AndroidAccount("", "", AccountType.NONE))
    }

    /**
     * Whether an account is stored (target: an AccountSession), again on every change of the
     * device's accounts.
     */
    fun accountPresence(): Flow<Boolean> {
        val session = target as AccountSession
        return ObserveAccount(session.accountManager)()
            .map { session.useCase().isPresent }
            .distinctUntilChanged()
    }

    fun observeHasAccount(): Flow<Boolean> = accountPresence()

    /**
     * Marks the notification read and clicked (target: the NotificationDao).
     */
    suspend fun markNotificationAsClicked(id: Int) {
        (target as NotificationDao).markAsClicked(id)
    }

    /**
     * The server URLs saved in the debug settings (target: the DebugPersistence): the api url and
     * the websocket url, each "" while none is saved.
     */
    /** Sends a Play purchase to the server, which checks it and removes the ads. */
    internal suspend fun verifyGooglePayment(payment: GooglePaymentDto) {
        (target as PaymentApi).submitPayment(payment)
    }

    fun serverUrls(): ServerUrls {
        val persistence = target as DebugPersistence
        return ServerUrls(persistence.getApiUrl(), persistence.getWebsocketUrl())
    }
}
