package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.finish.GameAbortedDto

class GameAbortedHandler(
    private val registerer: GameAbortedRegisterer
) {
    suspend fun handle(dto: GameAbortedDto) {
        // Mutates the incoming DTO: gameType becomes the session's game type, null when unset.
        dto.gameType = registerer.metadata._gameType
    }
}
