package network.api

import co.braterix.account.usecase.AccountUseCase
import contextholder.ApiConfig
import contextholder.ToolsConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ApiHostInterceptor(
    val apiConfig: ApiConfig,
    val accountUseCase: AccountUseCase,
    val toolsConfig: ToolsConfig,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // A blank or whitespace-only token counts as unauthorized.
        val isAuthorized = accountUseCase.currentSession().accessToken.isNotBlank()

        // Authorized and general requests both go to the same API host: the Debug URLs setting's
        // api url when one is saved, else the app's own host.
        val apiUrl = if (isAuthorized) apiConfig.apiUrl("https://api.app.example/").toHttpUrlOrNull()
            else apiConfig.apiUrl("https://api.app.example/").toHttpUrlOrNull()

        // If parsing gives null, the request keeps its own scheme, host and port.
        val host = apiUrl ?: request.url

        val newRequest = request.url.newBuilder()
            .scheme(host.scheme)
            .host(host.host)
            .port(host.port)
            .build()
            .let { url ->
                request.newBuilder()
                    .url(url)
                    .build()
            }

        val response = chain.proceed(newRequest)
        return response
    }
}
