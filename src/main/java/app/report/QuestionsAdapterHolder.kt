package app.report

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * The report screen's list: the header first, then one item per question.
 */
class QuestionsAdapterHolder {
    val headerAdapter = ItemAdapter<GenericItem>()
    val itemsAdapter = ItemAdapter<GenericItem>()
    val listAdapter: FastAdapter<GenericItem> = FastAdapter.with(listOf(headerAdapter, itemsAdapter))

    fun setItems(state: ReportQuestionsState) {
        headerAdapter.set(state.headerItem)
        // The questions stay the same while only the sending flag changes: the shown items keep their ticks and notes.
        if (itemsAdapter.adapterItems != state.questionItems) itemsAdapter.set(state.questionItems)
    }
}
