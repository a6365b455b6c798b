package app.report

/**
 * Every property is read-only, so a state change needs copy or a new instance.
 */
data class ReportQuestionsState(val headerItem: List<PlayerInfoViewItem>,
                                val questionItems: List<ItemViewModel<ReportQuestionsState>>,
                                val sendActionAvailable: Boolean,
                                val progressVisible: Boolean)
