/*
 * Wraps a single ErrorMessages instance in a holder class.
 */
package app.profile

import errors.ErrorMessages

class ProfileResourcesHolder(
    val resources: ErrorMessages
)
