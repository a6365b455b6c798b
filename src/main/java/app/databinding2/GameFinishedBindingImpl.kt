/*
 * Binds a game-finished screen to GameFinishedViewModel. The voucher fields of the view model's
 * summary state flow go into a text view and the content layout, and the action button's click
 * goes back to the view model. setViewModel and flow updates only set dirty bits and request a
 * rebind. executeBindings later clears the bits under the lock and redraws what they mark. The
 * click listener is attached only on passes where invalidateAll has set bit 2.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter

import app.callback.ClickCallback
import app.callback.ClickHandler
import app.gamefinished.ReadyMarker

import co.braterix.presentation.main.game.finish.GameFinishedViewModel

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView


import kotlinx.coroutines.flow.StateFlow

class GameFinishedBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : GameFinishedBinding3(
    component,
    view,
    bindings[2] as MaterialButton,
    bindings[1] as MaterialTextView
), ClickHandler {

    /**
     * Maps the inflated tree into three binding slots, with no includes or extra ids. The private
     * constructor then takes slot 2 as the button, slot 1 as the text view and slot 0 as the root
     * layout.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    // Bit 0: summary state flow, bit 1: view model, bit 2: one-time listener setup.
    var mDirtyFlags = -1L
    val contentLayout: LinearLayout
    val actionClickCallback: ClickCallback

    init {
        actionButton.tag = null
        messageView.tag = null
        contentLayout = bindings[0] as LinearLayout
        contentLayout.tag = null
        setRootTag(view)
        // Source id 1 is passed back to onClick, which ignores it because the button is the only
        // click source here.
        actionClickCallback = ClickCallback(this, 1)
        // Replaces the initial -1 with bit 2 alone. Because executeBindings tests bits 0 to 2 for
        // the state read, this first pass both reads the flow and attaches the listener.
        invalidateAll()
    }

    /**
     * Any click, whatever its id, sends ReadyMarker.INSTANCE. With no view model the click is
     * dropped.
     */
    override fun onClick(sourceId: Int) {
        val model = viewModel
        if (model != null) {
            model.send(ReadyMarker.INSTANCE)
        }
    }

    public override fun executeBindings() {
        // Reading and clearing the flags under the same lock means a bit set by another thread
        // after this point survives for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = viewModel
        // Any of bits 0, 1 or 2 triggers a state read. For example, setViewModel leaves 2, and 2
        // and 7 is 2, so the flow is re-registered and re-read. But 2 and 4 is 0, so the listener
        // is not attached again.
        val stateFlags = 7L and dirtyFlags
        var voucherDescription: String? = null
        var voucherVisible = false
        if (stateFlags != 0L) {
            val summaryState = model?.summaryStateReadOnly
            // Registers the flow in local field slot 0, replacing any flow registered there
            // before. Its updates come back through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, summaryState)
            // With no model or no value yet, the text stays null and the flag false, and these
            // defaults are still written below.
            val value = summaryState?.value
            if (value != null) {
                voucherDescription = value.voucherDescription
                voucherVisible = value.voucherVisible
            }
        }
        if ((dirtyFlags and 4L) != 0L) {
            actionButton.setOnClickListener(actionClickCallback)
        }
        if (stateFlags != 0L) {
            TextViewBindingAdapter.setText(messageView, voucherDescription)
            helpers.f_2.r(contentLayout, voucherVisible, false)
        }
    }

    override fun setViewModel(viewModel: GameFinishedViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // 20 is the id that setVariable routes to this setter, so observers of the binding hear
        // that the view model changed.
        notifyPropertyChanged(20)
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
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the summary flow, is ever registered, so other slots report no change. A flow
     * change marks bit 0 and returns true, which makes the framework schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        obj as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (20 == variableId) {
            setViewModel(variable as GameFinishedViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }
}
