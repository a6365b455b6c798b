/*
 * Retrofit service with two suspend calls: one fetches a game's summary by id, and one posts a
 * list of question reports as the request body.
 */
package app.summary.api

import co.braterix.summary.network.dto.GameSummaryResponse
import co.braterix.summary.network.dto.QuestionReportRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SummaryApi {

    @GET("/games/{game_id}/summary")
    suspend fun getGameSummary(@Path("game_id") gameId: String): GameSummaryResponse

    @POST("/questions/report")
    suspend fun reportQuestions(@Body questions: List<QuestionReportRequest>)
}
