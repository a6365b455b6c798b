/*
 * Holds an error's type and message, both required strings under the keys "type" and "msg".
 */
package co.braterix.game.network.dto.finish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class GameErrorDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "msg")
    val msg: String,
) : NetworkDto
