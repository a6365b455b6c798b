/*
 * Declares conversion of a network QuestionDto into the domain Question model.
 */
package co.braterix.game.domain.mapper

import co.braterix.game.domain.model.question.Question
import co.braterix.game.network.dto.question.QuestionDto

interface QuestionMapper {
    fun mapDtoToModel(dto: QuestionDto): Question
}
