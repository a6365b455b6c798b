/*
 * Replaces the session state with a new QuestionGameState wrapping the given question data,
 * discarding the previous state.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.domain.model.question.FullQuestionData
import app.game2.QuestionGameState

internal class QuestionRegistererSetState(val registerer: QuestionRegisterer) :
    suspend (FullQuestionData) -> Unit {
    override suspend fun invoke( data: FullQuestionData) {
        registerer.metadata.state = QuestionGameState(data)
    }
}
