/*
 * Builds the GameData model from the game-start network DTO. It copies each field into a fresh
 * Category and User, and turns the status and type strings into enum-like values through mappers
 * obtained from MapStruct's Mappers factory. Each part left absent is defaulted only in the final
 * constructor call.
 */
package co.braterix.game.domain.mapper

import co.braterix.categories.domain.mapper.CategoryStatusMapper
import co.braterix.categories.domain.model.Category
import co.braterix.game.network.dto.init.GameDataDto
import co.braterix.user.domain.mapper.UserTypeMapper
import co.braterix.user.domain.model.User
import app.player.GameData
import org.mapstruct.factory.Mappers

open class GameDataMapperImpl : GameDataMapper {
    /**
     * These are fetched once per instance; MapStruct's factory looks up the generated
     * implementation of each mapper interface.
     */
    private val categoryStatusMapper = Mappers.getMapper(CategoryStatusMapper::class.java)
    private val userTypeMapper = Mappers.getMapper(UserTypeMapper::class.java)

    /**
     * A null dto yields GameData with an empty id, category and image list, no opponent and
     * questionCount 0.
     */
    override fun mapDtoToModel(dto: GameDataDto?): GameData {
        // These locals keep their absent values unless dto is non-null, so the null-dto path falls
        // straight through to the return.
        var id: String? = null
        var category: Category? = null
        var opponent: User? = null
        var initialImagesToPreload: ArrayList<String>? = null
        var questionCount = 0

        if (dto != null) {
            id = dto.gameId

            val dtoCategory = dto.category
            if (dtoCategory != null) {
                // Each field is assigned only when the DTO value is non-null, so a missing DTO
                // field keeps the value Category() starts with instead of being overwritten.
                category = Category().apply {
                    dtoCategory.id?.let { this.id = it }
                    dtoCategory.label?.let { this.label = it }
                    dtoCategory.color?.let { this.color = it }
                    dtoCategory.icon?.let { this.icon = it }
                    dtoCategory.img?.let { this.img = it }
                    dtoCategory.status
                        ?.let { this.status = categoryStatusMapper.mapStringToCategoryStatus(it) }
                    dtoCategory.order?.let { this.order = it }
                    dtoCategory.description?.let { this.description = it }
                    dtoCategory.questionCount?.let { this.questionCount = it }
                    dtoCategory.bannerUrl?.let { this.bannerUrl = it }
                    dtoCategory.bannerTargetUrl?.let { this.bannerTargetUrl = it }
                }
            }

            // The list is copied into a new ArrayList, so the model does not share the DTO's list
            // object.
            initialImagesToPreload = dto.imagesToPreload?.let { ArrayList(it) }
            // The opponent stays null when the DTO has none; unlike category and images, it is not
            // replaced with an empty object at return.
            dto.opponent?.let { response ->
                opponent = User().apply {
                    // avatar may itself be null, so both URLs are read through safe calls and both
                    // are skipped when it is missing.
                    response.avatar?.imageUrl?.let { this.avatarUrl = it }
                    response.avatar?.thumbnailUrl?.let { this.thumbnailUrl = it }
                    response.id?.let { this.id = it }
                    response.facebookId?.let { this.facebookId = it }
                    response.friendCount?.let { this.friendCount = it }
                    response.name?.let { this.name = it }
                    response.showAds?.let { this.showAds = it }
                    response.type
                        ?.let { this.type = userTypeMapper.mapStringToUserType(it) }
                }
            }

            questionCount = dto.questionCount
        }

        // GameData holds no nulls, so a missing id, category or image list becomes empty.
        return GameData(
            id.orEmpty(),
            questionCount,
            opponent,
            category ?: Category(),
            initialImagesToPreload ?: ArrayList<String>()
        )
    }
}
