/*
 * Supplies static helpers that wrap a new SwitchingProvider for the given component, scope and ids
 * in DoubleCheck or SingleCheck, plus a string builder helper and a helper that throws.
 */
package app.di

import di.DoubleCheck
import di.SingleCheck
import javax.inject.Provider
import scope.ScopeComponent

object ProviderHelpers {

    /**
     * Wraps a new SwitchingProvider with DoubleCheck.of; singleCheckProvider does the same with
     * SingleCheck.of.
     */
    @JvmStatic
    fun doubleCheckProvider(
        component: AppComponent,
        module: ScopeComponent,
        providerId: Int,
        group: Int
    ): Provider<*> = DoubleCheck.of(
        SwitchingProvider<Any>(
            component,
            module,
            providerId,
            group
        )
    )

    /**
     * Starts the builder at the given capacity and appends text; a null text appends the
     * characters "null".
     */
    @JvmStatic
    fun buildString(capacity: Int, text: String?, message: String?): String =
        StringBuilder(capacity).append(text).toString()

    /**
     * Always throws, whatever value is passed.
     */
    @JvmStatic
    fun throwClassCast(value: Any?) {
        throw ClassCastException()
    }

    /**
     * Each call builds a separate SwitchingProvider, so two calls with the same ids give two
     * independent wrappers.
     */
    @JvmStatic
    fun singleCheckProvider(
        component: AppComponent,
        module: ScopeComponent,
        providerId: Int,
        group: Int
    ): Provider<*> = SingleCheck.of(
        SwitchingProvider<Any>(
            component,
            module,
            providerId,
            group
        )
    )
}
