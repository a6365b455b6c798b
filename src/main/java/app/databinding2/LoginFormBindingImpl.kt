/*
 * Binds a login form to LoginFormViewModel in both directions. The form state flow fills the email
 * and password fields, the login button's enabled state and an included loading layout. Text
 * watchers and click callbacks push input and actions back to the view model. Each callback
 * carries a source id that onTextChanged or onClick dispatches on. Dirty bits set by setViewModel,
 * flow updates and invalidateAll decide what executeBindings redraws. The included loading binding
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding2

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import app.callback.ClickCallback
import app.callback.ClickHandler
import app.callback.IndexedTextListener
import app.callback.IndexedTextWatcher

import co.braterix.R
import co.braterix.presentation.main.auth.login.form.LoginFormViewModel

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

import kotlinx.coroutines.flow.StateFlow

import app.login.NavigateToLoginOptions
import app.login.NavigateToResetPassword

class LoginFormBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : LoginFormBinding(
    component,
    view,
    bindings[5] as MaterialTextView,
    bindings[4] as MaterialButton,
    bindings[7] as View,
    bindings[6] as MaterialTextView,
    bindings[1] as ConstraintLayout
), IndexedTextListener, ClickHandler {

    /**
     * Ten slots. The includedLayouts table places the loading include in slot 8, and viewIds put
     * logoContainer in slot 7 and formContainer in slot 9.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 10, includedLayouts, viewIds)
    )

    // Bit 0: form state flow, bit 1: view model, bit 2: one-time listener setup.
    var mDirtyFlags = -1L
    val loadingLayout: FlagFrameBinding
    val emailEditText: TextInputEditText
    val passwordEditText: TextInputEditText
    val passwordChangedCallback: IndexedTextWatcher
    val emailChangedCallback: IndexedTextWatcher
    val titleClickCallback: ClickCallback
    val loginClickCallback: ClickCallback
    val messageClickCallback: ClickCallback

    init {
        bindings[9] as LinearLayout
        messageView.tag = null
        loginButton.tag = null
        (bindings[0] as ScrollView).tag = null
        loadingLayout = bindings[8] as FlagFrameBinding
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(loadingLayout)
        emailEditText = bindings[2] as TextInputEditText
        emailEditText.tag = null
        passwordEditText = bindings[3] as TextInputEditText
        passwordEditText.tag = null
        titleView.tag = null
        formLayout.tag = null
        setRootTag(view)
        // Ids 1 and 2 select the field in onTextChanged, and ids 3 to 5 select the action in
        // onClick. The numbers given here must match both dispatch tables.
        passwordChangedCallback = IndexedTextWatcher(this, 2)
        emailChangedCallback = IndexedTextWatcher(this, 1)
        titleClickCallback = ClickCallback(this, 5)
        loginClickCallback = ClickCallback(this, 3)
        messageClickCallback = ClickCallback(this, 4)
        invalidateAll()
    }

    /**
     * Id 1 hands the raw Editable to setEmail. Id 2 writes the password into the mutable form
     * state. Any other id is ignored, as is input while the view model is null.
     */
    override fun onTextChanged(sourceId: Int, editable: Editable) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val model = viewModel
                if (model != null) {
                    // The compare-and-set loop re-reads the current state and retries until no
                    // other write replaced it in between. A concurrent change to other fields is
                    // therefore kept, and only the password is replaced.
                    do {
                        val formState = model.mutableFormState
                        val value = formState.value
                    } while (!formState.compareAndSet(value, value.copy(password = editable.toString())))
                }
            }
        } else {
            val model = viewModel
            if (model != null) {
                model.setEmail(editable)
            }
        }
    }

    /**
     * Id 3 starts login, 4 sends NavigateToResetPassword and 5 sends NavigateToLoginOptions; other
     * ids do nothing. For example, tapping messageView (callback id 4) asks for the reset-password
     * screen, and tapping titleView (id 5) asks for the login options.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId != 3) {
            if (sourceId != 4) {
                if (sourceId == 5) {
                    val model = viewModel
                    if (model != null) {
                        model.sendEvent(NavigateToLoginOptions.INSTANCE)
                    }
                }
            } else {
                val model = viewModel
                if (model != null) {
                    model.sendEvent(NavigateToResetPassword.INSTANCE)
                }
            }
        } else {
            val model = viewModel
            if (model != null) {
                model.login()
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = viewModel
        // Bits 0 to 2 all force the form state to be re-read, but only bit 2 re-attaches
        // listeners. For example, a flow update leaves 1: 1 and 7 is 1, so the views are redrawn,
        // while 1 and 4 is 0.
        val stateFlags = 7L and dirtyFlags
        var loginButtonEnabled = false
        var progressVisible = false
        var email: String? = null
        var password: String? = null
        if (stateFlags != 0L) {
            val formState = model?.formState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, formState)
            val value = formState?.value
            // Without a view model or state value, the button is disabled, both fields get null
            // and the loading binding gets false.
            if (value != null) {
                password = value.password
                progressVisible = value.progressVisible
                loginButtonEnabled = value.loginButtonEnabled
                email = value.email
            }
        }
        // The text watchers are attached before the text writes below. On that pass, a state value
        // that differs from the field's current text also reaches onTextChanged.
        if ((dirtyFlags and 4L) != 0L) {
            messageView.setOnClickListener(messageClickCallback)
            loginButton.setOnClickListener(loginClickCallback)
            // The callback goes in the adapter's after-text-changed slot, so it fires once the
            // edit has been applied.
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, emailChangedCallback, null)
            TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, passwordChangedCallback, null)
            titleView.setOnClickListener(titleClickCallback)
        }
        if (stateFlags != 0L) {
            loginButton.isEnabled = loginButtonEnabled
            loadingLayout.setEnabled(progressVisible)
            // The adapter leaves a field untouched when its content already matches. Text the user
            // just typed and that comes back through the state therefore does not reset the field
            // or fire the watcher again.
            TextViewBindingAdapter.setText(emailEditText, email)
            TextViewBindingAdapter.setText(passwordEditText, password)
        }
        // Runs the included binding's pending work on every pass, whichever bits were set here.
        ViewDataBinding.executeBindingsOn(loadingLayout)
    }

    override fun setViewModel(viewModel: LoginFormViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        // Pending work in the included binding also counts, since executeBindings runs it.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        // The included binding is invalidated as well, so both redraw in full on the next pass.
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Only slot 0, where executeBindings registers the form state flow, is observed. A change sets
     * bit 0, and the true result asks the framework for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        obj as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwarding the owner lets the included binding observe its own data under the same
        // lifecycle as this one.
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (20 == variableId) {
            setViewModel(variable as LoginFormViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val includedLayouts = ViewDataBinding.IncludedLayouts(10)
        private val viewIds: SparseIntArray

        init {
            // The include inside the view at slot 1, the form layout, inflates layout_loading into
            // slot 8, which the init block takes as loadingLayout.
            includedLayouts.setIncludes(1, arrayOf("layout_loading"), intArrayOf(8), intArrayOf(R.layout.layout_loading))
            viewIds = SparseIntArray()
            viewIds.put(R.id.logoContainer, 7)
            viewIds.put(R.id.formContainer, 9)
        }
    }
}
