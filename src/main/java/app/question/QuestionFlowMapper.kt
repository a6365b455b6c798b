/*
 * Adapts one upstream flow into question screen states by casting each value to the type its mode
 * expects, so each mode must be paired with the matching source or emit throws ClassCastException.
 * Mode 0 yields progress, 1 the player's answer status, 2 the opponent's, and any other mode the
 * completed state. Holder data is read at each emit, not at construction.
 */
package app.question

import app.game.QuestionCompleted
import app.question2.AnswerStatusState
import app.question2.OpponentStatusState
import app.question2.QuestionCompletedState
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.domain.model.answer.FullAnswerStatus
import co.braterix.game.domain.model.answer.FullOpponentAnswerStatus
import kotlinx.coroutines.flow.FlowCollector

/** Maps upstream values into question screen states; [mode] selects which mapping is applied. */
class QuestionFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val stateHolder: QuestionArgsHolder,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // A fraction of 0.25 gives (1 - 0.25) * 10000 = 7500 and 1 gives 0; toInt truncates
            // the product toward zero.
            0 -> downstream.emit(ProgressState(((1f - (value as Number).toFloat()) * 10_000).toInt()))
            1 -> {
                val answer = value as FullAnswerStatus
                // Correctness compares the raw nullable user id, so a null answer only counts as
                // right when correctAnswerId is null too; the emitted id is emptied separately.
                downstream.emit(
                    AnswerStatusState(
                        questionNumber = answer.questionNo,
                        userAnswerId = answer.userAnswerId.orEmpty(),
                        correctAnswerId = answer.correctAnswerId,
                        isAnswerCorrect = answer.userAnswerId == answer.correctAnswerId,
                        answerOutcome = if (answer.userAnswerId == answer.correctAnswerId) {
                            AnswerOutcome.RIGHT
                        } else {
                            AnswerOutcome.WRONG
                        },
                        challengerAvatarUrl = stateHolder.questionData.user.avatarUrl,
                        challengerScore = stateHolder.factory.metadata.run {
                            // Version 0 takes the score from metadata.cache and any other version
                            // from metadata.answers; the opponent score below follows the same
                            // rule on the fallback factory.
                            if (stateHolder.factory.version == 0) cache
                            else answers
                        },
                        opponentScore = stateHolder.fallbackFactory.metadata.run {
                            if (stateHolder.fallbackFactory.version == 0) cache
                            else answers
                        },
                    )
                )
            }
            2 -> {
                // The opponent outcome relies on the isAnswerCorrect flag rather than comparing
                // ids.
                val answer = value as FullOpponentAnswerStatus
                downstream.emit(
                    OpponentStatusState(
                        questionNumber = answer.questionNo,
                        answerOutcome = if (answer.isAnswerCorrect) {
                            AnswerOutcome.RIGHT
                        } else {
                            AnswerOutcome.WRONG
                        },
                    )
                )
            }
            else -> {
                // Reached by every mode other than 0, 1 and 2; a missing opponent avatar or answer
                // id becomes an empty string.
                val answer = value as QuestionCompleted
                downstream.emit(
                    QuestionCompletedState(
                        correctAnswerId = answer.correctAnswerId,
                        opponentAnswerId = answer.opponentAnswerId.orEmpty(),
                        opponentAvatarUrl = stateHolder.questionData.opponent?.thumbnailUrl.orEmpty(),
                        answerOutcome = if (answer.opponentAnswerId == answer.correctAnswerId) {
                            AnswerOutcome.RIGHT
                        } else {
                            AnswerOutcome.WRONG
                        }
                    )
                )
            }
        }
    }
}
