/*
 * Lists the four states an answer's outcome can take.
 */
package co.braterix.game.domain.model.answer

enum class AnswerOutcome {
    PENDING,
    RIGHT,
    WRONG,
    NEXT,
}
