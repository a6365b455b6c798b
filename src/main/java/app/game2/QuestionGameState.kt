/*
 * AnswerState variant whose only data is a FullQuestionData.
 */
package app.game2

import co.braterix.game.domain.model.question.FullQuestionData

data class QuestionGameState(val questionData: FullQuestionData) : AnswerState
