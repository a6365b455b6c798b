package co.braterix.presentation.main.home.profile

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.screen

/** Options of the own profile's popup, in the order of popup_my_profile_options. */
enum class ProfileOption { EDIT_PROFILE, INVITATIONS, VOUCHERS, SETTINGS, CONTACT, ABOUT }

/** Opens the profile tab, its "more" popup, and taps [option] there. */
fun MainActivity.openProfileOption(option: ProfileOption) {
    binding.bottomNavigation.selectedItemId = R.id.profileFragment
    idle()
    val profile = screen() as ProfileFragment
    profile.binding.moreButton.performClick()
    idle()
    (profile.popupWindow.popupWindow!!.contentView as ViewGroup).getChildAt(option.ordinal).performClick()
    idle()
}

/** The binding of the dialog destination [D] that the nav host shows. */
inline fun <reified D : DialogFragment, B : ViewDataBinding> MainActivity.dialogBinding(): B {
    val host = supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
    return DataBindingUtil.getBinding(host.childFragmentManager.fragments.filterIsInstance<D>().single().requireView())!!
}
