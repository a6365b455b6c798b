/*
 * Declares the user conversions: user or invitation responses into entities or cache objects, and
 * cache objects or entities into domain User objects, singly or as a list.
 */
package co.braterix.user.domain.mapper

import co.braterix.user.domain.model.User
import co.braterix.user.network.dto.InvitationResponse
import co.braterix.user.network.dto.UserResponse
import app.userdata.UserCache
import app.userdata.UserEntity

interface UserMapper {

    fun mapResponseToEntity(response: UserResponse?): UserEntity

    fun mapResponseToCache(response: UserResponse?): UserCache

    fun mapCacheToDomain(cache: UserCache?): User

    fun mapEntityToDomain(entity: UserEntity?): User

    fun mapEntitiesToDomains(entities: List<UserEntity?>?): List<User>

    fun mapInvitationResponseToEntity(response: InvitationResponse?): UserEntity

}
