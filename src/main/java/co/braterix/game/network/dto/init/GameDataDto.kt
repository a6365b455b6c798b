/*
 * Describes a game: its id, its question count, its category, a list of image strings to preload
 * and an opponent that may be null. Each property maps to a snake_case JSON key.
 */
package co.braterix.game.network.dto.init

import co.braterix.categories.network.dto.CategoryResponse
import co.braterix.user.network.dto.UserResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkDto

@JsonClass(generateAdapter = true)
data class GameDataDto(
    @Json(name = "game_id") val gameId: String,
    @Json(name = "question_count") val questionCount: Int,
    @Json(name = "opponent") val opponent: UserResponse?,
    @Json(name = "category") val category: CategoryResponse,
    @Json(name = "images_to_preload") val imagesToPreload: List<String>
) : NetworkDto
