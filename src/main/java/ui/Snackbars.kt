package ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the message in a long Snackbar anchored to this view.
 */
fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}
