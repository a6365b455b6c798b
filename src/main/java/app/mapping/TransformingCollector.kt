package app.mapping

import app.player.GameData
import co.braterix.game.domain.mapper.GameAbortedMapper
import co.braterix.game.domain.mapper.GameDataMapper
import co.braterix.game.domain.mapper.GameFinishedMapper
import co.braterix.game.domain.mapper.QuestionCompletedMapper
import co.braterix.game.domain.registerer.GameAbortedRegisterer
import co.braterix.game.domain.registerer.GameFinishedRegisterer
import co.braterix.game.domain.registerer.QuestionCompletedRegisterer
import co.braterix.game.network.dto.finish.GameAbortedDto
import co.braterix.game.network.dto.finish.GameFinishedDto
import co.braterix.game.network.dto.init.GameDataDto
import co.braterix.game.network.dto.question.QuestionCompletedDto
import kotlinx.coroutines.flow.FlowCollector
import app.categories.CategoryLevelEntity
import app.data.voucher.VoucherEntity
import app.database.UserStatsEntity
import app.notifications.model.NotificationEntity
import app.ranking.RankEntity
import co.braterix.categories.domain.mapper.CategoryLevelMapper
import co.braterix.push.domain.mapper.NotificationMapper
import co.braterix.user.domain.mapper.RankMapper
import co.braterix.user.domain.mapper.UserStatsMapper
import co.braterix.vouchers.domain.mapper.VoucherMapper

/**
 * The step MappingFlowCollector puts in front of a downstream collector: variant tells what
 * argument is and whether a value is mapped or filtered before it goes on. Only the game's
 * variants (1 to 9) are written here; a value of any other variant is not passed on.
 */
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val argument: Any?,
    val variant: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            1 -> downstream.emit((argument as GameDataMapper).mapDtoToModel(value as GameDataDto))
            // Every value is replaced by the game data given as argument.
            2 -> downstream.emit(argument as GameData)
            // Variants 3 to 5 drop messages of any game other than the current one.
            3 -> if ((argument as GameAbortedRegisterer).isCurrentGame((value as GameAbortedDto).gameId)) {
                downstream.emit(value)
            }
            4 -> if ((argument as GameFinishedRegisterer).isCurrentGame((value as GameFinishedDto).gameId)) {
                downstream.emit(value)
            }
            5 -> if ((argument as QuestionCompletedRegisterer).isCurrentGame((value as QuestionCompletedDto).gameId)) {
                downstream.emit(value)
            }
            6 -> downstream.emit((argument as GameAbortedMapper).mapDtoToModel(value as GameAbortedDto))
            7 -> downstream.emit((argument as GameFinishedMapper).mapDtoToModel(value as GameFinishedDto))
            8 -> downstream.emit((argument as QuestionCompletedMapper).mapDtoToModel(value as QuestionCompletedDto))
            // Only instances of the class given as argument pass.
            9 -> if ((argument as Class<*>).isInstance(value)) {
                downstream.emit(value)
            }
            // Variants 0 and 26 to 29 map the rows Room emits for the data layer's observed queries.
            0 -> downstream.emit((argument as CategoryLevelMapper).mapEntityToDomain(value as CategoryLevelEntity?))
            26 -> downstream.emit((argument as NotificationMapper).mapEntityListToDomainList(value as List<NotificationEntity>?))
            27 -> downstream.emit((argument as RankMapper).mapEntitiesToModels(value as List<RankEntity?>?))
            28 -> downstream.emit((argument as UserStatsMapper).mapEntityToDomain(value as UserStatsEntity?))
            29 -> downstream.emit((argument as VoucherMapper).mapEntitiesToDomains(value as List<VoucherEntity>))
        }
    }
}
