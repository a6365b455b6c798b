/*
 * Holds the product query params and the latest product found, which ProductDetailsQueryListener
 * writes and get returns. The product stays empty until a query succeeds.
 */
package app.billing

import java.util.Optional
import java.util.function.Supplier
import com.android.billingclient.api.QueryProductDetailsParams as ProductsParams

class ProductDetailsSupplier constructor(
    val productsParams: ProductsParams
): Supplier<Optional<*>> {
    var productsOptional: Optional<*> = Optional.empty<Any>()
    override fun get(): Optional<*> {
        return productsOptional
    }
}
