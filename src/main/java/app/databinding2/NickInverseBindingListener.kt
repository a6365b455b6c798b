/*
 * Sends text-change callbacks from a binding back into model state, picking the target binding and
 * field by listenerId.
 */
package app.databinding2

import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

public class NickInverseBindingListener constructor(
	public val binding: ViewDataBinding,
	public val listenerId: Int,
) : InverseBindingListener {
  public override fun onChange() {
    when(listenerId) {
        0 -> {
            // writes the edited nickname back into the form state
            val editBinding = binding as EditProfileFragmentBinding
            val nicknameEdit = TextViewBindingAdapter.getTextString(editBinding.nickInput)
            val viewModel = editBinding.viewModel
            // If the view model, its state or the current value is null, the edit is dropped;
            // otherwise the username is set on the current value object, with no new value emitted
            // through the flow.
            if (viewModel!=null) {
                val state = viewModel.state
                if (state != null) {
                    val value = state.value
                    if (value != null) {
                        value.username = nicknameEdit
                    }
                }
            }
        }
        else -> {
            // Any id other than 0 needs an InputFormBinding, or this cast throws.
            val inputBinding = binding as InputFormBinding
            // The input binding's own inverse listener sets bit 0x8 and rebinds.
            inputBinding.checkedListener2.onChange()
        }
    }
  }
}
