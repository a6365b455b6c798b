package ui

import android.content.DialogInterface

/**
 * Negative-button listener that cancels the dialog. type tells which dialog built it; every type
 * cancels.
 */
class CancelClickListener(private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
