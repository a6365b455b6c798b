/*
 * Function object that returns the model of a ReportQuestionItem, typed as Any.
 */
package co.braterix.presentation.main.game.finish.report

import report.ReportQuestionItem

object ReportQuestionItemModelGetter : (ReportQuestionItem) -> Any {
    override fun invoke(p1: ReportQuestionItem): Any = (p1.model)
}
