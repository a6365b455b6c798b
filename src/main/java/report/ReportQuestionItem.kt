/*
 * Defines a FastAdapter list row for one report question backed by a ReportQuestionItemState. Each
 * bind hands the state to the layout and attaches a text watcher and a checkbox listener that
 * write edits back into that same state object, so the answers survive view recycling.
 */
package report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.FormBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

/**
 * List item for reporting a question
 */
class ReportQuestionItem(
    state: ReportQuestionItemState
) : ModelAbstractBindingItem<ReportQuestionItemState, FormBinding>(
    model = state) {

    override val type: Int
        get() = R.id.itemReportQuestion

    /**
     * Rows with the same question id get the same identifier.
     */
    init {
        // Identifies the item by its question id
        identifier = model.questionId.hashCode().toLong()
    }

    override fun bindView(binding: FormBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.setViewModel(model)
        binding.setTextWatcher(ReportQuestionTextWatcher(this))
        binding.setCheckedListener(ReportQuestionCheckListener(this, binding))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FormBinding {
        return DataBindingUtil.inflate(inflater, R.layout.item_report_question, parent, false)
    }
}
