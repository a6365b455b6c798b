/*
 * Binds a profile header (avatar, more button, posts list, toolbar) to a ProfileViewModel whose
 * state flow supplies logo visibility, the navigation icon and the title. The binding registers on
 * that flow in slot 0, and each emission reaches onFieldChange, which sets bit 0x1. setViewModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings rereads the current ProfileState when any
 * of these bits is set, but it installs listeners and list setup only on the 0x4 pass. onAction
 * sends BackAction and onClick sends ShareCloseMarker to the view model, reached through the
 * callback objects built in init.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView

import co.braterix.presentation.main.home.profile.ProfileViewModel
import app.action.BackAction
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.callback.VoidCallback
import app.callback.VoidCallbackInvoker
import app.profile.ui.ProfileState
import app.profile.ui.ShareCloseMarker

import com.google.android.material.appbar.MaterialToolbar

class ProfileBinding3 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ProfileBinding2(bindingComponent, root, bindings[2] as ImageView?, bindings[3] as ImageButton?, bindings[4] as RecyclerView?, bindings[1] as MaterialToolbar?, bindings[0] as LinearLayout?), VoidCallback, ClickHandler {

    /**
     * Wraps this binding. It is passed to com.ibm.icu.impl.m_2.L together with the toolbar on the
     * full pass.
     */
    val mCallback3: VoidCallbackInvoker
    val mCallback4: ClickCallback
    var mDirtyFlags: Long

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    /**
     * Does nothing while no view model is set.
     */
    override fun onAction() {
        val viewModel = viewModel
        viewModel?.send(BackAction)
    }

    /**
     * The position is ignored. moreButton's click (mCallback4, id 2) sends ShareCloseMarker.
     */
    override fun onClick(position: Int) {
        val viewModel = viewModel
        viewModel?.send(ShareCloseMarker.INSTANCE)
    }

    override fun setViewModel(variable: ProfileViewModel?) {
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
     * Local field 0 is the state flow registered in executeBindings. Field id 0 marks a value
     * change, which sets bit 0x1 and returns true so the library schedules a rebind.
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
            setViewModel(variable as ProfileViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelStateToolbarLogoVisible = false
        var viewModelStateToolbarNavigationIcon: Drawable? = null
        var viewModelStateToolbarTitle: String? = null
        val viewModel = viewModel
        if (dirtyFlags and 0x7L != 0L) {
            // Registering again on every dirty pass keeps up with a swapped view model. A new or
            // null flow replaces the old listener in slot 0.
            val stateFlow = if (viewModel != null) viewModel.state else null
            ViewDataBindingKtx.updateStateFlowRegistration(this,
                    0, stateFlow)
            // With no view model or a null state, the defaults stay in place: logo hidden (false),
            // no navigation icon, no title.
            val value = if (stateFlow != null) stateFlow.value as ProfileState? else null
            if (value != null) {
                viewModelStateToolbarLogoVisible = value.toolbarLogoVisible
                viewModelStateToolbarNavigationIcon = value.toolbarNavigationIcon
                viewModelStateToolbarTitle = value.toolbarTitle
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            helpers.f_2.r(avatarView, viewModelStateToolbarLogoVisible, false)
            toolbar!!.setNavigationIcon(viewModelStateToolbarNavigationIcon)
            toolbar.setTitle(viewModelStateToolbarTitle)
        }
        // Only invalidateAll sets bit 0x4, so the click listener, fixed size and toolbar callback
        // are applied once per full refresh, not on each state emission.
        if (dirtyFlags and 0x4L != 0L) {
            moreButton!!.setOnClickListener(mCallback4)
            postsList!!.setHasFixedSize(true)
            com.ibm.icu.impl.m_2.L(toolbar, mCallback3)
        }
    }

    /**
     * The callbacks are created before invalidateAll, so they exist when the full pass installs
     * them. The 2 passed to ClickCallback is the id that comes back to onClick.
     */
    init {
        mDirtyFlags = -1L
        avatarView!!.tag = null
        moreButton!!.tag = null
        postsList!!.tag = null
        toolbar!!.tag = null
        headerLayout!!.tag = null
        setRootTag(root)
        mCallback3 = VoidCallbackInvoker(this)
        mCallback4 = ClickCallback(this, 2)
        invalidateAll()
    }
}
