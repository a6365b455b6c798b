/*
 * Binds a form row (text field, checkbox, text input layout) to a ReportQuestionItemState, a text
 * watcher and a checked listener. Each setter stores its value, ORs a bit into mDirtyFlags (1 view
 * model, 2 text watcher, 4 checked listener) and requests a rebind. A checkbox toggle sets bit 8,
 * and invalidateAll sets 0x10 for a full refresh. executeBindings takes and clears the flags under
 * the lock, then touches only the views whose bits are set. init must call invalidateAll last so
 * the first pass pushes every value.
 */
package app.databinding2

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import report.ReportQuestionItemState
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class InputFormBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FormBinding(bindingComponent, root, bindings[3] as TextInputEditText?, bindings[1] as MaterialCheckBox?, bindings[0] as LinearLayout?) {
    /**
     * Inverse listener handed to CompoundButtonBindingAdapter. Each checkbox toggle sets bit 0x8,
     * so the next executeBindings rereads checkBox.isChecked and passes it on with inputLayout.
     */
    val checkedListener2 = InverseBindingListener {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        requestRebind()
    }
    /**
     * Starts at -1, with every bit set. invalidateAll in init then replaces it with 0x10 before
     * any binding pass.
     */
    var mDirtyFlags: Long = -1
    val inputLayout: TextInputLayout

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    override fun setTextWatcher(textWatcher: TextViewBindingAdapter.AfterTextChanged?) {
        this.textWatcher = textWatcher
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setCheckedListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * True while any bit is set. Only executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setViewModel(variable: ReportQuestionItemState?) {
        viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Sets 0x10 rather than ORing it in. Every mask in executeBindings includes 0x10, so the next
     * pass rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * This binding registers no observable fields, so a field change never marks anything dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for any id other than 16, 1 or 9, so the caller knows the variable does not
     * belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            setViewModel(variable as ReportQuestionItemState?)
        } else if (1 == variableId) {
            setTextWatcher(variable as TextViewBindingAdapter.AfterTextChanged?)
        } else if (9 == variableId) {
            setCheckedListener(variable as CompoundButton.OnCheckedChangeListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // the pass leaves fresh bits for the next pass instead of losing them.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        val checked: TextViewBindingAdapter.AfterTextChanged?
        val databindingImpl_Inverse: CompoundButton.OnCheckedChangeListener?
        val viewModelCheckableEnabled: Boolean
        val viewModelQuestionNote: String?
        val viewModelQuestionText: String?
        if (dirtyFlags and 0x11L != 0L && viewModel != null) {
            viewModelQuestionNote = viewModel.questionNote
            viewModelQuestionText = viewModel.questionText
        } else {
            viewModelQuestionNote = null
            viewModelQuestionText = null
        }
        if (dirtyFlags and 0x12L != 0L) {
            checked = textWatcher
        } else {
            checked = null
        }
        // the input layout follows the current checkbox state
        if (dirtyFlags and 0x18L != 0L) {
            // Example: a toggle gives flags 0x8, and 0x8 and 0x18 is nonzero, so isChecked is
            // read. With flags 0x1 only, the value stays false, and the matching guard below skips
            // the call that would use it.
            viewModelCheckableEnabled = checkBox!!.isChecked
        } else {
            viewModelCheckableEnabled = false
        }
        if (dirtyFlags and 0x14L != 0L) {
            databindingImpl_Inverse = checkedListener
        } else {
            databindingImpl_Inverse = null
        }
        if (dirtyFlags and 0x18L != 0L) {
            helpers.f_2.r(inputLayout, viewModelCheckableEnabled, false)
        }
        if (dirtyFlags and 0x11L != 0L) {
            TextViewBindingAdapter.setText(inputField, viewModelQuestionNote)
            TextViewBindingAdapter.setText(checkBox, viewModelQuestionText)
        }
        if (dirtyFlags and 0x12L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                    inputField,
                    null,
                    null,
                    checked,
                    null)
        }
        if (dirtyFlags and 0x14L != 0L) {
            // Installs the user listener together with checkedListener2, so the inverse
            // notification is wired even when checkedListener is null.
            CompoundButtonBindingAdapter.setListeners(checkBox, databindingImpl_Inverse, checkedListener2)
        }
    }

    /**
     * Runs after the property initializers. The view tags are cleared before setRootTag, and
     * invalidateAll comes last.
     */
    init {
        inputLayout = bindings[2] as TextInputLayout
        inputLayout.tag = null
        inputField!!.tag = null
        checkBox!!.tag = null
        container!!.tag = null
        setRootTag(root)
        invalidateAll()
    }
}
