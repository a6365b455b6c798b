/*
 * Each get() call returns a new span-size lookup built around this supplier.
 */
package app.categories2

import java.util.function.Supplier

class MainAdapterSupplier(val mainAdapter: FastAdapterSupplier) : Supplier<Any> {

    override fun get(): FastAdapterSpanSizeLookup {
        return FastAdapterSpanSizeLookup(this)
    }
}
