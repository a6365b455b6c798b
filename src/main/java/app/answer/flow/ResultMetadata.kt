/*
 * Pairs a game session with an integer version.
 */
package app.answer.flow

import game.GameSession

class ResultMetadata(val metadata: GameSession, val version: Int)
