/*
 * Enumerates three kinds of game preparation failure.
 */
package co.braterix.game.domain.preparation

enum class GamePreparationError {
    GAME_JOIN_ERROR,
    NOT_FOUND,
    ALREADY_JOINED_ERROR
}
