/*
 * Binds a DebugUrlsDialogViewModel to two URL text fields and a confirm button. executeBindings
 * fills the fields from accountUseCase.serverUrls() when the view model changes or on a full
 * refresh. A full refresh also attaches the text watchers and the click listener. Edits come back
 * through onTextChanged, which writes the server or websocket URL into uiState, and the confirm
 * click calls onSaveClicked. Nothing here observes uiState, so typing does not start a rebind or
 * overwrite the fields.
 */
package app.databinding2

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.callback.IndexedTextListener
import app.callback.IndexedTextWatcher
import co.braterix.R
import co.braterix.presentation.main.auth.debug.DebugUrlsDialogViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.update

class DebugUrlsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : DebugUrlsDialogBinding(component, view, os[3] as MaterialButton, os[0] as ConstraintLayout), ClickHandler, IndexedTextListener {
    /**
     * Bits: 1 means the view model was replaced and 2 means a full refresh; the value is -1 until
     * init.
     */
    var mDirtyFlags = -1L
    val mboundView1: TextInputEditText
    val mboundView2: TextInputEditText
    val mCallback3: ClickCallback
    val mCallback1: IndexedTextWatcher
    val mCallback2: IndexedTextWatcher

    init {
        // Slots 1 and 2 from mapBindings are the server and websocket fields. The base class has
        // no named properties for them, so they are held here.
        this.mboundView1 = os[1] as TextInputEditText
        this.mboundView1.setTag(null)
        this.mboundView2 = os[2] as TextInputEditText
        this.mboundView2.setTag(null)
        this.confirmButton.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(view)
        mCallback3 = ClickCallback(this, 3)
        // Indices 1 and 2 choose the branch in onTextChanged, and ClickCallback's 3 is passed to
        // onClick.
        mCallback1 = IndexedTextWatcher(this, 1)
        mCallback2 = IndexedTextWatcher(this, 2)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view as android.view.View?,
            7,
            null as ViewDataBinding.IncludedLayouts?,
            sViewsWithIds
        )
    )

    /**
     * Index 1 writes serverUrl, index 2 writes websocketUrl, and other indices do nothing. A null
     * Editable becomes the text "null" through toString. With no view model, the edit is dropped.
     */
    override fun onTextChanged(index: Int, s: Editable?) {
        if(index == 1) {
            val viewModel = this.viewModel
            viewModel?.apply {
                uiState.update {
                    it.copy(
                        serverUrl = s.toString()
                    )
                }
            }
            return
        }
        if(index == 2) {
            val viewModel = this.viewModel
            viewModel?.apply {
                uiState.update {
                    it.copy(
                        websocketUrl = s.toString()
                    )
                }
            }
            return
        }
    }

    /**
     * sourceId is not checked, so any click routed here calls onSaveClicked.
     */
    override fun onClick(sourceId: Int) {
        val viewModel= this.viewModel
        viewModel?.apply {
            onSaveClicked()
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var serverUrl: String? = null
        var websocketUrl: String? = null
        // Both fields are reset from serverUrls() whenever bit 1 or 2 is set. For example, setting
        // a new view model after edits replaces the typed text with the stored URLs. A null view
        // model or a null result clears both fields.
        if(dirtyFlags and 3L != 0L) {
            val data = viewModel?.accountUseCase?.serverUrls()
            if(data != null) {
                websocketUrl = data.websocketUrl
                serverUrl = data.apiUrl
            }
        }
        if(dirtyFlags and 3L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, serverUrl)
            TextViewBindingAdapter.setText(this.mboundView2, websocketUrl)
        }
        // The watchers go into the after-text-changed slot of setTextWatcher, so onTextChanged
        // receives the field's Editable. They are attached only on a full refresh.
        if(dirtyFlags and 2L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, this.mCallback1, null)
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, this.mCallback2, null)
            this.confirmButton.setOnClickListener(this.mCallback3)
        }
    }

    override fun setViewModel(viewModel: DebugUrlsDialogViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(20)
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

    override fun onFieldChange(index: Int, obj: Any?, propertyId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            20 -> {
                val result = variable as DebugUrlsDialogViewModel?
                setViewModel(viewModel = result)
                return true
            }
        }
        return false
    }
    companion object {
        val sViewsWithIds: SparseIntArray?
        init {
            // titleView and the two input layouts take slots 4 to 6, after the root, the two
            // fields and the button in slots 0 to 3.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.titleView, 4)
                put(R.id.serverUrlInputLayout, 5)
                put(R.id.websocketUrlInputLayout, 6)
            }
        }
    }
}
