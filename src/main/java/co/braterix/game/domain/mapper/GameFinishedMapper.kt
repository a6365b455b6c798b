/*
 * Declares conversion of a GameFinishedDto into the GameFinished event model.
 */
package co.braterix.game.domain.mapper

import co.braterix.game.network.dto.finish.GameFinishedDto
import app.game.events.GameFinished

interface GameFinishedMapper {
    fun mapDtoToModel(dto: GameFinishedDto): GameFinished
}
