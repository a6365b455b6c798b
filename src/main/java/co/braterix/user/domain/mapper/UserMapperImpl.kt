/*
 * Converts user data between its network, stored, cached and domain forms. Responses, whether
 * plain or inside an invitation, become UserEntity or UserCache objects, and UserTypeMapper turns
 * their type string into a UserType. UserEntity and UserCache objects then become domain User
 * objects. Each single-object method starts from a fresh target and copies nullable source fields
 * only when they are present, so a null input or an absent field leaves that target value at its
 * default.
 */
package co.braterix.user.domain.mapper

import co.braterix.user.UserType
import co.braterix.user.domain.model.User
import co.braterix.user.network.dto.InvitationResponse
import co.braterix.user.network.dto.UserResponse
import org.mapstruct.factory.Mappers
import app.userdata.UserCache
import app.userdata.UserEntity

open class UserMapperImpl : UserMapper {

    private val userTypeMapper = Mappers.getMapper(UserTypeMapper::class.java) as UserTypeMapper

    override fun mapResponseToEntity(response: UserResponse?): UserEntity = UserEntity().apply {
        response?.let {
            // The nested avatar is flattened: imageUrl goes to avatarUrl and thumbnailUrl goes to
            // thumbnailUrl. A null avatar leaves both at their defaults.
            it.avatar?.imageUrl?.let { avatarUrl = it }
            it.avatar?.thumbnailUrl?.let { thumbnailUrl = it }
            it.id?.let { id = it }
            it.facebookId?.let { facebookId = it }
            it.friendCount?.let { friendCount = it }
            it.name?.let { name = it }
            it.showAds?.let { showAds = it }
            it.type?.let {
                // An unrecognised type string makes UserTypeMapper throw NoSuchElementException,
                // so one bad value fails the whole mapping.
                type = userTypeMapper.mapStringToUserType(it)
            }
        }
    }

    override fun mapResponseToCache(response: UserResponse?): UserCache =
            UserCache("", "", "", "", 0, "", true, UserType.UNSPECIFIED).apply {
                response?.let {
                    it.avatar?.imageUrl?.let {
                        avatarUrl = it
                    }
                    it.avatar?.thumbnailUrl?.let {
                        thumbnailUrl = it
                    }
                    it.id?.let {
                        id = it
                    }
                    it.facebookId?.let {
                        facebookId = it
                    }
                    it.friendCount?.let {
                        friendCount = it
                    }
                    it.name?.let {
                        name = it
                    }
                    it.showAds?.let {
                        showAds = it
                    }
                    it.type?.let {
                        type = userTypeMapper.mapStringToUserType(it)
                    }
                }
            }

    override fun mapCacheToDomain(cache: UserCache?): User = User().apply {
        cache?.let {
            it.id?.let { id = it }
            it.avatarUrl?.let { avatarUrl = it }
            it.thumbnailUrl?.let { thumbnailUrl = it }
            it.facebookId?.let { facebookId = it }
            // friendCount and showAds are copied without a null check, while the other fields are
            // copied only when present.
            friendCount = it.friendCount
            it.name?.let { name = it }
            showAds = it.showAds
            it.type?.let { type = it }
        }
    }

    override fun mapEntitiesToDomains(entities: List<UserEntity?>?): List<User> = entities?.map {
        // Each element, null included, goes through mapEntityToDomain. A null element therefore
        // becomes a default User, and the output size equals the input size. A null list gives an
        // empty list.
        mapEntityToDomain(it)
    } ?: listOf()

    override fun mapEntityToDomain(entity: UserEntity?): User = User().apply {
        entity?.let {
            it.id?.let { id = it }
            it.invitationId?.let { invitationId = it }
            it.avatarUrl?.let { avatarUrl = it }
            it.thumbnailUrl?.let { thumbnailUrl = it }
            it.facebookId?.let { facebookId = it }
            friendCount = it.friendCount
            it.name?.let { name = it }
            showAds = it.showAds
            it.type?.let { type = it }
        }
    }

    override fun mapInvitationResponseToEntity(response: InvitationResponse?): UserEntity =
            UserEntity().apply {
                response?.let {
                    // The invitation's own id is stored as invitationId, separate from the invited
                    // user's id below. mapEntityToDomain later carries it into the domain User.
                    it.id?.let {
                        invitationId = it
                    }
                    it.user?.let { user ->
                        user.avatar?.imageUrl?.let { avatarUrl = it }
                        user.avatar?.thumbnailUrl?.let { thumbnailUrl = it }
                        user.id?.let { id = it }
                        user.facebookId?.let {
                            facebookId = it
                        }
                        user.friendCount?.let { friendCount = it }
                        user.name?.let { name = it }
                        user.showAds?.let { showAds = it }
                        user.type?.let { type = userTypeMapper.mapStringToUserType(it) }
                    }
                }
            }

}
