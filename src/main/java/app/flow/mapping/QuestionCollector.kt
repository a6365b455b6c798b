/*
 * Forwards or transforms question events for a downstream collector, with the path chosen by the
 * mode fixed at construction, and casts each value to QuestionDto. The mapping path joins the
 * mapped dto with the session metadata and with the stored user, which it reads through the
 * registerer's persistence and user mapper.
 */
package app.flow.mapping

import co.braterix.game.domain.model.question.FullQuestionData
import co.braterix.game.domain.model.state.GameState
import co.braterix.game.domain.registerer.QuestionRegisterer
import co.braterix.game.network.dto.question.QuestionDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 passes on only the questions of the current game; any other mode maps them to [FullQuestionData].
 */
class QuestionCollector(
    val downstream: FlowCollector<Any?>,
    val registerer: QuestionRegisterer,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                if (registerer.isCurrentGame((value as QuestionDto).gameId)) {
                    downstream.emit(value)
                }
            }
            else -> {
                val dto = value as QuestionDto
                val metadata = registerer.metadata
                // With no stored question, the count falls back to 0 and the opponent to null. The
                // user is read from persistence again for every emitted question.
                downstream.emit(FullQuestionData(
                    registerer.mapper.mapDtoToModel(dto),
                    GameState.QuestionState(dto.questionNumber),
                    metadata.question?.questionCount ?: 0,
                    metadata.gameType,
                    registerer.userMapper.mapCacheToDomain(registerer.userPersistence.getUser()),
                    metadata.answers,
                    metadata.question?.opponent,
                    metadata.cache
                ))
            }
        }
    }
}
