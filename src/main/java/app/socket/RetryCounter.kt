/*
 * Serves as a retryWhen handler: each upstream error is passed to RetryFunction mode 1, which
 * increments this object's retryCount and uses it to size the wait.
 */
package app.socket

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

internal class RetryCounter : Function<Any, Any> {
    var retryCount: Int = 0

    override fun apply(throwableFlowable: Any): Any {
        return (throwableFlowable as Flowable<Throwable>).flatMap(RetryFunction(this, 1) as Function<Throwable, Publisher<Any>>)
    }
}
