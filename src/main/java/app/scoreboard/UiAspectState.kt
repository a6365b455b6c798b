/*
 * Pairs a color integer with an optional Drawable shape, which may be null.
 */
package app.scoreboard

import android.graphics.drawable.Drawable

data class UiAspectState(
    val color: Int,
    val shape: Drawable?
)
