/*
 * Holds an Int count built on n_2 with arguments 1, Integer.MAX_VALUE and DROP_OLDEST, seeded with
 * startValue. getValue reads the newest buffered entry under the flow's lock, using the same index
 * as AbstractSharedFlow.
 */
package app.flow2

import app.flow.ObservableValue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.n_2

class CounterStateFlow(startValue: Int) : n_2<Int>(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST), ObservableValue<Int> {
    init {
        // The start value is passed to a before any reader can call getValue.
        super.a(startValue);
    }

    override fun getValue(): Int {
        synchronized(this) {
            val j = j!!
            // Most recent value held in the replay ring buffer
            return j[(k + ( n() + m - k).toInt() - 1).toInt() and j.size - 1]  as Int
        }
    }
}
