/*
 * Bundles an ErrorType with an optional description as an ApiException.
 */
package co.braterix.network

data class BadRequestException(
    val error: ErrorType,
    val description: String?
) : ApiException()
