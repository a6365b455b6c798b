/*
 * Names the game modes; the mode fragment passes SOLO or RANDOM onward.
 */
package co.braterix.presentation.main.game.mode

enum class GameMode {
    SOLO,
    FRIEND_I_INVITE,
    FRIEND_HE_INVITED,
    RANDOM
}
