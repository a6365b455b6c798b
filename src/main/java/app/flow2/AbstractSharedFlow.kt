/*
 * Hands out and reclaims subscriber slots under this object's lock, growing the slot array by
 * doubling when every slot is taken and searching round-robin from nextSlotIndex for a slot whose
 * isApplicable accepts this flow. Each allocate should be matched by one freeSlot, since both
 * adjust subscriberCount. When countFlow is set, both read its newest buffered count and pass that
 * value plus or minus one to its a. They do this only after releasing this object's lock, so the
 * two locks are never held together.
 */
package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class AbstractSharedFlow {
    var slots: Array<SourceFilter?>? = null

    var subscriberCount: Int = 0
    var nextSlotIndex: Int = 0
    var countFlow: CounterStateFlow? = null

    abstract fun createSlot(): SourceFilter
    abstract fun createSlotArray(): Array<SourceFilter?>

    fun allocate(): SourceFilter {
        val flow: CounterStateFlow?
        val slot = synchronized(this) {
            var s = slots
            if (s == null) {
                s = createSlotArray()
                slots = s
            } else if (subscriberCount >= s.size) {
                // Doubling keeps the existing slots and adds null entries, e.g. with 2 slots both
                // taken the array becomes 4 and the search reaches a null entry at index 2.
                s = s.copyOf(2 * s.size)
                slots = s
            }
            var index = nextSlotIndex
            var slot: SourceFilter?
            do {
                slot = s[index]
                if (slot == null) {
                    slot = createSlot()
                    s[index] = slot
                }
                index++
                if (index >= s.size) index = 0
            } while (!slot.isApplicable(this))
            // The next search starts just after the slot handed out.
            nextSlotIndex = index
            subscriberCount++
            flow = countFlow
            slot
        }
        if (flow != null) {
            synchronized(flow) {
                val j = flow.j!!
                // Position of the most recent value in the replay ring buffer
                val size = (flow.k + (flow.n() + flow.m - flow.k).toInt() - 1).toInt()
                // Masking with size minus one wraps the position into the buffer, which holds only
                // when the buffer length is a power of two.
                flow.a((j[size and (j.size - 1)] as Int + 1))
            }
        }
        return slot
    }

    fun freeSlot(slot: SourceFilter) {
        val subs: Array<Continuation<Unit>?>
        val cf: CounterStateFlow?

        synchronized(this) {
            subscriberCount--
            cf = countFlow
            if (subscriberCount == 0) {
                // With no subscribers left, the next search starts again from index 0.
                nextSlotIndex = 0
            }
            subs = slot.resolveSteps(this)
        }

        // Continuations returned by the slot are resumed after this object's lock is released.
        for (c in subs)
            if (c != null) c.resume(Unit)

        if (cf != null) {
            synchronized(cf) {
                val j = cf.j!!
                val size = (cf.k + (cf.n() + cf.m - cf.k).toInt() - 1).toInt()
                cf.a(j[size and j.size - 1] as Int - 1)
            }
        }

    }
}
