/*
 * Adapts a lambda to a dialog click listener: every button runs it, whichever was pressed.
 */
package app.question

import android.content.DialogInterface

class DialogActionListener constructor(private val action: () -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, whichButton: Int) {
        action()
    }
}
