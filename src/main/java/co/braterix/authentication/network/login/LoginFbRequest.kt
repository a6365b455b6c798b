/*
 * Holds the fb_access_token, device fields, language and regulation acceptance;
 * regulationsAccepted is the only field with a default, false, so the JSON may omit it.
 */
package co.braterix.authentication.network.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginFbRequest(
    @Json(name = "fb_access_token") val facebookToken: String,
    @Json(name = "device_token") val firebaseId: String,
    @Json(name = "regulations_accepted") val regulationsAccepted: Boolean = false,
    @Json(name = "device_os") val deviceOs: String,
    @Json(name = "lang") val lang: String
)
