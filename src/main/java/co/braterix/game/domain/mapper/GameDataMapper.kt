/*
 * Declares conversion of a possibly null GameDataDto into a GameData model.
 */
package co.braterix.game.domain.mapper

import co.braterix.game.network.dto.init.GameDataDto
import app.player.GameData

interface GameDataMapper {
    fun mapDtoToModel(dto: GameDataDto?): GameData
}
