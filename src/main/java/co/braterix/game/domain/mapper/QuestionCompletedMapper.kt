/*
 * Declares how a network QuestionCompletedDto becomes the QuestionCompleted model.
 */
package co.braterix.game.domain.mapper

import co.braterix.game.network.dto.question.QuestionCompletedDto
import app.game.QuestionCompleted

interface QuestionCompletedMapper {
    fun mapDtoToModel(dto: QuestionCompletedDto): QuestionCompleted
}
