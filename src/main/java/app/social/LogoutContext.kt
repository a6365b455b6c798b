package app.social

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.Log2

/**
 * The exception handler of the logout coroutine: a failed step is logged, the coroutine ends.
 * [type] names the caller (1: the main screen's logout after a 401) and changes nothing.
 */
class LogoutContext(@JvmField val type: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log2.error(exception)
    }
}
