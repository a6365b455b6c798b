package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Context element that is also its own key.
 */
public object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    /**
     * The object is its own key, so lookups use EmptyContext itself.
     */
    override val key: CoroutineContext.Key<*>
        get() = this

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
}
