/*
 * Adds API-Version and Authorization headers to each outgoing OkHttp request when the supplier
 * yields a token. Without a token, neither header is added and the request goes out unchanged.
 */
package co.braterix.network.auth

import co.braterix.authentication.domain.AccessTokenSupplier
import okhttp3.Interceptor
import okhttp3.Response

internal class AccessTokenInterceptor(private val supplier: AccessTokenSupplier) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = supplier.get()
        // The token is placed in Authorization exactly as supplied, with no scheme prefix added.
        val withAuthorization = token.map { t ->
            request
                .newBuilder()
                .addHeader("API-Version", "1")
                .addHeader("Authorization", t)
                .build()
        }.orElse(request)
        return chain.proceed(withAuthorization)
    }
}
