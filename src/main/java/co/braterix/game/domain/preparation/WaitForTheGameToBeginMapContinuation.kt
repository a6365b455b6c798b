/*
 * Resumes a suspended emit on a TransformingCollector while waiting for the game to begin. It
 * stores the resume outcome, marks label's sign bit as resumed, and calls emit again with null and
 * itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package co.braterix.game.domain.preparation

import app.mapping.TransformingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation Classes
internal class WaitForTheGameToBeginMapContinuation(
    private val collector: TransformingCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var value: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value
        this.label = label or Integer.MIN_VALUE
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
