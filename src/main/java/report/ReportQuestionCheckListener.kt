/*
 * Mirrors the report item's checkbox into its state's checked flag and empties the form's input
 * field whenever the box is unchecked.
 */
package report

import android.widget.CompoundButton
import app.databinding2.FormBinding
import logging.Log2

class ReportQuestionCheckListener(
    private val item: ReportQuestionItem,
    private val binding: FormBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        Log2.debug("Checkbox checked: $checked")
        val state = item.model as ReportQuestionItemState
        state.isQuestionChecked = checked
        // Unchecking discards whatever was typed in the input field.
        if (!checked) {
            binding.inputField.setText("")
        }
    }
}
