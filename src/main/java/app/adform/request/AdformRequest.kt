/*
 * Builds a POST request to "adx/mobile/api/" plus the given status on a fixed Adform host, and
 * turns the HTTP response into an AdBannerEntity. parseResponse reads the body only on status 200.
 * Bodies that DeviceUtils.isRawResponse accepts go to the subclass's createErrorResult; any other
 * body is parsed with parser and checked step by step. Failures it detects come back as error
 * entities from createErrorResponse, and any entity that ends up carrying an error is logged
 * before it is returned. applyUserAgent sets the request's user-agent parameter from
 * ContractProperties when a value is present.
 */
package app.adform.request

import app.ads.converter.UserTypeConverter
import app.ads.network.AdBannerEntity
import app.ads.network.AdServingResult
import app.ads.network.ContractRequest
import app.ads.network.NetworkError
import app.device.DeviceUtils
import com.ixridor.sdk.network.entities.AdServingEntity
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.network.entities.ContractEntity
import com.ixridor.sdk.network.exceptions.AdParseException
import com.ixridor.sdk.network.helpers.ContractProperties
import com.ixridor.sdk.network.network.NetworkError.Type
import com.ixridor.sdk.network.network.NetworkRequest
import org.apache.http.HttpRequest
import org.apache.http.HttpResponse
import java.io.IOException

/**
 * A null status gives the bare path "adx/mobile/api/", and responses are typed as ContractEntity.
 */
abstract class AdformRequest(status: String?) : ContractRequest(
    NetworkRequest.Method.POST,
    "adx/mobile/api/" + status.orEmpty(),
    ContractEntity::class.java
) {

    var skipRetry: Boolean = false
    val parser: UserTypeConverter = AdServingEntity.c

    /**
     * Called only for bodies that DeviceUtils.isRawResponse accepts, with the status code and the
     * whole body; the entity it returns skips the checks below but still has its error logged.
     */
    abstract fun createErrorResult(statusCode: Int, message: String): AdBannerEntity

    final override fun getBaseUrl(): String = "https://adx.adform.net/"

    final override fun parseResponse(response: HttpResponse?): AdServingResult {
        // With no response or no entity there is no status line to read, so the error carries code
        // 0 and no banner type.
        if (response == null) {
            return AdformRequest.createErrorResponse(
                Type.SERVER,
                0,
                "Error getting a proper network response",
                null
            )
        }

        if (response.entity == null) {
            return AdformRequest.createErrorResponse(
                Type.SERVER,
                0,
                "Error getting a proper network response",
                null
            )
        }

        val statusCode = response.statusLine.statusCode
        // Any status other than 200 skips reading and ends at "Empty response" with that code, so
        // a 404 yields an error with code 404; a 200 with an empty body also ends there because
        // readBody returns null for it.
        var body: String? = if (statusCode == 200) readBody(response) else null

        if (body == null) {
            return AdformRequest.createErrorResponse(Type.SERVER, statusCode, "Empty response", null)
        }

        var entity: AdBannerEntity
        if (DeviceUtils.isRawResponse(body)) {
            // the subclass handles these bodies itself, without the checks below
            entity = createErrorResult(statusCode, body)
        } else {
            entity = if (body.isEmpty()) {
                AdformRequest.createErrorResponse(
                    Type.SERVER,
                    statusCode,
                    "Failed to parse response",
                    AdformEnum.BannerType.BANNER
                )
            } else {
                // IOException and AdParseException are logged and turned into null so the fallback
                // below handles them; other exceptions propagate out of parseResponse.
                val adEntity = try {
                    val bannerBody = parser.parse(body) as AdBannerEntity?
                    bannerBody?.apply {
                        bannerType = AdformEnum.BannerType.BANNER
                    }
                } catch (e: IOException) {
                    null.apply {
                        DeviceUtils.logException(e.message, e)
                    }
                } catch (e: AdParseException) {
                    null.apply {
                        DeviceUtils.logException(e.message, e)
                    }
                }

                // A null parse result becomes an error whose message embeds the raw body, so the
                // body "abc" gives "Failed to parse response (abc)".
                adEntity ?: AdformRequest.createErrorResponse(
                    Type.SERVER,
                    statusCode,
                    "Failed to parse response (" + body + ")",
                    AdformEnum.BannerType.BANNER
                )
            }

            entity.bannerType = AdformEnum.BannerType.BANNER
            // Checks run only on entities without an error, in this order: null value, value not
            // an AdServingEntity, then three member checks. The first failure replaces the entity,
            // and if none fails the parsed entity is returned unchanged.
            if (entity.error == null) {
                val value = entity.value
                if (value == null) {
                    entity = AdformRequest.createErrorResponse(
                        Type.SERVER,
                        statusCode,
                        "Error parsing entity.",
                        AdformEnum.BannerType.BANNER
                    )
                } else if (value is AdServingEntity) {
                    val ad = value.b
                    if (ad == null) {
                        entity = AdformRequest.createErrorResponse(
                            Type.SERVER,
                            statusCode,
                            "Error parsing entity. (Ad entity is empty)",
                            AdformEnum.BannerType.BANNER
                        )
                    } else if (ad.f == null) {
                        entity = AdformRequest.createErrorResponse(
                            Type.SERVER,
                            statusCode,
                            "Error parsing entity. (TagData entity is empty)",
                            AdformEnum.BannerType.BANNER
                        )
                    } else if (AdServingEntity.b(value).isNullOrEmpty()) {
                        entity = AdformRequest.createErrorResponse(
                            Type.SERVER,
                            statusCode,
                            "Error parsing entity. (Source is empty)",
                            AdformEnum.BannerType.BANNER
                        )
                    }
                } else {
                    entity = AdformRequest.createErrorResponse(
                        Type.SERVER,
                        statusCode,
                        "Not an AdServing entity!",
                        AdformEnum.BannerType.BANNER
                    )
                }
            }
        }

        entity.error?.let { networkError ->
            DeviceUtils.logError(networkError.message)
        }

        return entity
    }

    /**
     * Maps an empty body to null, so callers need only one test for missing content.
     */
    final override fun readBody(response: HttpResponse?): String? {
        val body = super.readBody(response)
        return if (body.isNullOrEmpty()) null else body
    }

    /**
     * Leaves the request untouched when it, its params or the ContractProperties value is null;
     * "http.useragent" is the Apache HttpClient parameter key for the user agent.
     */
    final override fun applyUserAgent(httpRequest: HttpRequest?) {
        if (httpRequest == null || httpRequest.params == null) {
            return
        } else if (ContractProperties.a() == null) {
            return
        } else {
            httpRequest.params.setParameter(
                "http.useragent",
                ContractProperties.a()
            )
        }
    }

    companion object {
        @JvmStatic
        fun createErrorResponse(
            type: Type?,
            errorCode: Int,
            message: String?,
            bannerType: AdformEnum.BannerType?
        ): AdBannerEntity {
            val error = NetworkError(type, errorCode, message)
            return AdBannerEntity(error, bannerType)
        }
    }
}
