/*
 * Starts the registerer's timer with the question's timeToAnswer; the rest of the data goes
 * unused.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.domain.model.question.FullQuestionData

internal class QuestionRegistererStartTimer(val registerer: QuestionRegisterer) :
    suspend (FullQuestionData) -> Unit {
    override suspend fun invoke( data: FullQuestionData) {
        registerer.timer.start( data.question.timeToAnswer)
    }
}
