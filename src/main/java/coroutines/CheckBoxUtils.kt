package coroutines

import android.text.method.LinkMovementMethod
import android.widget.CompoundButton

/**
 * Set-up that bindings apply to check boxes whose text holds links.
 */
object CheckBoxUtils {
    /**
     * Lets the clickable spans in the check box's text receive clicks.
     */
    @JvmStatic
    fun bind(checkBox: CompoundButton) {
        checkBox.movementMethod = LinkMovementMethod.getInstance()
    }
}
