/*
 * Holds the token string read from the JSON key token.
 */
package co.braterix.authentication.network.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
  @Json(name = "token")
  val token: String
)
