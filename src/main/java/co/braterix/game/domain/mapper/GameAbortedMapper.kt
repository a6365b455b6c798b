/*
 * Declares conversion of a network GameAbortedDto into the GameAborted event model.
 */
package co.braterix.game.domain.mapper

import co.braterix.game.network.dto.finish.GameAbortedDto
import app.game.events.GameAborted

interface GameAbortedMapper {
    fun mapDtoToModel(dto: GameAbortedDto): GameAborted
}
