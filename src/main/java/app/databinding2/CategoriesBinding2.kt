/*
 * Binds the categories screen to a CategoriesViewModel. It feeds the home-toolbar flag from the
 * view model's categoriesState StateFlow to the included toolbar binding and to the toolbar, and
 * sends NavigateBack on the toolbar action. setViewModel, onFieldChange and invalidateAll each set
 * a bit in dirtyFlags and request a rebind, and executeBindings takes and clears the bits and
 * updates only the matching views. The bits are 0x1 for a change in the included binding, 0x2 for
 * a state emission, 0x4 for a new view model and 0x8 for full invalidation.
 */
package app.databinding2

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import app.action.NavigateBack
import app.callback.VoidCallback
import app.callback.VoidCallbackInvoker
import app.categories2.CategoriesState
import kotlinx.coroutines.flow.StateFlow
import co.braterix.R
import co.braterix.presentation.main.home.categories.CategoriesViewModel
import com.google.android.material.appbar.MaterialToolbar

/**
 * mapBindings fills the slots as 0 the root LinearLayout, 1 the toolbar, 2 the RecyclerView and 3
 * the included binding set up by INCLUDES.
 */
public class CategoriesBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    `os`: Array<Any?>,
) : CategoriesBinding(component, view, os[2] as RecyclerView, os[0] as LinearLayout,
    os[3] as ToolbarFlagBinding, os[1] as MaterialToolbar), VoidCallback {
    /**
     * Starts with all bits set; init then replaces it with 0x8, which the 0xE mask also covers, so
     * the first pass binds everything.
     */
    public var dirtyFlags: Long = -1L

    public val _internalCallbackOnAction: VoidCallbackInvoker

    public constructor(`view`: View, component: DataBindingComponent?) : this(component, view,
            mapBindings(component, view, 4, INCLUDES, null))

    init {
        this.categoryList.setTag(null)
        this.container.setTag(null)
        setContainedBinding(this.toolbarFlag)
        this.toolbar.setTag(null)
        setRootTag(view)
        this._internalCallbackOnAction = VoidCallbackInvoker(this)
        // Runs after the callback is assigned, because the rebind it schedules hands
        // _internalCallbackOnAction to m_2.L.
        invalidateAll()
    }

    /**
     * Only field id 0 from the flow registered in slot 1 marks bit 0x2; any other id is reported
     * as unhandled.
     */
    private fun onItemSelectedUiStateHomeToolbarVisible(
        mUiState: StateFlow<CategoriesState>?,
        id: Int,
    ): Boolean {
        when (id) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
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
        if (this.toolbarFlag.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
            // Assigns instead of OR-ing, which drops earlier bits; that is harmless because 0x8
            // alone triggers every block of executeBindings.
            dirtyFlags = 0x8L
        }
        this.toolbarFlag.invalidateAll()
        requestRebind()
    }

    /**
     * Bit 0x1 lies outside both masks in executeBindings, so a change in the included binding only
     * leads to executeBindingsOn for it.
     */
    private fun onItemSelectedToolbarLayout(ToolbarLayout: ToolbarFlagBinding?, id: Int): Boolean {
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

    public override fun onFieldChange(
        localFieldId: Int,
        mUiState: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onItemSelectedToolbarLayout(mUiState as ToolbarFlagBinding?, fieldId)
            }
            1 -> {
                return onItemSelectedUiStateHomeToolbarVisible(mUiState
                        as StateFlow<CategoriesState>?, fieldId)
            }
        }
        return false
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Unit {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarFlag.setLifecycleOwner(lifecycleOwner)
    }

    public override fun setVariable(variableId: Int, `value`: Any?): Boolean  {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(value as
                    co.braterix.presentation.main.home.categories.CategoriesViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    public override fun setViewModel(viewModel: CategoriesViewModel?): Unit {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    public override fun executeBindings(): Unit {
        var dirtyFlagsLocal: Long = 0
        // Takes a snapshot and clears the flags under the lock, so changes that arrive during the
        // update set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val mViewModel: CategoriesViewModel? = this.viewModel

        var uiState: StateFlow<CategoriesState>? = null
        var uiStateValue: CategoriesState? = null
        var uiStateHomeToolbarVisible: Boolean = false
        var uiStateHomeToolbarVisibleViewToolbarGoneViewToolbarVisible: Boolean = false
        if ((dirtyFlagsLocal and 0xEL) != 0L) {
                if (mViewModel != null) {
                    // read mViewModel.uiState
                    uiState = mViewModel.categoriesState
                }
                // Slot 1 now follows the current view model's flow, whose emissions come back as
                // onFieldChange with local id 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiState)

                if (uiState != null) {
                    // read mViewModel.uiState.value
                    uiStateValue = uiState.value
                }
                if (uiStateValue != null) {
                    // read mViewModel.uiState.value.homeToolbarVisible
                    uiStateHomeToolbarVisible = uiStateValue.isHomeToolbarVisible
                }

            // This is the inverse of the flag: isHomeToolbarVisible true gives false, and with no
            // view model or state the flag stays false and this value becomes true.
            uiStateHomeToolbarVisibleViewToolbarGoneViewToolbarVisible = if (uiStateHomeToolbarVisible)
                    false else true

        }
        // Set-up that does not depend on state runs only on full invalidation.
        if ((dirtyFlagsLocal and 0x8L) != 0L) {
            categoryList.setHasFixedSize(true)
            com.ibm.icu.impl.m_2.L(this.toolbar, this._internalCallbackOnAction)
        }
        if ((dirtyFlagsLocal and 0xEL) != 0L) {
            toolbarFlag.setVisible(uiStateHomeToolbarVisible)
            helpers.f_2.r(this.toolbar, uiStateHomeToolbarVisibleViewToolbarGoneViewToolbarVisible, false)
        }
        // Runs last so the included binding applies the flag just set in the same pass.
        executeBindingsOn(this.toolbarFlag)
    }

    /**
     * Reads the view model at click time; with none set, the action is dropped.
     */
    public override fun onAction(): Unit {
        val mViewModel: CategoriesViewModel? = this.viewModel
        if (mViewModel != null) {
            mViewModel.send(NavigateBack)
        }
    }
    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        init {
            INCLUDES = ViewDataBinding.IncludedLayouts(4)
            INCLUDES.setIncludes(0, arrayOf("layout_logo_toolbar"), intArrayOf(3),
                    intArrayOf(R.layout.layout_logo_toolbar))
        }
    }
}
