/*
 * Binds a FriendsViewModel's state flow to a friends screen with a list, an included toolbar
 * layout and a toolbar. The view model is set through setVariable or setViewModel, which flag a
 * rebind. executeBindings subscribes to the model's state flow, reads isHomeFriendToolbarVisible,
 * passes it to emptyState.setVisible and passes its opposite to the toolbar helper. Toolbar
 * actions come back through mCallback1 into onAction, which sends ToolbarActionEvent to the view
 * model. The included emptyState binding receives this binding's lifecycle owner, invalidation and
 * pending-work checks.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.action.ToolbarActionEvent
import app.callback.VoidCallback
import app.callback.VoidCallbackInvoker
import app.friends.FriendsState
import co.braterix.R
import co.braterix.presentation.main.home.friends.FriendsViewModel
import com.google.android.material.appbar.MaterialToolbar

class FriendsFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FriendsBinding(
    bindingComponent,
    root,
    bindings[2] as RecyclerView,
    bindings[0] as LinearLayout,
    bindings[3] as ToolbarFlagBinding,
    bindings[1] as MaterialToolbar
), VoidCallback {
    /**
     * Bits: 1 means emptyState changed, 2 a state flow emission, 4 a new view model and 8 a full
     * invalidate.
     */
    var dirtyFlags: Long = -0x1

    /**
     * Built in init with this binding as target, so toolbar actions reach onAction.
     */
    val mCallback1: VoidCallbackInvoker

    /**
     * mapBindings fills 4 slots, and sIncludes places the included toolbar layout at slot 3.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, sIncludes, null)
    )

    public override fun executeBindings() {
        var dirtyFlags: Long
        var friendsState_isHomeFriendToolbarVisible = false
        var toolbarAndroidxDatabindingViewDatabindingEmptyStateEmptyViewTextVisible = false
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val castedForReturn: FriendsState?
        val user: FriendsViewModel? = this.viewModel
        // Mask 14 is bits 2, 4 and 8, so a new state value, a new view model or a full invalidate
        // each recompute the visibility.
        if (dirtyFlags and 14 != 0L) {
            val state = if (user != null) {
                user.state
            } else {
                null
            }
            // Registers slot 1 on the current flow, so its emissions arrive as onFieldChange with
            // localFieldId 1 and set bit 2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, state)
            if (state != null) {
                castedForReturn = state.value as FriendsState?
            } else {
                castedForReturn = null
            }
            // With no model or no state value, visibility stays false and the toolbar flag becomes
            // true.
            if (castedForReturn != null) {
                friendsState_isHomeFriendToolbarVisible =
                    castedForReturn.isHomeFriendToolbarVisible
            } else {
                friendsState_isHomeFriendToolbarVisible = false
            }
            toolbarAndroidxDatabindingViewDatabindingEmptyStateEmptyViewTextVisible =
                !friendsState_isHomeFriendToolbarVisible
        }
        // Only invalidateAll sets bit 8, so fixed size and the toolbar callback are applied on a
        // full invalidate, not on each state change.
        if (dirtyFlags and 8 != 0L) {
            friendsList.setHasFixedSize(true)
            com.ibm.icu.impl.m_2.L(toolbar, mCallback1)
        }
        if (dirtyFlags and 14 != 0L) {
            this.emptyState.setVisible(friendsState_isHomeFriendToolbarVisible)
            helpers.f_2.r(toolbar, toolbarAndroidxDatabindingViewDatabindingEmptyStateEmptyViewTextVisible, false)
        }
        // Runs the included binding's own pending work after this binding's views are set.
        ViewDataBinding.executeBindingsOn(this.emptyState)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        // Pending work in the included layout counts as pending here too.
        if (emptyState.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 20 is the view model variable id; any other id returns false.
        if (20 == variableId) {
            setViewModel(variable as FriendsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(user: FriendsViewModel?) {
        this.viewModel = user
        // Bit 4 passes mask 14, so the next pass subscribes to the new model's flow.
        synchronized(this) { dirtyFlags = dirtyFlags or 4 }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the owner so the included binding gets the same lifecycle.
        this.emptyState.lifecycleOwner = lifecycleOwner
    }

    override fun invalidateAll() {
        // Replaces all bits with 8, which passes both the 8 and the 14 masks, so one pass redoes
        // everything.
        synchronized(this) { dirtyFlags = 8 }
        emptyState.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId 0 is the included emptyState and 1 the registered state flow; other ids
        // report no change.
        when (localFieldId) {
            0 -> return onChangeEmptyState(`object`, fieldId)
            1 -> return onChangeUserState(`object`, fieldId)
        }
        return false
    }

    private fun onChangeEmptyState(emptyState: Any?, fieldId: Int): Boolean {
        // Only fieldId 0 counts as a change; any other field returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            return true
        }
        return false
    }

    private fun onChangeUserState(userState: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            return true
        }
        return false
    }

    override fun onAction() {
        val viewModel: FriendsViewModel? = this.viewModel
        // Does nothing while no view model is set.
        viewModel?.send(ToolbarActionEvent)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4)

        init {
            // The included layout_logo_toolbar, found under root slot 0, becomes binding slot 3.
            sIncludes.setIncludes(0,
                arrayOf("layout_logo_toolbar"),
                intArrayOf(3),
                intArrayOf(R.layout.layout_logo_toolbar))
        }
    }

    init {
        friendsList.setTag(null)
        container.setTag(null)
        // Links emptyState to this binding as its container.
        setContainedBinding(emptyState)
        toolbar.setTag(null)
        setRootTag(root)
        // Created before invalidateAll, so it exists when the first pass hands it to the toolbar.
        mCallback1 = VoidCallbackInvoker(this)
        invalidateAll()
    }
}
