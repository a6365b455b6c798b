/*
 * Holds an email, password, device fields and language for an email login, which Moshi serializes
 * under the JSON key in each annotation.
 */
package co.braterix.authentication.network.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginEmailRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "device_token") val firebaseId: String,
    @Json(name = "device_os") val deviceOs: String,
    @Json(name = "lang") val lang: String
)
