package app.friends

import errors.ErrorMessages

/**
 * Carries the error messages as a single holder object.
 */
internal class FriendsResourceHolder(
    val resources: ErrorMessages,
)
