/*
 * Fragment navigator with no behaviour beyond its superclass.
 */
package profile

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class EditProfileFragmentNavigator(
    fragment: Fragment
) : FragmentNavigator(fragment)
