/*
 * Clears one entry of buffer's slot array on dispose, but only when index is not below buffer.n()
 * and the entry still holds this instance; it then calls buffer.i().
 */
package app.flow

import flowsymbol.EmptySlotHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.n_2

class SlotDisposable(
    val buffer: n_2,
    val index: Long,
    val item: Any?,
    val continuation: Continuation<*>
) : DisposableHandle {
    override fun dispose() {
        // The checks and the write all run under the buffer's monitor, so they cannot interleave
        // with other code that synchronizes on the same buffer.
        synchronized(buffer) {
            if (index < buffer.n()) return
            val slots = buffer.j!!
            // Both the check and the write mask the index with size - 1, so with 8 slots index 13
            // lands in slot 5.
            val i = index.toInt()
            // the slot is only cleared while it still holds this instance
            if (slots[slots.size - 1 and i] !== this) return
            slots[i and slots.size - 1] = EmptySlotHolder.empty
            buffer.i()
        }
    }
}
