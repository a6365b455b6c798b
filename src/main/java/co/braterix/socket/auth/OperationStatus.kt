/*
 * Operation outcomes, written in JSON as "success" and "failed".
 */
package co.braterix.socket.auth

import com.squareup.moshi.Json

enum class OperationStatus {
    @Json(name = "success")
    SUCCESS,
    @Json(name = "failed")
    FAILURE
}
