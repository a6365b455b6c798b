package ui.helpers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
* Clickable span that runs an action on click and paints its text with a given color.
* @property action function invoked on click
* @property linkColor contains color to paint span text
*/
class LinkSpan(private val action: () -> Unit, @ColorInt private val linkColor: Int) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        action.invoke()
    }

    /**
     * super is not called, so only the text color changes and the default underline is never
     * applied.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.color = linkColor
    }
}
