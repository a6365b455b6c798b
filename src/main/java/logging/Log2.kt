package logging

import timber.log.Timber

/**
 * The app's log calls, written through Timber. [instance] and [logger] are this same object, for
 * callers that hold the logger before logging.
 */
object Log2 {

    @JvmStatic
    val instance: Log2
        get() = this

    @JvmStatic
    val logger: Log2
        get() = this

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun log(tag: String, message: String) = Timber.tag(tag).d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun i(message: String) = Timber.i(message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun logError(throwable: Throwable) = Timber.e(throwable)
}
