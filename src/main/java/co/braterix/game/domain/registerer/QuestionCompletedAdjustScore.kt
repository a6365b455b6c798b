package co.braterix.game.domain.registerer

import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.network.dto.question.QuestionCompletedDto
import kotlin.jvm.internal.AdaptedFunctionReference
import app.flow.mapping.Invokable

internal class QuestionCompletedAdjustScore(receiver: Invokable) :
    AdaptedFunctionReference(
        2,
        receiver,
        QuestionCompletedRegisterer::class.java,
        "adjustScore",
        "adjustScore(Lco/braterix/game/network/dto/question/QuestionCompletedDto;)Lco/braterix/game/domain/model/answer/AnswerOutcome;",
        12
    ),
    suspend (QuestionCompletedDto) -> Unit {
    /**
     * The user's outcome depends only on matching the correct answer id, so it is never pending.
     */
    override suspend fun invoke( dto: QuestionCompletedDto) {
        val registerer = receiver as QuestionCompletedRegisterer
        val userOutcome = if (dto.correctAnswerId == dto.userAnswerId) {
            AnswerOutcome.RIGHT
        } else {
            AnswerOutcome.WRONG
        }
        // Pending is checked first, so a pending opponent is never scored right or wrong.
        val opponentOutcome = if (dto.opponentPending) {
            AnswerOutcome.PENDING
        } else if (dto.correctAnswerId == dto.opponentAnswerId) {
            AnswerOutcome.RIGHT
        } else {
            AnswerOutcome.WRONG
        }
        val metadata = registerer.metadata
        // Both maps use the same currentQuestionKey(), which must not change between these two
        // writes.
        metadata.userAnswerOutcomes[metadata.currentQuestionKey()] = userOutcome
        metadata.opponentAnswerOutcomes[metadata.currentQuestionKey()] = opponentOutcome
    }
}
