package co.braterix.game.domain.preparation

import model.GameData
import storage.GameDataStore

internal class PrepareForGameFlow2(private val store : GameDataStore) {
    suspend operator fun invoke(it: GameData) {
        // This runs first in the chain, so the data is stored before readiness is announced.
        store.gameData = it
    }

}
