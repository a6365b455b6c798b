package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.question.QuestionCompletedDto
import scopes.cancel

internal class QuestionCompletedStopTimer(val registerer: QuestionCompletedRegisterer) :
    suspend (QuestionCompletedDto) -> Unit {
    override suspend fun invoke( dto: QuestionCompletedDto) {
        val timer = registerer.timer
        // A null job is skipped, but null is still posted to the channel.
        timer.job?.cancel()
        timer.channel.post(null)
    }
}
