/*
 * Maps a question state to a QuestionReport built from its question id and note, in that order.
 */
package co.braterix.presentation.main.game.finish.report

import app.game.points.QuestionReport
import report.ReportQuestionItemState

object ReportQuestionItemStateToReport : (ReportQuestionItemState) -> QuestionReport {
    override fun invoke(p1: ReportQuestionItemState): QuestionReport =
        QuestionReport(p1.questionId, p1.questionNote)
}
