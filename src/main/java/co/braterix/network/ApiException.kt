/*
 * Sealed parent for API errors, which are therefore also IOExceptions.
 */
package co.braterix.network

sealed class ApiException : NetworkException()
