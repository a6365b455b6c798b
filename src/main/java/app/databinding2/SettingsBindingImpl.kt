/*
 * Binds a settings screen to SettingsViewModel. The state flow drives the version text, the
 * switch, two views passed to the helper call and an included loading layout. Six click callbacks
 * and one checked-change callback report back to the view model. Click source ids are turned by
 * onClick into navigation events or Logout, while the switch calls onSoundsEnabledChanged
 * directly. setViewModel, flow changes and invalidateAll only set dirty bits under the lock.
 * executeBindings clears them, redraws what they mark and then runs the included loader binding.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import app.callback.CheckedChangeListener as CheckedChangeCallback
import app.callback.CheckedCallback as CheckedChangeListener
import app.callback.ClickCallback
import app.callback.ClickHandler as ClickListener

import co.braterix.R
import co.braterix.presentation.main.home.profile.settings.SettingsViewModel

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView

import kotlinx.coroutines.flow.StateFlow

import settings.Logout
import app.nav.settings.NavigateToPayment
import app.nav.settings.NavigateToRegulations
import app.nav.settings.NavigateToNotificationSetting
import app.nav.settings.NavigateToPrivacyPolicy
import app.nav.settings.NavigateToRemoveUserConfirmation

class SettingsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SettingsBinding2(
    component,
    view,
    bindings[0] as FrameLayout,
    bindings[9] as MaterialTextView
), ClickListener, CheckedChangeListener {

    /**
     * Twelve slots. The loader include goes to slot 10, and the toolbar, known only by id, goes to
     * slot 11.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 12, includedLayouts, viewIds)
    )

    // Bit 0: state flow, bit 1: view model, bit 2: one-time listener setup.
    var mDirtyFlags = -1L
    val loadingLayout: LoaderBinding
    val backView: MaterialTextView
    val notificationsStatusView: MaterialTextView
    val notificationsSwitch: SwitchMaterial
    val privacyView: MaterialTextView
    val changePasswordView: MaterialTextView
    val editProfileView: MaterialTextView
    val deleteAccountView: MaterialTextView
    val logoutButton: MaterialButton
    val privacyClickCallback: ClickCallback
    val changePasswordClickCallback: ClickCallback
    val backClickCallback: ClickCallback
    val notificationsCheckedCallback: CheckedChangeCallback
    val editProfileClickCallback: ClickCallback
    val deleteAccountClickCallback: ClickCallback
    val logoutClickCallback: ClickCallback

    init {
        bindings[11] as MaterialToolbar
        loadingLayout = bindings[10] as LoaderBinding
        // Marking the loader as contained routes its rebind requests through this binding.
        setContainedBinding(loadingLayout)
        backView = bindings[1] as MaterialTextView
        backView.tag = null
        notificationsStatusView = bindings[2] as MaterialTextView
        notificationsStatusView.tag = null
        notificationsSwitch = bindings[3] as SwitchMaterial
        notificationsSwitch.tag = null
        privacyView = bindings[4] as MaterialTextView
        privacyView.tag = null
        changePasswordView = bindings[5] as MaterialTextView
        changePasswordView.tag = null
        editProfileView = bindings[6] as MaterialTextView
        editProfileView.tag = null
        deleteAccountView = bindings[7] as MaterialTextView
        deleteAccountView.tag = null
        logoutButton = bindings[8] as MaterialButton
        logoutButton.tag = null
        container.tag = null
        titleView.tag = null
        setRootTag(view)
        // Callback ids map to onClick sourceId: 1 remove ads (the payment), 3 privacy, 4 terms
        // (regulations), 5 notification settings, 6 delete account, 7 logout. Id 2 is the switch,
        // whose handler ignores the id.
        privacyClickCallback = ClickCallback(this, 3)
        changePasswordClickCallback = ClickCallback(this, 4)
        // Through these ids, backView leads to NavigateToPayment, changePasswordView to
        // NavigateToRegulations and editProfileView to NavigateToNotificationSetting.
        backClickCallback = ClickCallback(this, 1)
        // The switch callback is built with the imported CheckedChangeCallback type. This class
        // implements the CheckedChangeListener alias, which is what receives onCheckedChanged.
        notificationsCheckedCallback = CheckedChangeCallback(this, 2)
        editProfileClickCallback = ClickCallback(this, 5)
        deleteAccountClickCallback = ClickCallback(this, 6)
        logoutClickCallback = ClickCallback(this, 7)
        invalidateAll()
    }

    /**
     * The switch's new state goes straight to onSoundsEnabledChanged. A null view model drops it.
     */
    override fun onCheckedChanged(checked: Boolean) {
        val model = viewModel
        if (model != null) {
            model.onSoundsEnabledChanged(checked)
        }
    }

    /**
     * Each known id sends exactly one event, and unknown ids or a null view model do nothing. For
     * example, id 7 from logoutButton sends Logout, which is passed as an object itself rather
     * than through INSTANCE.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId != 3) {
                if (sourceId != 4) {
                    if (sourceId != 5) {
                        if (sourceId != 6) {
                            if (sourceId == 7) {
                                val model = viewModel
                                if (model != null) {
                                    model.send(Logout)
                                }
                            }
                        } else {
                            val model = viewModel
                            if (model != null) {
                                model.send(NavigateToRemoveUserConfirmation.INSTANCE)
                            }
                        }
                    } else {
                        val model = viewModel
                        if (model != null) {
                            model.send(NavigateToNotificationSetting.INSTANCE)
                        }
                    }
                } else {
                    val model = viewModel
                    if (model != null) {
                        model.send(NavigateToRegulations.INSTANCE)
                    }
                }
            } else {
                val model = viewModel
                if (model != null) {
                    model.send(NavigateToPrivacyPolicy.INSTANCE)
                }
            }
        } else {
            val model = viewModel
            if (model != null) {
                model.send(NavigateToPayment.INSTANCE)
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
        // Any of bits 0 to 2 re-reads the state. A flow update leaves 1, so the views are redrawn,
        // but 1 and 4 is 0, so the listeners stay as they are.
        val stateFlags = 7L and dirtyFlags
        var isGuest = false
        var notificationsEnabled = false
        var version: String? = null
        var progressVisible = false
        var notGuest = false
        if (stateFlags != 0L) {
            val state = model?.state
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state)
            val value = state?.value
            if (value != null) {
                // isGuest takes showAds, and notificationsEnabled takes soundsEnabled. The calls
                // below receive these local values, not the state fields directly.
                isGuest = value.showAds
                notificationsEnabled = value.soundsEnabled
                version = value.versionName
                progressVisible = value.progressVisible
            }
            // Computed even without a state value. With no model, isGuest stays false, so notGuest
            // is true. backView and notificationsStatusView therefore always get opposite flags.
            notGuest = !isGuest
        }
        if (stateFlags != 0L) {
            loadingLayout.setEnabled(progressVisible)
            helpers.f_2.r(backView, isGuest, false)
            helpers.f_2.r(notificationsStatusView, notGuest, false)
            // The adapter only changes the switch when its checked state differs. On the first
            // pass the switch is set before its listener is attached below, so the initial state
            // does not reach onSoundsEnabledChanged. On later passes the listener is already in
            // place.
            CompoundButtonBindingAdapter.setChecked(notificationsSwitch, notificationsEnabled)
            // titleView receives versionName, which stays null until a state value exists.
            TextViewBindingAdapter.setText(titleView, version)
        }
        if ((dirtyFlags and 4L) != 0L) {
            backView.setOnClickListener(backClickCallback)
            // The checked callback goes in the listener slot. The null second argument means no
            // inverse-binding listener is attached.
            CompoundButtonBindingAdapter.setListeners(notificationsSwitch, notificationsCheckedCallback, null)
            privacyView.setOnClickListener(privacyClickCallback)
            changePasswordView.setOnClickListener(changePasswordClickCallback)
            editProfileView.setOnClickListener(editProfileClickCallback)
            deleteAccountView.setOnClickListener(deleteAccountClickCallback)
            logoutButton.setOnClickListener(logoutClickCallback)
        }
        // Runs the loader binding's pending work on every pass, independent of this binding's
        // bits.
        ViewDataBinding.executeBindingsOn(loadingLayout)
    }

    override fun setViewModel(viewModel: SettingsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // 20 is the id that setVariable routes to this setter.
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the loader also counts, because executeBindings runs it.
        if (loadingLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        // The loader is invalidated as well, so both bindings redraw in full on the next pass.
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Only slot 0, where executeBindings registers the state flow, is observed. A change sets bit
     * 0, and the true result requests a rebind.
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
        // The loader binding gets the same owner, so its own observation follows this screen's
        // lifecycle.
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (20 == variableId) {
            setViewModel(variable as SettingsViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val includedLayouts = ViewDataBinding.IncludedLayouts(12)
        private val viewIds: SparseIntArray

        init {
            // The include in the root FrameLayout at slot 0 fills slot 10 with layout_loading,
            // which the init block takes as loadingLayout.
            includedLayouts.setIncludes(0, arrayOf("layout_loading"), intArrayOf(10), intArrayOf(R.layout.layout_loading))
            viewIds = SparseIntArray()
            viewIds.put(R.id.toolbarView, 11)
        }
    }
}
