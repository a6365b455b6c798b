/*
 * Rx function whose mode picks its role: mode 0 turns the channel subscribe result into a
 * Completable, and any other mode decides, for each error in a retryWhen stream, whether to wait
 * and retry or to end with that error.
 */
package app.socket

import co.braterix.socket.SocketAuthException
import co.braterix.socket.auth.AuthStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.min

internal class RetryFunction(val source: Any, val mode: Int) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // retryCount is incremented before use. The first retry uses exponent 0, so the wait is
        // floor(random × 1) = 0 s. The third retry allows 0 to 3 s, and the fifth and later allow
        // 0 to 15 s. When the timer emits, retryWhen resubscribes, while Flowable.error ends the
        // retries.
        return when (mode) {
            0 -> if (!(o as Boolean)) {
                // Failing with CHANNEL_NOT_SUBSCRIBED makes a false subscribe result retryable by
                // mode 1.
                throw SocketAuthException(AuthStatus.Reason.CHANNEL_NOT_SUBSCRIBED)
            } else {
                Completable.complete()
            }
            else -> when (o as Throwable) {
                // Random backoff whose upper bound doubles per retry, capped at 2^4 seconds.
                is SocketAuthException -> Flowable.timer(
                    Math.floor(Math.random() * Math.pow(2.0, min(4, ++(source as RetryCounter).retryCount - 1).toDouble())).toLong(),
                    TimeUnit.SECONDS
                )
                else -> Flowable.error(o)
            }
        }
    }
}
