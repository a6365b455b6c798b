package app.binding

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Binding helper for text views that show HTML: links in the text become clickable.
 */
object TextViewBinder {
    @JvmStatic
    fun bind(view: TextView) {
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
