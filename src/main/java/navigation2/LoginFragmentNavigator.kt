/*
 * Login screens' navigator; adds nothing to FragmentNavigator beyond taking a fragment.
 */
package navigation2

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class LoginFragmentNavigator(fragment: Fragment) : FragmentNavigator(fragment)
