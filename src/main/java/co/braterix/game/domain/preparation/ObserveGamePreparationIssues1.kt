/*
 * Passes a raw string message to the packer's unpack and returns its result.
 */
package co.braterix.game.domain.preparation

import co.braterix.game.network.parser.GameItemPacker

internal class ObserveGamePreparationIssues1(private val parser: GameItemPacker) {
    suspend operator fun invoke(data: String) = parser.unpack(data)

}
