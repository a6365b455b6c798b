/*
 * Pairs a game id ("game_id") with a question number ("no"); both are required and non-null.
 */
package co.braterix.game.network.dto.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import network.NetworkDto

@JsonClass(generateAdapter = true)
data class PrepareForQuestionDto(
    @Json(name = "game_id")
    val gameId: String,
    @Json(name = "no")
    val questionNumber: Int,
) : NetworkDto
