/*
 * Binds the report-question screen to a ReportQuestionViewModel. Its state StateFlow, cast to
 * ReportQuestionsState, decides the progress indicator's visibility and whether the send button is
 * enabled. Two ClickCallbacks send BackAction or SubmitReportEvent to the view model. The flow is
 * registered under local id 0, so its emissions come back through onFieldChange as dirty bit 0.
 * setViewModel sets bit 1 and invalidateAll sets bit 2, and only passes with bit 2 set attach the
 * listeners and the list's fixed-size setting.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import app.action.BackAction
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.report.SubmitReportEvent
import app.report.ReportQuestionsState
import co.braterix.R
import co.braterix.presentation.main.game.finish.report.ReportQuestionViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import helpers.f_2
import kotlinx.coroutines.flow.StateFlow

class ReportQuestionBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : ReportQuestionBinding(
    component,
    view,
    os[3] as MaterialButton,
    os[2] as RecyclerView,
    os[0] as ConstraintLayout,
    os[4] as MaterialButton,
), ClickHandler {

    var dirtyFlags: Long = -1L

    val progressView: CircularProgressIndicator = os[1] as CircularProgressIndicator

    val firstClickListener: ClickCallback

    val secondClickListener: ClickCallback

    /**
     * mapBindings fills six slots. Slot 5 is the view with R.id.toolbarView, which is located but
     * not kept in a field.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, VIEW_IDS)
    )

    init {
        this.closeButton.tag = null
        this.progressView.tag = null
        this.questionList.tag = null
        this.rootLayout.tag = null
        this.sendButton.tag = null

        setRootTag(view)

        firstClickListener = ClickCallback(this, 1)
        secondClickListener = ClickCallback(this, 2)

        invalidateAll()
    }

    /**
     * Code 1 comes from the close button and code 2 from the send button. Both do nothing while no
     * view model is set.
     */
    override fun onClick(requestCode: Int) {
        if (requestCode == 1) {
            val vm = viewModel
            vm?.send(BackAction)
        } else if (requestCode == 2) {
            val vm = viewModel
            vm?.send(SubmitReportEvent)
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = this.viewModel
        val backendFlow: StateFlow<*>?

        var progressVisible = false
        var sendActionAvailable = false
        // Mask 7 means any change re-registers the flow and re-reads its value. With a null state,
        // the progress indicator is passed to f_2.r with false and the send button is disabled.
        if (dirtyFlags and 7 != 0L) {
            backendFlow = viewModel?.state
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, backendFlow)
            val reportState = backendFlow?.value as ReportQuestionsState?

            if (reportState != null) {
                sendActionAvailable = reportState.sendActionAvailable
                progressVisible = reportState.progressVisible
            }
        }
        if (dirtyFlags and 7 != 0L) {
            f_2.r(this.progressView, progressVisible, false)
            this.sendButton.isEnabled = sendActionAvailable
        }
        if (dirtyFlags and 4 != 0L) {
            this.closeButton.setOnClickListener(this.firstClickListener)
            // setHasFixedSize depends on no state value, so it sits in the bit-4 block with the
            // listeners and runs only after invalidateAll.
            this.questionList.setHasFixedSize(true)
            this.sendButton.setOnClickListener(this.secondClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only an emission with field id 0 from the flow at local id 0 sets bit 0 and returns
        // true, so a rebind follows. Anything else returns false.
        when (localFieldId) {
            0 -> {
                val `oldValue` = `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            this.setViewModel(`object` as ReportQuestionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ReportQuestionViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 1 makes the next pass register and read the new view model's state flow in place
            // of the old one.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    companion object {
        val VIEW_IDS = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.toolbarView, 5)
        }
    }
}
