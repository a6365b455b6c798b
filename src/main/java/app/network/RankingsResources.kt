/*
 * Wraps an ErrorMessages instance in a single field.
 */
package app.network

import errors.ErrorMessages

class RankingsResources(
    val resources: ErrorMessages
)
