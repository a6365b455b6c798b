/*
 * Holds the google_id_token plus device, language and regulation fields; unlike LoginFbRequest,
 * regulationsAccepted has no default, so it must always be given.
 */
package co.braterix.authentication.network.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginGoogleRequest(
    @Json(name = "google_id_token") val googleToken: String,
    @Json(name = "device_token") val firebaseId: String,
    @Json(name = "regulations_accepted") val regulationsAccepted: Boolean,
    @Json(name = "device_os") val deviceOs: String,
    @Json(name = "lang") val lang: String
)
