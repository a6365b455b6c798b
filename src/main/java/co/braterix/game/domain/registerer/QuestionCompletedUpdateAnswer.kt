/*
 * Copies the user's answer id from a completed-question message into the label of the current
 * question state.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.question.QuestionCompletedDto
import app.game2.QuestionGameState
import app.flow.mapping.Invokable

internal class QuestionCompletedUpdateAnswer(private val receiver: Invokable) :
    suspend (QuestionCompletedDto) -> Unit {
    override suspend fun invoke( dto: QuestionCompletedDto) {
        val registerer = receiver as QuestionCompletedRegisterer
        val userAnswerId = dto.userAnswerId
        val state = registerer.metadata.state
        // Only a QuestionGameState is updated; any other state is left untouched.
        if (state is QuestionGameState) {
            state.questionData.questionState.label = userAnswerId
        }
    }
}
