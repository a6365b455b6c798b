/*
 * A NetworkException without fields; not a data class, so instances compare by identity.
 */
package co.braterix.network

class UnknownException : NetworkException()
