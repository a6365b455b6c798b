package net.quameren

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Network interceptor to replace 204 RESPONSE with 200 OK
 */
class NoContentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // if response is 204 No Content, replace to 200 OK response code with empty string
        return if (response.code == 204) {
            // newBuilder keeps the original headers and request. Only the status and body are
            // replaced.
            response
                .newBuilder()
                .code(200)
                .body("".toResponseBody(null))
                .build()
        } else {
            response
        }
    }
}
