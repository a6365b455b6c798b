/*
 * Predicate that accepts a question state only when it is checked and has a non-empty note.
 */
package co.braterix.presentation.main.game.finish.report

import report.ReportQuestionItemState

object ReportQuestionItemStateChecked : (ReportQuestionItemState) -> Boolean {
    override fun invoke(p1: ReportQuestionItemState): Boolean =
        p1.isQuestionChecked && p1.questionNote.isNotEmpty()
}
