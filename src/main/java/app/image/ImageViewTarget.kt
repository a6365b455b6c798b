/*
 * Wraps an ImageView so that two targets for the same view are equal and hash alike.
 */
package app.image

import android.widget.ImageView

internal class ImageViewTarget(
    val view: ImageView,
) : ViewTarget() {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is ImageViewTarget && this.view == other.view
    }

    override fun hashCode() = view.hashCode()
}
