/*
 * Applies a single nullable Boolean, visible, by passing it to f_2.r with the MaterialToolbar.
 * setVisible stores it, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * The starting value -1 keeps every bit set until init calls invalidateAll. executeBindings reads
 * and clears the bits under the object's lock, so a bit set by a concurrent setter is not lost,
 * and then applies the value.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import co.braterix.R
import com.google.android.material.appbar.MaterialToolbar
import helpers.f_2

class ToolbarBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : ToolbarFlagBinding(component, view, os[0] as MaterialToolbar) {
    var mDirtyFlags = -1L

    init {
        this.toolbar.setTag(null)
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
        val visible = this.visible
        var visible_Boolean = false
        if(dirtyFlags and 3L != 0L) {
            // A null visible unboxes to false.
            visible_Boolean = ViewDataBinding.safeUnbox(visible)
        }
        if(dirtyFlags and 3L != 0L) {
            f_2.r(toolbar, visible_Boolean, false)
        }
    }

    override fun setVisible(visible: Boolean?) {
        this.visible = visible
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(7)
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
     * Only variable id 7 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            7 -> {
                setVisible(visible = variable as Boolean?)
                return true
            }
        }
        return false
    }
    companion object {
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray().apply {
                // logoView fills slot 1 of the two slots, and the toolbar takes slot 0.
                put(R.id.logoView, 1)
            }
        }
    }
}
