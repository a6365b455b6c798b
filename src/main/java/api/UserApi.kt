/*
 * Retrofit turns each suspend method into one HTTP request, and the response body is converted
 * into the declared return type. Methods that return nothing still wait for the request to
 * complete. Path and query values are taken from the parameters as given.
 */
package api

import co.braterix.user.network.dto.AvatarIdResponse
import co.braterix.user.network.dto.ReportUserRequest
import co.braterix.user.network.dto.UpdateProfileRequest
import co.braterix.user.network.dto.UserResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Profiles, friends and user search. Leading slashes make every path absolute.
 */
interface UserApi {

    @GET("/users/me")
    suspend fun getMyProfile(): UserResponse

    /**
     * A null userId cannot fill a Retrofit path parameter, so the call fails before any request is
     * sent.
     */
    @GET("/users/{user_id}")
    suspend fun getUser(@Path("user_id") userId: String?): UserResponse

    @PUT("/users/me")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): UserResponse

    /**
     * The part carries its own form-data name (see upload.toMultipartPart).
     */
    @Multipart
    @POST("/users/me/avatar")
    suspend fun uploadAvatar(@Part avatar: MultipartBody.Part): AvatarIdResponse

    /**
     * Both numbers go into the query as given; for example, offset 20 with limit 20 sends
     * offset=20&limit=20.
     */
    @GET("/users/me/friends")
    suspend fun fetchFriends(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<UserResponse>

    @GET("/users/me/facebook-friends")
    suspend fun fetchFacebookFriends(): List<UserResponse>

    /**
     * Search pages with skip rather than offset, and Retrofit URL-encodes the phrase into the
     * query string.
     */
    @GET("/users")
    suspend fun searchUsers(
        @Query("phrase") phrase: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): List<UserResponse>

    @DELETE("/users/me/friends/{user_id}")
    suspend fun removeFriend(@Path("user_id") friendId: String)

    @POST("/users/{user_id}/invite")
    suspend fun inviteToFriends(@Path("user_id") userId: String)

    /**
     * The report body is serialized by whichever converter the Retrofit instance was built with.
     */
    @POST("/users/{user_id}/report")
    suspend fun reportUser(
        @Path("user_id") userId: String,
        @Body request: ReportUserRequest
    )
}
