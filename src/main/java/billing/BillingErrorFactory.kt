package billing

import app.context.ContextHolder
import errors.ErrorMessages

/**
 * The texts the remove-ads purchase shows when it fails: the shared error messages and the
 * context for the payment-specific ones.
 */
class BillingErrorFactory(
    val errorResources: ErrorMessages,
    val resources: ContextHolder,
)
