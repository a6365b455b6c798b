/*
 * Drives a seven-button profile section from ProfileViewModel: one isMyProfile check decides which
 * buttons get true and which get false, and each click sends one message to the view model. State
 * is two dirty bits kept under the object's lock and applied in executeBindings. Nothing is
 * observed, so the check runs again only after setViewModel or invalidateAll.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.IndexedClickListener
import app.callback.IntCallback
import co.braterix.R
import co.braterix.presentation.main.home.profile.ProfileViewModel
import com.google.android.material.button.MaterialButton
import app.profile.ui.NavigateToContact
import app.profile.ui.NavigateToReportUser
import app.profile.ui.ProfileCloseMarker
import app.profile.ui.ProfileOpenMarker
import app.profile.ui.RankEntryMarker
import app.profile.ui.RanksOpenMarker
import app.profile.ui.ShareOpenMarker

/**
 * Binds the profile section's seven buttons to ProfileViewModel. Each button's IndexedClickListener
 * carries a fixed id, and a click calls back into onItemSelected with that id.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ProfileFragmentBinding private constructor(
    `component`: DataBindingComponent?,
    `root`: View,
    bindings: Array<Any?>,
) : ProfileSectionBinding(component, root, bindings[0] as LinearLayout), IntCallback {
  public val accountButton: MaterialButton

  public val privacyButton: MaterialButton

  public val logoutButton: MaterialButton

  public val helpButton: MaterialButton

  public val contactButton: MaterialButton

  public val rateButton: MaterialButton

  public val shareButton: MaterialButton

  public val shareListener: IndexedClickListener

  public val contactListener: IndexedClickListener

  public val rateListener: IndexedClickListener

  public val logoutListener: IndexedClickListener

  public val helpListener: IndexedClickListener

  public val accountListener: IndexedClickListener

  public val privacyListener: IndexedClickListener

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation; starting at -1 sets every bit
   * until init's invalidateAll replaces it with 0x2.
   */
  public var mDirtyFlags: Long = -1L

  /**
   * Eight slots with no includes or id lookups: slot 0 is the container and slots 1 to 7 are the
   * buttons, in the order init reads them.
   */
  public constructor(view: View, component: DataBindingComponent?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 8, null, null))

  init {
    accountButton = bindings[1] as MaterialButton
    accountButton.setTag(null)
    privacyButton = bindings[2] as MaterialButton
    privacyButton.setTag(null)
    logoutButton = bindings[3] as MaterialButton
    logoutButton.setTag(null)
    helpButton = bindings[4] as MaterialButton
    helpButton.setTag(null)
    contactButton = bindings[5] as MaterialButton
    contactButton.setTag(null)
    rateButton = bindings[6] as MaterialButton
    rateButton.setTag(null)
    shareButton = bindings[7] as MaterialButton
    shareButton.setTag(null)
    container.setTag(null)
    setRootTag(root)
    // the ids are dispatched back to onItemSelected
    shareListener = IndexedClickListener(this, 7)
    contactListener = IndexedClickListener(this, 5)
    rateListener = IndexedClickListener(this, 6)
    logoutListener = IndexedClickListener(this, 3)
    helpListener = IndexedClickListener(this, 4)
    accountListener = IndexedClickListener(this, 1)
    privacyListener = IndexedClickListener(this, 2)
    invalidateAll()
  }

  /**
   * Property id 20 is the id setVariable accepts; the 0x1 bit makes the next pass re-evaluate
   * isMyProfile.
   */
  public override fun setViewModel(viewModel: ProfileViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(20)
    super.requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  /**
   * Returns false because no observable fields are registered, so changes inside the view model
   * reach this binding only through setViewModel or invalidateAll.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean = false

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel = this.viewModel
    var viewModelIsMyProfile = false
    var viewModelIsMyProfileNot = false
    // With no view model isMyProfile stays false, so the first six buttons get false and the share
    // button gets true.
    if (dirtyFlags and 0x3L != 0L) {
      if (viewModel != null) {
        viewModelIsMyProfile = viewModel.isMyProfile()
      }
      viewModelIsMyProfileNot = !viewModelIsMyProfile
    }
    // Listeners are attached only on the invalidation bit 0x2, not on each view model change.
    if (dirtyFlags and 0x2L != 0L) {
      this.accountButton.setOnClickListener(this.accountListener)
      this.privacyButton.setOnClickListener(this.privacyListener)
      this.logoutButton.setOnClickListener(this.logoutListener)
      this.helpButton.setOnClickListener(this.helpListener)
      this.contactButton.setOnClickListener(this.contactListener)
      this.rateButton.setOnClickListener(this.rateListener)
      this.shareButton.setOnClickListener(this.shareListener)
    }
    // Example: if isMyProfile returns true, the account, privacy, logout, help, contact and rate
    // buttons get true and the share button gets false; if it returns false, the roles reverse.
    if (dirtyFlags and 0x3L != 0L) {
      helpers.f_2.r(this.accountButton, viewModelIsMyProfile, false)
      helpers.f_2.r(this.privacyButton, viewModelIsMyProfile, false)
      helpers.f_2.r(this.logoutButton, viewModelIsMyProfile, false)
      helpers.f_2.r(this.helpButton, viewModelIsMyProfile, false)
      helpers.f_2.r(this.contactButton, viewModelIsMyProfile, false)
      helpers.f_2.r(this.rateButton, viewModelIsMyProfile, false)
      helpers.f_2.r(this.shareButton, viewModelIsMyProfileNot, false)
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean = when(variableId) {
    20 -> {
        setViewModel(variable as ProfileViewModel?)
        true
    }
    else -> false
  }

  /**
   * Ids follow the listeners built in init: 7 share, 5 contact, 6 rate, 3 logout, 4 help, 1
   * account, 2 privacy; unknown ids are ignored.
   */
  public override fun onItemSelected(id: Int) {
    val viewModel = this.viewModel
    when(id) {
      7 -> 
          run {
              // return@run leaves only this block, so a missing view model sends nothing.
              if (viewModel==null) return@run
              val text = viewModel.userId
              viewModel.send(NavigateToReportUser(text))
          }
      5 -> 
      run {
          if (viewModel==null) return@run
              // The message carries the contact subject text read from the view model's string
              // resources.
              val subject = viewModel.resources.resources.getString(R.string.contact_mail_subject)
              viewModel.send(NavigateToContact(subject))
      }
      6 -> viewModel?.send(RankEntryMarker.INSTANCE)
      3 -> viewModel?.send(ShareOpenMarker.INSTANCE)
      4 -> viewModel?.send(ProfileCloseMarker.INSTANCE)
      1 -> viewModel?.send(RanksOpenMarker.INSTANCE)
      2 -> viewModel?.send(ProfileOpenMarker.INSTANCE)
    }
  }
}
