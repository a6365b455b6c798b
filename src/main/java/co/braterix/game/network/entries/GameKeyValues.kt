/*
 * Lists every message key that GameItemPacker matches, by exact constant name, against the `id`
 * field of an incoming game message.
 */
package co.braterix.game.network.entries

object GameKeyValues {

    /**
     * An `id` string that matches no constant here makes GameKey.valueOf throw.
     */
    enum class GameKey {
        GAME_CREATE,
        GAME_JOIN,
        GAME_CHALLENGE,
        GAME_PREPARED,
        FORCE_GAME,
        RESIGN_FROM_GAME,
        OPPONENT_NOT_FOUND,
        USER_ALREADY_PLAYS_GAME,
        READY_FOR_GAME,
        GAME_BEGINS,
        PREPARE_FOR_QUESTION,
        QUESTION_READY,
        ANSWER,
        ANSWER_STATUS,
        OPPONENT_ANSWER_STATUS,
        QUESTION_COMPLETED,
        PLAYER_READY,
        GAME_FINISHED,
        GAME_ABORTED,
        OLD_GAMES_ABORTED,
        GAME_ERROR,
    }
}
