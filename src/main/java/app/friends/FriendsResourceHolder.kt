/*
 * Wraps a single ErrorMessages instance under the name resources.
 */
package app.friends

import errors.ErrorMessages

class FriendsResourceHolder(
    val resources: ErrorMessages,
)
