/*
 * Binds the edit-profile screen to EditProfileViewModel by watching the view model's state flow
 * and copying its avatar source, username and progress flag into the views, and by sending the
 * nickname field's edits and two clicks back. Changes set bits in mDirtyFlags under the object's
 * lock, and executeBindings applies them together after requestRebind. The included loader is a
 * child binding, so pending checks, invalidation, the lifecycle owner and execution are all passed
 * on to it.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.callback.IndexedClickListener
import app.callback.IntCallback
import co.braterix.R
import co.braterix.presentation.main.home.profile.edit.EditProfileViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import app.editprofile.EditProfileState as EditProfileForm
import app.editprofile.EditSubmitEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.StateFlow as ValueFlow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class EditProfileFragmentBinding private constructor(
    `component`: DataBindingComponent?,
    `root`: View,
    bindings: Array<Any?>,
) : EditProfileBinding(component, root, bindings[1] as ImageView, bindings[2] as ImageButton,
    bindings[0] as ConstraintLayout, bindings[5] as MaterialToolbar), IntCallback {
  /**
   * Built with id 0, which NickInverseBindingListener handles as the nickname case;
   * executeBindings attaches it as the text watcher's change callback.
   */
  public val nickInputInverseBindingListener: NickInverseBindingListener =
      NickInverseBindingListener(this, 0)

  /**
   * Bit 0x1 marks a state emission, 0x2 a new view model and 0x4 a full invalidation; starting at
   * -1 sets every bit until init's invalidateAll replaces it with 0x4.
   */
  public var mDirtyFlags: Long = -1L

  public val loadingView: LoaderBinding

  public val nickInput: TextInputEditText

  public val backClickListener: IndexedClickListener

  public val saveClickListener: IndexedClickListener

  /**
   * There are seven slots: 0 root layout, 1 avatar image, 2 image button, 3 nickname field, 4
   * included loader, 5 toolbar and 6 nickname input layout, found through sIncludes and
   * sViewsWithIds.
   */
  public constructor(view: View, component: DataBindingComponent?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds))

  init {
    avatarView.setTag(null)
    closeButton.setTag(null)
    loadingView = bindings[4] as LoaderBinding
    setContainedBinding(loadingView)
    nickInput = bindings[3] as TextInputEditText
    nickInput.setTag(null)
    formLayout.setTag(null)
    setRootTag(root)
    backClickListener = IndexedClickListener(this, 1)
    saveClickListener = IndexedClickListener(this, 2)
    invalidateAll()
  }

  /**
   * ORs in 0x2 so the next pass reads the new view model's state flow; property id 20 is the id
   * setVariable accepts.
   */
  public override fun setViewModel(viewModel: EditProfileViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(20)
    super.requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean = when(variableId) {
    20 -> {
        setViewModel(variable as EditProfileViewModel?)
        true
    }
    else -> false
  }

  /**
   * Also reports the loader's pending work, because the loader's bindings run only from this
   * class's executeBindings.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (loadingView.hasPendingBindings()) {
      return true
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which clears any other bits; 0x4 alone still passes the 0x7
      // checks and also triggers the listener setup.
      mDirtyFlags = 0x4L
    }
    loadingView.invalidateAll()
    requestRebind()
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    loadingView.setLifecycleOwner(lifecycleOwner)
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> {
        // Local field 0 is the flow registered in executeBindings; only its field id 0 sets 0x1,
        // and returning true asks for a rebind.
        return onChangeState(`object` as ValueFlow<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeState(state: ValueFlow<*>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    // Copying and clearing the flags under the lock means a change that arrives while views update
    // sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel = this.viewModel
    var androidxLifecycleMutableLiveDataEditProfileFormGetValue:
        EditProfileForm? = null
    var roleAppCompatResourcesGetDrawableRoleImageViewDrawableIcPerson: Any? = null
    var roleUsername: String? = null
    var roleProgressVisible: Boolean = false
    // Example: init leaves 0x4 and setViewModel adds 0x2, giving 0x6, so state is read and
    // listeners attached; a later emission alone gives 0x1, which refreshes the views but skips
    // listener setup.
    if (dirtyFlags and 0x7L != 0L) {
      val viewModelState: StateFlow<EditProfileForm?>? = viewModel?.state
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState)
      androidxLifecycleMutableLiveDataEditProfileFormGetValue = viewModelState?.value
      // With no view model or a null state value, the avatar source and username stay null and the
      // progress flag false, and those defaults still reach the views.
      if (androidxLifecycleMutableLiveDataEditProfileFormGetValue != null) {
        roleAppCompatResourcesGetDrawableRoleImageViewDrawableIcPerson =
            androidxLifecycleMutableLiveDataEditProfileFormGetValue.avatarSource
        roleUsername = androidxLifecycleMutableLiveDataEditProfileFormGetValue.username
        roleProgressVisible = androidxLifecycleMutableLiveDataEditProfileFormGetValue.progressVisible
      }
    }
    if (dirtyFlags and 0x4L != 0L) {
      this.avatarView.setOnClickListener(this.backClickListener)
      this.closeButton.setOnClickListener(this.saveClickListener)
      TextViewBindingAdapter.setTextWatcher(this.nickInput, null, null, null,
              this.nickInputInverseBindingListener)
    }
    if (dirtyFlags and 0x7L != 0L) {
      helpers.f_2.p(this.avatarView,
          roleAppCompatResourcesGetDrawableRoleImageViewDrawableIcPerson?.toString(),
          AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_person))
      this.loadingView.setEnabled(roleProgressVisible)
      TextViewBindingAdapter.setText(this.nickInput, roleUsername)
    }
    // Runs every time, so the loader's pending work is flushed even when this binding's own flags
    // were clear.
    ViewDataBinding.executeBindingsOn(loadingView)
  }

  /**
   * Ids 1 and 2 both send EditSubmitEvent.instance; with no view model nothing is sent, and other
   * ids are ignored.
   */
  public override fun onItemSelected(id: Int) {
    val event = EditSubmitEvent.instance
    val viewModel = this.viewModel
    when(id) {
      2 -> viewModel?.send(event)
      1 -> viewModel?.send(event)
    }
  }

  public companion object {
    private val sIncludes: IncludedLayouts = IncludedLayouts(7)

    public val sViewsWithIds: SparseIntArray

    init{
        sIncludes.setIncludes(0, arrayOf("layout_loading"), intArrayOf(4),
            intArrayOf(R.layout.layout_loading))
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(R.id.toolbarView, 5)
        sViewsWithIds.put(R.id.nickInputLayoutView, 6)
    }
  }
}
