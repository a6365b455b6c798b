/*
 * Adds nothing to FragmentNavigator and only passes the given fragment to its constructor.
 */
package resetpassword

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class ResetPasswordFragmentBinding(fragment: Fragment) : FragmentNavigator(fragment)
