/*
 * Binds a rating prompt (outer layout, RatingBar, caption and a button) to a SummaryRateAppState,
 * a rating listener and a click listener. The setters set bits 0x1 (rating listener), 0x2 (click
 * listener) and 0x4 (view model), and invalidateAll sets 0x8. executeBindings clears the flags
 * under the lock, then writes visibilities and texts on mask 0xc. It reattaches the rating
 * listener on 0x9 and the button listener on 0xa.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.RatingBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import app.rating.SummaryRateAppState

class RatingBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : RatingBinding(bindingComponent, root, bindings[3] as MaterialButton?) {

    /**
     * Starts at -1 in init and is reset to 0x8 by invalidateAll before the first pass.
     */
    var mDirtyFlags: Long
    /**
     * These three views come from slots 0 to 2 in init. The button comes from slot 3 through the
     * base class constructor.
     */
    val layoutRoot: LinearLayout
    val ratingView: RatingBar
    val captionView: MaterialTextView

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    override fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setRatingListener(listener: RatingBar.OnRatingBarChangeListener?) {
        ratingListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setViewModel(variable: SummaryRateAppState?) {
        viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns true only for ids 10, 3 and 16.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            setRatingListener(variable as RatingBar.OnRatingBarChangeListener?)
        } else if (3 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (16 == variableId) {
            setViewModel(variable as SummaryRateAppState?)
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
        // Defaults used when the view model is null: every visibility false and both texts null.
        var viewModelDescriptionVisible = false
        var viewModelRatingBarVisible = false
        var viewModelButtonTitle: String? = null
        var viewModelDescription: String? = null
        var viewModelRateAppVisible = false
        val ratingListener = ratingListener
        val clickListener = clickListener
        val viewModel = viewModel
        if (dirtyFlags and 0xcL != 0L) {
            if (viewModel != null) {
                viewModelDescriptionVisible = viewModel.descriptionVisible
                viewModelRatingBarVisible = viewModel.ratingBarVisible
                viewModelButtonTitle = viewModel.buttonTitle
                viewModelDescription = viewModel.description
                viewModelRateAppVisible = viewModel.rateAppVisible
            }
        }
        if (dirtyFlags and 0xcL != 0L) {
            // Example: setViewModel gives flags 0x4, and 0x4 and 0xc is nonzero, so all five view
            // updates run. The listener blocks are skipped because 0x4 and 0x9 and 0x4 and 0xa are
            // both zero.
            helpers.f_2.r(layoutRoot, viewModelRateAppVisible, false)
            helpers.f_2.r(ratingView, viewModelRatingBarVisible, false)
            TextViewBindingAdapter.setText(captionView, viewModelDescription)
            helpers.f_2.r(captionView, viewModelDescriptionVisible, false)
            TextViewBindingAdapter.setText(button, viewModelButtonTitle)
        }
        if (dirtyFlags and 0x9L != 0L) {
            // The null third argument attaches no inverse listener for the rating value, only the
            // user listener.
            RatingBarBindingAdapter.setListeners(ratingView, ratingListener, null)
        }
        if (dirtyFlags and 0xaL != 0L) {
            button.setOnClickListener(clickListener)
        }
    }

    /**
     * ratingView and captionView are cast to non-null types, so slots 1 and 2 must hold a
     * RatingBar and a MaterialTextView.
     */
    init {
        mDirtyFlags = -1L
        layoutRoot = bindings[0] as LinearLayout
        layoutRoot.tag = null
        ratingView = bindings[1] as RatingBar
        ratingView.tag = null
        captionView = bindings[2] as MaterialTextView
        captionView.tag = null
        button.tag = null
        setRootTag(root)
        invalidateAll()
    }
}
