package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.question.QuestionCompletedDto
import kotlinx.coroutines.cancel

internal class QuestionCompletedStopTimer(val registerer: QuestionCompletedRegisterer) :
    suspend (QuestionCompletedDto) -> Unit {
    override suspend fun invoke( dto: QuestionCompletedDto) {
        val timer = registerer.timer
        // A null job is skipped, but the channel is still closed.
        timer.job?.cancel()
        timer.channel.close(null)
    }
}
