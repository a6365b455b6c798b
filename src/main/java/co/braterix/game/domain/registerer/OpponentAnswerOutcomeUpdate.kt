/*
 * Turns an opponent's answer status into a RIGHT or WRONG outcome. It then stores that outcome in
 * the registerer's game cache, keyed by the current question number.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.network.dto.answer.OpponentAnswerStatusDto

/**
 * Use case for updating opponent answer outcome.
 */
internal class OpponentAnswerOutcomeUpdate(private val registerer: OpponentAnswerStatusRegisterer) : suspend (OpponentAnswerStatusDto) -> Unit {

    override suspend operator fun invoke(dto: OpponentAnswerStatusDto) {
        val game = registerer.metadata
        val isCorrect = dto.isAnswerCorrect
        // A true flag gives RIGHT and a false flag gives WRONG, so there is no third outcome.
        val outcome = when {
            isCorrect -> AnswerOutcome.RIGHT
            else -> AnswerOutcome.WRONG
        }

        // The key is read when this runs, so the outcome goes to whichever question is current at
        // that moment.
        game.cache.put(game.questionNumber, outcome)
    }
}
