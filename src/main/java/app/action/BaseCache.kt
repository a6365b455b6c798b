package app.action

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.ibm.icu.impl.CacheValue.Strength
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

    /**
     * Only valid when built from a View. Any other store makes this cast throw ClassCastException.
     */
    fun hasLiveReference(): Boolean {
        return (this.store as WeakReference<*>).get() != null
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrCompute(key: Any?, arg: Any?): Any? {
        val e: Any? = (this.store as ConcurrentHashMap<Any?, Any?>).get(key)
        if (e == null) {
            val value = compute(key, arg)

            // Strong values are stored as they are, everything else is wrapped in a cache value.
            val entry: Any? = if (value != null && com.ibm.icu.impl.e_2.a == Strength.STRONG) value
                else if (value == null) com.ibm.icu.impl.e_2.b
                else if (com.ibm.icu.impl.e_2.a == Strength.STRONG) com.ibm.icu.impl.d(value)
                else com.ibm.icu.impl.c(value)
            val putIfAbsent = (this.store as ConcurrentHashMap<Any?, Any?>).putIfAbsent(key, entry)
            // A null here means this thread's entry was stored, so the fresh value is returned.
            if (putIfAbsent == null) {
                return value
            }
            if (putIfAbsent !is com.ibm.icu.impl.e_2<*>) {
                return putIfAbsent
            }
            return (putIfAbsent as com.ibm.icu.impl.e_2<Any?>).b(value)
        }
        if (e !is com.ibm.icu.impl.e_2<*>) {
            return e
        }
        val e1 = e as com.ibm.icu.impl.e_2<Any?>
        // Entries of this type give null without calling compute again.
        if (e1 is com.ibm.icu.impl.b<*>) {
            return null
        }
        e1.a()?.let { return it }
        return e1.b(compute(key, arg))
    }
}
