/*
 * Immutable request body for registration, serialized with JSON keys such as user_name and
 * regulations_accepted in place of the Kotlin property names.
 */
package co.braterix.authentication.network.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequest(
    @Json(name = "email") val email: String,
    @Json(name = "user_name") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "regulations_accepted") val regulationsAccepted: Boolean,
    @Json(name = "device_os") val deviceOs: String,
    @Json(name = "lang") val lang: String,
)
