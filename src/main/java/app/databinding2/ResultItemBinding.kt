/*
 * Binds a RankHeaderItemState to an avatar, two progress indicators and two value texts. setModel
 * stores the model, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings reads and clears the bits under lock, and for either bit it copies points,
 * position, avatar URL and showStatsLoader into the views. The loader flag goes to the progress
 * views as it is and to the text views inverted.
 */
package app.databinding2

import android.graphics.drawable.Drawable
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
import helpers.f_2
import app.ui.ranking.RankHeaderItemState

class ResultItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : ImageProgressBinding(component, view, os[3] as ImageView, os[9] as View, os[5] as CircularProgressIndicator, os[4] as MaterialTextView, os[2] as CircularProgressIndicator, os[1] as MaterialTextView, os[0] as ConstraintLayout, os[8] as MaterialButton) {
    var mDirtyFlags = -1L

    init {
        this.imageView.setTag(null)
        this.progressView.setTag(null)
        this.valueView.setTag(null)
        this.secondaryProgress.setTag(null)
        this.secondaryValue.setTag(null)
        this.container.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings gathers ten slots: 0 container, 1 secondaryValue, 2 secondaryProgress, 3
     * imageView, 4 valueView, 5 progressView, and 6 to 9 from sViewsWithIds. The primary
     * constructor casts them by this position.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds))

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val dataModel = this.dataModel
        var dataModel_avatarUrl: String? = null
        var dataModel_position: String? = null
        var dataModel_showStatsLoader = false
        var dataModel_points: String? = null
        if(dirtyFlags and 3L != 0L) {
            if(dataModel != null) {
                dataModel_points = dataModel.points
                dataModel_avatarUrl = dataModel.avatarUrl
                dataModel_position = dataModel.position
                dataModel_showStatsLoader = dataModel.showStatsLoader
            }
        }
        // This flag is the inverse of showStatsLoader. When showStatsLoader is true, this is
        // false, so the progress views get true and the text views get false. A null model gives a
        // loader flag of false and a value of true here.
        var showStatsLoader_Boolean = false
        var drawable: Drawable? = null
        if(dirtyFlags and 3L != 0L) {
            showStatsLoader_Boolean = dataModel_showStatsLoader
            if(showStatsLoader_Boolean) {
                showStatsLoader_Boolean = false
            }
            else {
                showStatsLoader_Boolean = true
            }
            // The ic_person drawable is loaded from the image view's context on every rebind and
            // passed to f_2.p with the avatar URL.
            drawable = AppCompatResources.getDrawable(imageView.context, R.drawable.ic_person)
        }
        if(dirtyFlags and 3L != 0L) {
            f_2.p(imageView, dataModel_avatarUrl, drawable)
            f_2.r(progressView, dataModel_showStatsLoader, false)
            TextViewBindingAdapter.setText(valueView, dataModel_points)
            // The text views get the inverted flag with true as the third argument, while the
            // progress views get false.
            f_2.r(valueView, showStatsLoader_Boolean, true)
            f_2.r(secondaryProgress, dataModel_showStatsLoader, false)
            TextViewBindingAdapter.setText(secondaryValue, dataModel_position)
            f_2.r(secondaryValue, showStatsLoader_Boolean, true)
        }
    }

    override fun setModel(model: RankHeaderItemState?) {
        this.dataModel = model
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(16)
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
     * No observable fields are used, so changes inside the model appear only after setModel or
     * invalidateAll.
     */
    override fun onFieldChange(index: Int, obj: Any?, propertyId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            // Only variable id 16 is accepted; any other id returns false.
            16 -> {
                val result = variable as RankHeaderItemState?
                setModel(model = result)
                return true
            }
        }
        return false
    }
    companion object {
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.positionLabelView, 6)
                put(R.id.pointsLabelView, 7)
                put(R.id.shareButtonView, 8)
                put(R.id.dividerView, 9)
            }
        }
    }
}
