package app.span

import android.text.Spannable
import android.text.SpannableStringBuilder
import ui.helpers.LinkSpan

/**
 * Represents a text that contains style-able spans
 */
class StyledText {

    /**
     * Both properties must be assigned before buildText, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var completeText: String
    lateinit var states: List<CustomSpanState>

    /**
     * A function that build's custom text.
     *
     * @return A complete text
     */
    fun buildText(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(completeText)

        for (state in states) {
            // Only the first occurrence is styled; if spanText is missing, indexOf returns -1 and
            // setSpan rejects the range.
            val startIndex = completeText.indexOf(state.spanText)
            val endIndex = startIndex + state.spanText.length

            val span = LinkSpan(
                state.spanAction,
                state.spanColor
            )

            ssb.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ssb
    }
}
