/*
 * Carries only an ErrorType and extends NetworkException directly, not ApiException.
 */
package co.braterix.network

data class UnauthorizedException(
    val error: ErrorType
) : NetworkException()
