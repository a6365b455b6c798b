package api

import co.braterix.user.network.dto.UserStatsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface UserStatsApi {

    /**
     * Games won, lost and drawn; kept apart from the category stats at /users/{user_id}/stats.
     */
    @GET("/users/{user_id}/stats/games")
    suspend fun getUserStats(@Path("user_id") userId: String?): UserStatsResponse
}
