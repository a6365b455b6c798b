/*
 * Holds what one question screen shows: the question text, its image and source, and the nested
 * answer state. It also holds both players' names, avatars and per-question score maps, plus
 * visibility flags.
 */
package app.question2

import co.braterix.game.domain.model.answer.AnswerOutcome

data class QuestionState(
    val isQuestionLinear: Boolean,
    val isBeforeLastQuestion: Boolean,
    val questionText: String,
    val questionCount: Int,
    val image: String,
    val imageSource: String,
    val imageSourceVisible: Boolean,
    val answersState: QuestionAnswersState,
    val challengerName: String,
    val challengerAvatar: String,
    val challengerScore: Map<Int, AnswerOutcome>,
    val opponentScore: Map<Int, AnswerOutcome>,
    val opponentName: String,
    val opponentAvatar: String,
    val opponentInfoVisible: Boolean
)
