/*
 * Binds the await-question layout to an AwaitForQuestionViewModel: the result of createState()
 * supplies an image value for the avatar and text for the subtitle and the title. Changes are kept
 * as bits in dirtyFlags. setViewModel sets bit 0 and invalidateAll sets bit 1. executeBindings
 * swaps the flags out under the lock before it reads the view model, so a change that arrives
 * during a pass leaves a bit set for another pass. Nothing on the view model is observed, so the
 * views refresh only after a new view model is set or the binding is invalidated.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import co.braterix.R
import co.braterix.presentation.main.game.question.await.AwaitForQuestionViewModel
import co.braterix.presentation.main.game.widget.BigScoreView
import com.google.android.material.textview.MaterialTextView
import helpers.f_2

class AwaitQuestionBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : AwaitQuestionBinding(
    component,
    view,
    os[0] as LinearLayout,
    os[4] as BigScoreView,
) {

    /**
     * Bit 0 marks a new view model and bit 1 a full invalidation. The -1 start value is
     * overwritten when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val avatarView: ImageView = os[1] as ImageView

    val subtitleView: MaterialTextView = os[2] as MaterialTextView

    val titleView: MaterialTextView = os[3] as MaterialTextView

    /**
     * mapBindings fills a five-slot array. VIEW_IDS puts the view with R.id.scoreView into slot 4,
     * and the other slots are found through the layout's binding tags.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS)
    )

    init {
        this.avatarView.tag = null
        this.subtitleView.tag = null
        this.titleView.tag = null
        // The tags are needed only while mapBindings locates the views, so they are cleared once
        // the array has been built.
        this.root.tag = null

        setRootTag(view)

        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = this.viewModel
        var categoryImage: String? = null
        var roundAsText: String? = null
        var categoryLabel: String? = null
        // Mask 3 covers both bits, so either a new view model or invalidateAll rebuilds the state.
        // With a null view model or a null state, all three values stay null and are written to
        // the views as null.
        if (dirtyFlags and 3 != 0L) {
            val viewState = viewModel?.createState()
            if (viewState != null) {
                categoryLabel = viewState.categoryLabel
                categoryImage = viewState.categoryImage
                roundAsText = viewState.roundAsText
            }

        }

        if (dirtyFlags and 3 != 0L) {
            f_2.q(this.avatarView, categoryImage)
            TextViewBindingAdapter.setText(this.subtitleView, categoryLabel)
            TextViewBindingAdapter.setText(this.titleView, roundAsText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            this.setViewModel(`object` as AwaitForQuestionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: AwaitForQuestionViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    companion object {
        val VIEW_IDS = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.scoreView, 4)

        }
    }
}
