/*
 * Fixed question id and text, plus an editable note and checked flag.
 */
package report

data class ReportQuestionItemState(
    val questionId: String,
    val questionText: String,
    var questionNote: String = "",
    var isQuestionChecked: Boolean = false
)
