/*
 * Holds four answer texts, each with its own tag, plus the list of answer ids.
 */
package app.question2

data class QuestionAnswersState(
    val answerFirst: String,
    val answerFirstTag: String,
    val answerSecond: String,
    val answerSecondTag: String,
    val answerThird: String,
    val answerThirdTag: String,
    val answerFourth: String,
    val answerFourthTag: String,
    val answerIds: List<String>
)
