/*
 * Sealed root of these errors; extending IOException makes each one an I/O exception.
 */
package co.braterix.network

import java.io.IOException

sealed class NetworkException : IOException()
