/*
 * Holds a fragment and a ContextHolder alongside a mutable AlertDialog reference that starts null.
 */
package app.question

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import app.context.ContextHolder

class DialogHolder constructor(fragment: Fragment, val resources: ContextHolder) {

    val fragment: Fragment
    var dialog: AlertDialog? = null

    init {
        this.fragment = fragment
    }

}
