/*
 * Keeps one untyped store whose kind depends on the constructor: an activity, a weak view
 * reference, a holder, a Bundle, a concurrent map, or nothing. Readers cast store to the kind they
 * expect, so hasLiveReference works only after the view constructor and getOrCompute only after
 * kind 4; otherwise the cast throws ClassCastException. Subclasses supply compute, which
 * getOrCompute calls on a miss or after a cached value was cleared.
 */
package app.action

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.ibm.icu.impl.CacheValue
import holder.Holder
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

abstract class BaseCache {
    var store: Any? = null

    abstract fun compute(key: Any?, arg: Any?): Any?

    constructor(activity: Activity) {
        store = activity
    }

    constructor(view: View) {
        // Weak, so holding the cache does not keep the view alive.
        store = WeakReference(view)
    }

    // 4 keeps a concurrent cache map, 5 leaves the store empty, any other kind keeps a Bundle.
    constructor(kind: Int) {
        when (kind) {
            4 -> store = ConcurrentHashMap<Any?, Any?>()
            5 -> {}
            else -> store = Bundle()
        }
    }

    constructor(holder: Holder) {
        store = holder
    }

    fun hasLiveReference(): Boolean {
        return (this.store as WeakReference<*>).get() != null
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrCompute(key: Any?, arg: Any?): Any? {
        val e: Any? = (this.store as ConcurrentHashMap<Any?, Any?>).get(key)
        if (e == null) {
            val value = compute(key, arg)

            // Strong values are stored as they are, everything else is wrapped in a cache value.
            val entry: Any? = if (value != null && CacheValue.futureInstancesWillBeStrong()) value
                else CacheValue.getInstance(value)
            // If another thread stored first, its entry wins over the value computed here.
            val putIfAbsent = (this.store as ConcurrentHashMap<Any?, Any?>).putIfAbsent(key, entry)
            if (putIfAbsent == null) {
                return value
            }
            if (putIfAbsent !is CacheValue<*>) {
                return putIfAbsent
            }
            return (putIfAbsent as CacheValue<Any?>).resetIfCleared(value)
        }
        if (e !is CacheValue<*>) {
            return e
        }
        val e1 = e as CacheValue<Any?>
        if (e1.isNull()) {
            return null
        }
        e1.get()?.let { return it }
        return e1.resetIfCleared(compute(key, arg))
    }
}
