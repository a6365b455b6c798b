package ui

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [onLaidOut] once, after the first layout pass of [view], and then unregisters itself.
 */
class GlobalLayoutListener(
    private val view: View,
    private val onLaidOut: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        onLaidOut()
    }
}
