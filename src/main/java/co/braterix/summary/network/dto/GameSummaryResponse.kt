/*
 * Models the server's game summary JSON: the nullable properties (opponent, opponent level and
 * score, the finish-later flag, voucher) may be null or absent, while
 * GameSummaryResponseJsonAdapter requires every other one.
 */
package co.braterix.summary.network.dto

import co.braterix.categories.network.dto.CategoryResponse
import co.braterix.user.network.dto.UserResponse
import co.braterix.vouchers.network.dto.VoucherResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSummaryResponse(
    @Json(name = "game_id") val gameId: String,
    @Json(name = "opponent") val opponent: UserResponse?,
    @Json(name = "category") val category: CategoryResponse,
    @Json(name = "user_level") val userLevel: Int,
    @Json(name = "user_score") val challengerScore: Int,
    @Json(name = "opponent_level") val opponentLevel: Int?,
    @Json(name = "opponent_score") val opponentScore: Int?,
    @Json(name = "points_won") val gamePoints: GamePointsResponse,
    @Json(name = "questions") val questions: List<QuestionSummaryResponse>,
    @Json(name = "opponent_will_finish_later") val opponentNotFinished: Boolean?,
    @Json(name = "voucher") val voucher: VoucherResponse?
)
