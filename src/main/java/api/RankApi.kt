package api

import co.braterix.user.network.dto.RankResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RankApi {

    /**
     * A null categoryId leaves the parameter out of the query.
     */
    @GET("/ranks")
    suspend fun fetchRanks(
        @Query("category_id") categoryId: String?,
        @Query("skip") skip: Long
    ): List<RankResponse>
}
