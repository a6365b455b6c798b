/*
 * Converts a network rank response, with its nested user, into a RankEntity, and converts stored
 * RankEntity items into Rank models. Nullable source fields are copied only when present, so
 * absent values keep the target object's defaults. User type strings go through UserTypeMapper.
 */
package co.braterix.user.domain.mapper

import co.braterix.user.domain.model.User
import co.braterix.user.network.dto.RankResponse
import ranking.Rank
import org.mapstruct.factory.Mappers
import app.ranking.RankEntity
import app.userdata.UserEntity

open class RankMapperImpl : RankMapper {

    /**
     * MapStruct's Mappers lookup supplies this instance, and only its mapStringToUserType is
     * called here.
     */
    private val userTypeMapper = Mappers.getMapper(UserTypeMapper::class.java) as UserTypeMapper

    /**
     * A null response yields a RankEntity with all defaults. The nested avatar is flattened into
     * avatarUrl and thumbnailUrl, and a missing avatar leaves both unset.
     */
    override fun mapResponseToEntity(response: RankResponse?): RankEntity = RankEntity().apply {
        response?.let {
            it.user?.let { user ->
                this.user = UserEntity().apply {
                    user.avatar?.imageUrl?.let { avatarUrl = it }
                    user.avatar?.thumbnailUrl?.let { thumbnailUrl = it }
                    user.id?.let { id = it }
                    user.facebookId?.let { facebookId = it }
                    user.friendCount?.let { friendCount = it }
                    user.name?.let { name = it }
                    user.showAds?.let { showAds = it }
                    user.type?.let {
                        type = userTypeMapper.mapStringToUserType(it)
                    }
                }
            }
            // Position and points are widened to Long with toLong() and, unlike the user fields,
            // are read without a null check.
            position = it.position.toLong()
            points = it.points.toLong()
        }
    }

    /**
     * Each input element yields one entry, and a null element gives a blank Rank, so list
     * size is kept. A null list gives an empty list.
     */
    override fun mapEntitiesToModels(entities: List<RankEntity?>?): List<Rank> = entities?.map {
        Rank().apply {
            it?.let {
                position = it.position
                points = it.points
                // Copies the same user fields as UserMapperImpl.mapEntityToDomain, so a field
                // added in one place belongs in both. friendCount and showAds are assigned
                // unconditionally. type is already a UserType, so no string conversion is needed.
                it.user?.let { user ->
                    this.user = User().apply {
                        user.id?.let { id = it }
                        user.invitationId?.let { invitationId = it }
                        user.avatarUrl?.let { avatarUrl = it }
                        user.thumbnailUrl?.let { thumbnailUrl = it }
                        user.facebookId?.let { facebookId = it }
                        friendCount = user.friendCount
                        user.name?.let { name = it }
                        showAds = user.showAds
                        user.type?.let { type = it }
                    }
                }
            }
        }
    } ?: listOf()

}
