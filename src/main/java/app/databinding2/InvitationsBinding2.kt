/*
 * Binds the invitations screen to an InvitationsViewModel, which is read only when one of two
 * floating action buttons is clicked. No view reads view model state, so onFieldChange never marks
 * anything, and the 0x1 bit from setViewModel leads to a rebind that changes no view. Only the 0x2
 * bit from invalidateAll runs the set-up in executeBindings. Clicks go through
 * IndexedClickListener indexes 1 and 2 into onItemSelected, which sends the matching event.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.action.NavigateToShare
import app.callback.IndexedClickListener
import app.callback.IntCallback
import app.invitations.DefaultInstance
import co.braterix.R
import co.braterix.presentation.main.home.profile.invitations.InvitationsViewModel
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * mapBindings fills the slots as 0 the root, 1 the RecyclerView, 2 and 3 the two buttons, and 4
 * the toolbar view and 5 the floating menu, these last two placed by SPARSE_VIEW_IDS.
 */
class InvitationsBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : InvitationsBinding(
    component,
    view,
    os[5] as FloatingActionsMenu,
    os[1] as RecyclerView,
    os[0] as ConstraintLayout,
    os[2] as FloatingActionButton,
    os[3] as FloatingActionButton
), IntCallback {
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        mUiState: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    public override fun setVariable(variableId: Int, `value`: Any?): Boolean  {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(value as
                    co.braterix.presentation.main.home.profile.invitations.InvitationsViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: InvitationsViewModel?): Unit {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        // Runs only after invalidateAll, the first time from init; setting a new view model does
        // not reattach the listeners, which read it at click time.
        if (dirtyFlagsLocal and 0x2L != 0L) {
            this.recyclerView.setHasFixedSize(true)
            this.shareButton.setOnClickListener(this.mCallback3)
            this.inviteButton.setOnClickListener(this.mCallback4)
        }
    }

    override fun onItemSelected(position: Int) {
        val localizedViewModel = this.viewModel
        // Index 1 (mCallback3 on shareButton) sends DefaultInstance.INSTANCE. Index 2 (mCallback4
        // on inviteButton) builds a share title and body from string resources and sends
        // NavigateToShare. Other indexes do nothing, as does any click when no view model is set.
        if (position != 1) {
            if (position == 2) {
                localizedViewModel?.apply {
                    val title: String = resources.context.getString(R.string.share_title)
                    val body: String = resources.context.getString(R.string.share_body,
                            "https://play.google.com/store/apps/details?id=co.braterix")
                    send(NavigateToShare(title, body))
                }
            }
            return
        }
        localizedViewModel?.apply { send(DefaultInstance.INSTANCE) }
    }

    companion object {
        val SPARSE_VIEW_IDS: SparseIntArray = SparseIntArray()
        init {
            SPARSE_VIEW_IDS.put(R.id.toolbarView, 4)
            SPARSE_VIEW_IDS.put(R.id.floatingMenuView, 5)
        }
    }

    /**
     * This initializer must stay above the init block, because if it were placed after it, the -1L
     * would overwrite the 0x2 set by invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val mCallback3: IndexedClickListener

    val mCallback4: IndexedClickListener

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(component, view, mapBindings(component, view, 6, null, SPARSE_VIEW_IDS))

    init {
        this.recyclerView.setTag(null)
        this.rootLayout.setTag(null)
        this.shareButton.setTag(null)
        this.inviteButton.setTag(null)
        setRootTag(view)
        this.mCallback3 = IndexedClickListener(this, 1)
        this.mCallback4 = IndexedClickListener(this, 2)
        invalidateAll()
    }
}
