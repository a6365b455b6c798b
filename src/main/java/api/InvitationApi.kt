/*
 * Retrofit interface for the user's invitations: one GET downloads the list, and accept and
 * decline each POST an InvitationRequest body.
 */
package api

import co.braterix.user.network.dto.InvitationRequest
import co.braterix.user.network.dto.InvitationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface InvitationApi {

    @GET("/users/me/invitations")
    suspend fun downloadInvitations(): List<InvitationResponse>

    @POST("/users/me/invitations/accept")
    suspend fun accept(@Body request: InvitationRequest)

    @POST("/users/me/invitations/decline")
    suspend fun decline(@Body request: InvitationRequest)
}
