package app.socket

import co.braterix.socket.SocketRetryFunc.SocketAuthException
import co.braterix.socket.auth.AuthStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

@Suppress("IMPLICIT_CAST_TO_ANY")
internal class AuthFlowFunction(val client: AuthManager, val socket: MainEvent, val mode: Int) : Function<Any, Any> {
    override fun apply(o1: Any): Any {
        return when (mode) {
            0 -> Single.fromCallable(SocketTask(socket as SocketClient, o1 as String, 1))
                .flatMap(AuthStatusMapper(socket, 0))
                .flatMapCompletable(AuthFlowFunction(client, socket, 1))
            else -> when ((o1 as AuthStatus).status) {
                AuthStatus.Status.FAILURE -> throw SocketAuthException(AuthStatus.Reason.OTHER)
                // Subscribes to the user's channel, e.g. id 42 gives "users/42"; a false result
                // fails.
                AuthStatus.Status.SUCCESS -> Single.create(androidx.navigation.ui.c(2, socket as SocketClient, "users/%s".format(client.sessionStore.user.id())))
                    .flatMapCompletable(RetryFunction(client, 0))
            }
        }
    }
}
