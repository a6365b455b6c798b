/*
 * Mutable state for one game: the current question data, the answer state, the game type, and both
 * players' outcomes keyed by question number. The game type must be set before it is read, and
 * questionNumber works only while state is a QuestionGameState.
 */
package game

import app.game2.AnswerState
import app.game2.InitialGameState
import app.game2.QuestionGameState
import app.player.GameData
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.vocabulary.GameType
import java.util.concurrent.ConcurrentHashMap

class GameSession {

    var question: GameData? = null
    var state: AnswerState = InitialGameState.INSTANCE

    var _gameType: GameType? = null
    /**
     * Throws IllegalArgumentException if read before a value is set.
     */
    var gameType: GameType
        get() = this._gameType
            ?: throw IllegalArgumentException("Game type is not accessible yet.")
        set(value) {
            this._gameType = value
        }

    /** The user's outcome per question number. */
    val answers: ConcurrentHashMap<Int, AnswerOutcome> = ConcurrentHashMap<Int, AnswerOutcome>()
    /** The opponent's outcome per question number. */
    val cache: ConcurrentHashMap<Int, AnswerOutcome> = ConcurrentHashMap<Int, AnswerOutcome>()

    /**
     * Any other state throws IllegalStateException.
     */
    val questionNumber: Int
        get() = if (this.state is QuestionGameState) (this.state as QuestionGameState).questionData.question.questionNumber else
            throw IllegalStateException(
                "Cannot get question number in a state different than " + QuestionGameState::class.toString()
            )
}
