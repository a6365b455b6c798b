/*
 * Unchecked cast of an adapter item to ReportQuestionItem; any other item type throws
 * ClassCastException.
 */
package co.braterix.presentation.main.game.finish.report

import com.mikepenz.fastadapter.IItem
import report.ReportQuestionItem

object ReportQuestionItemCast : (IItem<*>) -> ReportQuestionItem {
    override fun invoke(p1: IItem<*>): ReportQuestionItem = p1 as ReportQuestionItem
}
