/*
 * Declares the HTTP calls for listing categories, reading a user's overall and per-category
 * statistics and level, and submitting questions with uploaded images, as Retrofit suspend
 * functions that must be called from a coroutine.
 */
package app.categories.api

import co.braterix.categories.network.dto.CategoriesStatsResponse
import co.braterix.categories.network.dto.CategoryLevelResponse
import co.braterix.categories.network.dto.CategoryResponse
import co.braterix.categories.network.dto.CategoryStatisticsResponse
import co.braterix.categories.network.dto.CreateQuestionRequest
import co.braterix.categories.network.dto.QuestionImageIdResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface CategoryApi {

  @GET("/categories")
  suspend fun getCategories(): List<CategoryResponse>

  /**
   * The userId string is placed into the {user_id} path segment.
   */
  @GET("/users/{user_id}/stats")
  suspend fun getCategoriesStats(@Path("user_id") userId: String): CategoriesStatsResponse

  /**
   * Both ids fill the path segments in order: user first, then category.
   */
  @GET("/users/{user_id}/stats/categories/{category_id}")
  suspend fun getCategoryStatistics(
    @Path("user_id") userId: String,
    @Path("category_id") categoryId: String
  ): CategoryStatisticsResponse

  @GET("/users/{user_id}/level/categories/{category_id}")
  suspend fun getCategoryLevel(
    @Path("user_id") userId: String,
    @Path("category_id") categoryId: String
  ): CategoryLevelResponse


  /**
   * Returns nothing; the request object is sent as the serialized body.
   */
  @POST("/questions")
  suspend fun createQuestion(@Body question: CreateQuestionRequest)

  /**
   * Sends the single image part as a multipart form and returns the id assigned to it.
   */
  @Multipart
  @POST("/questions/images")
  suspend fun uploadQuestionImage(@Part image: MultipartBody.Part): QuestionImageIdResponse

}
