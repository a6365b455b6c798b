/*
 * Login form navigator; all of its behaviour comes from FragmentNavigator.
 */
package app.login

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class LoginFormNavigation(fragment: Fragment) : FragmentNavigator(fragment)
