package dialog

import android.content.DialogInterface
import kotlin.system.exitProcess

/**
 * type picks the branch, and owner must be of that branch's class or the cast throws
 * ClassCastException.
 */
class DialogClickListener<T>(
    private val owner: T,
    private val type: Int,
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // Closes the activity task and terminates the process
            0 -> {
                val owner = owner as FragmentResources
                owner.fragment.requireActivity().finishAndRemoveTask()
                // Ends the process immediately, so nothing after this line runs.
                exitProcess(0)
            }
            // Other types dismiss the dialog.
            else -> dialog.dismiss()
        }
    }
}
