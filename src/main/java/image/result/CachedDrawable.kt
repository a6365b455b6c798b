/*
 * Pairs a bitmap drawable with a flag saying whether it came from cache, and gives value equality
 * over both fields; the drawable is exposed only as a plain Drawable.
 */
package image.result

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class CachedDrawable(drawable: BitmapDrawable, val cached: Boolean) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is CachedDrawable && drawable == other.drawable && cached == other.cached
    }

    override fun hashCode(): Int = drawable.hashCode() * 31 + cached.hashCode()
}
