/*
 * Content of a placeholder row: optional icon and text, plus button label and visibility.
 */
package placeholder

import android.graphics.drawable.Drawable

data class PlaceholderState(
        val icon: Drawable?,
        val info: String?,
        val buttonText: String,
        val buttonVisible: Boolean
)
