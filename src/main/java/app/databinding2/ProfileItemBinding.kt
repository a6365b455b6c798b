/*
 * Binds a card (icon, three text views and the outer LinearLayout) to seven variables: visible,
 * heading, footer, click listener, caption, a UiAspectState view model and body. The setters set
 * bits 0x1 through 0x40 in that order. invalidateAll sets 0x80, which every mask in
 * executeBindings includes. executeBindings snapshots all fields and derives only what the dirty
 * bits need. It then writes each view under the mask of the variables that feed it, so setting one
 * variable touches only its own views.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import co.braterix.R

import com.google.android.material.textview.MaterialTextView

import app.scoreboard.UiAspectState

class ProfileItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : CardBinding(bindingComponent, root, bindings[1] as ImageView?, bindings[3] as MaterialTextView?, bindings[2] as MaterialTextView?, bindings[4] as MaterialTextView?) {

    /**
     * Holds one bit per variable plus 0x80. Starts at -1 in init and becomes 0x80 through
     * invalidateAll.
     */
    var mDirtyFlags: Long
    /**
     * Slot 0 of the bindings array. Its visibility follows the visible variable.
     */
    val layoutRoot: LinearLayout

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    override fun setVisible(variable: Boolean?) {
        visible = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setHeading(variable: String?) {
        headingText = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setFooter(variable: String?) {
        footerText = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun setCaption(variable: String?) {
        captionText = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(variable: UiAspectState?) {
        viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun setBody(variable: String?) {
        bodyText = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Ids 15, 2, 13, 11, 19, 18 and 8 map to the seven setters. Any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (15 == variableId) {
            setVisible(variable as Boolean?)
        } else if (2 == variableId) {
            setHeading(variable as String?)
        } else if (13 == variableId) {
            setFooter(variable as String?)
        } else if (11 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (19 == variableId) {
            setCaption(variable as String?)
        } else if (18 == variableId) {
            setViewModel(variable as UiAspectState?)
        } else if (8 == variableId) {
            setBody(variable as String?)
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
        // Stays 0 when the view model is null, and footerView then receives color 0.
        var viewModelColor = 0
        val visible = visible
        val headingText = headingText
        val footerText = footerText
        val clickListener = clickListener
        val bodyText = this.bodyText
        val viewModel = viewModel
        val captionText = this.captionText
        var boxVisible = false
        var imageRes: Drawable? = null

        // safeUnbox turns a null Boolean into false, so a null visible is treated as not visible.
        if (dirtyFlags and 0x81L != 0L) {
            boxVisible = ViewDataBinding.safeUnbox(visible)
        }
        // Mask 0xa0 means the view model (0x20) or a full refresh (0x80). Shape and color are read
        // together because both feed the block guarded by the same mask below.
        if (dirtyFlags and 0xa0L != 0L) {
            if (viewModel != null) {
                imageRes = viewModel.shape
                viewModelColor = viewModel.color
            }
        }
        if (dirtyFlags and 0x88L != 0L) {
            // A null clickListener removes any listener already on icon.
            icon.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0xa0L != 0L) {
            // View.setForeground is only available from API 23
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                icon.setForeground(imageRes)
            }
            footerView!!.setTextColor(viewModelColor)
        }
        // Example: setHeading alone gives flags 0x2, and 0x2 and 0x82 is nonzero. So only this
        // call runs among the text blocks, receiving headingText and the ic_person drawable.
        if (dirtyFlags and 0x82L != 0L) {
            helpers.f_2.p(icon,
                    headingText, AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_person))
        }
        // Mask 0xc0 means body (0x40) or a full refresh. bodyText is written into headingView.
        if (dirtyFlags and 0xc0L != 0L) {
            TextViewBindingAdapter.setText(headingView, bodyText)
        }
        if (dirtyFlags and 0x81L != 0L) {
            helpers.f_2.r(layoutRoot, boxVisible, false)
        }
        // Caption bit 0x10. captionText is written into bodyView.
        if (dirtyFlags and 0x90L != 0L) {
            TextViewBindingAdapter.setText(bodyView, captionText)
        }
        if (dirtyFlags and 0x84L != 0L) {
            TextViewBindingAdapter.setText(footerView, footerText)
        }
    }

    /**
     * layoutRoot is assigned in init before its tag is cleared. invalidateAll runs last, after
     * setRootTag.
     */
    init {
        mDirtyFlags = -1L
        icon.setTag(null)
        headingView!!.tag = null
        layoutRoot = bindings[0] as LinearLayout
        layoutRoot.tag = null
        bodyView!!.tag = null
        footerView!!.tag = null
        setRootTag(root)
        invalidateAll()
    }
}
