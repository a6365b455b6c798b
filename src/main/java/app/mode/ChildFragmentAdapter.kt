/*
 * Subclass of FragmentNavigator built on one fragment, adding no members.
 */
package app.mode

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class ChildFragmentAdapter(fragment: Fragment):FragmentNavigator(fragment)
