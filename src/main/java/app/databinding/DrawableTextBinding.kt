/*
 * Binds a PlaceholderState model to an icon, an info text and an action button inside a container
 * layout. The secondary constructor maps four views from the layout, and the primary constructor
 * hands them to ResultBinding in reverse index order. setModel, or setVariable with id 12, stores
 * the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. It then pushes the model's values
 * into the views, or nulls and false when no model is set.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import helpers.f_2
import placeholder.PlaceholderState

class DrawableTextBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ResultBinding(
    component, view,
    bindings[3] as MaterialButton,
    bindings[2] as MaterialTextView,
    bindings[1] as ImageView,
    bindings[0] as LinearLayout
) {
    /**
     * Exactly four bound views are mapped; their indices 0 to 3 feed the container, image, text
     * and button arguments above.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so the -1 left by the field initializer becomes 0x2,
            // which the 0x3 mask in executeBindings still catches.
            dirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // No observable fields are tracked, so a change inside the model never triggers a rebind
        // on its own; only setModel or invalidateAll do.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 12 is accepted; any other id leaves the binding unchanged and reports
        // false.
        if (12 == variableId) {
            setModel(variable as PlaceholderState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: PlaceholderState?) {
        this.mModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are read and cleared in one locked step, so a setModel arriving during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val model = mModel
        val modelButtonTextGet: String?
        val boolAndroidEnableVisible: Boolean
        val modelInfoGet: String?
        val modelIcon: Drawable?
        if ((dirtyFlags and 0x3L) != 0L && model != null) {
            modelIcon = model.icon
            modelButtonTextGet = model.buttonText
            modelInfoGet = model.info
            boolAndroidEnableVisible = model.buttonVisible
        } else {
            modelIcon = null
            boolAndroidEnableVisible = false
            modelButtonTextGet = null
            modelInfoGet = null
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, modelButtonTextGet)
            f_2.r(actionButton, boolAndroidEnableVisible, true)
            TextViewBindingAdapter.setText(infoText, modelInfoGet)
            ImageViewBindingAdapter.setImageDrawable(iconImage, modelIcon)
        }
    }

    // dirty flag
    private var dirtyFlags: Long = -1L

    /**
     * Tags are cleared and the root tag set before invalidateAll schedules the first binding pass.
     */
    init {
        actionButton.setTag(null)
        infoText.setTag(null)
        iconImage.setTag(null)
        container.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
