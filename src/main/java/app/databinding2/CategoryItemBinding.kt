/*
 * Binds one notification item's state to a row made of an icon, a title, content and received
 * texts and a background color. setVariable or setViewModel stores the state, raises a dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and, if
 * either relevant bit was set, pushes every field to its view in one pass. No observable fields
 * are tracked, so changes inside the state object show only after setViewModel or invalidateAll is
 * called again.
 */
package app.databinding2

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.notification.NotificationItemState
import co.braterix.R
import com.google.android.material.textview.MaterialTextView

class CategoryItemBinding private constructor(view: View, component: DataBindingComponent?, os: Array<Any?>) : StatsHeaderBinding(component, view, os[1] as ImageView, os[3] as MaterialTextView, os[0] as ConstraintLayout, os[4] as MaterialTextView, os[2] as MaterialTextView) {

    /**
     * mapBindings fills a five-slot array with the layout's views, using no included layouts and
     * no extra ids; the private constructor casts slots 0 to 4 to the views the superclass
     * expects.
     */
    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null))

    /**
     * Starts with all bits set, but the init block runs after this initializer and overwrites the
     * value through invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        var receivedTextColor = 0
        var backgroundColor = 0
        var contentTextColor = 0
        var imageUrl: String? = null
        var title: String? = null
        var received: String? = null
        var content: String? = null
        val viewModel = viewModel
        // Bit 0x1 comes from setViewModel and 0x2 from invalidateAll, and either one refreshes all
        // views. With a null view model, the texts and the image URL stay null and the colors stay
        // 0.
        val changed = dirtyFlags and 0x3L

        if (changed != 0L && viewModel != null) {
            receivedTextColor = viewModel.receivedTextColor
            title = viewModel.title
            backgroundColor = viewModel.background
            imageUrl = viewModel.imageUrl
            received = viewModel.received
            content = viewModel.content
            contentTextColor = viewModel.contentTextColor
        }
        if (changed != 0L) {
            // The image URL and a fallback drawable, resolved from R.drawable.ic_person on each
            // pass, go together to helpers.f_2.p.
            helpers.f_2.p(icon, imageUrl, AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_person))
            TextViewBindingAdapter.setText(contentText, content)
            contentText.setTextColor(contentTextColor)
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor))
            TextViewBindingAdapter.setText(receivedText, received)
            receivedText.setTextColor(receivedTextColor)
            TextViewBindingAdapter.setText(titleText, title)
            titleText.setTextColor(contentTextColor)
        }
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
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel(variable as NotificationItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: NotificationItemState?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    init {
        icon.setTag(null)
        contentText.setTag(null)
        rootLayout.setTag(null)
        receivedText.setTag(null)
        titleText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
