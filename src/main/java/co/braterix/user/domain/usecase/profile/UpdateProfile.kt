/*
 * Updates the profile's name and optional avatar, then maps the server's reply and saves it
 * locally.
 */
package co.braterix.user.domain.usecase.profile

import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.network.dto.AvatarIdResponse
import co.braterix.user.network.dto.UpdateProfileRequest
import co.braterix.user.persistence.user.UserPersistence
import media.NamedStream
import api.UserApi
import upload.toMultipartPart

class UpdateProfile(
    private val api: UserApi,
    private val mapper: UserMapper,
    private val persistence: UserPersistence,
) {
    suspend operator fun invoke(name: String, avatar: NamedStream?) {
        // The upload must come first because its returned id goes into the update request; with no
        // avatar, no upload is made and the value comes from an AvatarIdResponse built with null.
        val avatarId = avatar?.let {
            api.uploadAvatar(avatar.toMultipartPart()).value
        } ?: AvatarIdResponse(null).value
        val request = UpdateProfileRequest(name, avatarId)
        val mine = api.updateProfile(request)
        val id = mapper.mapResponseToCache(mine)
        persistence.saveProfile(id)
    }
}
