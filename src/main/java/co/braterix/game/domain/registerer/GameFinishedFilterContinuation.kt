/*
 * Resumes a suspended TransformingCollector emit call. invokeSuspend stores the result, sets
 * label's sign bit and re-invokes emit with this continuation, so emit can carry on from where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package co.braterix.game.domain.registerer

import app.mapping.TransformingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class GameFinishedFilterContinuation(
    private val collector: TransformingCollector,
    completion: Continuation<Unit>?
) : ContinuationImpl(completion as Continuation<Any?>?) {

    /**
     * Tracks emit's suspension point; label 1 reads as -2147483647 after the sign bit is set.
     */
    var label: Int = 0
    var value: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept as a Result, so success and failure are both preserved.
        value = result
        // The sign bit tells emit that it is being resumed
        label = label or Int.MIN_VALUE
        // emit receives null as its value; its return value, possibly the suspension marker, goes
        // back to the resumer.
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

}
