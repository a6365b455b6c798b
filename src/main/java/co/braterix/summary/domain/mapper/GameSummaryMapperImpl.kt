/*
 * Converts a nullable game summary response into a GameSummary, and question report models into
 * request DTOs. The nested opponent and category responses are copied field by field onto new User
 * and Category objects, so a null field keeps the model's own default. The user type and category
 * status strings go through MapStruct mappers. Scores, levels and flags pass straight through,
 * while points, voucher and questions are rebuilt as their domain types.
 */
package co.braterix.summary.domain.mapper

import co.braterix.categories.domain.mapper.CategoryStatusMapper
import co.braterix.categories.domain.model.Category
import co.braterix.summary.domain.model.QuestionSummary
import co.braterix.summary.network.dto.GameSummaryResponse
import co.braterix.summary.network.dto.QuestionReportRequest
import co.braterix.user.domain.mapper.UserTypeMapper
import co.braterix.user.domain.model.User
import org.mapstruct.factory.Mappers
import app.game.points.GamePoints
import app.game.points.GameSummary
import app.game.points.QuestionReport
import app.vouchers.model.Voucher

class GameSummaryMapperImpl : GameSummaryMapper {

    /**
     * Both mappers come from the MapStruct factory once per instance and are reused by every call.
     */
    private val categoryStatusMapper: CategoryStatusMapper = Mappers.getMapper(CategoryStatusMapper::class.java)
    private val userTypeMapper: UserTypeMapper = Mappers.getMapper(UserTypeMapper::class.java)

    override fun mapSummaryResponseToModel(gameResponse: GameSummaryResponse?): GameSummary {
        // The return inside run exits the function, so the fallback below runs only when
        // gameResponse is null. It uses zero score and level and an empty id, category, points and
        // question list.
        gameResponse?.run {
            return GameSummary(
                gameId = gameId,
                // Only non-null response values override the model's defaults.
                opponent = opponent?.let { userResponse ->
                    User().apply {
                        // A null avatar skips both the image and thumbnail URLs.
                        userResponse.avatar?.imageUrl?.let { avatarUrl = it }
                        userResponse.avatar?.thumbnailUrl?.let { thumbnailUrl = it }
                        userResponse.id?.let { id = it }
                        userResponse.facebookId?.let { facebookId = it }
                        userResponse.friendCount?.let { friendCount = it }
                        userResponse.name?.let { name = it }
                        userResponse.showAds?.let { showAds = it }
                        // The raw type string is turned into a user type enum only when it is
                        // present.
                        userResponse.type?.let { type = userTypeMapper.mapStringToUserType(it) }
                    }
                },
                category = category.let { categoryResponse ->
                    Category().apply {
                        categoryResponse.id?.let { id = it }
                        categoryResponse.label?.let { label = it }
                        categoryResponse.color?.let { color = it }
                        categoryResponse.icon?.let { icon = it }
                        categoryResponse.img?.let { img = it }
                        // The status string goes through categoryStatusMapper; a null status
                        // leaves the Category default.
                        categoryResponse.status?.let { status = categoryStatusMapper.mapStringToCategoryStatus(it) }
                        categoryResponse.order?.let { order = it }
                        categoryResponse.description?.let { description = it }
                        categoryResponse.questionCount?.let { questionCount = it }
                        categoryResponse.bannerUrl?.let { bannerUrl = it }
                        categoryResponse.bannerTargetUrl?.let { bannerTargetUrl = it }
                    }
                },

                challengerScore = challengerScore,
                opponentScore = opponentScore,
                userLevel = userLevel,
                opponentLevel = opponentLevel,
                gamePoints = gamePoints.run {
                    GamePoints(
                        forAnswers,
                        forChallenges,
                        total
                    )
                },
                opponentNotFinished = opponentNotFinished,
                voucher = voucher?.run { Voucher(id, contest.contestId, code, contest.title, contest.description, contest.organizerName, contest.coverDestinationUrl, contest.termsUrl, contest.coverImageUrl, contest.acceptedTerms, contest.category.label, contest.color) },
                questions = questions.map {
                    QuestionSummary(
                            id = it.id,
                            text = it.text
                    )
                }
            )
        } ?: return GameSummary(
            gameId = "",
            opponent = null,
            category = Category(),
            challengerScore = 0,
            opponentScore = null,
            gamePoints = GamePoints(0, 0, 0),
            opponentNotFinished = null,
            voucher = null,
            userLevel = 0,
            opponentLevel = null,
            questions = emptyList()
        )
    }

    /**
     * For example, [a, null, b] becomes two requests built from a then b, each holding questionId
     * and note.
     */
    override fun mapReportModelsToDtoList(reports: List<QuestionReport?>?): List<QuestionReportRequest> {
        // Null entries are skipped. A null list yields an empty one.
        return reports?.mapNotNull { it?.let { QuestionReportRequest(it.questionId, it.note) } } ?: arrayListOf()
    }
}
