/*
 * Wraps a fragment as a FragmentNavigator without adding any behaviour of its own.
 */
package app.gameinit

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class GameInitFragmentWrapper(fragment: Fragment) : FragmentNavigator(fragment)
