/*
 * Reads the registerer's game metadata. When the current state is a QuestionGameState, it reads
 * that state's question count, and it changes no state.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.answer.OpponentAnswerStatusDto
import app.game2.QuestionGameState

internal class OpponentAnswerStatusUpdate(private val registerer: OpponentAnswerStatusRegisterer) : suspend (OpponentAnswerStatusDto) -> Unit {
    override suspend operator fun invoke(dto: OpponentAnswerStatusDto) {
        val game = registerer.metadata
        val isAnswerCorrect = dto.isAnswerCorrect

        val state = game.state
        // Any other state type makes this call a no-op.
        if (state is QuestionGameState) {
            // Only a null check of the holder; nothing is stored here.
            state.questionData.questionCount.javaClass
        }
    }
}
