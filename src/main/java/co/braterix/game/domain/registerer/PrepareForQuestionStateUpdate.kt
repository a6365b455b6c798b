package co.braterix.game.domain.registerer

import co.braterix.game.domain.model.question.FullAwaitQuestionData
import app.game2.PrepareQuestionGameState

/**
 * Use case for setting game state when system is prepare user for next question.
 */
internal class PrepareForQuestionStateUpdate(private val registerer: PrepareForQuestionRegisterer) : suspend (FullAwaitQuestionData) -> Unit {
    override suspend operator fun invoke(data: FullAwaitQuestionData) {
        val game = registerer.metadata
        // Replaces whatever state was set before, wrapping the incoming data.
        game.state = PrepareQuestionGameState(data)
    }
}
