/*
 * Subclasses FragmentNavigator for a given fragment, adding no members of its own.
 */
package registration

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class RegistrationFragmentHost(
    fragment: Fragment,
) : FragmentNavigator(fragment)
