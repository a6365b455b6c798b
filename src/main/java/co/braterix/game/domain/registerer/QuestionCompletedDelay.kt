/*
 * Suspends for 2000 ms and ignores the message; cancelling the coroutine ends the wait early.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.question.QuestionCompletedDto
import kotlinx.coroutines.delay

internal class QuestionCompletedDelay :
    suspend (QuestionCompletedDto) -> Unit {
    override suspend fun invoke(dto: QuestionCompletedDto) {
        delay(2000L)
    }
}
