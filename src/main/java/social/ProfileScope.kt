package social

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Log2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception handler of the profile set-up coroutine: a failure is logged instead of reaching the
 * thread's uncaught-exception handler. [kind] is the role the caller created it for.
 */
class ProfileScope(val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log2.instance.logError(exception)
    }
}
