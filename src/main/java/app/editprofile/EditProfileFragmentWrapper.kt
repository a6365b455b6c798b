/*
 * Binds FragmentNavigator to a given fragment and adds no members.
 */
package app.editprofile

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class EditProfileFragmentWrapper(fragment: Fragment) : FragmentNavigator(fragment)
