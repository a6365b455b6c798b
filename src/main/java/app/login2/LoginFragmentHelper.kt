/*
 * Fragment navigator for login, with no behaviour added.
 */
package app.login2

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class LoginFragmentHelper(fragment: Fragment) : FragmentNavigator(fragment)
