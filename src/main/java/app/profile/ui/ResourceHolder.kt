/*
 * Holds error message lookups under the name resources.
 */
package app.profile.ui

import errors.ErrorMessages

class ResourceHolder(
    val resources: ErrorMessages
)
