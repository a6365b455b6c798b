/*
 * Parsed socket authorisation reply holding one operation status. Reason lists the failure causes
 * that SocketAuthException reports.
 */
package co.braterix.socket.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthStatus(
        @Json(name = "status")
        val status: co.braterix.socket.auth.OperationStatus
) {
    enum class Reason {
        CHANNEL_NOT_SUBSCRIBED,
        OTHER
    }
}
