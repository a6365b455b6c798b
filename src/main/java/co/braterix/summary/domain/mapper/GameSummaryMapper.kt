/*
 * Converts a game summary network response into the domain model, and question report models into
 * request DTOs for sending to the server.
 */
package co.braterix.summary.domain.mapper

import co.braterix.summary.network.dto.GameSummaryResponse
import co.braterix.summary.network.dto.QuestionReportRequest
import app.game.points.GameSummary
import app.game.points.QuestionReport

interface GameSummaryMapper {
    fun mapSummaryResponseToModel(gameResponse: GameSummaryResponse?): GameSummary

    fun mapReportModelsToDtoList(reports: List<QuestionReport?>?): List<QuestionReportRequest>
}
