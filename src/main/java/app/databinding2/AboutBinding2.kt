/*
 * Binds an about screen to an AboutViewModel. The view model's state flow supplies the description
 * text, two avatar images with a person placeholder, two name labels, and the enabled flag of an
 * included loading layout. Setters and flow emissions set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits under a lock, pushes values to the
 * views, and finishes by running the included binding. Taps on the two avatars return through
 * onClick with source ids 1 and 2, and each sends a NavigateToProfile event.
 */
package app.databinding2

import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.binding.TextViewBinder
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.profile.AboutState
import app.profile.NavigateToProfile
import co.braterix.R
import co.braterix.presentation.main.home.profile.about.AboutViewModel
import com.google.android.material.textview.MaterialTextView
import helpers.f_2
import kotlinx.coroutines.flow.StateFlow

/**
 * The superclass views are taken from the mapBindings array by index: slot 0 is the root
 * ConstraintLayout and slots 1 to 5 are the tagged views, while slot 6 holds the included loading
 * binding and slot 7 the toolbar, which is mapped only by id and not kept.
 */
class AboutBinding2 private constructor(
    component: DataBindingComponent?,
    root_: View,
    localFieldsObjs: Array<Any?>
) : AboutBinding(component, root_, localFieldsObjs[1] as MaterialTextView,
    localFieldsObjs[2] as ImageView, localFieldsObjs[3] as MaterialTextView,
    localFieldsObjs[0] as ConstraintLayout,
    localFieldsObjs[4] as ImageView, localFieldsObjs[5] as MaterialTextView), ClickHandler {
  // 0x1: state, 0x2: view model, 0x4: initial binding
  @JvmField
  var mDirtyFlags: Long = -1L

  val loadingBinding: FlagFrameBinding

  val clickListener2: ClickCallback

  val clickListener1: ClickCallback

  /**
   * Eight slots cover indexes 0 to 7, matching the include at 6 and the toolbar id at 7 declared
   * in the companion.
   */
  constructor(view: View, component: DataBindingComponent?) : this(
      component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds))

  init {
    descriptionText.tag = null
    logo.tag = null
    versionLabel.tag = null
    loadingBinding = localFieldsObjs[6] as FlagFrameBinding
    // Registering the include as a contained binding lets it take part in this binding's rebinding
    // alongside the views above.
    setContainedBinding(loadingBinding)
    container.tag = null
    icon.tag = null
    footerText.tag = null
    setRootTag(root_)
    clickListener2 = ClickCallback(this, 2)
    clickListener1 = ClickCallback(this, 1)
    // Must come after loadingBinding is assigned, because invalidateAll also invalidates the
    // include.
    invalidateAll()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    // Id 20 is the only variable accepted, and any other id returns false so the caller knows
    // nothing was applied.
    if (20 == variableId) {
      setViewModel(variable as AboutViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Bit 0x2 falls inside the 0x7 mask, so a new view model makes the next pass read its state flow
   * again and re-register it in slot 0.
   */
  override fun setViewModel(ViewModel: AboutViewModel?) {
    this.viewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(20)
    super.requestRebind()
  }

  /**
   * Pending work exists while any dirty bit is set or while the included loading binding still has
   * its own pending bindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (loadingBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Overwrites the flags with the initial-binding bit rather than adding to them, and invalidates
   * the include too, so both rebind together.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L
    }
    loadingBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Local field 0 is the state flow registered in executeBindings; other ids return false and
   * cause no rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelState(`object`, fieldId)
    }
    return false
  }

  /**
   * Only field id 0 marks bit 0x1, and returning true signals that a rebind is needed.
   */
  private fun onChangeViewModelState(ViewModelState: Any?, fieldId: Int): Boolean {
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

  /**
   * Copying and clearing the flags inside the lock means bits set by changes that arrive during
   * this pass survive for the next pass.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel = viewModel
    var description: SpannableStringBuilder? = null
    var authorSecondavatar: String? = null
    var authorSecondnickname: String? = null
    var authorFirstavatar: String? = null
    var authorFirstnickname: String? = null
    var isLoading = false
    var state: StateFlow<AboutState>? = null
    var viewState: AboutState? = null
    // Any of bits 0x1, 0x2 or 0x4 re-reads the whole state; with no view model or no state value
    // every local stays null or false, so texts and images are cleared and the loading include is
    // disabled.
    if (dirtyFlags and 0x7L != 0L) {
      if (viewModel != null) {
        state = viewModel.state
      }
      // Slot 0 ties the flow's emissions to onFieldChange with local field 0, which sets bit 0x1.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state)
      if (state != null) {
        viewState = state.value
      }

      if (viewState != null) {
        authorSecondnickname = viewState.secondAuthorName
        authorSecondavatar = viewState.secondAuthorAvatarUrl
        description = viewState.description
        authorFirstnickname = viewState.firstAuthorName
        isLoading = viewState.progressVisible
        authorFirstavatar = viewState.firstAuthorAvatarUrl
      }
    }
    if (dirtyFlags and 0x7L != 0L) {
      TextViewBindingAdapter.setText(descriptionText, description)
      f_2.p(
          logo, authorFirstavatar, AppCompatResources.getDrawable(logo.context, R.drawable.ic_person))
      TextViewBindingAdapter.setText(versionLabel, authorFirstnickname)
      loadingBinding.setEnabled(isLoading)
      f_2.p(
          icon,
          authorSecondavatar,
          AppCompatResources.getDrawable(icon.context, R.drawable.ic_person)
      )
      TextViewBindingAdapter.setText(footerText, authorSecondnickname)
    }
    // TextViewBinder and the click listeners run only on the initial-binding bit, that is after
    // invalidateAll, not on every state change.
    if (dirtyFlags and 0x4L != 0L) {
      TextViewBinder.bind(descriptionText)
      logo.setOnClickListener(clickListener1)
      icon.setOnClickListener(clickListener2)
    }
    // Runs after setEnabled above so the include shows the new loading flag in the same pass.
    ViewDataBinding.executeBindingsOn(loadingBinding)
  }

  /**
   * Source ids match the ClickCallbacks built in init: 2 is the icon and 1 the logo, and each
   * sends a fixed profile id; without a view model the tap is ignored.
   */
  override fun onClick(sourceId: Int) {
    val viewModel = viewModel
    when (sourceId) {
      2 -> {
        if (viewModel != null) {
          viewModel.send(NavigateToProfile("HkehajYbMW"))
        }
      }
      1 -> {
        if (viewModel != null) {
          viewModel.send(NavigateToProfile("H1x3HpflGZ"))
        }
      }
    }
  }

  /**
   * Passes the owner on so the include's own observers follow the same lifecycle.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    loadingBinding.setLifecycleOwner(lifecycleOwner)
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts

    private val sViewsWithIds: SparseIntArray
    /**
     * layout_loading is included inside the root at slot 0 and stored at index 6, and toolbarView
     * is mapped by id to index 7.
     */
    init {
      sIncludes = ViewDataBinding.IncludedLayouts(8)
      sIncludes.setIncludes(0, arrayOf("layout_loading"), intArrayOf(6), intArrayOf(R.layout.layout_loading))
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.toolbarView, 7)
    }
  }

}
