/*
 * Emits 0, 1, 2 and so on, one second apart, forever, and runs the producing loop on the given
 * context.
 */
package co.braterix.base.android.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun ticker(context: CoroutineContext): Flow<Long> = flow {
    var value: Long = 0

    delay(value)

    while (true) {
        emit(value++)
        delay(1000)
    }
}.flowOn(context)
