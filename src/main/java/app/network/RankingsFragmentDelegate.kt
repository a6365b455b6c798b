/*
 * Navigator for the rankings fragment, acting as a FragmentNavigator on it.
 */
package app.network

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

class RankingsFragmentDelegate(fragment: Fragment) : FragmentNavigator(fragment)
