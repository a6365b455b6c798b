/*
 * Nests GamePreparationState, covering preparation progress, resignation and error outcomes; the
 * outer class adds nothing.
 */
package co.braterix.game.domain.preparation

class GamePreparationStateProcessor {
    enum class GamePreparationState {
        INIT,
        PREPARED_IN_BACKEND,
        USER_READY,
        BEGINS,
        USER_RESIGNED,
        ERROR_NO_OPPONENT,
        ERROR_GAME_NOT_FOUND,
        ERROR_ALREADY_PREPARING,
        ERROR_ALREADY_PLAYING,
        GAME_UNAVAILABLE_ERROR,
        ERROR_GAME_FINISHED,
        ERROR_OTHER
    }
}
