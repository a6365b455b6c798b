/*
 * Builds the login chain as an Rx function whose mode picks its step. Mode 0 takes a token string,
 * sends it through SocketTask, maps the reply with AuthStatusMapper and hands the resulting
 * AuthStatus to a mode 1 instance of this class. Any other mode turns that AuthStatus into a
 * Completable that either fails or subscribes to the user's channel and checks the result with
 * RetryFunction mode 0.
 */
package app.socket

import co.braterix.socket.SocketAuthException
import co.braterix.socket.auth.AuthStatus
import co.braterix.socket.auth.OperationStatus
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
internal class AuthFlowFunction(val client: AuthDependencies, val socket: MainEvent, val mode: Int) : Function<Any, Any> {
    override fun apply(o1: Any): Any {
        return when (mode) {
            // The casts run when apply is called, while SocketTask's login emit runs only once the
            // Single is subscribed.
            0 -> Single.fromCallable(SocketTask(socket as SocketClient, o1 as String, 1))
                .flatMap(AuthStatusMapper(socket, 0) as Function<Any, SingleSource<AuthStatus>>)
                .flatMapCompletable(AuthFlowFunction(client, socket, 1) as Function<AuthStatus, CompletableSource>)
            else -> when ((o1 as AuthStatus).status) {
                // Thrown inside flatMapCompletable, so it reaches the subscriber as an error that
                // RetryFunction mode 1 retries as a SocketAuthException.
                OperationStatus.FAILURE -> throw SocketAuthException(AuthStatus.Reason.OTHER)
                // Subscribes to the user's channel, e.g. id 42 gives "users/42"; a false result
                // fails. Channel messages go to SocketMessageListener mode 1, which forwards them
                // to the MessageBus.
                OperationStatus.SUCCESS -> Single.create<Boolean> { emitter ->
                    val socketClient = socket as SocketClient
                    // With no connection, requireNotNull throws, and Single.create delivers that
                    // as an error; RetryFunction mode 1 does not retry that error.
                    requireNotNull(socketClient.socket).subscribe("users/%s".format(client.sessionStore.getUserId()), ChannelSubscribeListener(emitter), SocketMessageListener(socketClient, 1))
                }
                    .flatMapCompletable(RetryFunction(client, 0) as Function<Boolean, CompletableSource>)
            }
        }
    }
}
