/*
 * Binds a VoucherItemState to a card layout: its code, cover image, description, color and title
 * go into the inherited views and the card background. Setting the user or invalidating sets bits
 * in dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock
 * and writes to the views only when bit 1 or bit 2 is set. A null user writes nulls and color 0.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import co.braterix.R
import com.google.android.material.textview.MaterialTextView
import voucher.item.VoucherItemState

class CardItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProfileHeaderBinding(
    component,
    root,
    bindings[4] as MaterialTextView,
    bindings[1] as ImageView,
    bindings[3] as MaterialTextView,
    bindings[2] as MaterialTextView
) {
    /**
     * Bit 1 marks a new user and bit 2 a full invalidate. The value starts with all bits set, and
     * init's invalidateAll then replaces it with 2.
     */
    var dirtyFlags = -0x1L
    val cardView: CardView

    /**
     * mapBindings collects 6 views into the array whose slots the primary constructor casts.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing in one locked step means a setter running meanwhile leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val user: VoucherItemState? = this.user
        val userCoverImageUrl: String?
        val userTitle: String?
        val userColor: Int
        val userDescription: CharSequence?
        val userCode: String?
        if (dirtyFlags and 3L != 0L && user != null) {
            userCoverImageUrl = user.coverImageUrl
            userTitle = user.title
            userColor = user.color
            userDescription = user.description
            userCode = user.code
        } else {
            userCoverImageUrl = null
            userTitle = null
            userColor = 0
            userDescription = null
            userCode = null
        }
        if (dirtyFlags and 3L != 0L) {
            TextViewBindingAdapter.setText(nameView, userCode)
            helpers.f_2.q(avatarView, userCoverImageUrl)
            TextViewBindingAdapter.setText(subtitleView, userDescription)
            cardView.setCardBackgroundColor(userColor)
            TextViewBindingAdapter.setText(badgeView, userTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 16 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not taken.
        if (16 == variableId) {
            setUser(variable as VoucherItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setUser(user: VoucherItemState?) {
        this.user = user
        // Bit 1 makes the next executeBindings rewrite all five views.
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs; 2 still passes mask 3, so one pass redoes everything.
        synchronized(this) { dirtyFlags = 2 }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Places the divider id at slot 5 of the array that mapBindings fills.
            sViewsWithIds.put(R.id.divider, 5)
        }
    }

    init {
        // Cast from slot 5 but not kept.
        val divider: ImageView = bindings[5] as ImageView
        nameView.setTag(null)
        avatarView.setTag(null)
        subtitleView.setTag(null)
        this.cardView = bindings[0] as CardView
        cardView.setTag(null)
        badgeView.setTag(null)
        setRootTag(root)
        // Runs last, so every view is tagged before the first rebind is scheduled.
        invalidateAll()
    }
}
