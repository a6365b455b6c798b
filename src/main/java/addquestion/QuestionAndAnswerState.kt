/*
 * The question and its four answers; create enables sending only when none is blank.
 */
package addquestion

data class QuestionAndAnswerState(
    val question: String,
    val correctAnswer: String,
    val incorrectAnswerFirst: String,
    val incorrectAnswerSecond: String,
    val incorrectAnswerThird: String
)
