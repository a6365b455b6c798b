/*
 * Binds one profile header item. The fields of a ProfileHeaderItemState are copied into ten views
 * (text views, an image view, three buttons and a progress indicator) through text adapters and
 * helper calls. The item is a plain value with no observed fields. Views change only when
 * setViewModel sets bit 0 or invalidateAll sets bit 1, and executeBindings then rewrites all ten
 * views together.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import co.braterix.R

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

import app.profile.item.ProfileHeaderItemState

class ProfileItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : QuizResultBinding(
    component,
    view,
    bindings[4] as ImageView,
    bindings[3] as MaterialTextView,
    bindings[5] as CircularProgressIndicator,
    bindings[2] as MaterialTextView,
    bindings[11] as View,
    bindings[9] as MaterialButton,
    bindings[7] as MaterialTextView,
    bindings[6] as MaterialTextView,
    bindings[10] as MaterialButton,
    bindings[0] as ConstraintLayout,
    bindings[8] as MaterialButton,
    bindings[1] as MaterialTextView
) {

    /**
     * Twelve slots. dividerView has an id but no bound data, and viewIds place it in slot 11.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 12, null, viewIds)
    )

    // Bit 0: view model, bit 1: initial binding.
    var mDirtyFlags = -1L

    init {
        imageView.tag = null
        firstLabel.tag = null
        progressView.tag = null
        subtitleView.tag = null
        secondButton.tag = null
        thirdLabel.tag = null
        secondLabel.tag = null
        thirdButton.tag = null
        contentLayout.tag = null
        firstButton.tag = null
        titleView.tag = null
        setRootTag(view)
        // Replaces the initial -1 with bit 1 alone, which is enough for the first pass to write
        // every view.
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = viewModel
        // Both bits lead to the same full rewrite, since there is no per-field tracking. For
        // example, setViewModel leaves 1 and invalidateAll leaves 2, and each gives a nonzero
        // mask.
        val itemFlags = dirtyFlags and 3L
        var friendsLabel: String?
        var playButtonVisible: Boolean
        var progressVisible: Boolean
        var challengesCountAsText: String?
        var avatarUrl: String?
        var username: String?
        var friendsCountAsText: String?
        var shareButtonVisible: Boolean
        var friendsButtonVisible: Boolean
        var challengesLabel: String?
        if (itemFlags != 0L && model != null) {
            friendsLabel = model.friendsLabel
            playButtonVisible = model.playButtonVisible
            progressVisible = model.progressVisible
            challengesCountAsText = model.challengesCountAsText
            avatarUrl = model.avatarUrl
            username = model.username
            friendsCountAsText = model.friendsCountAsText
            shareButtonVisible = model.shareButtonVisible
            friendsButtonVisible = model.friendsButtonVisible
            challengesLabel = model.challengesLabel
        } else {
            friendsLabel = null
            playButtonVisible = false
            progressVisible = false
            shareButtonVisible = false
            friendsButtonVisible = false
            challengesLabel = null
            challengesCountAsText = null
            avatarUrl = null
            username = null
            friendsCountAsText = null
        }
        if (itemFlags != 0L) {
            val image = imageView
            // The ic_person drawable is looked up from the image view's context on each pass and
            // handed over together with the avatar URL, which is null when there is no item.
            helpers.f_2.p(image, avatarUrl, AppCompatResources.getDrawable(image.context, R.drawable.ic_person))
            TextViewBindingAdapter.setText(firstLabel, challengesCountAsText)
            // The third argument differs per view: true for secondButton and firstButton, false
            // for the others. Keep that pairing when adding or moving views.
            helpers.f_2.r(progressView, progressVisible, false)
            TextViewBindingAdapter.setText(subtitleView, challengesLabel)
            helpers.f_2.r(secondButton, shareButtonVisible, true)
            TextViewBindingAdapter.setText(thirdLabel, friendsCountAsText)
            TextViewBindingAdapter.setText(secondLabel, friendsLabel)
            helpers.f_2.r(thirdButton, friendsButtonVisible, false)
            helpers.f_2.r(firstButton, playButtonVisible, true)
            TextViewBindingAdapter.setText(titleView, username)
        }
    }

    override fun setViewModel(viewModel: ProfileHeaderItemState?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // 16 is the id that setVariable accepts for this item, so observers of the binding learn
        // of the new item.
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No field is ever registered for observation here, so there is nothing to react to.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (16 == variableId) {
            setViewModel(variable as ProfileHeaderItemState?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val viewIds = SparseIntArray()

        init {
            // Slot 11 holds the divider, which the constructor passes to the base binding as a
            // plain View.
            viewIds.put(R.id.dividerView, 11)
        }
    }
}
