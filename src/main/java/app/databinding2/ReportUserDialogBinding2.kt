/*
 * Binds a report-user dialog (text input, two buttons, progress indicator) to a
 * ReportUserDialogViewModel in both directions. To read, the binding registers on the uiState flow
 * in slot 0; emissions set bit 0x1 through onFieldChange, and executeBindings copies the input and
 * the two enabled flags into the views. To write, IndexedTextWatcher forwards edits to
 * onTextChanged, which updates mutableUiState through a compare-and-set loop. ClickCallback routes
 * clicks to onClick by the id given in init. setViewModel sets 0x2 and invalidateAll sets 0x4, and
 * the watcher and click listeners are installed only on the 0x4 pass.
 */
package app.databinding2

import android.text.Editable
import android.util.SparseIntArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter

import co.braterix.R
import co.braterix.presentation.main.home.profile.report.ReportUserDialogViewModel
import report.ReportUserState

import app.action.CloseAction
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.callback.IndexedTextListener
import app.callback.IndexedTextWatcher

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText

class ReportUserDialogBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ReportUserDialogBinding(bindingComponent, root, bindings[3] as MaterialButton?, bindings[4] as MaterialButton?, bindings[1] as CircularProgressIndicator?, bindings[0] as ConstraintLayout?), ClickHandler, IndexedTextListener {
    /**
     * Taken from slot 2 of the bindings array in init.
     */
    val reportInput: TextInputEditText?
    val mCallback8: ClickCallback
    val mCallback7: ClickCallback
    /**
     * Built with index 1, which reaches onTextChanged as position and is not used there.
     */
    val mCallback9: IndexedTextWatcher
    var mDirtyFlags: Long

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    /**
     * Dispatches on the id each ClickCallback was created with: 2 sends CloseAction and 3 calls
     * reportUser. Any other id does nothing, and so does a null view model.
     */
    override fun onClick(position: Int) {
        when (position) {
            2 -> {
                val viewModel = viewModel
                viewModel?.send(CloseAction)
            }
            3 -> {
                val viewModel1 = viewModel
                viewModel1?.reportUser()
            }
        }
    }

    override fun setViewModel(variable: ReportUserDialogViewModel?) {
        viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the uiState flow registered in executeBindings. A value change (field id 0) sets
     * 0x1 and returns true so a rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as ReportUserDialogViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Receives every text change from reportInput through mCallback9. Without a view model the
     * edit is not stored.
     */
    override fun onTextChanged(position: Int, text: Editable) {
        val viewModel = viewModel
        if (viewModel != null) {
            val reportViewModelUiState = viewModel.mutableUiState
            // replace the input atomically, keeping the other state values
            do {
                // If another writer changes the value between this read and compareAndSet, the
                // comparison fails and the loop reads again, so the concurrent update is kept.
                val report = reportViewModelUiState.value
            } while (!reportViewModelUiState.compareAndSet(report, report.copy(input = text.toString())))
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val reportViewModelUiStateInput: String?
        val reportViewModelUiStateButtonEnabled: Boolean
        val reportViewModelUiStateCancelEnabled: Boolean
        val swatchers: IndexedTextWatcher?
        val viewModel1 = viewModel
        val reportViewModelUiStateUiState: ReportUserState?

        if (dirtyFlags and 0x7L != 0L) {
            // Registering again follows a swapped or cleared view model. A null view model clears
            // slot 0, and the values fall back to null and false.
            val reportViewModelUiState = if (viewModel1 != null) viewModel1.uiState else null
            ViewDataBindingKtx.updateStateFlowRegistration(this,
                    0, reportViewModelUiState)
            if (reportViewModelUiState != null) {
                reportViewModelUiStateUiState = reportViewModelUiState.value as ReportUserState?
            } else {
                reportViewModelUiStateUiState = null
            }
            if (reportViewModelUiStateUiState != null) {
                reportViewModelUiStateInput = reportViewModelUiStateUiState.input
                reportViewModelUiStateButtonEnabled = reportViewModelUiStateUiState.buttonEnabled
                reportViewModelUiStateCancelEnabled = reportViewModelUiStateUiState.cancelEnabled
            } else {
                reportViewModelUiStateInput = null
                reportViewModelUiStateButtonEnabled = false
                reportViewModelUiStateCancelEnabled = false
            }
        } else {
            reportViewModelUiStateInput = null
            reportViewModelUiStateButtonEnabled = false
            reportViewModelUiStateCancelEnabled = false
        }
        if (dirtyFlags and 0x4L != 0L) {
            swatchers = mCallback9
        } else {
            swatchers = null
        }
        if (dirtyFlags and 0x7L != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so an emission caused by typing does not rewrite the field or move the cursor.
            TextViewBindingAdapter.setText(reportInput, reportViewModelUiStateInput)
            cancelButton!!.setEnabled(reportViewModelUiStateButtonEnabled)
            helpers.f_2.r(progressIndicator, reportViewModelUiStateCancelEnabled, false)
        }
        // Runs only on the full pass, so listeners are attached once rather than on every state
        // emission.
        if (dirtyFlags and 0x4L != 0L) {
            TextViewBindingAdapter.setTextWatcher(reportInput,
                    null,
                    null,
                    swatchers,
                    null)
            reportButton!!.setOnClickListener(mCallback8)
            cancelButton.setOnClickListener(mCallback7)
        }
    }

    companion object {
        /**
         * Sends the views with ids titleView and reportUserInputLayout to slots 5 and 6 of the
         * seven-slot bindings array. Neither gets bound values.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleView, 5)
            sViewsWithIds.put(R.id.reportUserInputLayout, 6)
        }
    }

    /**
     * The callbacks are built first, so they exist before invalidateAll requests the pass that
     * installs them.
     */
    init {
        mCallback8 = ClickCallback(this, 2)
        mCallback7 = ClickCallback(this, 3)
        mCallback9 = IndexedTextWatcher(this, 1)
        mDirtyFlags = -1L
        reportInput = bindings[2] as TextInputEditText?
        reportInput!!.tag = null
        reportButton!!.tag = null
        cancelButton!!.tag = null
        progressIndicator!!.tag = null
        rootLayout!!.tag = null
        setRootTag(root)
        invalidateAll()
    }
}
