/*
 * AnswerState variant whose only data is a FullAwaitQuestionData.
 */
package app.game2

import co.braterix.game.domain.model.question.FullAwaitQuestionData

data class PrepareQuestionGameState(val awaitQuestionData: FullAwaitQuestionData) : AnswerState
