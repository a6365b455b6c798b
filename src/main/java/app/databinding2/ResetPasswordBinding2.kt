/*
 * Binds the reset-password form to a ResetPasswordViewModel. State from its uiState StateFlow
 * fills the text field, enables the submit button and drives the included loading layout, while
 * typing, the submit button and the message text call back into the view model. setViewModel,
 * state emissions and invalidateAll set bits 0x2, 0x1 and 0x4 of dirtyFlags and request a rebind.
 * executeBindings takes the bits, writes state to the views on any of them and attaches listeners
 * only on 0x4. Typed text is written back into the view model's mutableState as the email.
 */
package app.databinding2

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.callback.IndexedClickListener
import app.callback.IndexedTextListener
import app.callback.IndexedTextWatcher
import app.callback.IntCallback
import kotlinx.coroutines.flow.StateFlow
import co.braterix.R
import co.braterix.presentation.main.auth.password.ResetPasswordViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import resetpassword.PasswordAction
import resetpassword.ResetPasswordState

/**
 * mapBindings fills the slots as 0 the ScrollView root, 1 the ConstraintLayout holding the
 * include, 2 passwordField and 6 the included loading binding, with 5 and 7 being views from
 * SPARSE_VIEW_IDS.
 */
public class ResetPasswordBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    `os`: Array<Any?>,
) : ResetPasswordBinding(component, view, os[5] as View, os[4] as MaterialTextView,
    os[3] as MaterialButton, os[1] as ConstraintLayout), IntCallback,
    IndexedTextListener {
    /**
     * All bits stay set until invalidateAll in init leaves 0x4, which the 0x7 mask covers.
     */
    public var dirtyFlags: Long = -1L

    public val loadingLayoutBinding: FlagFrameBinding

    public val passwordField: TextInputEditText

    public val _internalCallbackOnItemSelected: IndexedClickListener

    public val _internalCallbackOnTextChanged: IndexedTextWatcher

    public val _internalCallbackOnItemSelected1: IndexedClickListener

    public constructor(`view`: View, component: DataBindingComponent?) : this(component, view,
            mapBindings(component, view, 8, INCLUDES, SPARSE_VIEW_IDS))

    init {
        (os[0] as ScrollView).setTag(null)
        this.loadingLayoutBinding = os[6] as FlagFrameBinding
        setContainedBinding(this.loadingLayoutBinding)
        this.passwordField = os[2] as TextInputEditText
        this.passwordField.setTag(null)
        this.messageText.setTag(null)
        this.submitButton.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(view)
        this._internalCallbackOnItemSelected = IndexedClickListener(this, 3)
        this._internalCallbackOnTextChanged = IndexedTextWatcher(this, 1)
        // Indexes route to handlers: 1 to onTextChanged, 2 (submitButton) to submitResetRequest
        // and 3 (messageText) to BackToLogin.
        this._internalCallbackOnItemSelected1 = IndexedClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Only field id 0 of the flow in slot 0 marks bit 0x1.
     */
    private fun onItemSelectedUiStateResetPasswordButtonEnabledProgressVisibleEmail(
        mUiState: StateFlow<ResetPasswordState>?,
        id: Int,
    ): Boolean {
        when (id) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included loading binding also counts.
        if (this.loadingLayoutBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
            // Assigns 0x4, dropping pending bits, and also invalidates the included binding so
            // both redo a full pass.
            dirtyFlags = 0x4L
        }
        this.loadingLayoutBinding.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        mUiState: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onItemSelectedUiStateResetPasswordButtonEnabledProgressVisibleEmail(mUiState
                        as StateFlow<ResetPasswordState>?, fieldId)
            }
        }
        return false
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Unit {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding shares this owner so its observed data follows the same lifecycle.
        this.loadingLayoutBinding.setLifecycleOwner(lifecycleOwner)
    }

    public override fun setVariable(variableId: Int, `value`: Any?): Boolean  {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(value as co.braterix.presentation.main.auth.password.ResetPasswordViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    public override fun setViewModel(viewModel: co.braterix.presentation.main.auth.password.ResetPasswordViewModel?):
            Unit {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    public override fun executeBindings(): Unit {
        var dirtyFlagsLocal: Long = 0
        // Takes a snapshot and clears the flags under the lock, so changes arriving mid-update
        // mark the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val mViewModel: ResetPasswordViewModel? = this.viewModel

        var uiState: StateFlow<ResetPasswordState>? = null
        var uiStateValue: ResetPasswordState? = null
        var uiStateValueResetPasswordButtonEnabled: Boolean = false
        var uiStateValueProgressVisible: Boolean = false
        var uiStateValueEmail: String? = null
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
                if (mViewModel != null) {
                    // read mViewModel.uiState
                    uiState = mViewModel.uiState
                }
                // Slot 0 follows the current view model's flow, so its emissions reach
                // onFieldChange with local id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState)

                if (uiState != null) {
                    // read mViewModel.uiState.value
                    uiStateValue = uiState.value
                }
                if (uiStateValue != null) {
                    // read mViewModel.uiState.value.resetPasswordButtonEnabled
                    uiStateValueResetPasswordButtonEnabled = uiStateValue.resetPasswordButtonEnabled
                    // read mViewModel.uiState.value.progressVisible
                    uiStateValueProgressVisible = uiStateValue.progressVisible
                    // read mViewModel.uiState.value.email
                    uiStateValueEmail = uiStateValue.email
                }
        }
        // With no view model or state, the field is cleared and both the submit button and the
        // loading binding receive false.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            this.loadingLayoutBinding.setEnabled(uiStateValueProgressVisible)
            // setText skips a text equal to the field's current content, so an email that came
            // from typing does not reset the field or fire the watcher again.
            TextViewBindingAdapter.setText(this.passwordField, uiStateValueEmail)
            this.submitButton.setEnabled(uiStateValueResetPasswordButtonEnabled)
        }
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            // Only the on-text-changed hook of the watcher is set; the before and after hooks stay
            // null.
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null,
                    this._internalCallbackOnTextChanged, null)
            this.messageText.setOnClickListener(this._internalCallbackOnItemSelected)
            this.submitButton.setOnClickListener(this._internalCallbackOnItemSelected1)
        }
        // Runs last so the loading binding applies the flag set above in the same pass.
        executeBindingsOn(this.loadingLayoutBinding)
    }

    /**
     * The sequence argument is not read; the view model is read at typing time, and the text is
     * ignored if there is none.
     */
    public override fun onTextChanged(sequence: Int, `s`: Editable): Unit {
        val mViewModel: ResetPasswordViewModel? = this.viewModel
        if (mViewModel != null) {
            // retry until the state swap succeeds
            val mutableState = mViewModel.mutableState
            var current: ResetPasswordState
            // Each retry rereads the value, so an update made by another writer between the read
            // and the swap is kept and only email is replaced.
            do {
                current = mutableState.value
            } while (!mutableState.compareAndSet(current, current.copy(email = `s`.toString())))
        }
    }

    public override fun onItemSelected(position: Int): Unit {
        // Indexes other than 2 and 3 do nothing, as does a click when no view model is set.
        when (position) {
            3 -> {
                val mViewModel: ResetPasswordViewModel? = this.viewModel
                if (mViewModel != null) {
                    mViewModel.dispatch(PasswordAction.BackToLogin)
                }
            }
            2 -> {
                val mViewModel: ResetPasswordViewModel? = this.viewModel
                if (mViewModel != null) {
                    mViewModel.submitResetRequest()
                }
            }
        }
    }
    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        public val SPARSE_VIEW_IDS: SparseIntArray
        init {
            // Declares 8 slots to match mapBindings; the view in slot 1 holds one include of
            // layout_loading, whose binding goes to slot 6.
            INCLUDES = ViewDataBinding.IncludedLayouts(8)
            INCLUDES.setIncludes(1, arrayOf("layout_loading"), intArrayOf(6), intArrayOf(R.layout.layout_loading))
            SPARSE_VIEW_IDS = SparseIntArray()
            SPARSE_VIEW_IDS.put(R.id.logoContainer, 5)
            SPARSE_VIEW_IDS.put(R.id.formContainer, 7)
        }
    }
}
