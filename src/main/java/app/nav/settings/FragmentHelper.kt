/*
 * Subclasses FragmentNavigator for the given fragment and adds no members.
 */
package app.nav.settings

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class FragmentHelper(fragment: Fragment) : FragmentNavigator(fragment)
