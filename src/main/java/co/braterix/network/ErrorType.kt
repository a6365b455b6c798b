/*
 * Enumerates the codes that BadRequestException and UnauthorizedException carry in their `error`
 * field.
 */
package co.braterix.network

enum class ErrorType {
    EMAIL_NOT_VERIFIED,
    INVALID_PAYMENT_DATA,
    NOT_FOUND,
    PAYMENT_ALREADY_USED,
    UNEXPECTED_SERVER_ERROR,
    UNABLE_TO_AUTH,
    UNKNOWN,
    USER_ALREADY_EXIST_EMAIL,
    USER_TEMPORARY_DISABLED,
    VALIDATION_ERROR,
    WRONG_PASSWORD;
}
