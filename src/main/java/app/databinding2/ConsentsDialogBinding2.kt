/*
 * Connects a ConsentsDialogViewModel to a consent checkbox and to confirm and cancel buttons, in
 * both directions. executeBindings subscribes to the view model's state flow and copies
 * acceptButtonEnabled and consentsText into the views. On a full refresh only, it also installs
 * the click and checked listeners. Those listeners call back into onClick and onCheckedChanged
 * with the ids 1, 2 and 3 given in init, and these methods update the view model's mutableState or
 * send it actions. Each new state emission arrives through onFieldChange, sets dirty bit 1 and
 * leads to another executeBindings.
 */
package app.databinding2

import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import coroutines.CheckBoxUtils
import app.callback.CheckedChangeListener
import app.callback.CheckedCallback
import app.callback.ClickCallback
import app.callback.ClickHandler
import co.braterix.R
import co.braterix.presentation.main.auth.login.options.LoginOption
import co.braterix.presentation.main.consents.ConsentsDialogViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import app.auth.ui.NavigateToLoginOptions
import app.action.CancelAction
import java.io.Serializable
import kotlinx.coroutines.flow.update

class ConsentsDialogBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : ConsentsDialogBinding(component, view, os[2] as MaterialButton, os[3] as MaterialButton, os[1] as MaterialCheckBox, os[0] as ConstraintLayout),
    ClickHandler, CheckedCallback {
    /**
     * Bits: 1 means the state flow emitted, 2 means the view model was replaced and 4 means a full
     * refresh from invalidateAll. The value stays -1 until init runs invalidateAll.
     */
    var mDirtyFlags = -1L
    val mCallback23: ClickCallback
    val mCallback24: ClickCallback
    val mCallback22: CheckedChangeListener

    init {
        this.cancelButton.setTag(null)
        this.confirmButton.setTag(null)
        this.checkBox.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(view)
        // These source ids must match the branches in onClick, where 2 is cancel and 3 is confirm.
        // The checked listener with id 1 reaches onCheckedChanged.
        mCallback23 = ClickCallback(this, 2)
        mCallback24 = ClickCallback(this, 3)
        mCallback22 = CheckedChangeListener(this, 1)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view as android.view.View?,
            5,
            null as ViewDataBinding.IncludedLayouts?,
            sViewsWithIds
        )
    )

    /**
     * Ticking or unticking sets regulationsAccepted and acceptButtonEnabled to the same value in
     * one update. With no view model, the change is dropped.
     */
    override fun onCheckedChanged(checked: Boolean) {
        val viewModel = this.viewModel
        viewModel?.apply {
            mutableState.update {
                it.copy(
                    regulationsAccepted = checked,
                    acceptButtonEnabled = checked
                )
            }
        }
    }

    override fun onClick(sourceId: Int) {
        if(sourceId == 2) {
            val viewModel = this.viewModel
            viewModel?.apply {
                send(CancelAction)
            }
            return
        }
        // Confirm reads the option argument from savedStateHandle. A missing key or a stored null
        // throws IllegalArgumentException. Otherwise the LoginOption is wrapped in
        // NavigateToLoginOptions and sent.
        if(sourceId == 3) {
            val viewModel = this.viewModel
            viewModel?.apply {
                if(savedStateHandle.contains(key = "option").not()) {
                    throw IllegalArgumentException(
                        "Required argument \"option\" is missing and does not have an android:defaultValue"
                    )
                }
                // Throws UnsupportedOperationException when LoginOption implements neither
                // Parcelable nor Serializable.
                if(!Parcelable::class.java.isAssignableFrom(LoginOption::class.java) && !Serializable::class.java.isAssignableFrom(LoginOption::class.java)) {
                    throw UnsupportedOperationException(
                        "${LoginOption::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                val option = savedStateHandle.get<LoginOption>(key = "option") ?: throw IllegalArgumentException(
                    "Argument \"option\" is marked as non-null but was passed a null value"
                )
                val args = NavigateToLoginOptions(option)

                send(args)
            }
            return
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var acceptButtonEnabled = false
        var consentsText: SpannableStringBuilder? = null
        // Mask 7 means a state emission, a new view model or a full refresh all re-read the state.
        // updateStateFlowRegistration points the observation at local index 0 to the current flow,
        // or to none when the view model is null. A null view model or state leaves the confirm
        // button disabled and the text null.
        if(dirtyFlags and 7L != 0L) {
            val stateFlow = viewModel?.state
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow)
            val state = stateFlow?.value
            if(state != null) {
                acceptButtonEnabled = state.acceptButtonEnabled
                consentsText = state.consentsText
            }
        }
        // Listeners are installed only for bit 4, which invalidateAll sets. They read
        // this.viewModel when they fire, so they need no rewiring when the view model changes.
        if(dirtyFlags and 4L != 0L) {
            this.cancelButton.setOnClickListener(this.mCallback23)
            this.confirmButton.setOnClickListener(this.mCallback24)
            CheckBoxUtils.bind(this.checkBox)
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.mCallback22, null)
        }
        if(dirtyFlags and 7L != 0L) {
            this.confirmButton.setEnabled(acceptButtonEnabled)
            TextViewBindingAdapter.setText(this.checkBox, consentsText)
        }
    }

    override fun setViewModel(viewModel: ConsentsDialogViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if(this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(index: Int, obj: Any?, propertyId: Int): Boolean {
        return when(index) {
            0 -> onChangeViewModelState(propertyId = propertyId)
            else -> false
        }
    }

    /**
     * Only local index 0, the state flow, is observed. propertyId 0 sets bit 1 and returns true so
     * that a rebind follows.
     */
    private fun onChangeViewModelState(propertyId: Int): Boolean {
        if(propertyId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            // Variable id 20 is the only one accepted; any other id returns false.
            20 -> {
                val result = variable as ConsentsDialogViewModel?
                setViewModel(viewModel = result)
                return true
            }
        }
        return false
    }
    companion object {
        /**
         * Extra id table for mapBindings: titleView goes into slot 4, after the four views in
         * slots 0 to 3 that the constructor casts.
         */
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.titleView, 4)
            }
        }
    }
}
