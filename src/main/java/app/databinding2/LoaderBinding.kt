/*
 * Passes one nullable Boolean, enabled, to f_2.r together with the container FrameLayout.
 * setEnabled stores the value, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings reads and clears the bits under the object's lock and applies the value
 * if either bit is set. Because the flags are read and cleared together, a bit set by a concurrent
 * setter is kept for the next pass.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import co.braterix.R
import helpers.f_2

class LoaderBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : FlagFrameBinding(component, view, os[0] as FrameLayout) {
    var mDirtyFlags = -1L

    init {
        this.container.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view as android.view.View?, 2, null as ViewDataBinding.IncludedLayouts?, sViewsWithIds))

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // safeUnbox turns a null enabled into false, so an unset value is passed on as false.
        val enabled = this.enabled
        var enabled_Boolean = false
        if(dirtyFlags and 3L != 0L) {
            enabled_Boolean = ViewDataBinding.safeUnbox(enabled)
        }
        if(dirtyFlags and 3L != 0L) {
            f_2.r(container, enabled_Boolean, false)
        }
    }

    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if(this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(index: Int, obj: Any?, propertyId: Int): Boolean {
        return false
    }

    /**
     * Variable id 6 is the only one accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            6 -> {
                setEnabled(enabled = variable as Boolean?)
                return true
            }
        }
        return false
    }
    companion object {
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray().apply {
                // loaderView fills slot 1 of the two mapBindings slots, and the container takes
                // slot 0.
                put(R.id.loaderView, 1)
            }
        }
    }
}
