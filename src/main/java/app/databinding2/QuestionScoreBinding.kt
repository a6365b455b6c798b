/*
 * Binds the small score header to a QuestionViewModel. buildViewState() yields a QuestionState
 * whose challenger and opponent avatars and names, plus the opponent-info visibility, are pushed
 * into the icons, the labels and the opponent layout. No observable is registered, so values
 * change only when setViewModel sets bit 0 or invalidateAll sets bit 1. executeBindings swaps the
 * flags out under the lock and redraws every view whenever either bit is set.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.question2.QuestionState
import co.braterix.R
import co.braterix.presentation.main.game.question.QuestionViewModel
import co.braterix.presentation.main.game.widget.SmallScoreView
import com.google.android.material.textview.MaterialTextView
import helpers.f_2

/**
 * The slot order differs from the parameter order. The two SmallScoreView slots, 6 and 7, are
 * mapped by id through VIEW_IDS. The icons and labels in slots 1, 2, 4 and 5 come from binding
 * tags.
 */
class QuestionScoreBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : SmallScoreBinding(
    component,
    view,
    os[1] as ImageView,
    os[2] as MaterialTextView,
    os[6] as SmallScoreView,
    os[5] as ImageView,
    os[4] as MaterialTextView,
    os[7] as SmallScoreView,
) {

    var dirtyFlags: Long = -1L

    val opponentInfoLayout: ConstraintLayout = os[3] as ConstraintLayout

    /**
     * mapBindings fills eight slots. Slot 0 only has its tag cleared, and slot 3 is kept as
     * opponentInfoLayout.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, VIEW_IDS)
    )

    init {
        this.firstIcon.tag = null
        this.firstLabel.tag = null
        (os[0] as LinearLayout).tag = null
        this.opponentInfoLayout.tag = null
        this.secondIcon.tag = null
        this.secondLabel.tag = null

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

        var challengerPlaceholder: Drawable? = null
        var opponentPlaceholder: Drawable? = null
        var viewState: QuestionState? = null
        var challengerAvatar: String? = null
        var challengerName: String? = null
        var opponentName: String? = null
        var opponentAvatar: String? = null
        var opponentInfoVisible = false
        // With a null view model or a null state, the names and avatars stay null and
        // opponentInfoVisible stays false. The opponent layout is then passed to f_2.r with false.
        if (dirtyFlags and 3 != 0L) {
            viewState = viewModel?.buildViewState()
            if (viewState != null) {
                challengerAvatar = viewState.challengerAvatar
                opponentInfoVisible = viewState.opponentInfoVisible
                challengerName = viewState.challengerName
                opponentName = viewState.opponentName
                opponentAvatar = viewState.opponentAvatar
            }

        }

        if (dirtyFlags and 3 != 0L) {
            // The placeholder is fetched again on every pass, each time from the icon's own
            // context, rather than cached.
            challengerPlaceholder = AppCompatResources.getDrawable(
                this.firstIcon.context,
                R.drawable.ic_person
            )
            f_2.p(this.firstIcon, challengerAvatar, challengerPlaceholder)
            TextViewBindingAdapter.setText(this.firstLabel, challengerName)
            f_2.r(this.opponentInfoLayout, opponentInfoVisible, false)
            opponentPlaceholder = AppCompatResources.getDrawable(
                this.secondIcon.context,
                R.drawable.ic_person
            )
            f_2.p(this.secondIcon, opponentAvatar, opponentPlaceholder)
            TextViewBindingAdapter.setText(this.secondLabel, opponentName)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigning 2 instead of OR-ing discards a pending bit 0. This changes nothing, because mask 3
     * runs the same full redraw for either bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            this.setViewModel(`object` as QuestionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: QuestionViewModel?) {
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
            VIEW_IDS.put(R.id.challengerScoreView, 6)
            VIEW_IDS.put(R.id.opponentScoreView, 7)
        }
    }
}
