/*
 * Resumes a suspended call to the manager's beginGame by storing the resume outcome and then
 * calling beginGame again, with a null argument and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package co.braterix.game.domain.preparation

import app.player.GameData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation Classes
internal class BeginGameContinuation(
    private val outer: InternalGamePreparationManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells beginGame that this call resumes the continuation rather than
        // starting a fresh call.
        this.label = label or Integer.MIN_VALUE
        return (outer::beginGame as (GameData?, Continuation<Any?>) -> Any?)(null, this)
    }

    @JvmField var manager: InternalGamePreparationManager? = null
}
