/*
 * Matches the exact runtime class, so subclass instances are rejected.
 */
package app.events

import io.reactivex.rxjava3.functions.Predicate

class ClassFilter(
    private val type: Class<*>,
) : Predicate<Any> {
    override fun test(it: Any) = it.javaClass == type
}
