/*
 * Immutable state that pairs player header items and report question items with flags for the send
 * action and progress visibility.
 */
package app.report

import report.ReportQuestionItem

data class ReportQuestionsState(val headerItem: List<PlayerInfoViewItem>,
                                val questionItems: List<ReportQuestionItem>,
                                val sendActionAvailable: Boolean,
                                val progressVisible: Boolean)
