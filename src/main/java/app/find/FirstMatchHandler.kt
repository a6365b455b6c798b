/*
 * Wraps a predicate so that elements are tested one at a time and a result is read afterwards.
 * Kind 0 stores the first accepted element in a Ref.ObjectRef, and kind 1 sets a one-element
 * BooleanArray flag. In both kinds, b returns true until a match is known and false after that. i
 * returns the stored element or the boxed flag.
 */
package app.find

import app.callbacks.Callback2
import app.elements.Element2
import com.ibm.icu.impl.k0_2
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Kind 0 keeps the first element the predicate accepts; kind 1 only flags
 * whether the predicate accepted any element.
 */
class FirstMatchHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val state: Serializable,
    @JvmField val predicate: Callback2,
) : k0_2() {

    /**
     * If the ref already holds an element, a never stores another one.
     */
    constructor(
        ref: Ref.ObjectRef<Element2?>,
        predicate: Callback2,
    ) : this(0, ref as Serializable, predicate)

    /**
     * zs must have at least one slot, or b and i throw ArrayIndexOutOfBoundsException.
     */
    constructor(predicate: Callback2, zs: BooleanArray) : this(1, zs as Serializable, predicate)

    override fun a(o: Any?) {
        if (this.kind != 0) return
        val c1 = o as Element2
        val e = state as Ref.ObjectRef<Element2?>
        // Checking for null first skips the predicate once a match is stored, so later matches
        // never replace the first.
        if (e.element == null && predicate.invoke(c1) as Boolean) {
            e.element = c1
        }
    }

    override fun b(o: Any?): Boolean {
        if (this.kind != 0) {
            // The predicate runs on every call, even after the flag is set, and the flag never
            // clears. For results false, true, false, b returns true, false, false.
            val found = predicate.invoke(o) as Boolean
            val zs = state as BooleanArray
            if (found) {
                zs[0] = true
            }
            return !zs[0]
        } else {
            // The cast throws ClassCastException for a non-Element2 argument, although the value
            // is unused.
            o as Element2
            val e = state as Ref.ObjectRef<Element2?>
            return e.element == null
        }
    }

    override fun i(): Any? {
        if (this.kind != 0) {
            return (state as BooleanArray)[0]
        } else {
            val e = state as Ref.ObjectRef<Element2?>
            return e.element
        }
    }
}
