/*
 * Binds a RegistrationFormViewModel to a registration form with email, username and password
 * fields, a terms checkbox, a submit button, a title and an included loading layout.
 * executeBindings subscribes to the model's state flow and writes its fields into the views, and
 * the first pass after invalidateAll also attaches indexed text watchers and the click and checked
 * listeners. Those listeners call back into onTextChanged, onCheckedChanged and onClick with a
 * position number. The text and checkbox callbacks then copy the new value into the model's
 * uiState through a compareAndSet loop. Dirty bits: 1 is a state emission, 2 a new view model and
 * 4 a full invalidate.
 */
package app.databinding2

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.callback.CheckedCallback
import app.callback.CheckedChangeListener
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.callback.IndexedTextListener
import app.callback.IndexedTextWatcher
import co.braterix.R
import co.braterix.presentation.main.auth.registration.RegistrationFormViewModel
import coroutines.CheckBoxUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.MutableStateFlow
import registration.RegistrationEvent
import registration.RegistrationFormState

class RegistrationFormBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RegistrationBinding(
    component,
    root,
    bindings[8] as View,
    bindings[7] as MaterialTextView,
    bindings[5] as MaterialButton,
    bindings[6] as MaterialCheckBox,
    bindings[1] as ConstraintLayout
), IndexedTextListener, CheckedCallback, ClickHandler {
    /**
     * Starts with all bits set; init's invalidateAll then replaces it with 4.
     */
    var dirtyFlags: Long = -0x1
    /**
     * The included layout_loading binding, whose enabled flag follows progressVisible.
     */
    val loadingBinding: FlagFrameBinding
    val emailInput: TextInputEditText
    val usernameInput: TextInputEditText
    val passwordInput: TextInputEditText
    /**
     * Click callback for position 6, attached to the title.
     */
    val mCallback167: ClickCallback
    /**
     * Checked listener for position 5, attached to the terms checkbox; onCheckedChanged does not
     * look at the position.
     */
    val mCallback162: CheckedChangeListener
    /**
     * Text watcher for position 3, the password field.
     */
    val mCallback165: IndexedTextWatcher
    /**
     * Text watcher for position 1, the email field.
     */
    val mCallback164: IndexedTextWatcher
    /**
     * Click callback for position 4, the submit button.
     */
    val mCallback166: ClickCallback
    /**
     * Text watcher for position 2, the username field.
     */
    val mCallback163: IndexedTextWatcher

    /**
     * mapBindings fills 12 slots: sIncludes places the loading layout at 9, and sViewsWithIds
     * places id-only views at 8, 10 and 11.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds)
    )

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reads and clears the flags in one locked step, so a bit set by a setter meanwhile is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: RegistrationFormViewModel? = this.viewModel
        var registrationFormStateProgressVisible = false
        var registrationFormStateIsFormValid = false
        var registrationFormStateEmail: String? = null
        var userAgreementText: CharSequence? = null
        var registrationFormStateIsUserAgreementAccepted = false
        var registrationFormStateUsername: String? = null
        var registrationFormStatePassword: String? = null
        // Mask 7 covers all three bits, so a state emission, a new view model or an invalidate
        // each re-read the state.
        if (dirtyFlags and 7 != 0L) {
            val state = if (viewModel != null) {
                viewModel.state
            } else {
                null
            }
            // Slot 0 is the state flow registration; its emissions arrive as onFieldChange with
            // localFieldId 0 and set bit 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state)
            val registrationFormState: RegistrationFormState? = if (state != null) {
                state.value as RegistrationFormState?
            } else {
                null
            }
            // With no model or no state value, every local keeps its default: null texts, an
            // unchecked box, a disabled submit button and progress false.
            if (registrationFormState != null) {
                registrationFormStatePassword = registrationFormState.password
                registrationFormStateIsFormValid = registrationFormState.isFormValid
                registrationFormStateEmail = registrationFormState.email
                userAgreementText = registrationFormState.userAgreementText
                registrationFormStateIsUserAgreementAccepted =
                    registrationFormState.isUserAgreementAccepted
                registrationFormStateUsername = registrationFormState.username
                registrationFormStateProgressVisible = registrationFormState.progressVisible
            }
        }
        if (dirtyFlags and 7 != 0L) {
            this.loadingBinding.setEnabled(registrationFormStateProgressVisible)
            TextViewBindingAdapter.setText(emailInput, registrationFormStateEmail)
            TextViewBindingAdapter.setText(usernameInput, registrationFormStateUsername)
            TextViewBindingAdapter.setText(passwordInput, registrationFormStatePassword)
            // Submit stays disabled unless the state reports the form as valid.
            this.submitButton.isEnabled = registrationFormStateIsFormValid
            CompoundButtonBindingAdapter.setChecked(
                termsCheckBox, registrationFormStateIsUserAgreementAccepted)
            // The checkbox label comes from userAgreementText in the same state value.
            TextViewBindingAdapter.setText(
                this.termsCheckBox, userAgreementText)
        }
        // Only invalidateAll sets bit 4, so watchers and listeners are attached on a full
        // invalidate, not on each state change.
        if (dirtyFlags and 4 != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                emailInput, null, null, mCallback164, null)
            TextViewBindingAdapter.setTextWatcher(
                usernameInput, null, null, mCallback163, null)
            TextViewBindingAdapter.setTextWatcher(
                passwordInput, null, null, mCallback165, null)
            title.setOnClickListener(mCallback167)
            submitButton.setOnClickListener(mCallback166)
            CheckBoxUtils.bind(this.termsCheckBox)
            CompoundButtonBindingAdapter.setListeners(
                termsCheckBox, mCallback162, null)
        }
        // Runs the included loading binding's pending work after this binding's views are set.
        ViewDataBinding.executeBindingsOn(this.loadingBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        // Pending work in the included layout counts as pending here too.
        if (loadingBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 20 is the view model variable id; any other id returns false.
        if (20 == variableId) {
            setViewModel(variable as RegistrationFormViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun setViewModel(viewModel: RegistrationFormViewModel?) {
        this.viewModel = viewModel
        // Bit 2 passes mask 7, so the next pass subscribes to the new model's flow.
        synchronized(this) { dirtyFlags = dirtyFlags or 2 }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the owner so the included loading binding gets the same lifecycle.
        this.loadingBinding.lifecycleOwner = lifecycleOwner
    }

    override fun invalidateAll() {
        // Replaces all bits with 4, which passes both the 7 and the 4 masks, so one pass redoes
        // everything.
        synchronized(this) { dirtyFlags = 4 }
        loadingBinding.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only localFieldId 0, the state flow, is handled; on it, fieldId 0 sets bit 1 and
            // anything else reports no change.
            0 -> return onChangeUser(`object`, fieldId)
        }
        return false
    }

    private fun onChangeUser(user: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            return true
        }
        return false
    }

    /**
     * Fed by mCallback162 when the terms box toggles; does nothing while no view model is set.
     */
    override fun onCheckedChanged(newState: Boolean) {
        val viewModel: RegistrationFormViewModel? = this.viewModel
        if (viewModel != null) {
            val uiState: MutableStateFlow<RegistrationFormState> = viewModel.uiState
            // Retries until the state update is applied atomically.
            while (true) {
                val prevValue: RegistrationFormState = uiState.value
                // copy keeps every other field of the state value, so only the agreement flag
                // changes.
                if (uiState.compareAndSet(prevValue,
                        prevValue.copy(isUserAgreementAccepted = newState)
                    )
                ) break
            }
        }
    }

    /**
     * The position picks the field: 1 is email, 2 username and 3 password; any other position is
     * ignored.
     */
    override fun onTextChanged(position: Int, s: Editable?) {
        if (position == 1) {
            val viewModel: RegistrationFormViewModel? = this.viewModel
            if (viewModel != null) {
                val uiState: MutableStateFlow<RegistrationFormState> = viewModel.uiState
                // If another write lands between reading prevValue and compareAndSet, the set
                // fails and the loop reads the newer value, so both edits are kept.
                while (true) {
                    val prevValue: RegistrationFormState = uiState.value
                    if (uiState.compareAndSet(prevValue,
                            prevValue.copy(email = s!!.toString())
                        )
                    ) break
                }
            }
        } else {
            if (position == 2) {
                val viewModel: RegistrationFormViewModel? = this.viewModel
                if (viewModel != null) {
                    val uiState: MutableStateFlow<RegistrationFormState> =
                        viewModel.uiState
                    while (true) {
                        val prevValue: RegistrationFormState = uiState.value
                        if (uiState.compareAndSet(prevValue,
                                prevValue.copy(username = s!!.toString())
                            )
                        ) break
                    }
                }
            } else {
                if (position == 3) {
                    val viewModel: RegistrationFormViewModel? = this.viewModel
                    if (viewModel != null) {
                        val uiState: MutableStateFlow<RegistrationFormState> =
                            viewModel.uiState
                        while (true) {
                            val prevValue: RegistrationFormState = uiState.value
                            if (uiState.compareAndSet(prevValue,
                                    prevValue.copy(password = s!!.toString())
                                )
                            ) break
                        }
                    }
                }
            }
        }
    }

    /**
     * Position 4 is the submit button and 6 the title; other positions do nothing, and with no
     * view model neither call is made.
     */
    override fun onClick(position: Int) {
        if (position == 4) {
            val viewModel: RegistrationFormViewModel? = this.viewModel
            if (viewModel != null) {
                viewModel.registerUser()
            }
        } else {
            if (position == 6) {
                val viewModel: RegistrationFormViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.send(RegistrationEvent)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The included layout_loading, found under root slot 1, becomes binding slot 9.
            sIncludes.setIncludes(1,
                arrayOf("layout_loading"),
                intArrayOf(9),
                intArrayOf(R.layout.layout_loading))
            // Id-only views for the logo container, form container and password tip, at slots 8,
            // 10 and 11.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.logoContainer, 8)
            sViewsWithIds.put(R.id.formContainer, 10)
            sViewsWithIds.put(R.id.passwordTipView, 11)
        }
    }

    /**
     * @param root The root view of the layout.
     */
    init {
        // Cast from their slots but not kept.
        val formContainer: LinearLayout = bindings[10] as LinearLayout
        val passwordTipView: MaterialTextView = bindings[11] as MaterialTextView
        val container: ScrollView = bindings[0] as ScrollView
        container.setTag(null)
        this.loadingBinding = bindings[9] as FlagFrameBinding
        // Links the loading binding to this binding as its container.
        setContainedBinding(this.loadingBinding)
        emailInput = bindings[2] as TextInputEditText
        emailInput.setTag(null)
        usernameInput = bindings[3] as TextInputEditText
        usernameInput.setTag(null)
        passwordInput = bindings[4] as TextInputEditText
        passwordInput.setTag(null)
        title.setTag(null)
        submitButton.setTag(null)
        termsCheckBox.setTag(null)
        layout.setTag(null)
        setRootTag(root)
        // Each callback carries its position, so the shared handler methods can tell sources
        // apart; all are created before invalidateAll so the first pass can attach them.
        mCallback163 = IndexedTextWatcher(this, 2)
        mCallback165 = IndexedTextWatcher(this, 3)
        mCallback162 = CheckedChangeListener(this, 5)
        mCallback167 = ClickCallback(this, 6)
        mCallback164 = IndexedTextWatcher(this, 1)
        mCallback166 = ClickCallback(this, 4)
        invalidateAll()
    }
}
