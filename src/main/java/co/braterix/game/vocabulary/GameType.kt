/*
 * Pairs each game mode with a lowercase string in `type`.
 */
package co.braterix.game.vocabulary

enum class GameType(
    val type: String
) {
    SOLO("solo"),
    DUO("duo")
}
