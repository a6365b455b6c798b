/*
 * Holds a note attached to one question, keyed by its id.
 */
package app.game.points

data class QuestionReport(
    val questionId: String,
    val note: String
)
