/*
 * Turns error messages received during preparation into preparation states through resetToState. A
 * message that is none of the three handled types changes nothing.
 */
package co.braterix.game.domain.preparation

import co.braterix.game.network.dto.error.OpponentNotFoundDto
import co.braterix.game.network.dto.error.UserAlreadyPlaysGameDto
import co.braterix.game.network.dto.finish.GameErrorDto
import co.braterix.game.network.dto.finish.ResignFromGameDto
import network.NetworkDto

internal class ObserveGamePreparationIssues3(private val manager: InternalGamePreparationManager) {
    suspend operator fun invoke(message: NetworkDto) {
        when (message) {
            is UserAlreadyPlaysGameDto -> {
                // A user who is already in another game first resigns from that game by its id.
                val gameId = message.gameId
                manager.sender.send(ResignFromGameDto(gameId = gameId))
                // The reset comes after the resign has been sent.
                manager.resetToState(GamePreparationStateProcessor.GamePreparationState.ERROR_OTHER)
            }
            is OpponentNotFoundDto ->
                manager.resetToState(GamePreparationStateProcessor.GamePreparationState.ERROR_NO_OPPONENT)

            is GameErrorDto -> {
                // The type string is matched exactly, so a type of "NOT_FOUND" resets to
                // ERROR_GAME_NOT_FOUND. "GAME_JOIN_ERROR" resets to GAME_UNAVAILABLE_ERROR,
                // "ALREADY_JOINED_ERROR" resets to ERROR_GAME_FINISHED, and any other text,
                // including a different case, resets to ERROR_OTHER.
                when (message.type) {
                    "GAME_JOIN_ERROR" ->{
                            manager.resetToState(
                                GamePreparationStateProcessor.GamePreparationState.GAME_UNAVAILABLE_ERROR
                            )
                    }
                    "NOT_FOUND" ->
                        manager.resetToState(
                            GamePreparationStateProcessor.GamePreparationState.ERROR_GAME_NOT_FOUND
                        )
                    "ALREADY_JOINED_ERROR" ->
                        manager.resetToState(
                            GamePreparationStateProcessor.GamePreparationState.ERROR_GAME_FINISHED
                        )
                    else ->
                        manager.resetToState(GamePreparationStateProcessor.GamePreparationState.ERROR_OTHER)
                }
            }
        }
    }
}
