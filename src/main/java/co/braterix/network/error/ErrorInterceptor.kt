/*
 * Turns unsuccessful HTTP responses into typed network exceptions thrown from the OkHttp chain,
 * and signals an unauthorized session on 401. The error body is parsed into ErrorDto with the
 * shared Moshi instance, and its name is mapped onto ErrorType.
 */
package co.braterix.network.error

import co.braterix.network.BadRequestException
import co.braterix.network.ErrorType
import co.braterix.network.NetworkException
import co.braterix.network.UnauthorizedException
import co.braterix.network.UnknownException
import co.braterix.network.error.dto.ErrorDto
import app.network2.NetworkDependencies
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class ErrorInterceptor(private val dispatcher: NetworkDependencies) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            // Reading the body consumes it, so it is read once here and reused by whichever branch
            // runs.
            val body = response.body?.string()
            val moshi = dispatcher.moshi
            val exception: NetworkException = when (response.code) {
                400 -> if (body != null) {
                    // Malformed JSON gives a null dto, so the type falls back to UNKNOWN and the
                    // description to an empty string.
                    val dto = runCatching { moshi.adapter(ErrorDto::class.java).fromJson(body) }.getOrNull()
                    val type = errorTypeOf(dto?.error ?: "")
                    BadRequestException(type, dto?.description ?: "")
                } else {
                    UnknownException()
                }
                // A 401 without a body becomes UnknownException and never emits the unauthorized
                // event.
                401 -> if (body != null) {
                    val dto = runCatching { moshi.adapter(ErrorDto::class.java).fromJson(body) }.getOrNull()
                    val type = errorTypeOf(dto?.error ?: "")
                    // Notify listeners that the session is no longer authorized.
                    runBlocking { dispatcher.unauthorized.events.emit(true) }
                    UnauthorizedException(type)
                } else {
                    UnknownException()
                }
                else -> UnknownException()
            }
            throw exception
        }
        return response
    }

    /**
     * Matches the name case-sensitively against ErrorType constants, and any unmatched name gives
     * UNKNOWN.
     */
    private fun errorTypeOf(name: String): ErrorType =
        try {
            ErrorType.valueOf(name)
        } catch (e: IllegalArgumentException) {
            ErrorType.UNKNOWN
        }
}
