/*
 * Holds one email string, mapped to the JSON key email.
 */
package co.braterix.authentication.network.password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
  @Json(name = "email")
  val email: String
)
