/*
 * Wraps an ErrorMessages instance so it can be passed as one holder.
 */
package fragment

import errors.ErrorMessages

class ResourceHolder(
    val resources: ErrorMessages,
)
