/*
 * Copies the text into the note of the item's state after every edit.
 */
package report

import android.text.Editable
import androidx.databinding.adapters.TextViewBindingAdapter

class ReportQuestionTextWatcher(
    private val item: ReportQuestionItem
) : TextViewBindingAdapter.AfterTextChanged {
    override fun afterTextChanged(editable: Editable) {
        val state = item.model as ReportQuestionItemState
        state.questionNote = editable.toString()
    }
}
