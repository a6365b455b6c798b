/*
 * Navigator bound to a fragment, adding nothing to FragmentNavigator's behavior.
 */
package app.friends

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class FriendsFragmentNavigator(
    fragment: Fragment,
) : FragmentNavigator(fragment)
