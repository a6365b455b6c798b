/*
 * Subclasses FragmentNavigator for a given Fragment and adds no members.
 */
package app.report

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class FragmentHelper(fragment: Fragment) : FragmentNavigator(fragment)
