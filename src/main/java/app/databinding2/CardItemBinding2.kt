/*
 * Binds a CategoryItemState to a card's avatar image, two text views and an edit icon.
 * setViewModel stores the state, sets bit 1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings later reads and clears the flags under the object's
 * lock, and if either bit is set it copies the state's fields into the views. Setters can run
 * several times before a rebind, and that rebind applies only the latest view model.
 */
package app.databinding2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import app.category.CategoryItemState
import com.google.android.material.textview.MaterialTextView
import helpers.f_2
import category.item.CategoryLabelState

class CardItemBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : ProfileBinding(component, view, os[0] as FrameLayout, os[2] as ImageView, os[3] as MaterialTextView, os[4] as MaterialTextView, os[1] as ImageView) {
    /**
     * Pending-change bits: 1 means the view model was replaced and 2 means a full refresh. The
     * starting value -1 has every bit set until invalidateAll in init replaces it with 2.
     */
    var mDirtyFlags = -1L

    init {
        this.frame.setTag(null)
        this.avatarImage.setTag(null)
        this.nameText.setTag(null)
        this.emailText.setTag(null)
        this.editIcon.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The mapBindings slot order fixes the casts in the primary constructor: 0 frame, 1 editIcon,
     * 2 avatarImage, 3 nameText, 4 emailText. No id table is passed, so only these five views are
     * collected.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view as android.view.View?, 5, null as ViewDataBinding.IncludedLayouts?, null as android.util.SparseIntArray?))

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The flags are read and cleared inside one lock, so a bit set by a setter on another
            // thread is not lost between the read and the clear.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var category: CategoryLabelState? = null
        var viewModel_alpha = 0.0f
        var category_color = 0
        var viewModel_iconUrl: String? = null
        var viewModel_isBadgeVisible = false
        var viewModel_levelVisible = false
        var category_label: String? = null
        var viewModel_level: String? = null
        // Mask 3 covers both bits, so either a new view model (1) or invalidateAll (2) leads to a
        // rebind. A null view model or a null label leaves the defaults: alpha 0, color 0, null
        // texts and both flags false.
        if(dirtyFlags and 3L != 0L) {
            if(viewModel != null) {
                viewModel_alpha = viewModel.alpha
                viewModel_iconUrl = viewModel.iconUrl
                viewModel_isBadgeVisible = viewModel.isBadgeVisible
                viewModel_levelVisible = viewModel.levelVisible
                category = viewModel.label
                viewModel_level = viewModel.level
            }
            if(category != null) {
                category_color = category.color
                category_label = category.label
            }
        }
        if(dirtyFlags and 3L != 0L) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.avatarImage.alpha = viewModel_alpha
                this.nameText.alpha = viewModel_alpha
            }
            f_2.q(avatarImage, viewModel_iconUrl)
            TextViewBindingAdapter.setText(nameText, category_label)
            TextViewBindingAdapter.setText(emailText, viewModel_level)
            f_2.r(emailText, viewModel_levelVisible, false)
            f_2.r(editIcon, viewModel_isBadgeVisible, false)
            // The tint is applied only on API 21 and above. Color 0 from a null label is converted
            // like any other color.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.nameText.setBackgroundTintList(Converters.convertColorToColorStateList(category_color))
            }
        }
    }

    override fun setViewModel(viewModel: CategoryItemState?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(4)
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

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(index: Int, obj: Any?, propertyId: Int): Boolean {
        return false
    }

    /**
     * Only variable id 4 is accepted. Any other id returns false, which tells the caller it was
     * not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            4 -> {
                val result = variable as CategoryItemState?
                setViewModel(viewModel = result)
                return true
            }
        }
        return false
    }
}
