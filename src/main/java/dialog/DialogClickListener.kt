package dialog

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog
import com.vungle.ads.internal.presenter.NativeAdPresenter
import kotlin.system.exitProcess

/**
 * type picks the branch, and owner must be of that branch's class or the cast throws
 * ClassCastException.
 */
internal class DialogClickListener<T>(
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
            // Replaces the dialog content and resubmits the pending request, if any
            1 -> {
                with(owner as DeviceAuthDialog) {
                    val fragmentContentView = f(false)
                    this.dialog?.setContentView(fragmentContentView)
                    m?.let {
                        m(it)
                    }
                }
            }
            else -> NativeAdPresenter.a(owner as NativeAdPresenter, dialog, which)
        }
    }
}
