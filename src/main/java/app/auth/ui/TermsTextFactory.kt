/*
 * Builds the regulations-and-privacy sentence as a SpannableStringBuilder through StyledText,
 * tying one caller-supplied callback to each of the sentence's two phrases. The full text and the
 * per-phrase states are set on the same StyledText before buildText produces the result.
 */
package app.auth.ui

import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import co.braterix.R
import app.span.CustomSpanState
import app.span.StyledText

class TermsTextFactory(private val resources: ContextHolder) {

    fun buildTermsText(
        regulationsAction: () -> Unit,
        privacyAction: () -> Unit
    ): SpannableStringBuilder {
        return StyledText().apply {
            val context = resources.context
            // The template gets the regulations phrase first and the privacy phrase second, and
            // the span states below reuse these same resource strings.
            completeText = String.format(
                context.getString(R.string.registration_form_regulations_and_privacy_policy),
                context.getString(R.string.registration_form_regulations),
                context.getString(R.string.registration_form_privacy_policy)
            )
            // There is one state per phrase, in the same order, and each uses colorPrimary with
            // its matching callback.
            states = listOf(
                CustomSpanState(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    regulationsAction,
                    context.getString(R.string.registration_form_regulations)
                ),
                CustomSpanState(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    privacyAction,
                    context.getString(R.string.registration_form_privacy_policy)
                )
            )
        }.buildText()
    }
}
