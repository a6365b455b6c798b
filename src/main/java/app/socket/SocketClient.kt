/*
 * Owns the websocket connection and its state, and runs authentication when the connection asks
 * for it. authenticate cancels any earlier attempt, then runs the flow from
 * SocketAuthorizeSupplier under retryWhen with the dispatcher from authManager. A success goes to
 * AuthenticatedAction, and a final error goes to SocketConsumer mode 1, which tears the connection
 * down and publishes DISCONNECTED. A disconnect reconnects the same connection after 500 ms.
 */
package app.socket

import co.braterix.socket.Status
import co.braterix.socket.SocketAuthorizeSupplier
import co.braterix.socket.auth.AuthStatus
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.PublishProcessor
import logging.Log2
import org.reactivestreams.Publisher
import websocket.ConnectionCallback
import websocket.SocketConnection
import java.util.concurrent.TimeUnit

class SocketClient(
    val messages: MessageBus,
    val moshi: Moshi,
    val authManager: AuthDependencies
) : MainEvent, ConnectionCallback {

    /**
     * Set by SocketTask mode 0 and cleared by SocketConsumer mode 1; AuthFlowFunction and
     * SocketTask mode 1 require it to be non-null.
     */
    var socket: SocketConnection? = null
    @JvmField
    var status = Status.DISCONNECTED
    @JvmField
    val statusUpdates = PublishProcessor.create<Status>().toSerialized()
    @JvmField
    val authStatuses = PublishProcessor.create<AuthStatus>().toSerialized()
    /**
     * Held so that a new authenticate call or a fatal error can dispose the running attempt.
     */
    var subscription: Disposable? = null

    companion object {
        fun scheduleReconnect(connection: SocketConnection) {
            Log2.i("Socket: Disconnected from websocket. Trying to reconnect.")
            // When the timer fires, SocketConsumer mode 2 ignores the tick and calls connect on
            // the given connection.
            Single.timer(500, TimeUnit.MILLISECONDS).subscribe(SocketConsumer(connection, 2), Log2::logError)
        }
    }

    override fun authenticate(socket: SocketConnection, resubscribedToChannel: Boolean) {
        // Disposing first keeps only one auth chain alive when the connection authenticates again.
        subscription?.dispose()
        subscription = Completable.defer(SocketAuthorizeSupplier(authManager, this))
            .retryWhen(authManager.dispatcher as Function<Flowable<Throwable>, Publisher<*>>)
            .subscribe(AuthenticatedAction(this), SocketConsumer(this, 1))
    }

    override fun setAuthToken(socket: SocketConnection, token: String) {
        Log2.i("Socket: Auth token received.")
        socket.authToken = token
    }

    override fun onDisconnected(socket: SocketConnection) {
        scheduleReconnect(socket)
    }
}
